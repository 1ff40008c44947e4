/*
 * Builds a looping banner carousel on a CycleViewPager from a list of PayBannerEntity records, and
 * wires each banner's click to either a download or a browser page. setupBanner copies the
 * entities and makes one image view per banner plus two wrap-around copies. It hands both lists
 * and a click listener to the pager, then sets autoplay, the interval and the indicator layout.
 * setLoop runs before setBanners so the pager leaves the two copies out of its indicator count.
 * The pager's view must already exist, because setBanners and setAutoPlay use the views and
 * handler built in its onCreateView.
 */
package braberio.renvefen.com.mine.viewpager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.framework.upapp.DownloadService;
import braberio.renvefen.com.httpclient.entity.PayBannerEntity;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.mine.MineResources;

public class BannerHelper {

    public static void setupBanner(final Context context, View view, final CycleViewPager pager,
            List<PayBannerEntity> entities) {
        if (context != null) {
            List<PayBannerEntity> banners = new ArrayList<PayBannerEntity>();
            List<ImageView> views = new ArrayList<ImageView>();
            // Each entry is copied field by field into a new entity, so the pager keeps its own
            // list. entities must hold at least one item, because the wrap step below reads the
            // first and the last one.
            for (int i = 0; i < entities.size(); i++) {
                PayBannerEntity PayBannerEntity = new PayBannerEntity();
                PayBannerEntity.BannerImage = entities.get(i).BannerImage;
                PayBannerEntity.name = entities.get(i).name;
                PayBannerEntity.type = entities.get(i).type;
                PayBannerEntity.actions = entities.get(i).actions;
                PayBannerEntity.downurl = entities.get(i).downurl;
                PayBannerEntity.neturl = entities.get(i).neturl;
                banners.add(PayBannerEntity);
            }
            // Wrap the list with the last banner in front and the first one at the end for looping
            views.add(createBannerView(context, banners.get(banners.size() - 1).BannerImage));
            for (int i = 0; i < banners.size(); i++) {
                views.add(createBannerView(context, banners.get(i).BannerImage));
            }
            views.add(createBannerView(context, banners.get(0).BannerImage));
            pager.setLoop(true);
            pager.setBanners(views, banners, new CycleViewPager.OnBannerClickListener() {

                @Override
                public void onBannerClick(PayBannerEntity entity, int position, View view) {
                    // Type 1 starts DownloadService with the download URL in the "downurl" extra.
                    // Type 2 opens neturl with a view intent, but only when it has non-whitespace
                    // text. Other types do nothing.
                    if (pager.isLoop() && entity != null) {
                        if (entity.getType() == 1) {
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.putExtra("downurl", entity.getDownurl());
                            if (context != null) {
                                context.startService(intent);
                            }
                        } else if (entity.getType() == 2) {
                            if (!StringUtils.isWhitespaceOnly(entity.getNeturl())) {
                                Uri uri = Uri.parse(entity.getNeturl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri); // 跳转到浏览器
                                context.startActivity(intent);
                            }
                        }

                    }
                }
            });
            // A single banner turns autoplay off, though setAutoPlay forces loop mode on in both
            // branches.
            if (banners.size() == 1) {
                pager.setAutoPlay(false);
            } else {
                pager.setAutoPlay(true);
            }
            // The interval is set after setAutoPlay has already queued its first tick, so that
            // first tick waits for whatever interval the pager held before.
            pager.setInterval(3000);
            pager.layoutIndicator();
        }
    }

    /**
     * Inflates the banner layout, casts its root to LoaderImageView and starts loading img into it
     * through the shared ImageManager instance.
     */
    public static LoaderImageView createBannerView(Context context, String img) {
        LoaderImageView imageView = (LoaderImageView) LayoutInflater.from(context).inflate(MineResources.LayoutIds.view_banner, null);
        ImageManager.getInstance().display(imageView, img);
        return imageView;
    }
}
