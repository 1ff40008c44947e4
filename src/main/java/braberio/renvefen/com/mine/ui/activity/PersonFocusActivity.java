/*
 * Hosts PersonFocusFragment showing either the visitors list (page type 1) or the likes list (any
 * other type). The page type, a count string and a fixed source tag "2" are passed to the fragment
 * as arguments. On a fresh start a new fragment is added to the container; after recreation the
 * one restored by the fragment manager is reused. In both cases refreshFragmentDelayed asks the
 * fragment to loadData half a second later. startPersonFocus builds and dispatches the launch
 * route.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.PersonFocusFragment;

/**
 * 个人详细中查看我的访客/喜爱 列表的界面
 *
 */
public class PersonFocusActivity extends RenveFenActivity {

    private BaseFragment contentFragment = null;

    private String countText;
    private int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personfocus);
        FragmentManager supportFragmentManger = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManger.beginTransaction();
        if(getIntent() != null){
            // 获取intent的值
            pageType = Integer.parseInt(UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.LOVE_ME_TYPE,getIntent()));
            countText = UIInterpreterParam.getParamFromIntent(UIInterpreterParam.UIParam.LOVE_ME_COUNT,getIntent());
        }
        if(pageType == 1){
            //页面类型1是查看访问列表
            titleBarHelper.setTitle(R.string.person_visitors);
        }else{
            //喜欢列表
            titleBarHelper.setTitle(R.string.person_love_me);
        }
        Bundle arguments = new Bundle();
        //页面类型（1为访客 2为喜欢）
        arguments.putInt("visitor_page_type", pageType);
        arguments.putString("visitor_or_love_count", countText);
        //页面来源
        arguments.putString("visitor_or_love_from_type", "2");

        // A saved state means the fragment manager has already restored the fragment in the
        // container; reusing it avoids adding a second copy, and the transaction begun above is
        // then left uncommitted.
        contentFragment = savedInstanceState == null ? null : (BaseFragment) supportFragmentManger.findFragmentById(R.id.container);
        if (contentFragment != null) {
            refreshFragmentDelayed();
            return;
        }
        contentFragment = new PersonFocusFragment();
        //刷新界面
        refreshFragmentDelayed();
        contentFragment.setArguments(arguments);
        // 加载fragment
        transaction.add(R.id.container, contentFragment);
        // Permits the commit even after the activity state was saved, at the cost that this
        // addition may be lost on a later restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 查看访客与喜欢列表
     * @param context 上下文
     * @param pageType 页面类型
     * @param countText 访客或点赞数
     */
    public static void startPersonFocus(Context context, String pageType, int countText){
        Map<String,String> paramMap = new HashMap<>();
        // pageType is text here and is parsed back with parseInt in onCreate, so it must be
        // numeric such as "1"; the int count becomes text, e.g. 12 becomes "12".
        paramMap.put("loveMeType", pageType);
        paramMap.put("loveMeCount", "" + countText);
        String personUri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.LOVE_ME_PAGER,new JSONObject(paramMap));
        UriRouter.getInstance().dispatch(context,personUri);
    }

    /**
     * 延时刷新
     */
    private void refreshFragmentDelayed() {
        // new Handler() binds to the looper of the calling thread, the main thread in onCreate;
        // the cast inside requires contentFragment, including a restored one, to be a
        // PersonFocusFragment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((PersonFocusFragment)contentFragment).loadData();
            }
        }, 500);
    }

}
