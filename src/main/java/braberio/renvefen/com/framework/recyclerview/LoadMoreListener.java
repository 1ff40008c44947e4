package braberio.renvefen.com.framework.recyclerview;
public interface LoadMoreListener  {}
