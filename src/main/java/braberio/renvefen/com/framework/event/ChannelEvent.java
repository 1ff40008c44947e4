/*
 * Holds one int channel, readable through the public field or through getChannel.
 */
package braberio.renvefen.com.framework.event;

public class ChannelEvent {
    public int channel;

    public ChannelEvent(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }
}
