package braberio.renvefen.com.framework.recyclerview;
public class WrapContentGridLayoutManager extends android.support.v7.widget.GridLayoutManager { public WrapContentGridLayoutManager(android.content.Context c,int n){super(c,n);}  {}
}
