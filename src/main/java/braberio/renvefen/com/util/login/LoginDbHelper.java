package braberio.renvefen.com.util.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the older app versions that kept the last login in LOGIN_INFO (one row per
 * login, USER_NAME and PASSWORD). The current app no longer writes it; ChannelUtil only reads the
 * newest row so that an account saved by an old version is restored on the first start.
 */
public class LoginDbHelper extends SQLiteOpenHelper {
    /**
     * Name and version must match what the old versions created, or the old file is not found and
     * the saved account is lost.
     */
    private static final String DB_NAME = "login_info.db";
    private static final int DB_VERSION = 1;

    public LoginDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * A fresh file gets the empty table, so the reader finds no row rather than a missing table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS LOGIN_INFO ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "USER_NAME TEXT,"
                + "PASSWORD TEXT)");
    }

    /**
     * DB_VERSION stays 1, so this never runs. Raising the version would leave the old table as it
     * is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
