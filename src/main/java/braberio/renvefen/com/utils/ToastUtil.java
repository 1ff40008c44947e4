package braberio.renvefen.com.utils;

import android.content.Context;

import braberio.renvefen.com.util.ToastUtils;

/**
 * The profile editor's toast; shown the same way as every other toast, through ToastUtils.
 */
public class ToastUtil {

    /**
     * Text is passed on unchanged; null, empty and threading are handled however ToastUtils
     * handles them.
     */
    public static void show(Context context, String text) {
        ToastUtils.showToast(context, text);
    }
}
