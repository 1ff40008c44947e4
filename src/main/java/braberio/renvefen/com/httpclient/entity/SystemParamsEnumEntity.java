package braberio.renvefen.com.httpclient.entity;

/**
 * One entry of a server enum (education, labels, switches...): code, shown name and value; checked
 * marks a picked label.
 */
public class SystemParamsEnumEntity {
    private String enumCode;
    private String enumName;
    /**
     * The value is text even for numeric enums; parse it where a number is needed.
     */
    private String enumValue;
    private int status;
    /**
     * Screen state only; every entry read in starts unchecked.
     */
    private boolean checked;

    public String getEnumCode() {
        return enumCode;
    }

    public void setEnumCode(String enumCode) {
        this.enumCode = enumCode;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public String getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(String enumValue) {
        this.enumValue = enumValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
