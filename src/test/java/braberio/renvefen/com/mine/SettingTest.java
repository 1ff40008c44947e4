package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.view.SwitchButton;
import braberio.renvefen.com.mine.ui.activity.AboutMeActivity;
import braberio.renvefen.com.mine.ui.activity.SettingActivity;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * Settings: the new-message sound and vibration switches keep the state the user gives
 * them, with a toast, when the screen is opened again; "about" shows the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(MineTestSupport.PLAIN_USER);
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    private static SwitchButton voice(SettingActivity activity) {
        return (SwitchButton) activity.findViewById(R.id.ass_msg_voice_sb);
    }

    private static SwitchButton shake(SettingActivity activity) {
        return (SwitchButton) activity.findViewById(R.id.ass_msg_shake_sb);
    }

    @Test
    public void switchesKeepTheirState() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The starting state is read rather than assumed, so the test holds whichever way the
        // switches default.
        boolean voiceWas = voice(activity).isChecked();
        boolean shakeWas = shake(activity).isChecked();

        voice(activity).performClick();
        // The toast is the switch's name plus the notice for its new state. A switch that was on
        // gets the "close" notice.
        assertEquals(activity.getString(MineResources.StringIds.new_msg_switch_voice)
                + activity.getString(voiceWas ? MineResources.StringIds.mine_action_close_notice
                : MineResources.StringIds.mine_action_open_notice), StartTestSupport.latestToastText());
        shake(activity).performClick();
        // The screen is finished and a new one is built, so the checks below can only pass if the
        // state was stored, not just kept in the old views.
        activity.finish();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(!voiceWas, voice(again).isChecked());
        assertEquals(!shakeWas, shake(again).isChecked());
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.about_me_rl).performClick();
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class,
                StartTestSupport.waitForStarted(AboutMeActivity.class)).setup().get();
        // The expected text is the version the about screen shows, with a leading "V".
        assertEquals("V1.0.0",
                MineTestSupport.text(about.findViewById(MineResources.Id2.about_app_vertion)));
    }
}
