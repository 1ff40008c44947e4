package braberio.renvefen.com.framework.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The message list of the chat screens. Their layout manager is reversed with the newest message
 * at position 0, so loading more here fetches older messages as the user scrolls up.
 */
public class ChatRecyclerView extends LoadMoreRecyclerView {

    public ChatRecyclerView(Context context) {
        super(context);
    }

    public ChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
