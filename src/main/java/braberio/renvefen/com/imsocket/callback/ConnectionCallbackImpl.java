/*
 * Turns connection events into start-service intents for IMCoreService, so the service reacts to
 * them rather than this object. Connecting and disconnecting differ only in the msgcbkey extra
 * they pass.
 */
package braberio.renvefen.com.imsocket.callback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.imsocket.service.IMCoreService;

/**
 * 连接服务器的几种状态
 */
public class ConnectionCallbackImpl implements ConnectionCallback {

    @Override
    public void onConnected() {

        Log.d("ImCoreCB", "onConnected");
        sendToService(1);
    }

    @Override
    public void onDisconnected() {

        Log.d("ImCoreCB", "onDisconnected");
        sendToService(2);
    }

    /**
     * Builds an explicit intent to IMCoreService from the application context, with client type 4
     * and callback group 1 (connection), plus msgcbkey 1 for connected or 2 for disconnected. The
     * bundle's extras are merged into the intent before startService delivers it.
     */
    public void sendToService(int msgcbkey){
        Intent intent = new Intent(RenveFenApplication.getInstance(), IMCoreService.class);
        intent.putExtra("im_client_type_key", 4);

        Bundle bundle = new Bundle();
        bundle.putInt("cbtkey", 1);
        bundle.putInt("msgcbkey", msgcbkey);
        bundle.putString("im_message_body", JSON.toJSONString(android.R.id.message));

        intent.putExtras(bundle);
        RenveFenApplication.getInstance().startService(intent);
    }
}
