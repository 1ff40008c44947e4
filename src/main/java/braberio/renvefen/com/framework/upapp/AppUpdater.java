package braberio.renvefen.com.framework.upapp;
public class AppUpdater  {}
