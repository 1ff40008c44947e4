/*
 * Serializes a Message to JSON with fastjson and sends it as a system broadcast under
 * ImConstants.MESSAGE_ACTION, in the "message" extra. A null context drops it silently.
 */
package braberio.renvefen.com.imsocket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.imsocket.limit.ImConstants;

public class MessageBroadcaster {

    public static void broadcastMessage(Context context, Message msg) {
        Intent intent = new Intent();
        intent.setAction(ImConstants.MESSAGE_ACTION);
        Bundle bundle = new Bundle();
        bundle.putString("message", JSON.toJSONString(msg));
        intent.putExtras(bundle);

        if(context != null)
            context.sendBroadcast(intent);
    }
}
