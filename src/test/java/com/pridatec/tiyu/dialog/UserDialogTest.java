/*
 * Checks the profile dialog opened from MainActivity's user button against a reset TestServer. The
 * user is made by posting the login directly and storing the returned token in App before the
 * activity is built. The dialog must show the nickname, the id and an avatar image; its two
 * agreement entries start WebviewX5Activity with a title and url; and logout empties the token,
 * starts LoginActivity and finishes the main screen.
 */
package com.pridatec.tiyu.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.activity.LoginActivity;
import com.pridatec.tiyu.activity.MainActivity;
import com.pridatec.tiyu.activity.WebviewX5Activity;
import com.pridatec.tiyu.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UserDialogTest {

    @Test
    public void profileShowsUserOpensAgreementsAndLogsOut() throws Exception {
        TestServer.reset(null);
        // The avatar sent at login is the absolute path of an image among the app's own resources;
        // the test only requires some drawable to end up in the header view.
        String avatar = new File("src/main/res/mipmap-xxhdpi/icon_rank1.png").getAbsolutePath();
        // The token is stored before the activity is built, so the screen works as this user.
        App.getInstance().setToken(TestServer.post("/api/user/login", "", "{\"wechatid\":\"wx-me\",\"username\":\"小明\","
                + "\"avatar\":\"" + avatar + "\",\"agree\":\"1\"}").getAsJsonObject("data")
                .getAsJsonObject("userinfo").get("token").getAsString());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        try {
            main.findViewById(R.id.tv_user).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView nickname = dialog.findViewById(R.id.tv_nickname);
            // Nickname and avatar fill in after the dialog opens, so both are waited for; id 1
            // follows from this being the only user on the reset server.
            TestServer.await(() -> "昵称:小明".contentEquals(nickname.getText()));
            assertEquals("ID:1", ((TextView) dialog.findViewById(R.id.tv_id)).getText().toString());
            TestServer.await(() -> ((ImageView) dialog.findViewById(R.id.iv_header)).getDrawable() != null);

            // Each agreement click queues an intent, and getNextStartedActivity takes them off in
            // turn.
            dialog.findViewById(R.id.tv_user_agreement).performClick();
            assertWeb(shadowOf(main).getNextStartedActivity(), "用户协议", "https://app.example/index/index/user_agreement");
            dialog.findViewById(R.id.tv_privacy_agreement).performClick();
            assertWeb(shadowOf(main).getNextStartedActivity(), "隐私协议", "https://app.example/privacy_policy.html");

            // Logout leaves the token as an empty string rather than null.
            dialog.findViewById(R.id.tv_logout).performClick();
            assertEquals("", App.getInstance().getToken());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Both extras are read by key; one that was never put comes back null and fails the
     * comparison.
     */
    private static void assertWeb(Intent intent, String title, String url) {
        assertEquals(WebviewX5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }
}
