/*
 * Holds one int rank, readable through the public field or getRank.
 */
package braberio.renvefen.com.framework.event;

public class RankEvent {
    public int rank;

    public RankEvent(int rank) {
        this.rank = rank;
    }
    public int getRank(){
        return rank;
    }
}
