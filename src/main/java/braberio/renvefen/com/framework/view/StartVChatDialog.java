/*
 * Presents a centered, full-width dialog about a video-chat partner: a rounded avatar, the
 * nickname, a price rendered from an HTML string resource, and chips for the partner's labels. The
 * views are looked up in onCreate, which Dialog runs on the first show, so bindData has to be
 * called after show. Back and outside touches are disabled. The cancel button is the only close
 * control; it dismisses the dialog and then calls the optional CancelCallback.
 */
package braberio.renvefen.com.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import braberio.renvefen.com.daobase.db.entity.VChatEnity;
import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.ResourceIds.StringRes;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.view.flowlayout.FlowLayout;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;

public class StartVChatDialog extends Dialog implements View.OnClickListener {

    private SuperButton cancelBtn;
    private LoaderImageView headIcon;
    private TextView nicknameTv;
    private TextView priceTv;
    private FlowLayout labelLayout;
    private VChatEnity vChatInfo;
    private CancelCallback cancelCallback;

    /**
     * Notified after the cancel button has dismissed the dialog; it is not called when other code
     * dismisses the dialog.
     */
    public interface CancelCallback{
        void onCancel();
    }

    public StartVChatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initViews();
    }

    public void setCancelCallback(CancelCallback callback){
        this.cancelCallback = callback;
    }

    private void initWindow() {
        // The window feature must be requested before setContentView. Both happen here inside
        // onCreate, before initViews looks up the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutRes.layout_start_vchat_dialog);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initViews() {
        cancelBtn = (SuperButton) findViewById(IdRes.cancel_btn);
        cancelBtn.setOnClickListener(this);
        headIcon = (LoaderImageView) findViewById(IdRes.head_icon_iv);
        nicknameTv = (TextView) findViewById(IdRes.nickname_tv);
        priceTv = (TextView) findViewById(IdRes.chat_price_tv);
        labelLayout = (FlowLayout) findViewById(IdRes.label_ll);
    }

    public void bindData(VChatEnity vChatInfo) {
        DisplayOptions options = new DisplayOptions.Builder()
                .setCornerRadius(10)
                .build();
        nicknameTv.setText(vChatInfo.getNickName());
        ImageManager.getInstance().display(headIcon, vChatInfo.getPhotoUrl(), options);
        // The price is turned into a string, placed into the vchat_price resource and parsed as
        // HTML, so markup in the resource styles the text.
        priceTv.setText(Html.fromHtml(getContext().getString(StringRes.vchat_price,vChatInfo.getPrice() + "")));
        addLabels(vChatInfo.getLabel());
        this.vChatInfo = vChatInfo;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == IdRes.cancel_btn){
            dismiss();
            if(cancelCallback != null){
                cancelCallback.onCancel();
            }
        }
    }

    public void addLabels(String path) {
        // Labels are resolved against the session's chat_label enum list. Each split value adds
        // one chip per entity whose enumValue equals it, so unknown values add nothing, and chips
        // are appended to whatever the layout already holds.
        List<SystemParamsEnumEntity> entityList = UserSession.getInstance().getEnumList("chat_label");
        Context context = getContext();
        // path must not be null. Values are split on '-', and every part is looked up as a label:
        // "3-7" yields two parts, "3" yields one and an empty string none.
        String []valueArray = path.split("-");
        // The isEmpty test matters because splitting an empty string returns one empty element, so
        // the length check alone would still look that element up.
        if(valueArray != null && valueArray.length > 0 && !path.isEmpty()){
            for(String oneLabel : valueArray){
                for(SystemParamsEnumEntity entityEnum : entityList){
                    if(entityEnum.getEnumValue().equals(oneLabel)){
                        View labelView = LayoutInflater.from(context).inflate(LayoutRes.view_dialog_vchat_label,null);
                        int width;
                        // Chip width depends on the label text length: a four-character name gets
                        // 60 dp and a name of five or more characters gets 88 dp. Height is 20 dp,
                        // with 5 dp gaps on the right and bottom.
                        if(entityEnum.getEnumName().length() < 5){
                            width = DeviceInfo.dpToPx(context,60.0F);
                        }else {
                            width = DeviceInfo.dpToPx(context,88.0F);
                        }
                        // Inflating with a null parent drops the layout params of the view's XML
                        // root, so they are set by hand here. The root must be a SuperButton for
                        // the cast that sets its text.
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, DeviceInfo.dpToPx(context,20.0F));
                        params.rightMargin = DeviceInfo.dpToPx(context,5.0F);
                        params.bottomMargin = DeviceInfo.dpToPx(context, 5.0F);
                        labelView.setLayoutParams(params);
                        ((SuperButton) labelView).setText(entityEnum.getEnumName());
                        labelLayout.addView(labelView);
                    }
                }
            }
        }
    }
}
