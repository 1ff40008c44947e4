/*
 * Callback base with one empty hook that receives chat records and a robot list together;
 * subclasses override onResult to use them.
 */
package braberio.renvefen.com.httpclient.alias;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.GetGirlHostingMsgEntity;
import braberio.renvefen.com.httpclient.entity.GetRobotEntity;

public abstract class EntityListCallback {
    public void onResult(ArrayList<GetGirlHostingMsgEntity> chatRecords,ArrayList<GetRobotEntity> psychologyList) {
    }
}
