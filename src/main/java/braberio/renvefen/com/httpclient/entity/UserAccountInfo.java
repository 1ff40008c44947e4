package braberio.renvefen.com.httpclient.entity;

/**
 * An account saved on the device after login: the user name and the enciphered password. The
 * session keeps the list of them as JSON, newest first.
 */
public class UserAccountInfo {
    public String userName;
    /**
     * This holds the enciphered form, exactly as kept in the saved list.
     */
    public String password;

    /**
     * For fastjson, which fills the fields when the saved list is read back.
     */
    public UserAccountInfo() {
    }

    /**
     * Used when adding an entry; fastjson uses the empty constructor when reading.
     */
    public UserAccountInfo(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
