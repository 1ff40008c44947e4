/*
 * Lets the user pick up to three chat labels from the session's "chat_label" enum list and saves
 * them to the session's ChattingInfo as one "-"-joined string. The constructor fetches the full
 * list. loadLabels filters it, marks the stored labels and binds it to a TagFlowLayout. onTagClick
 * keeps selectedLabels in step with each tap, and submitLabels writes the result back.
 * chattingInfo and selectedLabels are filled only by loadLabels, so it must run before
 * submitLabels; when the enum list is null, loadLabels returns early, selectedLabels stays empty,
 * and submitLabels stops at its toast.
 */
package braberio.renvefen.com.mine.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.framework.event.RefreshEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.entity.ChattingInfo;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.flowlayout.FlowLayout;
import braberio.renvefen.com.mine.flowlayout.TagAdapter;
import braberio.renvefen.com.mine.flowlayout.TagFlowLayout;
import braberio.renvefen.com.mine.ui.activity.ChattingAddLabelActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class ChattingLabelPresenter extends NetworkComponent implements TagFlowLayout.OnTagClickListener {
    private ChattingAddLabelActivity activity;
    /**
     * Enum values currently chosen. It starts as a copy of originalLabels and changes with each
     * tap, and its size is what is checked against the limit of three.
     */
    private List<String> selectedLabels = new ArrayList<>();
    /**
     * Values parsed from the stored label string; they are used only to mark tags as checked when
     * a view is built.
     */
    private List<String> originalLabels = new ArrayList<>();
    /**
     * The adapter is built on this same list, and onTagClick indexes it by adapter position, so
     * its order must not change after setAdapter.
     */
    private List<SystemParamsEnumEntity> allLabels;
    private ChattingInfo chattingInfo;

    public ChattingLabelPresenter(ChattingAddLabelActivity activity) {
        this.activity = activity;
        allLabels = UserSession.getInstance().getEnumList("chat_label");
    }

    public void loadLabels() {
        if (allLabels == null) return;
        chattingInfo = UserSession.getInstance().getChattingInfo();
        if (chattingInfo == null) {
            chattingInfo = new ChattingInfo();
            // With no saved info, every status-2 entry is dropped so it is never offered.
            List<SystemParamsEnumEntity> removeList = new ArrayList<>();
            for (SystemParamsEnumEntity item : allLabels) {
                if (item.getStatus() == 2 && allLabels.size() > 0) {
                    removeList.add(item);
                }
            }
            allLabels.removeAll(removeList);
        } else {
            if(!StringUtils.isWhitespaceOnly(chattingInfo.getLabel())) {
                // Stored labels are enum values joined by "-", so "a-b" gives ["a", "b"].
                String[] array = chattingInfo.getLabel().split("-");
                for (String item:array){
                    originalLabels.add(item);
                }
                selectedLabels.addAll(originalLabels);
                List<SystemParamsEnumEntity> removeList = new ArrayList<>();
                for (SystemParamsEnumEntity item : allLabels) {
                    // A status-2 entry stays only if the stored string contains its value, so
                    // labels that were already saved still appear; contains is a plain substring
                    // test on the whole string.
                    if (!chattingInfo.getLabel().contains(item.getEnumValue()) && item.getStatus() == 2 && allLabels.size() > 0) {
                        removeList.add(item);
                    }
                }
                allLabels.removeAll(removeList);
            } else {
                List<SystemParamsEnumEntity> removeList = new ArrayList<>();
                for (SystemParamsEnumEntity item : allLabels) {
                    if (item.getStatus() == 2 && allLabels.size() > 0) {
                        removeList.add(item);
                    }
                }
                allLabels.removeAll(removeList);
            }
        }
        activity.labelFlowLayout.setMaxSelectCount(3);
        activity.labelFlowLayout.setAdapter(new TagAdapter<SystemParamsEnumEntity>(allLabels) {
            @Override
            public View getView(FlowLayout parent, int position, SystemParamsEnumEntity item) {
                TextView tags = (TextView) LayoutInflater.from(activity).inflate(R.layout.items_chatting_label, parent, false);
                // Checked state is recomputed from originalLabels each time a view is built, not
                // from selectedLabels.
                item.setChecked(false);
                for (String bean:originalLabels){
                    if(bean.equals(item.getEnumValue())){
                        item.setChecked(true);
                    }
                }
                if (item != null && !StringUtils.isWhitespaceOnly(item.getEnumName())) {
                    tags.setText(item.getEnumName());
                }
                // Red marks a checked tag and gray an unchecked one; onTagClick swaps between the
                // same two drawables.
                if(item.isChecked()){
                    tags.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_round_radius_5_bg));
                } else {
                    tags.setBackground(activity.getResources().getDrawable(R.drawable.shape_gray_stroke_radius_5_bg));
                }
                return tags;
            }
        });
        activity.labelFlowLayout.setOnTagClickListener(this);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The click is reported as handled on every path, including this early exit.
        if (allLabels == null) return true;
        SystemParamsEnumEntity labelEntity = allLabels.get(position);
        if (labelEntity != null) {
            // Unchecking removes the value from selectedLabels, which frees a slot under the
            // limit.
            if (labelEntity.isChecked()) {
                labelEntity.setChecked(false);
                if (selectedLabels.size() > 0 && !StringUtils.isWhitespaceOnly(labelEntity.getEnumValue())) {
                    selectedLabels.remove(labelEntity.getEnumValue());
                }
                view.setBackground(activity.getResources().getDrawable(R.drawable.shape_gray_stroke_radius_5_bg));
            } else {
                // Status-2 entries can remain listed after loadLabels, but they can't be newly
                // checked.
                if (labelEntity.getStatus() == 2) {
                    ToastUtils.showToast(activity, "该标签已失效");
                    labelEntity.setChecked(false);
                } else {
                    // Matches setMaxSelectCount(3): with three already chosen, a fourth tap only
                    // shows a toast and changes nothing.
                    if(selectedLabels.size() >= 3) {
                        ToastUtils.showToast(activity, "最多只能选择3个标签哦");
                    } else {
                        labelEntity.setChecked(true);
                        if (!StringUtils.isWhitespaceOnly(labelEntity.getEnumValue()))
                            selectedLabels.add(labelEntity.getEnumValue());
                        view.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_round_radius_5_bg));
                    }
                }
            }
        }
        return true;
    }


    public void submitLabels() {
        if (selectedLabels.size() == 0) {
            ToastUtils.showToast(activity, "标签至少选择1个");
        } else {
            StringBuilder sb = new StringBuilder();
            // Stays false until the first value is written, so "-" goes only between values: ["x",
            // "y", "z"] becomes "x-y-z".
            boolean isFirst = false;
            for (String labelKey : selectedLabels) {
                if (!isFirst) {
                    isFirst = true;
                } else {
                    sb.append("-");
                }
                sb.append(labelKey);
            }
            chattingInfo.setLabel(sb.toString());
            UserSession.getInstance().saveChattingInfo(chattingInfo);
            // Subscribers to RefreshEvent can reload the saved info before this screen closes.
            EventBus.getDefault().post(new RefreshEvent());
            activity.finish();
        }
    }
}
