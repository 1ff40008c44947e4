package braberio.renvefen.com.imageloader.image;
public class ImageManager  {}
