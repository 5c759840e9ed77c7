/*
 * Checks SplashActivity's first-run agreement dialog and its loading of the ad config from
 * TestServer. setUp resets the server to the default data, while serveAdConfig serves a copy of
 * the default data file with only ad_config replaced, so a test decides what the config request
 * returns. Agreeing stores the agreement flag and the served config in App and then opens
 * LoginActivity. A launch after agreement skips the dialog and keeps the stored config when the
 * served one is unusable, cancelling finishes with nothing started, and each agreement link opens
 * WebviewX5Activity with its url.
 */
package com.pridatec.tiyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.bean.AdConfigBean;
import com.pridatec.tiyu.dialog.AgreementDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestServer.reset(null);
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Serves the default data with ad_config replaced by the given JSON value. */
    private static void serveAdConfig(String adConfig) throws Exception {
        // The default data file is read relative to the working directory; Gson's JsonParser is
        // lenient, so the unquoted keys and single quotes callers pass are accepted.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/quizserver/quiz-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("ad_config", JsonParser.parseString(adConfig));
        // The changed data goes to a temp file removed when the JVM exits, so the shared default
        // file is never written.
        File file = File.createTempFile("quiz-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        TestServer.reset(file.getPath());
    }

    private static void assertReachesLogin(SplashActivity splash) throws Exception {
        // The splash finishes itself as it moves on, so isFinishing is the wait condition before
        // the started intent is read.
        TestServer.await(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static AgreementDialog agreement() {
        // Fails unless the newest dialog is a showing AgreementDialog, then returns it for clicks.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return (AgreementDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchShowsAgreementAndAgreeingStoresServerAdConfig() throws Exception {
        serveAdConfig("{ad_kp:'1',ad_banner:'0',ad_xxl:'1',ad_jlsp:'1',"
                + "ad_index_banner:'https://ad.example/b.png',ad_loop_time:30,gold_coin_view:1}");
        SplashActivity splash = launch();
        AgreementDialog dialog = agreement();
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        dialog.findViewById(R.id.btn_dialog_submit).performClick();
        assertReachesLogin(splash);
        assertFalse(dialog.isShowing());
        App app = App.getInstance();
        assertTrue(app.isAgreement());
        // The "1" and "0" switches come back as booleans, and the loop time and gold view as ints.
        assertTrue(app.isShowAdJLSP());
        assertFalse(app.isShowAdBanner());
        assertTrue(app.isShowAdXXL());
        assertEquals("https://ad.example/b.png", app.getAdIndexBanner());
        assertEquals(30, app.getAdLoopTime());
        assertEquals(1, app.getGoldCoinView());
    }

    /** Once agreed, a launch goes straight on; a failed request keeps the values stored before. */
    @Test
    public void laterLaunchSkipsAgreementAndKeepsStoredConfigWhenRequestFails() throws Exception {
        // The agreement flag and a config with the reward ad on and a loop time of 20 are stored
        // first; the server then serves a bare string as ad_config, which cannot be read as the
        // bean.
        App.getInstance().setAgreement(true);
        AdConfigBean before = new AdConfigBean();
        before.setAd_jlsp("1");
        before.setAd_loop_time(20);
        App.getInstance().setAdConfig(before);
        serveAdConfig("'not a config'");

        SplashActivity splash = launch();
        // No dialog has been shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertReachesLogin(splash);
        assertTrue(App.getInstance().isShowAdJLSP());
        assertEquals(20, App.getInstance().getAdLoopTime());
    }

    @Test
    public void closeButtonFinishesWithoutOpeningAnything() {
        SplashActivity splash = launch();
        agreement().findViewById(R.id.btn_dialog_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Cancelling leaves the flag unset, so a later launch shows the dialog again.
        assertFalse(App.getInstance().isAgreement());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = launch();
        TextView content = agreement().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The agreement text must hold exactly two clickable spans, and each is clicked directly
        // with the content view.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String label = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebviewX5Activity.class.getName(), intent.getComponent().getClassName());
            // A label other than the two known ones is used as its own expected url, which no link
            // carries, so an unexpected span fails.
            String url = label.equals("《用户隐私协议》") ? "https://app.example/privacy_policy.html"
                    : label.equals("《用户服务协议》") ? "https://app.example/index/index/user_agreement" : label;
            assertEquals(url, intent.getStringExtra("url"));
        }
        // Following the links leaves the splash running.
        assertFalse(splash.isFinishing());
    }
}
