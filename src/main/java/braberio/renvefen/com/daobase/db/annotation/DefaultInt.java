package braberio.renvefen.com.daobase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the field's column an integer DEFAULT in the table DbUtil builds. The default applies only
 * to rows written without this column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultInt {
    /**
     * No default is declared, so every use must give defaultVal.
     */
    int defaultVal();
}
