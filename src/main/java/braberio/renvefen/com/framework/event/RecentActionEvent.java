package braberio.renvefen.com.framework.event;
public class RecentActionEvent  {}
