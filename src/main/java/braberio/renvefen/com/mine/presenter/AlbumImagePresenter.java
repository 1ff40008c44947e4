/*
 * Pages an activity's image list into a four-column grid, then uploads chosen image paths and
 * saves each upload as an album entry. Selection state lives in static fields of
 * AlbumImageAdapter, and loadSelectedPaths makes selectedPaths that same list. Each upload
 * callback and each save callback ends in removeSelectedOrFinish, which either drops the finished
 * path and posts a TargetEvent or closes the activity. Callers set pendingPath to the path in
 * flight and call loadSelectedPaths before any result arrives.
 */
package braberio.renvefen.com.mine.presenter;

import android.support.v7.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.framework.event.LevelEvent;
import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.event.TargetEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.entity.ImageItem;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.SaveAlbumRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.ui.activity.AlbumImageItemActivity;
import braberio.renvefen.com.mine.ui.adapter.AlbumImageAdapter;

public class AlbumImagePresenter extends NetworkComponent {

    /**
     * Index of the last page appended to loadedItems; the load-more listener advances it and stops
     * at activity.pageCount - 1.
     */
    public int pageIndex = 0;
    private AlbumImageItemActivity activity;
    private GridLayoutManager layoutManager;
    /**
     * Grows with every pageItems call and is the very list handed to the adapter, so the grid
     * shows all pages loaded so far rather than a single page.
     */
    private List<ImageItem> loadedItems;
    /**
     * Path of the image being uploaded; removeSelectedOrFinish removes this value from
     * selectedPaths.
     */
    public String pendingPath;
    public List<String> selectedPaths;

    public AlbumImagePresenter(AlbumImageItemActivity activity) {
        this.activity = activity;
    }

    public void initRecyclerView() {
        // Clears the adapter's static selection so picks from an earlier screen do not carry over.
        AlbumImageAdapter.selectedCount = 0;
        AlbumImageAdapter.selectedPaths.clear();
        layoutManager = new GridLayoutManager(activity, 4);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(true);
        if (activity.imageAdapter == null) {
            activity.imageAdapter = new AlbumImageAdapter(activity);
        }
        activity.recyclerView.setAdapter(activity.imageAdapter);
        activity.recyclerView.setLoadMoreState(false, false);
        activity.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Completes the load-more state first, so the list stops waiting even when no page
                // is left.
                activity.recyclerView.loadMoreComplete();
                if (pageIndex < activity.pageCount - 1) {
                    pageIndex++;
                    activity.imageAdapter.setItems(pageItems(pageIndex, activity.pageSize, activity.imageItems));
                }
            }
        });
    }

    public List<ImageItem> pageItems(int pageIndex, int pageSize, List<ImageItem> imageItems) {
        if (loadedItems == null) {
            loadedItems = new ArrayList<>();
        }
        // Example with pageSize 20 and 45 items: page 2 gives (2+1)*20 = 60 > 45, so it appends
        // the tail subList(40, 45) of five items, while pages 0 and 1 take full slices of 20. A
        // page starting past the end makes subList throw IndexOutOfBoundsException, and appending
        // the same page twice duplicates its items.
        if ((pageIndex + 1) * pageSize > imageItems.size()) {
            loadedItems.addAll(imageItems.subList(pageIndex * pageSize, imageItems.size()));
        } else {
            loadedItems.addAll(imageItems.subList(pageIndex * pageSize, (pageIndex + 1) * pageSize));
        }
        return loadedItems;
    }

    public void loadSelectedPaths() {
        AlbumImageAdapter.selectedCount = 0;
        AlbumImageAdapter.selectedPaths.clear();
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        } else {
            selectedPaths.clear();
        }
        // Replaces the list prepared above with the adapter's static list itself, so removals made
        // here change the adapter's selection too.
        selectedPaths = AlbumImageAdapter.selectedPaths;
    }

    public void requestAlbumUpload(String filePath, String originalName) {
        // The string passed to onFailure is handed on as the album key; onSuccess carries the
        // upload error.
        NetworkManager.getInstance().uploadFile(filePath, originalName, 1, new StringListener() {
            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                saveAlbumToServer(s);
            }

            @Override
            public void onSuccess(String key) {
                super.onSuccess(key);
                LoadingDialogHelper.dismissLoading();
                removeSelectedOrFinish();
            }

        });
    }

    /**
     * 保存相册接口
     */
    private void saveAlbumToServer(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");
        // Any albumType other than 1 or 2 sends no a236 parameter, and the response then updates
        // no stored list.
        if (activity.albumType == 2) {
            params.put("a236", "2");
        } else if (activity.albumType == 1) {
            params.put("a236", "1");
        }
        params.put("a58", key);
        sendRequest(new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_save_album"), 2, params), new BaseRspCallback<SaveAlbumRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(SaveAlbumRsp o, int id) {
                handleSaveResult(o, id);
            }

            public void handleSaveResult(SaveAlbumRsp saveAlbumRsp, int id) {
                // Each stored body gets status 2 before being appended; type 2 goes to the
                // other-photos list, type 1 to the user's own photos, which also resets session
                // flags and posts a ResumeEvent.
                if (saveAlbumRsp != null && saveAlbumRsp.isSucc() && saveAlbumRsp.getBody() != null) {
                    if (activity.albumType == 2) {
                        List<PhotoList> photoLists = UserSession.getInstance().getOtherPhotos();
                        if (photoLists == null) {
                            photoLists = new ArrayList<>();
                        }
                        saveAlbumRsp.getBody().setStatus(2);
                        photoLists.add(saveAlbumRsp.getBody());
                        UserSession.getInstance().saveOtherPhotos(photoLists);
                    } else if (activity.albumType == 1) {
                        List<PhotoList> photoLists = UserSession.getInstance().getPhotos();
                        if (photoLists == null) {
                            photoLists = new ArrayList<>();
                        }
                        saveAlbumRsp.getBody().setStatus(2);
                        photoLists.add(saveAlbumRsp.getBody());
                        UserSession.getInstance().savePhotos(photoLists);
                        UserSession.getInstance().resetFlags();
                        EventBus.getDefault().post(new ResumeEvent());
                    }
                }
                // Runs even when the save fails or returns no body, so the queue still advances or
                // the screen closes.
                removeSelectedOrFinish();
                super.onResponse(saveAlbumRsp, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialogHelper.dismissLoading();
                removeSelectedOrFinish();
                super.onError(call, e, id);
            }
        });
    }

    public void removeSelectedOrFinish() {
        // Example with three selected paths: the first two results drop pendingPath (size 3 to 2,
        // then 2 to 1); the third sees size 1 and closes the activity without removing the last
        // path. selectedPaths must be non-null here, which loadSelectedPaths ensures.
        if (selectedPaths.size() > 1) {
            selectedPaths.remove(pendingPath);
            EventBus.getDefault().post(new TargetEvent(0));
        } else {
            LoadingDialogHelper.dismissLoading();
            activity.finish();
            EventBus.getDefault().post(new LevelEvent(0));
        }
    }
}
