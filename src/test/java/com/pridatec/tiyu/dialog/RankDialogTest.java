/*
 * Builds a leaderboard by logging in five users on a reset server and posting a different number
 * of answers for each, then opens the rank dialog from MainActivity and checks every row's
 * position, name, question text and badge. The controller is destroyed in finally whether or not
 * an assertion fails.
 */
package com.pridatec.tiyu.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RankDialogTest {

    @Test
    public void leaderboardListsUsersByRightAnswersWithBadges() throws Exception {
        TestServer.reset(null);
        String[] names = {"甲", "乙", "丙", "丁", "戊"};
        // Answers posted per user; the rows are expected in descending order of these, giving 乙 4,
        // 戊 3, 丁 2, 甲 1, 丙 0.
        int[] rights = {1, 4, 0, 2, 3};
        for (int i = 0; i < 5; i++) {
            String token = TestServer.login("wx" + i, names[i]);
            for (int n = 0; n < rights[i]; n++) {
                TestServer.post("/api/user/user_answer", token, "{\"qid\":\"1\",\"user_answer\":\"A\"}");
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            controller.get().findViewById(R.id.tv_rank).performClick();
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recy_view);
            // Rows appear once the rank reply comes back; all five must be bound before checking.
            TestServer.await(() -> list.getChildCount() == 5);
            String[] ranked = {"乙", "戊", "丁", "甲", "丙"};
            // Fourth and fifth place share the same badge.
            int[] badges = {R.mipmap.icon_rank1, R.mipmap.icon_rank2, R.mipmap.icon_rank3, R.mipmap.icon_rank4, R.mipmap.icon_rank4};
            for (int i = 0; i < 5; i++) {
                View row = list.getChildAt(i);
                TextView sort = row.findViewById(R.id.tv_sort);
                assertEquals(String.valueOf(i + 1), sort.getText().toString());
                assertEquals(ranked[i], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
                // The text is 第n题 with n = 4 - i, e.g. the top row shows 第4题 for four answers and
                // the last shows 第0题.
                assertEquals("第" + (4 - i) + "题", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
                // getCreatedFromResId reports the drawable resource the background was made from.
                assertEquals(badges[i], shadowOf(sort.getBackground()).getCreatedFromResId());
            }
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
