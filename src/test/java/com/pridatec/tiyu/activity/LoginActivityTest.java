/*
 * Drives LoginActivity under Robolectric against the local TestServer and checks what a tap on the
 * WeChat login text leads to. On success the token and Alipay details are stored in App and
 * MainActivity is started. An unticked agreement box, a missing WeChat client or a refusing server
 * give a toast and no navigation. A token already stored sends the screen straight to
 * MainActivity. UMShareAPI.signIn sets the identity the login flow receives, and setUp clears it
 * along with the server data before each test.
 */
package com.pridatec.tiyu.activity;

import static com.pridatec.tiyu.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.app.App;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Reloads the server from the short quiz data so that server state from one test does not
        // carry into the next; signOut drops any identity an earlier test signed in.
        TestServer.reset("src/test/resources/quiz-short.json");
        UMShareAPI.signOut();
    }

    /**
     * Registers a package under WeChat's package name with the shadow package manager, so the
     * activity's installed-client check passes; the unticked-box test leaves this out to reach the
     * install toast.
     */
    private static void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(App.getInstance().getPackageManager()).installPackage(info);
    }

    /**
     * Single quotes are turned into double quotes before sending, so the JSON literals here need
     * no escaping, but a value containing an apostrophe would be altered; a reply whose code is
     * not 1 fails the test with the whole reply as its message.
     */
    private static JsonElement post(String path, String token, String json) throws Exception {
        JsonObject reply = TestServer.post(path, token, json.replace('\'', '"'));
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply.get("data");
    }

    private static void assertOpensMain(LoginActivity activity) {
        // The next started intent must target MainActivity, and the login screen must have
        // finished itself.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a fresh activity through setup, sets the agreement box and clicks the login text; it
     * returns right after the click, before any server reply has come back.
     */
    private static LoginActivity tapLogin(boolean agree) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(agree);
        activity.findViewById(R.id.tv_wechat_login).performClick();
        return activity;
    }

    @Test
    public void wechatLoginStoresTokenAndAlipayFromServerAndOpensMain() throws Exception {
        // the server holds an Alipay account for u1: 20 gold -> 2.00 -> withdrawn
        String token = post("/api/user/login", "", "{'wechatid':'u1','username':'甲','agree':'1'}")
                .getAsJsonObject().getAsJsonObject("userinfo").get("token").getAsString();
        String id = post("/api/user/user_answer", token, "{'qid':1,'user_answer':'A'}").getAsJsonObject().get("id").getAsString();
        post("/api/user/user_gold", token, "{'answer_id':" + id + ",'sta':'1'}");
        post("/api/user/exchangeCash", token, "{}");
        post("/api/user/applyForWithdrawal", token, "{'alipay_account':'a@b.cn','alipay_name':'张三'}");
        // WeChat is installed and the identity set only after the server-side setup, so the login
        // the activity makes reaches the existing u1 account with its withdrawal details.
        installWechat();
        UMShareAPI.signIn("u1", "甲", "http://127.0.0.1:1/a.png");

        LoginActivity activity = tapLogin(true);
        // The login finishes on a later reply, so the test waits until a start intent is queued;
        // peek leaves it in place for assertOpensMain to take.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertOpensMain(activity);
        // Logging in again with wechatid u1 must give back the token issued to the direct login
        // above.
        assertEquals(token, App.getInstance().getToken());
        assertEquals("a@b.cn", App.getInstance().getAlipayAccount());
        assertEquals("张三", App.getInstance().getAlipayName());
    }

    @Test
    public void untickedBoxOrMissingWechatToastsAndStays() {
        // An identity is set but WeChat is not installed, so once the box is ticked the second
        // click gets past the agreement check and stops at the install check.
        UMShareAPI.signIn("u1", "甲", "");
        LoginActivity activity = tapLogin(false);
        assertEquals("请阅读并同意用户协议及隐私协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        activity.findViewById(R.id.tv_wechat_login).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalToastsServerMsgAndStays() throws Exception {
        installWechat();
        UMShareAPI.signIn(null, "无名", "");  // the sign-in gave no unionid

        LoginActivity activity = tapLogin(true);
        // The refusal arrives as a toast after the reply, so the count of shown toasts is what the
        // test waits on.
        await(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("微信授权信息缺失，请重新授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // With nothing stored the token reads as an empty string, not null.
        assertEquals("", App.getInstance().getToken());
    }

    @Test
    public void storedTokenGoesStraightToMain() {
        // With a token already set, setup alone must route to MainActivity without any click.
        App.getInstance().setToken("stored");
        assertOpensMain(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }
}
