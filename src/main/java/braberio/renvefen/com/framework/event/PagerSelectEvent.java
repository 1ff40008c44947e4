/*
 * Holds one int pager value; the constructor always overwrites the initializer's 0, and toString
 * prints the value under the labels InBoxPagerSelectEvent and mPager.
 */
package braberio.renvefen.com.framework.event;

public class PagerSelectEvent {
    private int pager = 0;

    public PagerSelectEvent(int pager) {
        this.pager = pager;
    }

    public int getPager() {
        return pager;
    }

    @Override
    public String toString() {
        return "InBoxPagerSelectEvent{" +
                "mPager=" + pager +
                '}';
    }
}
