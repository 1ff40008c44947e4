/*
 * Holds one boolean fetch flag; the constructor always overwrites the initializer's false, and
 * toString prints it under the labels GetRecommendEvent and mGet.
 */
package braberio.renvefen.com.framework.event;

public class RecommendEvent {

    private boolean fetch = false;

    public RecommendEvent(boolean fetch) {
        this.fetch = fetch;
    }

    public boolean isFetch() {
        return fetch;
    }

    @Override
    public String toString() {
        return "GetRecommendEvent{" +
                "mGet=" + fetch +
                '}';
    }
}
