/*
 * Reads the saved login from the LOGIN_INFO table through LoginDbHelper and returns the last row
 * the query yields as a two-element array of user name and password.
 */
package braberio.renvefen.com.util.login;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ChannelUtil {

	/**
	 * 本地保存的登录信息
	 */
	public static final String[] getLoginInfo(Context context) {
		// Returns null when there is no database, no row, or any exception, so callers must check
		// for null before indexing.
		try {
			LoginDbHelper helper = new LoginDbHelper(context);
			SQLiteDatabase db = helper.getReadableDatabase();
			if (db == null) {
				helper.close();
				return null;
			}
			Cursor cursor = db.query("LOGIN_INFO", null, null, null, null,
					null, null);
			// moveToLast takes the final row the query returns; with no ORDER BY that is the
			// table's natural row order.
			if (cursor != null && cursor.moveToLast()) {
				// getColumnIndex gives -1 for a missing column, getString then throws, and the
				// catch makes the method return null.
				String userName = cursor.getString(cursor
						.getColumnIndex("USER_NAME"));
				String password = cursor.getString(cursor
						.getColumnIndex("PASSWORD"));
				cursor.close();
				db.close();
				helper.close();
				// Index 0 holds the user name and index 1 the password; either is null if the
				// stored column value is null.
				return new String[] { userName, password };
			}
			db.close();
			helper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
