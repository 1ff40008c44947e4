/*
 * Draws a page indicator: one 6dp square view per page in an inflated LinearLayout, the current
 * one with the selected drawable and the rest with the unselected one. setmCount rebuilds the
 * views; setmCurIndex recolours them. Set the count first, because recolouring returns early when
 * no views exist. A freshly rebuilt row has no backgrounds until setmCurIndex runs.
 */
package com.renvefen.advert.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvefen.advert.R;

import braberio.renvefen.com.util.DeviceInfo;

public class BannerButtonStrip extends RelativeLayout {

    /**
     * Not range-checked; an index outside 0 to mCount - 1 leaves every dot unselected.
     */
    private int mCurIndex = 0;
    private int mCount = 0;

    private LinearLayout container;
    private View[] strips;

    public BannerButtonStrip(Context context) {
        super(context);
        initView(context);
    }

    public BannerButtonStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerButtonStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getmCurIndex() {
        return mCurIndex;
    }

    public void setmCurIndex(int mCurIndex) {
        this.mCurIndex = mCurIndex;
        refreshSelection();
    }

    public int getmCount() {
        return mCount;
    }

    public void setmCount(int count) {
        this.mCount = count;
        buildStrips();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.strip_banner, this);
        container = (LinearLayout) findViewById(R.id.strip_b_ad_ll);
    }

    /**
     * Drops the old views and array, then adds mCount squares, each after the first with a 6dp
     * left margin, e.g. 3 dots span 6 + 6 + 6 + 6 + 6 = 30dp.
     */
    private void buildStrips() {
        container.removeAllViews();
        strips = null;
        strips = new View[mCount];
        int size = DeviceInfo.dpToPx(getContext(), 6.0F);
        int margin = DeviceInfo.dpToPx(getContext(), 6.0F);
        for (int i = 0; i < mCount; i++) {
            View stripView = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if (i > 0) {
                params.setMargins(margin, 0, 0, 0);
            }
            stripView.setLayoutParams(params);
            strips[i] = stripView;
            container.addView(stripView);
        }
    }

    /**
     * Sets a background on every dot on each call, so the previously selected one is cleared.
     */
    private void refreshSelection() {
        if (strips == null || strips.length <= 0) {
            return;
        }

        for (int i = 0; i < strips.length; i++) {
            if(i == mCurIndex) {
                strips[i].setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_banner_select_strip_bg));
            } else {
                strips[i].setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_banner_unselect_strip_bg));
            }
        }
    }
}
