/*
 * Shows the VIP package list: it sets the title, finds the recycler view and has an
 * OpenVipPackagePresenter, created with this activity, load the packages.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;

import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.OpenVipPackagePresenter;

public class OpenVipPackageActivity extends RenveFenActivity {

    public LoadMoreRecyclerView packageList;

    private OpenVipPackagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MineResources.LayoutIds.activity_openvip_package);
        titleBar.setTitle(getString(MineResources.StringIds.open_vip_title));
        packageList = (LoadMoreRecyclerView) findViewById(MineResources.Id2.vip_package_recycler);
        presenter = new OpenVipPackagePresenter(this);
        // The recycler field is assigned before the presenter is created and asked to load.
        presenter.loadPackages();
    }
}
