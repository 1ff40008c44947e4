/*
 * Shows a user's basic profile fields and a voice clip control. onCreateView inflates the layout,
 * and initView binds every text and row into public fields, creates a UserPagePresenter on this
 * fragment and asks it to load the user data. A tap on the play-voice row is handed to the
 * presenter. While the fragment is resumed, an OffsetEvent whose offset is 1 reloads the data.
 */
package braberio.renvefen.com.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import braberio.renvefen.com.framework.event.OffsetEvent;
import braberio.renvefen.com.framework.uibase.base.BaseFragment;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.presenter.UserPagePresenter;

public class UserBasicDataFragment extends BaseFragment implements View.OnClickListener {
    /**
     * All view fields are null until initView fills them from the inflated layout. They are public
     * and the presenter receives this fragment, so code outside this class can reach them and a
     * renamed field or id must be followed there.
     */
    public TextView ageText;
    public TextView addressText;
    public TextView heightText;
    public TextView weightText;
    public TextView educationLevelText;
    public TextView professionText;
    public TextView incomeText;
    public TextView chooseAgeText;
    public TextView chooseAddressText;
    public TextView chooseHeightText;
    public TextView chooseEducationLevelText;
    public TextView chooseIncomeText;
    public TextView describeText;
    public View purposeLayout;
    public View describeLayout;
    public View voiceLayout;
    public View playVoiceLayout;
    public ImageView voiceImage;
    public TextView voiceButtonText;
    public View ageLayout;
    public View addressLayout;
    public View heightLayout;
    public View weightLayout;
    public View educationLevelLayout;
    public View professionLayout;
    public View incomeLayout;
    public View chooseAgeLayout;
    public View chooseAddressLayout;
    public View chooseHeightLayout;
    public View chooseEducationLevelLayout;
    public View chooseIncomeLayout;
    public View hasRoomLayout;
    public View hasCarLayout;
    public TextView hasRoomText;
    public TextView hasCarText;
    public View describeContainer;
    /**
     * Built anew each time initView runs; every data load and voice click goes through it.
     */
    private UserPagePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent view; the returned view is attached to the container by the
        // fragment machinery, and initView binds its children before it is returned.
        View basicDateView = inflater.inflate(MineResources.LayoutIds.user_basic_date_fragment, null);
        initView(basicDateView);
        return basicDateView;
    }

    protected void initView(View view) {
        presenter = new UserPagePresenter(this);
        ageText = (TextView) view.findViewById(MineResources.Id2.age_tv);
        addressText = (TextView) view.findViewById(MineResources.Id2.address_tv);
        heightText = (TextView) view.findViewById(MineResources.Id2.height_tv);
        weightText = (TextView) view.findViewById(MineResources.Id2.weight_tv);
        educationLevelText = (TextView) view.findViewById(MineResources.Id2.educationLevel_tv);
        professionText = (TextView) view.findViewById(MineResources.Id2.profession_tv);
        incomeText = (TextView) view.findViewById(MineResources.Id2.income_tv);
        chooseAgeText = (TextView) view.findViewById(MineResources.Id2.choose_age_tv);
        chooseAddressText = (TextView) view.findViewById(MineResources.Id2.choose_address_tv);
        chooseHeightText = (TextView) view.findViewById(MineResources.Id2.choose_height_tv);
        chooseEducationLevelText = (TextView) view.findViewById(MineResources.Id2.choose_educationLevel_tv);
        chooseIncomeText = (TextView) view.findViewById(MineResources.Id2.choose_income_tv);
        describeText = (TextView) view.findViewById(MineResources.Id2.person_describe_tv);
        purposeLayout = view.findViewById(MineResources.Id2.purpose_rl);
        describeLayout = view.findViewById(MineResources.Id2.person_describe_rl);
        voiceLayout = view.findViewById(MineResources.Id2.person_voice_rl);
        playVoiceLayout = view.findViewById(MineResources.Id2.play_voice_rl);
        voiceImage = (ImageView) view.findViewById(MineResources.Id2.person_voice_img);
        voiceButtonText = (TextView) view.findViewById(MineResources.Id2.person_voice_bt);
        ageLayout = view.findViewById(MineResources.Id2.age_rl);
        addressLayout = view.findViewById(MineResources.Id2.address_rl);
        heightLayout = view.findViewById(MineResources.Id2.height_rl);
        weightLayout = view.findViewById(MineResources.Id2.weight_rl);
        educationLevelLayout = view.findViewById(MineResources.Id2.educationLevel_rl);
        professionLayout = view.findViewById(MineResources.Id2.profession_rl);
        incomeLayout = view.findViewById(MineResources.Id2.income_rl);
        chooseAgeLayout = view.findViewById(MineResources.Id2.choose_age_rl);
        chooseAddressLayout = view.findViewById(MineResources.Id2.choose_address_rl);
        chooseHeightLayout = view.findViewById(MineResources.Id2.choose_height_rl);
        chooseEducationLevelLayout = view.findViewById(MineResources.Id2.choose_educationLevel_rl);
        chooseIncomeLayout = view.findViewById(MineResources.Id2.choose_income_rl);
        hasRoomLayout = view.findViewById(MineResources.Id2.hasRoom_rl);
        hasCarLayout = view.findViewById(MineResources.Id2.hasCar_rl);
        hasCarText = (TextView) view.findViewById(MineResources.Id2.hasCar_tv);
        hasRoomText = (TextView) view.findViewById(MineResources.Id2.hasRoom_tv);
        describeContainer = view.findViewById(MineResources.Id2.describe_ll);
        // Loading is requested only after every lookup, so the fields exist by the time the
        // presenter is asked for data.
        presenter.loadUserData();

        playVoiceLayout.setOnClickListener(this);//播放语音
    }

    @Override
    public void onClick(View v) {
        // Only the play-voice row has this fragment as its listener, so this is the only id
        // handled.
        if (v.getId() == MineResources.Id2.play_voice_rl) {//播放语音
            presenter.onVoiceClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause, since EventBus rejects registering one subscriber
        // twice. The handler is not sticky, so an OffsetEvent posted while the fragment is paused
        // is missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userSimiEvent(OffsetEvent offsetEvent) {
        // Only offset 1 reloads; other offsets and a null event are ignored. For example, an event
        // with offset 0 leaves the shown data unchanged.
        if (offsetEvent != null && offsetEvent.offset == 1) {
            presenter.loadUserData();
        }
    }
}
