/*
 * Uploads a chosen avatar file and then records its URL on the server for the upload screen that
 * owns this object. uploadAvatar hands the file to NetworkManager; the listener's onFailure path
 * calls saveAvatarUrl with the returned string, while onSuccess only defers to the base class. On
 * a successful save it shows a toast, shows the image in the activity's icon view, updates the
 * cached UserInfo and routes away through backToHome, which also finishes the activity.
 */
package braberio.renvefen.com.zhiyue.home;

import java.util.HashMap;

import okhttp3.Call;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.zhiyue.ui.activity.UploadIconActivity;

public class AvatarUploader extends NetworkComponent {

    /**
     * Owning screen, held for toasts, the icon view, routing and finish.
     */
    private UploadIconActivity activity;

    public AvatarUploader(UploadIconActivity activity) {
        this.activity = activity;
    }

    public void uploadAvatar(String fileName, final String avatarUrl) {
        NetworkManager.getInstance().uploadFile(fileName, avatarUrl, 1, new StringListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
            }

            @Override
            public void onFailure(String data) {
                super.onFailure(data);
                saveAvatarUrl(data);
            }
        });
    }

    private void saveAvatarUrl(final String avatarUrl) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The URL is sent under the key "a57", with method code 2 and the service URL named
        // update_avatar_v2.
        params.put("a57", avatarUrl);

        NetWorkRequetParams httpRequestParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("update_avatar_v2"),
                2, params);
        sendRequest(httpRequestParams, new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                super.onResponse(response, id);
                // A response that is not a success shows nothing and leaves the screen open.
                if (response.isSucc()) {
                    ToastUtils.showToast(activity, "上传成功");

                    ImageManager.getInstance().display(activity.iconView, avatarUrl,
                            new DisplayOptions.Builder().setCircle(false).build());

                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    // With no cached user, a fresh UserInfo is made so the photo fields can still
                    // be saved.
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }

                    // A blank URL keeps the old photo URL, but status and type are still set to 2.
                    if (!StringUtils.isWhitespaceOnly(avatarUrl)) {
                        userInfo.setPhotoUrl(avatarUrl);
                    }

                    userInfo.setPhotoStatus(2);
                    userInfo.setPhotoType(2);
                    UserSession.getInstance().saveUserInfo(userInfo);
                    UserSession.getInstance().resetFlags();

                    backToHome();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.showToast(activity, "上传失败");
            }
        });
    }

    public void backToHome() {
        String uri;
        // The guide page shows only when the per-user pref flag is false (default false), sex is 2
        // and the user has no fate assistant; otherwise the route is home.
        boolean isNotShow = !PrefsFacade.getBoolean2("is_show_fateAssistantGuide" + UserSession.getInstance().getUserId(), false)
                && UserSession.getInstance().getSex() == 2
                && !UserSession.getInstance().hasFateAssistant();
        if (isNotShow) {
            uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.FATE_GUIDE_PAGE, null);
        } else {
            uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.HOME, null);
        }
        UriRouter.getInstance().dispatch(activity, uri);
        // Finished after dispatch so the upload screen leaves the back stack.
        activity.finish();
    }
}
