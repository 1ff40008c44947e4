package braberio.renvefen.com.daobase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the field's column a decimal DEFAULT in the table DbUtil builds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultDecimal {
    /**
     * No default is declared, so every use must give defaultVal.
     */
    double defaultVal();
}
