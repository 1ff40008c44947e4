/*
 * Holds a type string and a parameter string set by the constructor. Only param has a getter, so
 * type can be seen only through toString, which quotes both values.
 */
package braberio.renvefen.com.framework.event;

public class SystemNotificationEvent {
    private String type;
    private String param;

    public SystemNotificationEvent(String type, String param) {
        this.type = type;
        this.param = param;
    }

    public String getParam() {
        return param;
    }

    @Override
    public String toString() {
        return "SystemNotificationEvent{" +
                "type='" + type + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
