/*
 * A LinearLayout that pages the emoji strings from EmojiCodes.emojiCodes through a ViewPager, 21
 * per page, with an indicator marking the selected page. initView computes the page count and
 * gives it to the indicator and to EmojiPagerAdapter. The adapter builds one EmojiPageView per
 * page from a slice of the list and gives it the current click listener. PageChangeListener moves
 * the indicator from the previously selected page to the new one. Setup errors are logged, not
 * thrown, so the view is still added.
 */
package braberio.renvefen.com.inbox.view.emojj;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import braberio.renvefen.com.util.FileLogger;
import braberio.renvefen.com.inbox.R;
import braberio.renvefen.com.inbox.emoji.EmojiCodes;

/**
 * Describe:表情view
 */
public class EmojiView extends LinearLayout {

    public static String defaultEmojiDirectory = "emoji/system";
    private final String emojiDirectory = "emoji/system";
    private Context context;
    private ViewPager pager;
    /**
     * Used both for the page count and for slicing, so changing it keeps the two consistent.
     */
    private int emojisPerPage = 21;
    private int placeholderCount = 0;
    private EmojiPagerAdapter pagerAdapter;
    private EmojiClickListener clickListener;
    private int pageCursor = 0;
    /**
     * Last selected page. It starts at 0 to match the pager's initial page.
     */
    private int currentPage = 0;

    private EmojiIndicatorView indicator;

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EmojiView(Context context){
        this(context, null);
    }



    /**
     * The listener is read when a page is instantiated, so pages already built keep the listener
     * they were given.
     */
    public void setEmojiClickListener(EmojiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void initView() {
        // Inflated without a parent and then added with addView, so it gets LinearLayout's
        // generated default layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_emoji, null);
        pager = (ViewPager) view.findViewById(R.id.vp_emoji_pages);
        indicator = (EmojiIndicatorView) view.findViewById(R.id.emoji_indicator);

        try {

            String[] emojis = EmojiCodes.emojiCodes;
            int pageCount = 0;
            //计算当前表情可以分成多少页
            if (emojis.length % emojisPerPage == 0) {
                pageCount = emojis.length / emojisPerPage;
            } else {
                pageCount = emojis.length / emojisPerPage + 1;
            }
            //表情指示器
            indicator.setCount(pageCount);
            pagerAdapter = new EmojiPagerAdapter(emojis, pageCount);
            pager.setAdapter(pagerAdapter);
            pager.addOnPageChangeListener(new PageChangeListener());
        }catch (Exception e){
            FileLogger.error("EmojiView", e.getMessage());
        }

        addView(view);
    }

    private List subListForPage(int pageIndex, int sizePerPage, List res) {
        List page = new ArrayList();
        // The last page takes the remainder. With 50 items, page 2 has 3 * 21 = 63 > 50, so it
        // takes subList(42, 50), 8 items. The slice is copied into a new list for the page.
        if ((pageIndex + 1) * sizePerPage > res.size()) {
            page.addAll(res.subList(pageIndex * sizePerPage, res.size()));
        } else {
            page.addAll(res.subList(pageIndex * sizePerPage, (pageIndex + 1) * sizePerPage));
        }

        return page;
    }

    private class EmojiPagerAdapter extends PagerAdapter {

        public List<String> emojis;
        private int pageCount;

        public EmojiPagerAdapter(String[] emojis, int pageCount) {
            // Arrays.asList gives a fixed-size list backed by the array, with no copy made.
            this.emojis = Arrays.asList(emojis);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new page view is built each time, and destroyItem removes off-screen pages, so a
            // page is rebuilt when scrolled back into range.
            EmojiPageView page = new EmojiPageView(context);
            page.setEmojiData(subListForPage(position, emojisPerPage, emojis));
            page.setEmojiClickListener(clickListener);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view serves as its own key object, so identity comparison is enough.
            return view == object;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The indicator needs the old index, so currentPage is updated only after the move.
            indicator.moveIndicator(currentPage, position);
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
