package braberio.renvefen.com.inbox.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;

/**
 * The report reasons of the report screen, one row each: the reason's name and a check mark. The
 * reasons are the "report_reason" table of the system parameters the app saved at start (name
 * shown, value sent). Clicks go to the screen's listener, which keeps the reason and calls
 * selectView, so only the chosen row is checked.
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonHolder> {

    /** The enum table of the reasons. */
    static final String REASON_ENUM = "report_reason";

    /**
     * Never null: an empty list when nothing was saved, which gives zero rows.
     */
    private final List<SystemParamsEnumEntity> reasons;
    private OnItemClickListener listener;
    /** The position of the checked row, -1 before the first choice. */
    private int selectedPosition = -1;
    /**
     * The row view that last showed the checked position. Rows are recycled, so onBindViewHolder
     * moves this to whichever view is now bound to that position.
     */
    private View selectedView;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public ReasonAdapter() {
        List<SystemParamsEnumEntity> saved = UserSession.getInstance().getEnumList(REASON_ENUM);
        reasons = saved != null ? saved : new ArrayList<SystemParamsEnumEntity>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SystemParamsEnumEntity getItem(int position) {
        return reasons.get(position);
    }

    /**
     * Checks the row v (a row of this adapter) and unchecks the row checked before.
     */
    public void selectView(View v) {
        // Tapping the row that is already checked leaves it checked; only a different earlier row
        // is unchecked.
        if (selectedView != null && selectedView != v) {
            check(selectedView, false);
        }
        check(v, true);
        selectedView = v;
        // The tag is the position set in onBindViewHolder, so v must be a bound row of this
        // adapter or the cast fails.
        selectedPosition = (Integer) v.getTag();
    }

    private static void check(View row, boolean checked) {
        ((CompoundButton) row.findViewById(Id.report_reason_cb)).setChecked(checked);
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_report_reason, parent, false);
        return new ReasonHolder(row);
    }

    @Override
    public void onBindViewHolder(final ReasonHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.reasonText.setText(reasons.get(position).getEnumName());
        // Set on every bind, because a recycled row would otherwise keep the check of the position
        // it showed before.
        holder.checkBox.setChecked(position == selectedPosition);
        if (position == selectedPosition) {
            selectedView = holder.itemView;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it stays right after rows move. It is
                    // -1 (RecyclerView.NO_POSITION) when the row has no adapter position.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    static class ReasonHolder extends RecyclerView.ViewHolder {
        final TextView reasonText;
        final CompoundButton checkBox;

        ReasonHolder(View row) {
            super(row);
            reasonText = (TextView) row.findViewById(Id.report_reason_tv);
            checkBox = (CompoundButton) row.findViewById(Id.report_reason_cb);
        }
    }
}
