package braberio.renvefen.com.framework.uibase.application;

import android.app.Application;

/**
 * Root of the app's Application classes. It only ties RenveFenApplication to android.app
 * Application; the process checks, the activity counting and the hooks the framework calls live
 * in RenveFenApplication, and the app's own start-up in ZYApplication.
 */
public class BaseApplication extends Application {
}
