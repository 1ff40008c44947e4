/*
 * Base fragment that logs lifecycle steps under a per-class tag and reports page start and end to
 * Umeng on resume and pause. It forwards permission results to EasyPermissions. Umeng
 * session-level onResume and onPause calls are left to the host activity, as BaseActivity does
 * them.
 */
package braberio.renvefen.com.framework.uibase.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import pub.devrel.easypermissions.EasyPermissions;
import braberio.renvefen.com.util.Logger;

public class BaseFragment extends Fragment {

    /**
     * Built per instance from the runtime subclass; for a subclass named ListFragment, the tag is
     * "UI->fragment ListFragment".
     */
    protected final String fragmentTag = "UI->fragment " + getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebugTag(fragmentTag, "onResume");

        // Must use the same name as onPageEnd in onPause so Umeng pairs the page visit.
        MobclickAgent.onPageStart(getClass().getName());

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logDebugTag(fragmentTag, "onPause");

        MobclickAgent.onPageEnd(getClass().getName());

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logDebugTag(fragmentTag, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.logDebugTag(fragmentTag, "onStop");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logDebugTag(fragmentTag, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.logDebugTag(fragmentTag, "onDestroyView");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Uses the fragment as receiver so its own EasyPermissions callbacks fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
}
