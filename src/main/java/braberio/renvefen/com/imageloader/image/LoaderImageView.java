package braberio.renvefen.com.imageloader.image;
public class LoaderImageView extends android.widget.ImageView { public LoaderImageView(android.content.Context c){super(c);}  {}
}
