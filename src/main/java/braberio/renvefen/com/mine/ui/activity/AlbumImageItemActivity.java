/*
 * Grid of device images the user picks for an album upload, backed by AlbumImagePresenter, which
 * owns the recycler setup, the selected paths and the upload request. The image list arrives as a
 * sticky AlbumImageListEvent on EventBus; the handler computes a page count and gives the adapter
 * the first page. Tapping the right-hand text view shows a loading dialog and uploads the first
 * selected path. A TargetEvent with target 0 runs the same upload on the presenter's current
 * selection. The EventBus subscription lasts from the end of onCreate until onDestroy.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.AlbumImageListEvent;
import braberio.renvefen.com.framework.event.TargetEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.entity.ImageItem;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.util.ImageUriParser;
import braberio.renvefen.com.mine.presenter.AlbumImagePresenter;
import braberio.renvefen.com.mine.ui.adapter.AlbumImageAdapter;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class AlbumImageItemActivity extends RenveFenActivity {

    /**
     * Full list from the last AlbumImageListEvent; the adapter receives only a slice of it.
     */
    public List<ImageItem> imageItems;

    private AlbumImagePresenter dataManager;

    public AlbumImageAdapter imageAdapter;

    public LoadMoreRecyclerView recyclerView;

    /**
     * Read from the add_album_type extra and left at 0 when the extra is missing.
     */
    public int albumType;

    /**
     * Number of pageSize pages needed to cover imageItems, rounded up; set in the list event
     * handler.
     */
    public int pageCount;

    /**
     * Shared by the page-count arithmetic and the first-page slice.
     */
    public int pageSize = 30;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_album_imageitme);
        P.setTitle(getString(MineResources.StringIds.album_imageItems_title));
        P.getRightTextView().setText(getString(MineResources.StringIds.suggest_comit));
        P.getRightTextView().setVisibility(View.VISIBLE);


        if (getIntent() != null) {
            albumType = getIntent().getIntExtra("add_album_type", 0);
        }

        dataManager = new AlbumImagePresenter(this);

        recyclerView = (LoadMoreRecyclerView) findViewById(MineResources.Id2.album_imgetitem_gridview);

        dataManager.initRecyclerView();

        dataManager.loadSelectedPaths();

        P.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty selection shows a warning toast and never opens the loading
                // dialog.
                if (dataManager.selectedPaths != null && dataManager.selectedPaths.size() > 0) {
                    LoadingDialogHelper.showLoadingWithDefaultMessage(AlbumImageItemActivity.this);
                    loadImages(dataManager.selectedPaths);
                } else {
                    ToastUtils.showToast(AlbumImageItemActivity.this, getString(MineResources.StringIds.album_warr));
                }
            }
        });

        // Registering on the main thread delivers a pending sticky AlbumImageListEvent at once.
        // The call therefore comes after the presenter is created, because the handler uses it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TargetEvent event) {
        // Only target 0 is acted on, and the upload restarts from whatever
        // dataManager.selectedPaths holds at that moment.
        if (event != null && event.target == 0) {
            loadImages(dataManager.selectedPaths);
        }
    }

    /**
     * Sticky delivery means a list posted before this activity registered is still received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN ,sticky = true)
    public void onEventMainThread(AlbumImageListEvent event){
        if(event != null && event.getImageItems() != null){
            imageItems = event.getImageItems();
            // Ceiling division: 61 items give 61 % 30 = 1, so 61 / 30 + 1 = 3 pages. 60 items give
            // exactly 2 pages and an empty list gives 0.
            pageCount = imageItems.size() % pageSize == 0 ?
                    imageItems.size() / pageSize :
                    imageItems.size() / pageSize + 1;
            // Only offset 0 with up to pageSize items is handed to the adapter here.
            imageAdapter.setItems(dataManager.pageItems(0, pageSize, imageItems));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the first path is handled per call, and an empty list does nothing. The path is stored
     * as pendingPath before the work is posted.
     */
    public void loadImages(final List<String> paths){
        if (paths.size() > 0) {
            dataManager.pendingPath = paths.get(0);
            // new Handler() uses the calling thread's looper, so resolving the path waits until
            // after the current event, such as the click that opened the loading dialog.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ImageUriParser parser = new ImageUriParser();
                    String data = parser.getPath(AlbumImageItemActivity.this, paths.get(0));
                    // A blank resolved path skips the upload with no message and closes the loading
                    // dialog.
                    if (!StringUtils.isWhitespaceOnly(data)) {
                        // Keeps the text after the last slash, so "/sdcard/DCIM/a.jpg" becomes
                        // "a.jpg". A path with no slash gives lastIndexOf -1, and the whole string
                        // is kept.
                        String name = data.substring(data.lastIndexOf("/") + 1, data.length());
                        dataManager.requestAlbumUpload(name, data);
                    } else {
                        LoadingDialogHelper.dismissLoading();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
