package braberio.renvefen.com.imageloader.image.options;
public class ImageOptionsBuilder  {}
