package braberio.renvefen.com.framework.view;
public class SwitchButton extends android.view.View { public SwitchButton(android.content.Context c){super(c);}  {}
}
