/*
 * Exercises MainActivity's quiz screen against TestServer: each test resets the data, logs a user
 * in, puts an AdConfigBean into App, builds the activity and waits for the title and gold fields
 * to fill. options reads the visible answer rows after forcing a layout, and answer taps one row
 * and then waits for either a new toast or a shown RewardDialog. The tests cover the first
 * question and user display, the banner image and banner-ad switches, wrong and right answers, the
 * plain and ad-doubled rewards, and the daily limit on doubling. tearDown destroys the controller
 * that the last start built.
 */
package com.pridatec.tiyu.activity;

import static com.pridatec.tiyu.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatec.mclibrary.utils.currency.Utils;
import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.bean.AdConfigBean;
import com.pridatec.tiyu.dialog.RewardDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String SHORT = "src/test/resources/quiz-short.json";  // interval 3, look_limit 1
    private static final String Q2 = "马拉松全程的距离约为多少公里？";
    /**
     * Glide keeps its load target on a view under this tag id, so a non-null tag shows a load was
     * requested into that view.
     */
    private static final int GLIDE_TAG = com.bumptech.glide.R.id.glide_custom_view_target_tag;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        // A test that fails before start leaves controller null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * data is the path handed to TestServer.reset, and the tests pass null for the standard set;
     * the three ad strings go straight into the config.
     */
    private void open(String data, String bannerAd, String rewardAd, String indexBanner) throws Exception {
        TestServer.reset(data);
        TestServer.login("w1", "甲");
        start(bannerAd, rewardAd, indexBanner);
    }

    private void start(String bannerAd, String rewardAd, String indexBanner) throws Exception {
        // The config is put into App before the activity is built so that setup sees it; "1"
        // switches an ad slot on, "0" off, and indexBanner is the home banner image address.
        AdConfigBean config = new AdConfigBean();
        config.setAd_banner(bannerAd);
        config.setAd_jlsp(rewardAd);
        config.setAd_index_banner(indexBanner);
        App.getInstance().setAdConfig(config);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Both fields are filled from server replies, so an empty title or gold means the first
        // replies have not come back yet.
        await(() -> text(R.id.tv_title).length() > 0 && text(R.id.tv_gold).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> options() {
        RecyclerView list = activity.findViewById(R.id.recy_view);
        // Measuring and laying the list out makes it create and bind its rows, so getChildCount
        // and getChildAt return them in display order; without it the list can report no children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            values.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return values;
    }

    /** Taps that option's row; waits for the reward dialog or a toast. */
    private void answer(String option) throws Exception {
        // The toast count is taken before the tap, so a toast shown earlier cannot end the wait.
        int toasts = ShadowToast.shownToastCount();
        ((RecyclerView) activity.findViewById(R.id.recy_view)).getChildAt(options().indexOf(option)).performClick();
        // A wrong answer ends the wait with a toast and a right one with the reward dialog;
        // instanceof is checked first, so isShowing is only asked of a RewardDialog.
        await(() -> ShadowToast.shownToastCount() > toasts
                || dialog() instanceof RewardDialog && dialog().isShowing());
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsQuestionOptionsGoldAndUserId() throws Exception {
        open(null, "0", "0", "");

        assertEquals("乒乓球被称为中国的什么球？", text(R.id.tv_title));
        assertEquals(Arrays.asList("国球", "洋球", "小球", "快球"), options());
        // A new user starts with 0 gold and, as the only user on the reset server, has id 1.
        assertEquals("0", text(R.id.tv_gold));
        assertEquals("用户ID:1", text(R.id.tv_user_id));
    }

    @Test
    public void homeBannerAndBannerAdFollowTheirSettings() throws Exception {
        open(null, "0", "0", "");
        View banner = activity.findViewById(R.id.iv_banner);
        // With indexBanner empty the banner keeps wrap_content height and no Glide load is made;
        // with the banner ad set to "0" the ad container stays empty.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().height);
        assertNull(banner.getTag(GLIDE_TAG));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ll_ad)).getChildCount());

        // The first activity is destroyed here and start replaces controller, so tearDown only has
        // the second one left to destroy.
        controller.pause().stop().destroy();
        start("1", "0", "http://127.0.0.1:1/banner.png");
        await(() -> ((ViewGroup) activity.findViewById(R.id.ll_ad)).getChildCount() == 1);
        banner = activity.findViewById(R.id.iv_banner);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner height is a fifth of the screen width less 30dp, e.g. a 320 px wide screen at
        // 1x density gives (320 - 30) / 5 = 58 with integer division.
        assertEquals((width - Utils.dp2Px(activity, 30)) / 5, banner.getLayoutParams().height);
        assertNotNull(banner.getTag(GLIDE_TAG));  // Glide was asked to load into it
    }

    @Test
    public void wrongOptionToastsAndBringsNextQuestionRightOneOpensReward() throws Exception {
        open(null, "0", "0", "");

        // A wrong option gives a toast and moves on to the next question, with no reward dialog.
        answer("洋球");
        await(() -> text(R.id.tv_title).equals(Q2));
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog() instanceof RewardDialog);

        // A right answer to the second question opens the reward dialog.
        answer("42.195公里");
        assertTrue(dialog() instanceof RewardDialog);
    }

    @Test
    public void plainRewardToastsMsgRaisesGoldAndBringsNextQuestion() throws Exception {
        open(null, "0", "0", "");
        answer("国球");
        Dialog dialog = dialog();

        // Tapping the plain reward area pays 10 gold, closes the dialog and loads the second
        // question.
        dialog.findViewById(R.id.fl_reward).performClick();
        await(() -> text(R.id.tv_gold).equals("10") && text(R.id.tv_title).equals(Q2));
        assertEquals("获得10金币", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adRewardCountsDownTheIntervalThenPlaysTheAdAndPaysDouble() throws Exception {
        // The short data's interval of 3 drives the countdown on the ad button and its look_limit
        // of 1 allows one doubled reward; "1" switches the reward-video ad on.
        open(SHORT, "0", "1", "");
        answer("对");
        Dialog dialog = dialog();
        View adButton = dialog.findViewById(R.id.iv_reward_ad);
        TextView time = dialog.findViewById(R.id.tv_time);

        // Seeing the 1s text means the countdown has run down from the interval; the button is
        // still disabled at that point.
        await(() -> time.getText().toString().equals("1s后继续观看"));
        assertFalse(adButton.isEnabled());
        await(() -> time.getVisibility() == View.GONE);  // the countdown reached 0
        assertTrue(adButton.isEnabled());

        // Once enabled, the ad button doubles the reward to 20 gold, closes the dialog and moves
        // to the short data's second question.
        adButton.performClick();
        await(() -> text(R.id.tv_gold).equals("20") && text(R.id.tv_title).equals("二"));
        assertEquals("获得20金币", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adRewardOverTheLimitToastsLookMsg() throws Exception {
        // Uses up the user's only doubled reward through the API before the activity starts:
        // question 1 answered A and claimed with sta 1 leaves 20 gold and no doubling left.
        TestServer.reset(SHORT);
        String token = TestServer.login("w1", "甲");
        String id = TestServer.post("/api/user/user_answer", token, "{\"qid\":1,\"user_answer\":\"A\"}")
                .getAsJsonObject("data").get("id").getAsString();
        TestServer.post("/api/user/user_gold", token, "{\"answer_id\":" + id + ",\"sta\":\"1\"}");
        start("0", "1", "");  // the one ad reward is spent: is_look 2

        answer("对");
        Dialog dialog = dialog();
        View adButton = dialog.findViewById(R.id.iv_reward_ad);
        await(adButton::isEnabled);
        adButton.performClick();
        // The test only idles the main looper, so the limit toast is expected from state the
        // screen already holds, with no new reply to wait for.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("今日翻倍次数已用完", ShadowToast.getTextOfLatestToast());
        // Being refused, the dialog stays open and gold stays at 20.
        assertTrue(dialog.isShowing());
        assertEquals("20", text(R.id.tv_gold));
    }
}
