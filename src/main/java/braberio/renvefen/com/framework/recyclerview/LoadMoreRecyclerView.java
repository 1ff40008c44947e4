package braberio.renvefen.com.framework.recyclerview;
public class LoadMoreRecyclerView extends android.support.v7.widget.RecyclerView { public LoadMoreRecyclerView(android.content.Context c){super(c);}  {}
}
