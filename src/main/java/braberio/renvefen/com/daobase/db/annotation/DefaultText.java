package braberio.renvefen.com.daobase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the field's column a text DEFAULT in the table DbUtil builds. DbUtil wraps the value in
 * double quotes without escaping, so it must not contain a double quote.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultText {
    /**
     * No default is declared, so every use must give defaultVal.
     */
    String defaultVal();
}
