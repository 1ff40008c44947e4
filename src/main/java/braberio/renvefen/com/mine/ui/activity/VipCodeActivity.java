package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.VipCodePresenter;

/**
 * One VIP package chosen by its label (extra "vip_package_code"), with the codes that come with
 * it. VipCodePresenter fills the public views from the cached packages; "buy" goes on to the pay
 * counter with the package's price.
 */
public class VipCodeActivity extends RenveFenActivity implements View.OnClickListener {

    /**
     * Public so VipCodePresenter can fill these views directly; they stay null until onCreate has
     * looked them up.
     */
    public ImageView vipImage;
    public TextView nameText;
    public TextView monthText;
    public TextView priceText;
    public TextView discountText;
    public TextView advanceText;
    public TextView giveText;
    public TextView memText;
    public RecyclerView codeRecyclerView;
    private TextView buyText;
    private VipCodePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_vip_code);
        titleBar.setTitle(getString(MineResources.StringIds.open_vip_title));
        vipImage = (ImageView) findViewById(MineResources.Id2.code_package_iv);
        nameText = (TextView) findViewById(MineResources.Id2.code_package_name_tv);
        monthText = (TextView) findViewById(MineResources.Id2.code_package_month_tv);
        priceText = (TextView) findViewById(MineResources.Id2.code_package_month_money_tv);
        discountText = (TextView) findViewById(MineResources.Id2.code_package_discount_tv);
        advanceText = (TextView) findViewById(MineResources.Id2.code_package_give_month_tv);
        giveText = (TextView) findViewById(MineResources.Id2.code_package_give_pacage_tv);
        memText = (TextView) findViewById(MineResources.Id2.code_package_give_money_tv);
        codeRecyclerView = (RecyclerView) findViewById(MineResources.Id2.vip_code_recycler);
        buyText = (TextView) findViewById(MineResources.Id2.code_buy_tv);
        // A tap on buy reaches onClick below, the only place on this screen that opens the pay
        // counter.
        buyText.setOnClickListener(this);
        // Views are all looked up before the presenter binds them.
        presenter = new VipCodePresenter(this);
        // loadVipData runs on every onCreate, so a recreated activity (for example after rotation)
        // binds the views again.
        presenter.loadVipData();
    }

    @Override
    public void onClick(View v) {
        // Checking the id keeps any other view given this listener from opening the pay counter.
        if (v.getId() == MineResources.Id2.code_buy_tv) {
            presenter.openPayCounter();
        }
    }
}
