package braberio.renvefen.com.httpclient.entity;

/**
 * The latest app version the server offers.
 */
public class VersionEntity {
    public int versionCode;
    public String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
