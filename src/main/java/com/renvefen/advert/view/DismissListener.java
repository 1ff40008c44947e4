/*
 * Callback that the advert dialogs call when a dialog that was actually shown is dismissed; it is
 * not called when showing was skipped.
 */
package com.renvefen.advert.view;

/**
 * @Description : 回调
 */

public interface DismissListener {
    void onDismissed();
}
