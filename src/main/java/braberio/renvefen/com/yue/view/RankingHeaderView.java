/*
 * Shows the top three entries of a ranking list as a header, giving each an avatar, a nickname
 * with VIP styling and a score. setRankingData stores the list and sets the visibility of the
 * second and third slots by list size. bindAllItems then pushes each entry through bindItem into
 * fillItemViews for the matching slot. The same stored list serves the click handler: a slot click
 * looks up its entry and routes to a user page through UriRouter, while the rule icon opens a web
 * page whose address comes from UrlManager.
 */
package braberio.renvefen.com.yue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.chat.VipTextHelper;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.entity.RankingInfoEntity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.yue.YueResourceIds;

public class RankingHeaderView extends RelativeLayout implements View.OnClickListener {

    /**
     * The slot views are public, so code holding the header can reach them directly; initView
     * fills them from the inflated layout.
     */
    public LoaderImageView firstIcon ;
    public TextView firstNickName ;
    public TextView firstScore;

    public LoaderImageView secondIcon ;
    public TextView secondNickName ;
    public TextView secondScore;

    public LoaderImageView thirdIcon ;
    public TextView thirdNickName ;
    public TextView thirdScore;

    public ImageView ruleIcon ;

    private View firstItem;
    private View secondItem;
    private View thirdItem;

    /**
     * Kept from the constructor and used for VipTextHelper, WebActivity and UriRouter;
     * fillItemViews reads strings through getContext(), which is the same context.
     */
    private Context context = null ;

    /**
     * Null until setRankingData runs; openUserPager reads it, so slot clicks before data arrives
     * do nothing.
     */
    private ArrayList<RankingInfoEntity> rankingList = null;

