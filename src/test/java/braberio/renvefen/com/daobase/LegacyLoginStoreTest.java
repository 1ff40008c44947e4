package braberio.renvefen.com.daobase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braberio.renvefen.com.util.login.ChannelUtil;
import braberio.renvefen.com.util.login.LoginDbHelper;

import static org.junit.Assert.assertArrayEquals;

/**
 * The start restores an account an old version saved in LOGIN_INFO: the newest row is read.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginStoreTest {

    @Test
    public void newestSavedLoginIsRead() {
        Context context = RuntimeEnvironment.getApplication();
        LoginDbHelper helper = new LoginDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // "Newest" means the later insert, so the read must pick the second row over the first.
        db.insert("LOGIN_INFO", null, login("13800000001", "old-secret"));
        db.insert("LOGIN_INFO", null, login("13800000002", "new-secret"));
        // Closed, so ChannelUtil opens the file on its own.
        helper.close();

        // The result is the user name, then the password.
        assertArrayEquals(new String[]{"13800000002", "new-secret"}, ChannelUtil.getLoginInfo(context));
    }

    private static ContentValues login(String userName, String password) {
        ContentValues values = new ContentValues();
        values.put("USER_NAME", userName);
        values.put("PASSWORD", password);
        return values;
    }
}
