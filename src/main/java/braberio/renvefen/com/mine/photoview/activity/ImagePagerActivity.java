/*
 * Full-screen pager of photos with two modes, chosen from the launching intent. When a
 * comma-separated URL list is passed, it runs as a preview: the list becomes the shared static
 * photo list, the indicator is hidden, tapping a page closes the screen, and an optional
 * per-second countdown label runs. Otherwise it pages through the static list set beforehand
 * through setPhotoList, with a page indicator and a delete icon shown only when the viewed user id
 * matches the session user. Deletion goes through a confirmation dialog to PhotoDeletePresenter,
 * and refreshAdapter rebuilds the pager from the list.
 */
package braberio.renvefen.com.mine.photoview.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.PhotoDeletePresenter;
import braberio.renvefen.com.mine.photoview.photoview.PinchImageView;

public class ImagePagerActivity extends RenveFenActivity implements View.OnClickListener{

    /**
     * Static so ImageDetailFragment can read it; initViews sets it before the adapter creates any
     * page fragment.
     */
    public static boolean inPreviewMode = false;

    public String userId;

    public HackyViewPager viewPager;

    public ImagePagerAdapter adapter;

    /**
     * Shared through setPhotoList; each adapter holds this same list object, and refreshAdapter
     * builds a new adapter from it.
     */
    public static List<PhotoList> photoList;

    private TextView indicatorView;

    public ImageView praiseImage;

    private View praiseLayout;

    private PhotoDeletePresenter photoRemover;

    private PromptDialog confirmDialog;

    private String urlList;

    private int currentIndex;

    /**
     * Seconds left on the preview label; 0 means no countdown is shown.
     */
    private int countdown = 0;

    private TextView timeView;

