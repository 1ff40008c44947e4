package braberio.renvefen.com.framework.view.loading;
public class LoadFailedView extends android.widget.LinearLayout { public LoadFailedView(android.content.Context c){super(c);}  {}
}
