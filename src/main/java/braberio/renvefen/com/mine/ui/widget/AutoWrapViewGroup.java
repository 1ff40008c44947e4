/*
 * A ViewGroup whose onLayout does nothing, so any child views added to it are never given
 * positions.
 */
package braberio.renvefen.com.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AutoWrapViewGroup extends ViewGroup {

	public AutoWrapViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
	}
}
