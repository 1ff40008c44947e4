package braberio.renvefen.com.text;
public class TextSpanManager  {}
