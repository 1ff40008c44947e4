/*
 * Shows a user's album or private album as a paged grid, with the title picked from a numeric page
 * type in the launch intent. onCreate reads the intent parameters and binds the views, then hands
 * all loading to PersonAlbumPresenter. The presenter runs an initial loadData and a loadMore when
 * the grid reaches its end. It runs loadData again on a retry from the failure view, or when an
 * EventBus StateEvent with state 1 arrives. The activity stays registered on the default EventBus
 * from onCreate until onDestroy. startPersonAlbum is the entry point: it packs its parameters into
 * a JSON object and dispatches a route built from it through UriRouter.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import braberio.renvefen.com.framework.event.StateEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.PersonAlbumPresenter;

/**
 * 个人或私密相册界面
 */

public class PersonAlbumActivity extends RenveFenActivity implements View.OnClickListener,LoadFailedView.Listener {

    public LoadMoreRecyclerView albumGrid;//相册列表

    public SwipeRefreshLayout refreshLayout;//刷新控件

    public LoadFailedView loadFailedView;//重试控件

    public TextView uploadAlbumText;//上传相册按钮

    public View emptyLayout;

    public TextView emptyText;

    /**
     * Created before the intent parameters are read; every data load and the photo picker go
     * through this presenter.
     */
    public PersonAlbumPresenter presenter;

    //JSON参数
    public String albumUserId;//要获取的用户ID
    public String albumIsAdd;//相册的添加参数
    /**
     * Stays 0 when there is no intent, and then neither title branch below runs.
     */
    public int pageType;//属于相册为1，私密为2

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_album);
        // Paired with the unregister in onDestroy; without it the default bus would keep a
        // reference to this activity and deliver events to it after it is destroyed.
        EventBus.getDefault().register(this);
        presenter =  new PersonAlbumPresenter(this);
        if(getIntent() != null){
            albumUserId = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.ALBUM_USERID,getIntent());
            albumIsAdd = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.ALBUM_ISADD,getIntent());
            // The page type must be a decimal string such as "2", as startPersonAlbum writes it;
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric value.
            pageType = Integer.parseInt(UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.ALBUM_PAGETYPE,getIntent()));
        }
        if(pageType == 1) {
            // 属于相册页面
            titleBarHelper.setTitle(getString(R.string.person_album_title));
        }else if(pageType == 2){
            // 私密相册页面
            titleBarHelper.setTitle(getString(R.string.person_private_album_title));
        }
        emptyText = (TextView) findViewById(R.id.album_empty_tv);
        uploadAlbumText = (TextView)findViewById(R.id.upload_album);
        emptyLayout = findViewById(R.id.album_empty_lay);
        albumGrid = (LoadMoreRecyclerView) findViewById(R.id.person_album_gridView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.person_album_swiperl);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        loadFailedView = (LoadFailedView) findViewById(R.id.person_album_no_network_ll);
        // Runs after refreshLayout and the other views are bound and coloured; loadData then
        // requests the first page.
        presenter.initRefresh();
        presenter.loadData();
        albumGrid.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        albumGrid.setLoadMoreState(false, false);
        loadFailedView.setListener(this);
        uploadAlbumText.setOnClickListener(this);
    }

    /**
     * 接收EventBus更新的消息
     * @param stateEvent 需要刷新界面的消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void albumEvent(StateEvent stateEvent) {
        // Only state 1 triggers a reload; a null event or any other state is ignored, and
        // ThreadMode.MAIN makes loadData run on the UI thread.
        if (stateEvent != null && stateEvent.state == 1) {
            presenter.loadData();//更新相册数据
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        // A retry repeats the first-page load, the same call made in onCreate.
        presenter.loadData();
    }

    @Override
    public void onCancel() {

    }

    /**
     * 点击事件
     * @param v 被点击的父类控件
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.upload_album){
            // Only the upload button is wired to this listener, and it opens the presenter's photo
            // picker.
            presenter.pickPhoto();
        }
    }

    /**
     * 启动该页面
     * @param context 上下文
     * @param userId 需要获取的用户ID
     * @param pageType 页面类型
     */
    public static void startPersonAlbum(Context context,String userId,int pageType){
        Map<String,String> paramMap = new HashMap<>();
        // This entry point always sets albumIsAdd to "true"; the page type is turned into text, so
        // 2 becomes "2", which onCreate parses back to an int.
        paramMap.put("albumIsAdd","true");
        paramMap.put("albumUserId",userId);
        paramMap.put("albumPageType","" + pageType);
        String albumUri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.ALBUM_PAGER,new JSONObject(paramMap));
        // The built URI is handed to UriRouter, which decides what to open for the ALBUM_PAGER
        // path.
        UriRouter.getInstance().dispatch(context,albumUri);
    }

}
