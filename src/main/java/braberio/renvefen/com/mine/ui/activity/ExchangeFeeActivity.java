package braberio.renvefen.com.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.ExchangeFeePresenter;

/**
 * The old phone-fee exchange (VipPagePresenter opens it when check_new_vip_exchage answers flag
 * 2): the user types a phone number and ExchangeFeePresenter sends it; on success the three texts
 * show the result.
 */
public class ExchangeFeeActivity extends RenveFenActivity implements View.OnClickListener {

    /**
     * Public so ExchangeFeePresenter, which is handed this activity, can write the exchange result
     * into them.
     */
    public TextView feeTitleView;
    public TextView feeMessageView;
    public TextView feeHintView;
    private EditText phoneEdit;
    private ExchangeFeePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.activity_exchangefee);
        titleBar.setTitle(getString(MineResources.StringIds.exchange_fee));
        phoneEdit = (EditText) findViewById(MineResources.Id2.edit_phone);
        feeTitleView = (TextView) findViewById(MineResources.Id2.change_text_info1);
        feeMessageView = (TextView) findViewById(MineResources.Id2.change_text_info2);
        feeHintView = (TextView) findViewById(MineResources.Id2.change_text_info3);
        findViewById(MineResources.Id2.exchange_bt).setOnClickListener(this);
        // Created last, once every view it can reach through this activity is bound.
        presenter = new ExchangeFeePresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.exchange_bt) {
            // The typed text goes as is; this class does no check of its own, so an empty field or
            // stray spaces reach the presenter unchanged.
            presenter.exchange(phoneEdit.getText().toString());
        }
    }
}
