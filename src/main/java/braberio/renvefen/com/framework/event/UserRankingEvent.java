/*
 * Pairs an int position with a user ranking info object, both in public fields the constructor
 * sets.
 */
package braberio.renvefen.com.framework.event;

import braberio.renvefen.com.httpclient.entity.UserRankingInfo;

public class UserRankingEvent {
    public int position;
    public UserRankingInfo info;

    public UserRankingEvent(int position, UserRankingInfo info) {
        this.position = position;
        this.info = info;
    }
}
