/*
 * Edits the free-text remark of the session's ChattingInfo. loadRemark fills the edit box and its
 * live length counter, and saveRemark trims the text, stores it with r1status set to 0, posts
 * RefreshEvent and closes the screen. loadRemark sets chattingInfo, so it must be called before
 * saveRemark.
 */
package braberio.renvefen.com.mine.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.RefreshEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.entity.ChattingInfo;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.activity.ChattingEditServiceActivity;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class ChattingRemarkPresenter extends NetworkComponent {
    private ChattingEditServiceActivity activity;
    private ChattingInfo chattingInfo;

    public ChattingRemarkPresenter(ChattingEditServiceActivity activity) {
        this.activity = activity;
    }

    public void loadRemark() {
        chattingInfo = UserSession.getInstance().getChattingInfo();
        if (chattingInfo == null) {
            chattingInfo = new ChattingInfo();
        } else {
            // A blank stored remark leaves the edit box and the counter untouched.
            if(!StringUtils.isWhitespaceOnly(chattingInfo.getRemark())) {
                activity.remarkEdit.setText(chattingInfo.getRemark());
                // Set by hand because the watcher below is added after setText and so never sees
                // this text.
                activity.remarkLengthText.setText(""+chattingInfo.getRemark().length());
            }
        }
        activity.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, although saveRemark trims before saving.
                activity.remarkLengthText.setText(""+s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public void saveRemark() {
        String remark = activity.remarkEdit.getText().toString().trim();
        // Text made only of spaces is refused with a toast, and nothing is saved.
        if (StringUtils.isWhitespaceOnly(remark)) {
            ToastUtils.showToast(activity, activity.getString(R.string.mine_msg_fate_tips_one));
        } else {
            chattingInfo.setRemark(remark);
            // Every saved remark resets r1status to 0.
            chattingInfo.setR1status(0);
            UserSession.getInstance().saveChattingInfo(chattingInfo);
            EventBus.getDefault().post(new RefreshEvent());
            activity.finish();
        }
    }
}
