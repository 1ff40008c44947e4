package braberio.renvefen.com.framework.recyclerview;
public class ChatRecyclerView extends LoadMoreRecyclerView { public ChatRecyclerView(android.content.Context c){super(c);}  {}
}
