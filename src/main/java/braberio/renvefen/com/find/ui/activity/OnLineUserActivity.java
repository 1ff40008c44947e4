package braberio.renvefen.com.find.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import braberio.renvefen.com.find.R;
import braberio.renvefen.com.find.condition.OnLineUserPresenter;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;

/**
 * The online users (route ONLINE_USER_PAGE, from the find tab for users with VIP role 1020):
 * OnLineUserPresenter fills the grid; "换一批" reloads it (throttled by the presenter), and the
 * failed-load view's retry loads again.
 */
public class OnLineUserActivity extends RenveFenActivity implements View.OnClickListener,
        LoadFailedView.Listener {

    /** Public so OnLineUserPresenter can drive them. */
    public RecyclerView recyclerView;
    public LoadFailedView noNetworkView;
    public View contentView;
    private OnLineUserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_user);
        commonTitleBar.setTitle(getString(R.string.mine_msg_look_online_title));
        recyclerView = (RecyclerView) findViewById(R.id.online_user_recycle);
        noNetworkView = (LoadFailedView) findViewById(R.id.online_no_network_ll);
        contentView = findViewById(R.id.online_content_ll);
        // The retry listener is set before any load, so a first failure can already be retried.
        noNetworkView.setListener(this);
        findViewById(R.id.online_change_tv).setOnClickListener(this);
        // The presenter is built after all three views are bound, since it drives them from its
        // first call.
        presenter = new OnLineUserPresenter(this);
        presenter.loadUsers();
    }

    @Override
    public void onClick(View v) {
        // This is the only view given this listener, but the id check keeps the method correct if
        // more are added.
        if (v.getId() == R.id.online_change_tv) {
            presenter.refresh();
        }
    }

    @Override
    public void onRetry() {
        // Retry calls loadUsers like the first load did, not refresh.
        presenter.loadUsers();
    }
}
