/*
 * Forwards login results to IMCoreService as start-service intents tagged with client type 4 and
 * callback group 2 (login). Success sends logincbkey 1. Failure sends logincbkey 2 plus the
 * server's code, while the error text only reaches the log.
 */
package braberio.renvefen.com.imsocket.callback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.imsocket.service.IMCoreService;

/**
 * 登录IM服务器成功与失败回调
 */
public class LoginCallbackImpl implements LoginCallback {

    @Override
    public void onSuccess() {

        Log.d("ImCoreCB", "onSuccess");
        sendLoginState(1);
    }

    @Override
    public void onError(int code, String error) {

        Log.d("ImCoreCB", "onError code: " + code +"   error msg:" + error);
        sendLoginErrorState(2, code);
    }

    private void sendLoginState(int logincbkey){
        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 4);

        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 2);
        bundle.putInt("logincbkey", logincbkey);

        intent.putExtras(bundle);
        RenveFenApplication.getInstance().startService(intent);
    }

    /**
     * Builds the same intent as sendLoginState with one more extra, login_code, so the service can
     * tell failure causes apart. The error description is not passed on.
     */
    private void sendLoginErrorState(int logincbkey, int code){
        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 4);

        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 2);
        bundle.putInt("logincbkey", logincbkey);
        bundle.putInt("login_code", code);

        intent.putExtras(bundle);
        RenveFenApplication.getInstance().startService(intent);
    }
}
