package braberio.renvefen.com.daobase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose value the database assigns. DbUtil adds AUTOINCREMENT to its column, which
 * SQLite accepts only on an INTEGER primary key, and leaves the field out of the values it writes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Autoincrement {
}
