/*
 * Runs the payment counter screen. onCreate finds the views, has PayCounterPresenter set up the
 * content, wires the pay button, the service link and the retry view, and then registers with
 * EventBus. A retry runs the same setupView again. A CountEvent whose count is 1 closes the
 * screen, and the EventBus registration is dropped in onDestroy.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.CountEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.view.loading.LoadFailedView;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.PayCounterPresenter;

public class PayCounterActivity extends RenveFenActivity implements View.OnClickListener,LoadFailedView.Listener {

    private PayCounterPresenter presenter;

    public LoadMoreRecyclerView payTypeList;

    public TextView payText;

    public TextView serviceLink;

    /**
     * Its listener is this activity, so a retry on the failure view comes back through onRetry.
     */
    public LoadFailedView noNetworkView;

    public View payModeLayout;

    public TextView serviceLabel;

    public TextView realFreeText;

    public View freeLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MineResources.LayoutIds.activity_payconunter);
        presenter = new PayCounterPresenter(this);
        titleBar.setTitle(getResources().getString(MineResources.StringIds.pay_counter));
        payTypeList = (LoadMoreRecyclerView) findViewById(MineResources.Id2.pay_type_list);
        payText = (TextView) findViewById(MineResources.Id2.pay_tv);
        serviceLink = (TextView) findViewById(MineResources.Id2.pay_service);
        noNetworkView = (LoadFailedView) findViewById(MineResources.Id2.pay_conunter_no_network_ll);
        payModeLayout = findViewById(MineResources.Id2.pay_mode_ll);
        serviceLabel = (TextView) findViewById(MineResources.Id2.service_tv);
        realFreeText = (TextView) findViewById(MineResources.Id2.pay_mode_realfree);
        freeLine = findViewById(MineResources.Id2.pay_mode_free_line);
        // setupView runs only after every view field is assigned.
        presenter.setupView();
        payText.setOnClickListener(this);
        serviceLink.setOnClickListener(this);
        noNetworkView.setListener(this);
        // Registration is last, so the screen is fully set up before an event can finish it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payControllerEvent(CountEvent event) {
        if (event == null) {
            return;
        }
        // Only a count of exactly 1 closes the screen. A null event and any other count are
        // ignored.
        if (event.count == 1) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.pay_tv) {
            // Starting the payment is handed entirely to the presenter. This activity only closes
            // when the CountEvent arrives.
            presenter.startPay();
        }else if( v.getId() == MineResources.Id2.pay_service) {
            WebActivity.start(this, UrlManager.getInstance().getServiceUrl("service"),
                    getString(MineResources.StringIds.service_title), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        // Retry repeats the whole setup, not just a single reload.
        presenter.setupView();
    }

    /**
     * Left empty: network recovery by itself reloads nothing, and only an explicit retry calls
     * setupView again.
     */
    @Override
    public void onNetworkRestored() {

    }
}
