package braberio.renvefen.com.httpclient.entity;

/**
 * The user's saved partner conditions (age, height, education, income, city) shown on the
 * condition screen.
 */
public class ChooseConditionEntity {
    public long id;
    /**
     * Each condition is text as the screen shows it; nothing here parses ranges.
     */
    public String age;
    public String height;
    public String educationLevel;
    public String wage;
    public String province;
    public String city;
}
