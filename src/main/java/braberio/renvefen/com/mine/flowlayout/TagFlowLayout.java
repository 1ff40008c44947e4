package braberio.renvefen.com.mine.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout whose children come from a TagAdapter and can be tapped. A tap reports the view and
 * its position to the OnTagClickListener; with a select count above 0 the layout also toggles
 * the tapped view's selected state, keeping at most that many selected.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    /**
     * -1 and 0 both turn selection off; only a value above 0 lets taps toggle the selected state.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Replaces all children with the adapter's views, one per item, and clears the selection.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        removeAllViews();
        // Positions refer to the old adapter's views, so the selection is emptied along with them.
        selectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            // The captured view and position stay valid until the next setAdapter replaces every
            // child.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener hears the tap, so the listener
                    // already sees the new state.
                    toggleSelection(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    private void toggleSelection(View view, int position) {
        if (maxSelectCount <= 0) {
            return;
        }
        // A selected tag can always be deselected; an unselected one is added only below the
        // limit, so at the limit tapping it changes nothing.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
            view.setSelected(false);
        } else if (selectedPositions.size() < maxSelectCount) {
            selectedPositions.add(position);
            view.setSelected(true);
        }
    }

    /**
     * Told of every tap on a tag; the return value says whether the tap was handled.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
