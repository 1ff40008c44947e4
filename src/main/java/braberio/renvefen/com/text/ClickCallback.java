/*
 * Notified by UrlClickableSpan when its link is clicked, before it opens the link.
 */
package braberio.renvefen.com.text;

public interface ClickCallback {

    void onClicked();
}
