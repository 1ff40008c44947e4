package braberio.renvefen.com.framework.tabhost;
public interface OnTabChangeListener  {}
