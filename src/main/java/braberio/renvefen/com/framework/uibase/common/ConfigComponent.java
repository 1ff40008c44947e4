/*
 * Network component that also exposes the UserSession singleton as a public field.
 */
package braberio.renvefen.com.framework.uibase.common;

import braberio.renvefen.com.framework.session.UserSession;

public class ConfigComponent extends NetworkComponent {

    public UserSession configManager = UserSession.getInstance();

}
