/*
 * Holds a DepositVoicePresenter and implements its submit callbacks with empty bodies. Its view is
 * whatever the base fragment builds, returned unchanged.
 */
package braberio.renvefen.com.mine.ui.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.mine.presenter.DepositVoicePresenter;

public class DepositHostFragment extends BaseFragment implements DepositVoicePresenter.SubmitListener{
    private DepositVoicePresenter presenter;

    /**
     * Only stores the reference. It does not register this fragment as the presenter's submit
     * listener.
     */
    public void setPresenter(DepositVoicePresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onSubmitSucceeded(String msg) {

    }

    @Override
    public void onSubmitFailed(String msg) {

    }
}
