package braberio.renvefen.com.framework.recyclerview;
public class RecyclerDivider  {}