    public RankingHeaderView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RankingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==YueResourceIds.ViewIds.renqi_item_one_rl) {
            openUserPager(0);
        }else if (view.getId() == YueResourceIds.ViewIds.renqi_item_two_lay)  {
            openUserPager(1);
        }else if (view.getId() == YueResourceIds.ViewIds.renqi_item_three_lay) {
            openUserPager(2);
        }else if (view.getId() == YueResourceIds.ViewIds.renqi_ranking_rule) {
            // The address is fetched under the key renqi_ranking_web_url on each click rather than
            // cached.
            String url = UrlManager.getInstance().getServiceUrl("renqi_ranking_web_url");
            WebActivity.start(context , url , context.getString(YueResourceIds.StringIds.yue_msg_renQi_service), true);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(YueResourceIds.LayoutIds.view_renqi_ranking_header, this);
        firstIcon = (LoaderImageView) findViewById(YueResourceIds.ViewIds.renqi_item_one_icon);
        firstNickName = (TextView)findViewById(YueResourceIds.ViewIds.renqi_item_one_nickName);
        firstScore =(TextView) findViewById(YueResourceIds.ViewIds.renqi_item_one_scoreNumber);

        secondIcon = (LoaderImageView) findViewById(YueResourceIds.ViewIds.renqi_item_two_icon);
        secondNickName = (TextView)findViewById(YueResourceIds.ViewIds.renqi_item_two_nickName);
        secondScore =(TextView) findViewById(YueResourceIds.ViewIds.renqi_item_two_scoreNumber);

        thirdIcon = (LoaderImageView) findViewById(YueResourceIds.ViewIds.renqi_item_three_icon);
        thirdNickName = (TextView)findViewById(YueResourceIds.ViewIds.renqi_item_three_nickName);
        thirdScore =(TextView) findViewById(YueResourceIds.ViewIds.renqi_item_three_scoreNumber);
        ruleIcon = (ImageView) findViewById(YueResourceIds.ViewIds.renqi_ranking_rule);
        firstItem = findViewById(YueResourceIds.ViewIds.renqi_item_one_rl);
        secondItem = findViewById(YueResourceIds.ViewIds.renqi_item_two_lay);
        thirdItem = findViewById(YueResourceIds.ViewIds.renqi_item_three_lay);
        ruleIcon.setOnClickListener(this);
        firstItem.setOnClickListener(this);
        secondItem.setOnClickListener(this);
        thirdItem.setOnClickListener(this);
    }

    /**
     * A null or empty list is stored but changes no view, leaving what was shown before. The first
     * slot's visibility is never touched. For example, 2 entries show the second slot and hide the
     * third, and 1 entry hides both. INVISIBLE keeps their layout space, so the first slot does
     * not shift.
     */
    public void setRankingData(ArrayList<RankingInfoEntity> rankingList) {
        this.rankingList = rankingList ;
        if (null != this.rankingList && this.rankingList.size() > 0) {
            if (rankingList.size() >= 3) {
                secondItem.setVisibility(View.VISIBLE);
                thirdItem.setVisibility(View.VISIBLE);
            }else if (rankingList.size() > 1 && rankingList.size() <= 2) {
                secondItem.setVisibility(View.VISIBLE);
                thirdItem.setVisibility(View.INVISIBLE);
            }else {
                secondItem.setVisibility(View.INVISIBLE);
                thirdItem.setVisibility(View.INVISIBLE);
            }
            bindAllItems();
        }
    }


    /**
     * Walks the whole list, but bindItem only fills indices 0 to 2; with 5 entries, the last two
     * are passed in and ignored.
     */
    private void bindAllItems() {
        for (int i = 0 ; i < rankingList.size() ; i ++) {
            bindItem(i , rankingList.get(i));
        }
    }

    private void bindItem(int index, RankingInfoEntity item) {
        // item must be non-null here, as getUserInfo is called on it without a check; a null
        // UserInfo is passed on and handled in fillItemViews.
        final UserInfo m =  item.getUserInfo();

        if (index == 0) {
            fillItemViews(item, m, firstScore, firstNickName, firstIcon);

        } else if (index == 1) {
            fillItemViews(item, m, secondScore, secondNickName, secondIcon);

        } else if (index == 2) {
            fillItemViews(item, m, thirdScore, thirdNickName, thirdIcon);

        }

    }


    private void fillItemViews(RankingInfoEntity itemEntity, UserInfo userInfo, TextView scoreNumber, TextView textView, LoaderImageView loaderImageView) {
        // The score text is the renQi label string followed by the raw score, for example the
        // label plus "120". When the check rejects the score, the slot keeps its earlier text.
        if (!StringUtils.isWhitespaceOnly(itemEntity.getScoreNumber())) {
            scoreNumber.setText(getContext().getString(YueResourceIds.StringIds.yue_msg_renQi_tv) + itemEntity.getScoreNumber());
        }
        // Without user info the avatar and nickname are left as they were, so a rebind can show an
        // earlier user's picture and name next to a new score.
        if (null != userInfo) {
            ImageManager.getInstance().display(loaderImageView, userInfo.getPhotoUrl(),
                    new DisplayOptions.Builder().setCircle(true).setPlaceholderResId(YueResourceIds.DrawableIds.ranking_loading_bg).setLoadingResId(YueResourceIds.DrawableIds.ranking_loading_bg).build());
            // Only a VIP value of exactly 1 gets VIP styling; null or any other number is passed
            // as false, and the label is passed either way.
            if (userInfo.getVip() != null&&userInfo.getVip()==1){
                VipTextHelper.setVipText(context, textView, userInfo.getNickName(),true, userInfo.getVipLable());
            }else{
                VipTextHelper.setVipText(context, textView, userInfo.getNickName(), false, userInfo.getVipLable());

            }
        }

    }

    /**
     * 进入用户详情页
     */
    private void openUserPager(int position) {
        // The position < size check guards slots with no entry: with 1 entry, a click on the third
        // slot (position 2) does nothing.
        if (null != rankingList && position < rankingList.size() && null != rankingList.get(position) && null != rankingList.get(position).getUserInfo() &&
                null != rankingList && null != rankingList.get(position) && null != rankingList.get(position).getUserInfo()){
            Map<String, Object> valueMap = new HashMap<>();
            // The user id is turned into a string with + "" before going into the JSON object that
            // buildUriForPath uses for the USER_PAGER path.
            valueMap.put("userPagerId",rankingList.get(position).getUserInfo().getUserId()+"");
            valueMap.put("userPagerAvatarUrl",rankingList.get(position).getUserInfo().getPhotoUrl());
            JSONObject object = new JSONObject(valueMap);

            String userPagerUri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.USER_PAGER,object);
            UriRouter.getInstance().dispatch(context, userPagerUri);
        }

    }
}
