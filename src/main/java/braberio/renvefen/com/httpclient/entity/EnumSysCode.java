package braberio.renvefen.com.httpclient.entity;

/**
 * One code/value pair of a system switch list kept as JSON in the preferences.
 */
public class EnumSysCode {
    /**
     * Both the code and its value are text, so compare them with equals, not ==.
     */
    private String enumCode;
    private String enumValue;

    public String getEnumCode() {
        return enumCode;
    }

    public void setEnumCode(String enumCode) {
        this.enumCode = enumCode;
    }

    public String getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(String enumValue) {
        this.enumValue = enumValue;
    }
}
