// Stand-in for pub.devrel.easypermissions.AfterPermissionGranted of easypermissions (only 3.0.0
// is served, and it needs AndroidX; this app is on the support library).
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a no-argument method of a permission result receiver that EasyPermissions runs once
 * every permission of the request with this code is granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    /** The request code the method answers. */
    int value();
}
