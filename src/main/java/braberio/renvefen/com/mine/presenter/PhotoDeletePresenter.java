/*
 * Deletes one album photo on the server and, only after a successful reply, updates the pager's
 * shared photo list, the user session and other screens. The caller passes the photo and the list
 * holding it. The list is changed in place, then written to ImagePagerActivity's static photoList
 * before the adapter is refreshed. Two EventBus events tell the rest of the app that the state
 * changed.
 */
package braberio.renvefen.com.mine.presenter;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.event.StateEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.photoview.activity.ImagePagerActivity;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 删除相册照片
 */

public class PhotoDeletePresenter extends NetworkComponent {

    private ImagePagerActivity activity;

    public PhotoDeletePresenter(ImagePagerActivity activity) {
        this.activity = activity;
    }


    /**
     * 删除照片
     * @param photo  photo信息
     * @param photoList  所有photo信息
     */
    public void deletePhoto(final PhotoList photo, final List<PhotoList> photoList){

        HashMap map = new HashMap();
        // The photo id is sent as a string under key a34.
        map.put("a34", photo.getId()+"");
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_del_album"), 2, map), new BaseRspCallback<BaseRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(BaseRsp response, int id) {
                // On failure nothing local changes, so the photo stays in the list.
                if (response.isSucc()) {
                    ToastUtils.showToast(activity, activity.getString(MineResources.StringIds.mine_msg_delPhoto_suc));

                    //刷新列表（同时刷新userSession）
                    photoList.remove(photo);

                    // Removing the last photo resets the session flags and closes the pager. The
                    // lines after it still run on the now-empty list.
                    if (photoList.size() == 0) {
                        UserSession.getInstance().resetFlags();
                        activity.finish();
                    }
                    // The pager reads this static list, so it must be updated before
                    // refreshAdapter.
                    ImagePagerActivity.photoList = photoList;
                    activity.refreshAdapter();

                    // Which session list is updated depends on photoAssigned: 1 updates the main
                    // photo list, 2 updates the other photos, and any other value updates neither.
                    if (photo.getPhotoAssigned() == 1) {
                        UserSession.getInstance().updatePhotoList(photoList);
                    } else if (photo.getPhotoAssigned() == 2){
                        UserSession.getInstance().updateOtherPhotos(photoList);
                    }
                    //最终通知其他界面改变状态
                    EventBus.getDefault().post(new StateEvent(1));
                    EventBus.getDefault().post(new ResumeEvent());
                }
                // Unlike the other presenters, the base handler runs after the local updates.
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call,Exception e, int id) {
                super.onError(call,e, id);

            }
        });
    }
}