    final LinkedList<PinchImageView> imageViews = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MineResources.LayoutIds.image_detail_pager);
        initViews();
        // initViews has already moved to the intent's index, so this restores the page that was
        // showing before recreation instead.
        if (savedInstanceState != null) {
            viewPager.setCurrentItem(savedInstanceState.getInt("STATE_POSITION", currentIndex));
        }

    }

    public static void setPhotoList(List<PhotoList> photos) {
        photoList = photos;
    }

    public void initViews() {
        praiseLayout = findViewById(MineResources.Id2.some_praise_rl);
        indicatorView = (TextView) findViewById(MineResources.Id2.indicator);
        praiseImage = (ImageView) findViewById(MineResources.Id2.praise_img);
        timeView = (TextView) findViewById(MineResources.Id2.image_time_tv);
        praiseImage.setOnClickListener(this);
        viewPager = (HackyViewPager) findViewById(MineResources.Id2.pager);
        viewPager.setOffscreenPageLimit(2);

        if (getIntent() != null) {
            userId = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.IMAGEPAGE_USERID, getIntent());
            // The index parameter must be an integer string; Integer.parseInt throws
            // NumberFormatException otherwise.
            currentIndex = Integer.parseInt(UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.IMAGEPAGE_INDEX, getIntent()));
            urlList = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.IMAGEPAGE_LIST, getIntent());
            String times = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.IMAGEPAGE_TIMES, getIntent());
            if (!StringUtils.isWhitespaceOnly(times)) {
                countdown = Integer.parseInt(times);
            }
        }

        // A non-blank URL list selects preview mode; the static flag is set here, before
        // setAdapter, because the fragments read it in onCreateView.
        if (!StringUtils.isWhitespaceOnly(urlList)) {
            inPreviewMode = true;
            titleBar.setCustomTitleBar(-1);
            indicatorView.setVisibility(View.GONE);
            if (countdown != 0) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(countdown + "秒后阅后自焚");
                // The first tick comes after one second; message 1001 is handled by
                // countdownHandler.
                countdownHandler.sendEmptyMessageDelayed(1001, 1000);
            }
            // Replaces photoList before the adapter below is built from it.
            parseUrlList();

        } else {
            inPreviewMode = false;
            titleBar.setTitle(getString(MineResources.StringIds.mine_title_lookBigPhoto));
            titleBar.getIvRight().setImageResource(MineResources.DrawableIds.w_w_xc_nav_icon_ljt);
            indicatorView.setVisibility(View.VISIBLE);
            // userId must be numeric when present; the delete icon appears only when the viewed
            // user is the logged-in user.
            if (userId != null && Long.parseLong(userId) == UserSession.getInstance().getUserId()) {
                titleBar.getIvRight().setVisibility(View.VISIBLE);
            } else {
                titleBar.getIvRight().setVisibility(View.GONE);
            }
        }

        photoRemover = new PhotoDeletePresenter(this);
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), photoList);
        viewPager.setAdapter(adapter);
        // Shows page 1 of N at first; onPageSelected updates it as the selected page changes.
        String text = getString(MineResources.StringIds.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicatorView.setText(text);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                currentIndex = arg0;
                CharSequence text = getString(MineResources.StringIds.viewpager_indicator, arg0 + 1, viewPager.getAdapter().getCount());
                indicatorView.setText(text);
            }

        });
        // Called after the listener is attached, so moving away from page 0 also updates the
        // indicator.
        viewPager.setCurrentItem(currentIndex);

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog();
            }
        });
    }


    /**
     * Dismisses a dialog that is still showing before replacing it, so only one confirmation is
     * open at a time.
     */
    public void showDeleteDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = new PromptDialog(this);

        confirmDialog.showWithListener(getString(MineResources.StringIds.remove_whether_text), new PromptDialog.PromptListener() {
            @Override
            public void onConfirm() {
                // Acts only when the current page still has an entry; with 3 photos, page index 2
                // deletes photos.get(2), while a larger index does nothing.
                if (photoList.size() > viewPager.getCurrentItem()) {
                    photoRemover.deletePhoto(photoList.get(viewPager.getCurrentItem()), photoList);
                }
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        }, true);

        confirmDialog.setButtonTexts(getString(MineResources.StringIds.app_action_cancel), getString(MineResources.StringIds.remove_text));
    }

    /**
     * Builds a new adapter rather than notifying the old one, so the pager creates its page
     * fragments again from photoList.
     */
    public void refreshAdapter() {
        if (photoList.size() > 0) {
            try {
                adapter = new ImagePagerAdapter(getSupportFragmentManager(), photoList);
                viewPager.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // An empty list is replaced by a new empty ArrayList, so the adapter and indicator
                // report 0 pages.
                photoList = new ArrayList<>();
                adapter = new ImagePagerAdapter(getSupportFragmentManager(), photoList);
                viewPager.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The indicator text uses page 1; setCurrentItem then moves to currentIndex, which
        // ViewPager clamps to the new last page when the list has shrunk.
        String text = getString(MineResources.StringIds.viewpager_indicator, 1, photoList.size());
        indicatorView.setText(text);
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter destroys fragments of pages far from view and keeps only their
     * saved state; each page is a new ImageDetailFragment made from the big-photo URL.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<PhotoList> photos = null;

        public ImagePagerAdapter(FragmentManager fm, List<PhotoList> photos) {
            super(fm);
            this.photos = photos;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public Fragment getItem(int position) {
            String photoUrl = photos.get(position).getPhotoUrlBig();
            return ImageDetailFragment.newInstance(photoUrl);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == MineResources.Id2.praise_img) {
            showDeleteDialog();
        }
    }

    // Counts down once per second until the preview self-destruct label is hidden
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // Decrements before checking, so a start value of 3 shows 3 at launch, then 2
                    // and 1, and the label is hidden on the third tick.
                    countdown--;
                    if (countdown == 0) {
                        // Clears any tick still queued before the label is hidden.
                        countdownHandler.removeMessages(1001);
                        timeView.setVisibility(View.GONE);
                    } else {
                        // Each tick queues the next one, so the countdown goes on only while the
                        // count is not yet 0.
                        countdownHandler.sendEmptyMessageDelayed(1001, 1000);
                        timeView.setText(countdown + "秒后阅后自焚");
                    }
                    break;
            }
        }
    };


    public void parseUrlList() {
        String[] list = urlList.split(",");
        List<PhotoList> photos = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            PhotoList photo = new PhotoList();
            if (!list[i].startsWith("http")) {
                photo.setPhotoUrlBig("file:///" + list[i].trim());
            } else {
                photo.setPhotoUrlBig(list[i].trim());
            }
            photos.add(photo);
        }
        // Replaces the static list, so any list set earlier through setPhotoList is discarded.
        setPhotoList(photos);
    }
}
