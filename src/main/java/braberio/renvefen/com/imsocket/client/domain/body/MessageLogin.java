package braberio.renvefen.com.imsocket.client.domain.body;

/**
 * Payload of the login frame (type 2001): the IM account (the user id as text), its password,
 * and what the client says about itself.
 */
public class MessageLogin {

    /**
     * SocketClient fills this with the user id as decimal text.
     */
    private String username;
    private String password;
    /**
     * SocketClient puts the app id here, the version name in deviceinfo and the channel in
     * cTypeId.
     */
    private int cVersionID;
    private String deviceinfo;
    private String cTypeId;

    public MessageLogin() {
    }

    public MessageLogin(String username, String password, int cVersionID, String deviceinfo, String cTypeId) {
        this.username = username;
        this.password = password;
        this.cVersionID = cVersionID;
        this.deviceinfo = deviceinfo;
        this.cTypeId = cTypeId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * fastjson takes the JSON keys from these getter and setter names, so renaming them can change
     * the keys on the wire.
     */
    public int getcVersionID() {
        return cVersionID;
    }

    public void setcVersionID(int cVersionID) {
        this.cVersionID = cVersionID;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public String getcTypeId() {
        return cTypeId;
    }

    public void setcTypeId(String cTypeId) {
        this.cTypeId = cTypeId;
    }
}
