/*
 * Loads the current user's album page by page from the "user_query_album" service into a
 * four-column grid, and uploads and saves new photos to it. loadData, the pull-to-refresh listener
 * and loadMore all go through loadAlbums. A first page or a refresh rebuilds photoList and the
 * adapter, while later pages are appended to the existing list. pageNum and hasNext come from each
 * successful response and decide what loadMore asks for next. A new photo goes from pickPhoto's
 * callback to uploadPhoto and then to saveAlbum, which updates the UserSession photo lists and
 * posts events.
 */
package braberio.renvefen.com.mine.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.framework.event.CursorEvent;
import braberio.renvefen.com.framework.event.FlagEvent;
import braberio.renvefen.com.framework.event.ResumeEvent;
import braberio.renvefen.com.framework.event.StateEvent;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.photo.PhotoCallback;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.alias.StringListener;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.AlbumInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.SaveAlbumRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.activity.PersonAlbumActivity;
import braberio.renvefen.com.mine.ui.adapter.PersonAlbumAdapter;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class PersonAlbumPresenter extends NetworkComponent {

	/**
	 * Page number last reported by the server; loadMore requests pageNum + 1.
	 */
	private int pageNum = 1;
	/**
	 * When albumIsAdd is "true", index 0 holds an empty PhotoList placeholder and server items
	 * follow it.
	 */
	public List<PhotoList> photoList;
	/**
	 * Zero makes loadMore do nothing; it stays 0 until a successful response or a refresh sets it.
	 */
	private int hasNext = 0;
	private PersonAlbumActivity activity;
	private PersonAlbumAdapter adapter;
	private GridLayoutManager layoutManager;

	public PersonAlbumPresenter(PersonAlbumActivity activity){
		this.activity = activity;
	}

	/**
	 * 初始化数据
	 */
	public void loadData() {
		// The failed view is hidden before the request so a retry does not show it over the new
		// result.
		activity.loadFailedView.setVisibility(View.GONE);
		//获取用户照片
		loadAlbums(1,true,false);

	}

	//加载相册
	public void loadAlbums(final int i, final boolean showLoading, final boolean isrefresh) {
		// Without a network, both spinners are stopped so the list does not stay stuck loading; no
		// dialog has been shown yet, so none is dismissed.
		if (!NetworkUtils.isNetworkAvailable(activity)){
			ToastUtils.showNoNetworkToast(activity);
			activity.albumGrid.loadMoreComplete();
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if (showLoading) {
			LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
		}
		//发起网络请求
		HashMap<String, String> params = new HashMap<>();
		params.put("a78", "2");
		params.put("a110", "1");
		// a95 carries the requested page number i.
		params.put("a95", i+"");
		// a236 carries pageType; any value other than 1 or 2 sends no a236.
		if(activity.pageType == 1){
			params.put("a236", "1");
		} else if(activity.pageType == 2) {
			params.put("a236", "2");
		}
		NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_query_album"), 2,params);
		BaseRspCallback<AlbumInfoRsp> baseRspCallback = new BaseRspCallback<AlbumInfoRsp>(new FastJsonParser()) {

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				// Both callbacks stop the load-more and refresh spinners whatever the outcome, but
				// dismiss the dialog only if this call showed it.
				activity.albumGrid.loadMoreComplete();
				activity.refreshLayout.setRefreshing(false);
				if(showLoading){
					LoadingDialogHelper.dismissLoading();
				}
			}

			@Override
			public void onResponse(AlbumInfoRsp response, int id) {
				super.onResponse(response, id);
				activity.albumGrid.loadMoreComplete();
				activity.refreshLayout.setRefreshing(false);
				if(showLoading){
					LoadingDialogHelper.dismissLoading();
				}
				if (response!=null&&response.isSucc()) {
					pageNum = response.getPageNum();
					hasNext = response.getHasNext();
					// Replacement happens for page 1 or a refresh; for example, loadMore getting
					// page 3 appends, while a refresh replaces even if the server reports another
					// page.
					if (pageNum == 1 || isrefresh) {
						if (null != response.getBody()&&response.getBody().size() != 0) {
							activity.emptyLayout.setVisibility(View.GONE);
							activity.albumGrid.setVisibility(View.VISIBLE);
							activity.refreshLayout.setVisibility(View.VISIBLE);
							// albumIsAdd must be non-null here, since equals is called on it.
							if (activity.albumIsAdd.equals("true")) {
								photoList = new ArrayList<>();
								// The empty placeholder goes first so the adapter can treat cell 0
								// specially when the flag is set.
								photoList.add(new PhotoList());
								photoList.addAll(response.getBody());
							} else {
								photoList = response.getBody();
							}
							// A new layout manager and adapter are built on every replacement.
							setupRecyclerView();
						} else {
							// An empty first page shows the empty layout, with tips text chosen by
							// pageType.
							activity.emptyLayout.setVisibility(View.VISIBLE);
							activity.albumGrid.setVisibility(View.GONE);
							activity.refreshLayout.setVisibility(View.GONE);
							if(activity.pageType == 1){
								activity.emptyText.setText(activity.getString(R.string.mine_msg_public_album_tips));
							} else if(activity.pageType == 2){
								activity.emptyText.setText(activity.getString(R.string.mine_msg_private_album_tips));
							}
						}
					} else {
						// Appending relies on photoList and adapter having been set by an earlier
						// non-empty first page; an empty page changes nothing.
						if (response.getBody() != null && response.getBody().size() > 0) {
							photoList.addAll(response.getBody());
							adapter.setPhotos(photoList);
						}
					}
				}
			}
		};
		sendRequest(netWorkRequetParams, baseRspCallback);
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		if (hasNext != 0) {
			// Later pages show no dialog and are not refreshes, so they append.
			loadAlbums(pageNum + 1, false,false);
		}
	}

	//初始化Recyclerview
	public void setupRecyclerView() {
		layoutManager = new GridLayoutManager(activity, 4);
		activity.albumGrid.setLayoutManager(layoutManager);
		activity.albumGrid.setHasFixedSize(true);
		// The adapter gets the same flag that decided whether photoList starts with a placeholder.
		adapter = new PersonAlbumAdapter(activity, photoList, activity.albumIsAdd.equals("true"));
		activity.albumGrid.setAdapter(adapter);

	}

	//初始化下拉刷新
	public void initRefresh() {
		activity.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// hasNext is set to 1 and isrefresh is true, so the response replaces the list
				// even if it is not page 1.
				pageNum = 1;
				hasNext = 1;
				loadAlbums(pageNum, false, true);
			}
		});
	}

	//调用相机相册
	public void pickPhoto() {
		// Only onImageProcessed starts an upload; the other callbacks just log the path.
		PhotoActivity.start(activity, false, true, true, activity.pageType, new PhotoCallback() {
			@Override
			public void onImageSelected(String filePath) {
				Logger.logError("filepath",filePath);
			}

			@Override
			public void onImageCaptured(String filePath) {
				Logger.logError("filepath",filePath);
			}

			@Override
			public void onImageCropped(String filePath) {
				Logger.logError("filepath",filePath);
			}

			@Override
			public void onImageProcessedWithMd5(String filePath, String md5) {

			}

			@Override
			public void onImageProcessed(String filePath) {
				// The dialog is skipped if the activity is finishing, but the upload still goes
				// ahead.
				if(!activity.isFinishing()){
					LoadingDialogHelper.showLoadingWithDefaultMessage(activity);
				}
				if (!StringUtils.isWhitespaceOnly(filePath)) {
					// The file name is the text after the last '/', e.g. "/sdcard/a/b.jpg" gives
					// "b.jpg"; a path with no '/' gives the whole path, because lastIndexOf
					// returns -1.
					String fileName = filePath.substring(filePath.lastIndexOf("/")+1, filePath.length());
					uploadPhoto(fileName, filePath);
					Logger.logError("filepath",filePath);
				}
			}
		});
	}

	private void uploadPhoto(String fileName, String filePath) {
		NetworkManager.getInstance().uploadFile(fileName, filePath, 1, new StringListener() {
			@Override
			public void onFailure(String url) {
				super.onFailure(url);
				// The dialog stays open here; saveAlbum's callbacks dismiss it.
				saveAlbum(url);
			}

			@Override
			public void onSuccess(String url) {
				// uploadFile reports an upload error here, and the stored file's url to onFailure.
				super.onSuccess(url);
				LoadingDialogHelper.dismissLoading();
			}
		});
	}

	//保存照片到相册
	public void saveAlbum(final String savaPhotoSame){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("a78","2");
		if (activity.pageType == 2) {
			params.put("a236","2");
		} else if(activity.pageType == 1){
			params.put("a236","1");
		}
		// a58 carries the string passed in from the upload callback.
		params.put("a58",savaPhotoSame);
		NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("user_save_album"),2,params);
		BaseRspCallback<SaveAlbumRsp> baseRspCallback = new BaseRspCallback<SaveAlbumRsp>(new FastJsonParser()) {

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				LoadingDialogHelper.dismissLoading();
			}

			@Override
			public void onResponse(SaveAlbumRsp response, int id) {
				super.onResponse(response, id);
				LoadingDialogHelper.dismissLoading();
				if(response!=null&&response.isSucc()){
					ToastUtils.showToast(activity,activity.getResources().getString(R.string.album_submit_success));
					// The returned photo gets status 2 and is appended to the session list for its
					// pageType; a null list is replaced by a new one first.
					if (activity.pageType == 2) {//私有相册
						List<PhotoList> imageInfoList = UserSession.getInstance().getOtherPhotos();
						if (imageInfoList == null) {
							imageInfoList = new ArrayList<>();
						}
						response.getBody().setStatus(2);
						imageInfoList.add(response.getBody());
						UserSession.getInstance().setOtherPhotos(imageInfoList);//自己照片

					} else if(activity.pageType == 1) {//公开相册
						List<PhotoList> imageInfoList = UserSession.getInstance().getPhotos();
						if (imageInfoList == null) {
							imageInfoList = new ArrayList<>();
						}
						response.getBody().setStatus(2);
						imageInfoList.add(response.getBody());
						UserSession.getInstance().setPhotos(imageInfoList);//自己照片
					}
					// The events are posted before syncPhotos, and ResumeEvent after it, keeping
					// this order for subscribers.
					EventBus.getDefault().post(new StateEvent(1));
					EventBus.getDefault().post(new CursorEvent(1));
					EventBus.getDefault().post(new FlagEvent(1));
					UserSession.getInstance().syncPhotos();
					EventBus.getDefault().post(new ResumeEvent());
				}
			}
		};
		sendRequest(netWorkRequetParams, baseRspCallback);
	}
}
