/*
 * Holds one code string read through getCode; toString labels the output UpdateUserInfoEvent and
 * quotes the code.
 */
package braberio.renvefen.com.framework.event;

public class UserInfoEvent {
    private String code;

    public UserInfoEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateUserInfoEvent{" +
                "code='" + code + '\'' +
                '}';
    }
}
