package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.httpclient.entity.DiamondPack;
import braberio.renvefen.com.httpclient.entity.PayBannerEntity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.DiamondPresenter;
import braberio.renvefen.com.mine.ui.adapter.DiamondPackAdapter;

/**
 * 我的钻石 (route /mineDiamond): the diamond balance and the recharge packs of diamond_pack. A tapped
 * pack goes to the pay counter as a diamond purchase (page type 3), which pays through the
 * billing stand-ins. The banner area shows only when new_banner returns banners.
 */
public class MineDiamondActivity extends RenveFenActivity implements DiamondPresenter.DiamondCallback,
        DiamondPackAdapter.OnItemClickListener {

    private DiamondPresenter presenter;
    private DiamondPackAdapter adapter;
    private TextView diamondNumText;
    private View bannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_mine_diamond);
        titleBar.setTitle(getString(MineResources.StringIds.mine_title_diamond));
        diamondNumText = (TextView) findViewById(MineResources.Id2.diamond_num_tv);
        bannerLayout = findViewById(MineResources.Id2.bannner_fl);
        // Hidden until showBanners gets at least one banner, so a failed or empty new_banner
        // leaves it gone.
        bannerLayout.setVisibility(View.GONE);
        RecyclerView packList = (RecyclerView) findViewById(MineResources.Id2.diamond_pay_recyc);
        packList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiamondPackAdapter(this);
        packList.setAdapter(adapter);

        presenter = new DiamondPresenter(this);
        // Only the packs and banners load here; the balance loads in onResume, which also runs
        // after the first onCreate.
        presenter.loadDiamondPacks(this);
        presenter.loadBanners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return so a finished recharge shows at once.
        presenter.loadDiamondNum();
    }

    @Override
    public void showDiamondNum(long num) {
        diamondNumText.setText(String.valueOf(num));
    }

    @Override
    public void showBanners(ArrayList<PayBannerEntity> banners) {
        // Null and empty both hide the area; only visibility is set here.
        bannerLayout.setVisibility(banners == null || banners.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDiamondPacks(List<DiamondPack> diamondPacks) {
        adapter.setPacks(diamondPacks);
    }

    /**
     * Opens the pay counter for the tapped pack; its mode is the goods code of the order.
     */
    @Override
    public void onItemClick(View v, int position) {
        // getPack must return a pack for every position the adapter shows, or the reads below
        // throw.
        DiamondPack pack = adapter.getPack(position);
        Intent intent = new Intent(this, PayCounterActivity.class);
        // Price and discount are widened to double because an extra read with getDoubleExtra falls
        // back to its default when stored as any other type.
        intent.putExtra("PAY_COUNTER_PRICE", (double) pack.getPrice());
        intent.putExtra("PAY_COUNTER_CODE", pack.getMode());
        intent.putExtra("PAY_COUNTER_DISCOUNT", (double) pack.getDiscount());
        // Page type 3 is the counter's diamond purchase.
        intent.putExtra("PAY_COUNTER_PAGE_TYPE", 3);
        startActivity(intent);
    }
}
