/*
 * Tab strip with three tabs (all, online, follow) kept in step with a ViewPager. A tap highlights
 * the tab and moves the pager to it, and onPageSelected highlights the tab when the pager moves by
 * swiping. setViewPager must be called before any tab is tapped, because onClick uses that field.
 * The strip only hears page changes if the caller also registers it as the pager's
 * OnPageChangeListener.
 */
package braberio.renvefen.com.nearby.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.nearby.ResourceIds;

public class PagerTabStrip extends RelativeLayout implements ViewPager.OnPageChangeListener,View.OnClickListener{
    private ViewPager viewPager;
    private ArrayList<RelativeLayout> tabs;

    public PagerTabStrip(Context context) {
        super(context);
        initView();
    }

    public PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The layout is chosen by whether getSex returns 1. Both layouts must contain all_rl,
     * online_rl and follow_rl, each with a TextView as child 0 and an indicator view as child 1.
     */
    private void initView() {
        if(UserSession.getInstance().getSex()==1) {
            LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.layout_page_tab_strip,this);
        }else{
            LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.layout_woman_page_tab_strip,this);
        }
        tabs = new ArrayList<>();

        RelativeLayout all_rl = (RelativeLayout) findViewById(ResourceIds.ViewIds.all_rl);
        RelativeLayout online_rl = (RelativeLayout) findViewById(ResourceIds.ViewIds.online_rl);
        RelativeLayout follow_rl = (RelativeLayout) findViewById(ResourceIds.ViewIds.follow_rl);

        // List order matches the tags 0 to 2, which are also the pager positions.
        tabs.add(all_rl);
        tabs.add(online_rl);
        tabs.add(follow_rl);

        all_rl.setOnClickListener(this);
        // The tag holds the page index that onClick reads back.
        all_rl.setTag(0);

        online_rl.setOnClickListener(this);
        online_rl.setTag(1);

        follow_rl.setOnClickListener(this);
        follow_rl.setTag(2);
        // The strip starts with tab 0 highlighted.
        selectTab(0);
    }

    public void setViewPager(ViewPager pager){
        this.viewPager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ResourceIds.ViewIds.all_rl){
            // The Integer tag is cast and unboxed to the page index.
            int position = (int)v.getTag();
            selectTab( position);
            viewPager.setCurrentItem(position);
        }else if(v.getId() == ResourceIds.ViewIds.online_rl){
            int position = (int)v.getTag();
            selectTab( position);
            viewPager.setCurrentItem(position);

        }else if(v.getId() == ResourceIds.ViewIds.follow_rl){
            int position = (int)v.getTag();
            selectTab( position);
            viewPager.setCurrentItem(position);

        }
    }

    /**
     * Highlights only the matching tab with Red_A and a visible line. A position outside 0 to 2
     * leaves every tab in White_C with its line hidden.
     */
    public void selectTab(int position){
        for (int i=0; i<tabs.size();i++){
            TextView text = (TextView) tabs.get(i).getChildAt(0);
            View line = tabs.get(i).getChildAt(1);

            if(i==position){
                text.setTextColor(getResources().getColor(ResourceIds.ColorIds.Red_A));
                line.setVisibility(View.VISIBLE);
            }else{
                text.setTextColor(getResources().getColor(ResourceIds.ColorIds.White_C));
                line.setVisibility(View.INVISIBLE);
            }

        }
    }
}
