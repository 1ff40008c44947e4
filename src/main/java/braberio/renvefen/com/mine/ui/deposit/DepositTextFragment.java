/*
 * Lets the user write a text message for a deposit, shows a live character count and a rotating
 * tip (an image plus a message), and submits the text through the shared DepositVoicePresenter.
 * The host must supply a non-null arguments bundle, and must call setPresenter before the submit
 * button is pressed. The optional "content" and "depositId" arguments prefill the editor. The
 * presenter reports back through the SubmitListener callbacks: on success the fragment broadcasts
 * an event and closes the activity, and on failure it shows the error in a dialog.
 */
package braberio.renvefen.com.mine.ui.deposit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import braberio.renvefen.com.framework.event.BaseEvent;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.DepositVoicePresenter;
import braberio.renvefen.com.util.ToastUtils;

public class DepositTextFragment extends BaseFragment implements View.OnClickListener, DepositVoicePresenter.SubmitListener {

    private DepositVoicePresenter presenter;
    private TextView countView;
    private EditText editText;
    /**
     * Stays 0 unless the arguments carry non-empty content. Whatever value it holds is passed to
     * submitVoice.
     */
    private long depositId = 0;
    private ArrayList<DepositTip> tips;
    private ImageView headImage;
    private TextView msgView;
    /**
     * Index of the next tip to show. It starts at 1 because initTips already displays tip 0.
     */
    private int tipIndex = 1;

    public DepositTextFragment() {
    }

    /**
     * Registers this fragment as the presenter's submit listener, so the success and failure
     * callbacks below reach it.
     */
    public void setPresenter(DepositVoicePresenter presenter) {
        this.presenter = presenter;
        this.presenter.setSubmitListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(MineResources.LayoutIds.fragment_deposit_text, null);
        bindViews(view);
        initTips();
        return view;
    }

    private void bindViews(View view) {
        view.findViewById(MineResources.Id2.submit_ll).setOnClickListener(this);
        view.findViewById(MineResources.Id2.change_msg_tv).setOnClickListener(this);
        countView = (TextView) view.findViewById(MineResources.Id2.text_count_tv);
        headImage = (ImageView) view.findViewById(MineResources.Id2.deposit_head_iv);
        msgView = (TextView) view.findViewById(MineResources.Id2.deposti_msg_other_tv);
        editText = (EditText) view.findViewById(MineResources.Id2.text_edit);
        // The watcher is attached before the prefill below, so setText on prefilled content also
        // updates the count.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countView.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // getArguments must not be null here. The id is kept only when content is non-empty, so
        // with empty content depositId stays 0 even if the bundle held one. The cursor is then
        // moved to the end of the prefilled text.
        Bundle bundle = getArguments();
        String content = bundle.getString("content");
        long depositId = bundle.getLong("depositId");
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            this.depositId = depositId;
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Builds the three tips in the order the change button cycles through them, then shows tip 0.
     */
    private void initTips(){
        tips = new ArrayList<>();
        DepositTip gift = new DepositTip();
        gift.message = getString(MineResources.StringIds.mine_deposit_other_msg_1);
        gift.imageRes = MineResources.DrawableIds.pic1;
        tips.add(gift);

        DepositTip paidRank = new DepositTip();
        paidRank.message = getString(MineResources.StringIds.mine_deposit_other_msg_2);
        paidRank.imageRes = MineResources.DrawableIds.pic2;
        tips.add(paidRank);

        DepositTip blindDate = new DepositTip();
        blindDate.message = getString(MineResources.StringIds.mine_deposit_other_msg_3);
        blindDate.imageRes = MineResources.DrawableIds.pic3;
        tips.add(blindDate);

        headImage.setImageResource(MineResources.DrawableIds.pic1);
        msgView.setText(getString(MineResources.StringIds.mine_deposit_other_msg_1));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == MineResources.Id2.submit_ll) {
            // Rejects text that is blank after trimming or that holds only newlines. Accepted text
            // is sent with every newline removed, e.g. "hi\nthere" is submitted as "hithere".
            if (TextUtils.isEmpty(editText.getText().toString().trim()) || TextUtils.isEmpty(editText.getText().toString().replaceAll("\n", ""))) {
                ToastUtils.showToastResourceOnUi(getActivity(), MineResources.StringIds.mine_deposit_msg_text_null);
            } else {
                presenter.submitVoice(depositId, editText.getText().toString().replaceAll("\n", ""));
            }
        }else if(v.getId() == MineResources.Id2.change_msg_tv){
            // Shows the tip at tipIndex, then advances with wrap-around at the last index.
            // Starting from 1, successive clicks show tips 1, 2, 0, 1, and so on.
            DepositTip tip = tips.get(tipIndex);
            headImage.setImageResource(tip.imageRes);
            msgView.setText(tip.message);

            if(tipIndex == tips.size() - 1){
                tipIndex = 0;
            }else{
                tipIndex++;
            }
        }
    }

    @Override
    public void onSubmitSucceeded(String msg) {
        // Clears the editor, then posts a BaseEvent on the default EventBus so subscribers can
        // react to the submission. It then shows the returned message and closes the hosting
        // activity.
        editText.setText("");
        EventBus.getDefault().post(new BaseEvent());
        ToastUtils.showToast(getContext(), msg);
        getActivity().finish();
    }

    @Override
    public void onSubmitFailed(String msg) {
        // Shows the failure message in a PromptDialog that has no listener attached.
        PromptDialog d = new PromptDialog(getContext());
        d.showWithTitleBackground(msg, null, false, -1, false);
        d.setButtonTexts("", "");
    }


    /**
     * One tip: a message string and a drawable resource id. message is private, but the enclosing
     * fragment reads it directly.
     */
    private class DepositTip {
        private String message;
        public int imageRes;
    }
}
