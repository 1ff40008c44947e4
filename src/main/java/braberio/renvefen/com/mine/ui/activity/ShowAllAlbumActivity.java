/*
 * Lists the device's image buckets from AlbumHelper in a three-column grid and passes the album
 * type from the launching intent to the grid adapter. The activity is registered with EventBus
 * from the end of onCreate until onDestroy. When a LevelEvent with level 0 arrives on the main
 * thread, it shows a success toast, posts a StateEvent, a CursorEvent and a FlagEvent that each
 * carry 1, and then closes itself.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.CursorEvent;
import braberio.renvefen.com.framework.event.FlagEvent;
import braberio.renvefen.com.framework.event.LevelEvent;
import braberio.renvefen.com.framework.event.StateEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.httpclient.entity.ImageBucket;
import braberio.renvefen.com.mine.MineResources.Id2;
import braberio.renvefen.com.mine.MineResources.LayoutIds;
import braberio.renvefen.com.mine.MineResources.StringIds;
import braberio.renvefen.com.mine.ui.adapter.AlbumGridAdapter;
import braberio.renvefen.com.mine.util.AlbumHelper;
import braberio.renvefen.com.util.ToastUtils;

public class ShowAllAlbumActivity extends RenveFenActivity {

    public LoadMoreRecyclerView albumList;
    private GridLayoutManager layoutManager;
    private List<ImageBucket> albums;
    private AlbumGridAdapter albumAdapter;
    private int albumType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_show_all_album);
        commonTitleBar.setTitle(getString(StringIds.user_page_dialog_seeAlbum));
        if (null != getIntent()) {
            // The ADD_ALBUM_TYPE parameter must be a decimal integer string, because
            // Integer.parseInt throws on anything else. When there is no intent, albumType keeps
            // its default of 0.
            albumType = Integer.parseInt(UIInterpreterParam.getParamFromIntent(
                    UIInterpreterParam.UIParam.ADD_ALBUM_TYPE, getIntent()));
        }
        albums = AlbumHelper.getImageBuckets(this);
        albumList = (LoadMoreRecyclerView) findViewById(Id2.album_gridview);
        // The grid gets its layout manager and adapter only when at least one bucket exists. With
        // a null or empty bucket list, the RecyclerView is left without either.
        if (null != albums && albums.size() > 0) {
            initGrid();
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LevelEvent levelEvent) {
        if (null != levelEvent) {
            // Any other level value is ignored, so the screen stays open.
            if (0 == levelEvent.level) {
                ToastUtils.showToast(this, getString(StringIds.album_submit_success));
                EventBus.getDefault().post(new StateEvent(1));
                EventBus.getDefault().post(new CursorEvent(1));
                EventBus.getDefault().post(new FlagEvent(1));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initGrid() {
        layoutManager = new GridLayoutManager(this, 3);
        albumList.setLayoutManager(layoutManager);
        // 设置尺寸固定，提高效率
        albumList.setHasFixedSize(true);
        albumAdapter = new AlbumGridAdapter(this, albums, albumType);
        albumList.setAdapter(albumAdapter);

    }
}
