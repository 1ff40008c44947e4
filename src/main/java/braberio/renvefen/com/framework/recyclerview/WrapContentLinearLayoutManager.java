package braberio.renvefen.com.framework.recyclerview;
public class WrapContentLinearLayoutManager extends android.support.v7.widget.LinearLayoutManager { public WrapContentLinearLayoutManager(android.content.Context c){super(c);}  {}
}
