package braberio.renvefen.com.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import braberio.renvefen.com.prefs.PrefsFacade;

/**
 * Soft keyboard helpers for the chat input: show, hide, tell whether it is up, and remember its
 * height so the emoji panel can take the same space when the two are swapped.
 */
public class KeyboardUtils {

    /**
     * Renaming this key loses the height saved by earlier runs.
     */
    private static final String KEYBOARD_HEIGHT_KEY = "soft_keyboard_height";

    /**
     * The height measured by an earlier layout pass, 0 when none has been saved yet.
     */
    public static int getKeyboardHeight() {
        // 0 means nothing has been measured yet, so callers need their own height until the first
        // save.
        return PrefsFacade.getInt(KEYBOARD_HEIGHT_KEY, 0);
    }

    public static void saveKeyboardHeight(int height) {
        PrefsFacade.putInt(KEYBOARD_HEIGHT_KEY, height);
    }

    /**
     * Focuses the view and asks the input method to show the keyboard for it.
     */
    public static void showKeyboard(Context context, View view) {
        // Focus comes first because showSoftInput works on the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard whether it was opened explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard; the register and exchange screens use this name.
     */
    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /**
     * The keyboard counts as up when the visible part of the window is more than a quarter shorter
     * than the window, the space the keyboard takes from the bottom. The view only has to belong
     * to that window.
     */
    public static boolean isKeyboardVisible(Activity activity, View view) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        // Example: root 2000 px, visible frame bottom 1300 gives covered 700 > 500, so the
        // keyboard is up. A 100 px navigation bar stays under the quarter and does not count.
        int covered = root.getHeight() - r.bottom;
        return covered > root.getHeight() / 4;
    }

    /**
     * Same as isKeyboardVisible.
     */
    public static boolean isKeyboardShown(Activity activity, View view) {
        return isKeyboardVisible(activity, view);
    }

    /**
     * Same as isKeyboardVisible.
     */
    public static boolean isSoftInputShowing(Activity activity, View view) {
        return isKeyboardVisible(activity, view);
    }
}
