/*
 * Callback that receives the string of the tapped emoji.
 */
package braberio.renvefen.com.inbox.view.emojj;

/**
 * Describe:表情点击事件
 */
public interface EmojiClickListener {
    void onEmojiClick(String emoji);
}
