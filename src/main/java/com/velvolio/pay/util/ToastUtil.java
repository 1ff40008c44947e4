/*
 * Shows short toasts on the given Activity's UI thread and reuses one static Toast, so a new
 * message replaces the visible one; a null Activity shows nothing.
 */
package com.velvolio.pay.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {
	private static Toast toast;

	public static void show(final Activity context, final String msg) {

		if (context != null) {

			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (toast == null) {
						toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
					} else {
						toast.setText(msg);
					}
					toast.show();
				}
			});

		}

	}

}
