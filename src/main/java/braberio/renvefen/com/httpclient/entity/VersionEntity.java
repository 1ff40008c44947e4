package braberio.renvefen.com.httpclient.entity;

/**
 * The latest app version the server offers.
 */
public class VersionEntity {
    /**
     * Compare versionCode, an int, to find a newer version; versionName is only text.
     */
    public int versionCode;
    public String versionName;
    /**
     * Address of the package that AppUpdater downloads.
     */
    public String downloadUrl;
    /**
     * Release notes shown in the update dialog.
     */
    public String content;

    /**
     * The fields are also public, and both routes read the same value.
     */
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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
