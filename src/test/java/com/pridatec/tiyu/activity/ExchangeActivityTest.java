/*
 * Runs the gold exchange and Alipay withdrawal flow against the loopback server loaded with
 * exchange-data.json. A user logs in through TestServer and earns gold by posting an answer and a
 * gold claim straight to the server. A tap on MainActivity's sl_gold supplies the intent for
 * ExchangeActivity. The exchange screen is then driven by clicks. After each step the test waits
 * until both the toast and the joined text of balance, rate, gold and withdrawal visibility match,
 * because the replies arrive asynchronously.
 */
package com.pridatec.tiyu.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.bean.AdConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {
    /**
     * Decor view of the ExchangeActivity under test. It is set in the test before await and
     * withdraw read from it.
     */
    private View root;

    /** Sets the gold view flag and banner switch, taps sl_gold; returns the intent started, or null. */
    private static Intent tapGold(int goldView, String banner) {
        // The ad config is stored in App before MainActivity starts, so the tap on sl_gold sees
        // these values.
        AdConfigBean bean = new AdConfigBean();
        bean.setGold_coin_view(goldView);
        bean.setAd_banner(banner);
        App.getInstance().setAdConfig(bean);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.sl_gold).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        // MainActivity is taken down right after the tap, so each call leaves no running activity
        // behind.
        main.pause().stop().destroy();
        return started;
    }

    private static void earn(String token) throws Exception {
        // Answers question 1 and claims the gold for that answer's id. In this flow each call is
        // worth 10 gold, which exchanges to 1 yuan.
        String answer = TestServer.post("/api/user/user_answer", token, "{\"qid\":\"1\",\"user_answer\":\"A\"}")
                .getAsJsonObject("data").get("id").getAsString();
        TestServer.post("/api/user/user_gold", token, "{\"answer_id\":\"" + answer + "\",\"sta\":\"0\"}");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the toast and for balance, rate, gold and whether withdrawal shows. */
    private void await(String toast, String shown) throws Exception {
        // The toast and the shown text must match at the same time. Where two steps expect the
        // same toast, their shown text differs, so a stale toast alone cannot satisfy the wait.
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()) && shown.equals(text(root, R.id.tv_balance)
                + " " + text(root, R.id.tv_exchange_info) + " " + text(root, R.id.tv_gold)
                + " " + root.findViewById(R.id.tv_withdrawal).isShown()));
    }

    /**
     * Opens the withdrawal dialog, fills both fields and submits. The dialog is returned so
     * callers can check that it stays open on missing input.
     */
    private Dialog withdraw(String account, String name) {
        root.findViewById(R.id.tv_withdrawal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_alipay_account)).setText(account);
        ((TextView) dialog.findViewById(R.id.et_alipay_name)).setText(name);
        dialog.findViewById(R.id.tv_submit).performClick();
        return dialog;
    }

    @Test
    public void goldOpensExchangeThenWithdrawToAlipay() throws Exception {
        TestServer.reset("src/test/resources/exchange-data.json"); // 10 gold = 1 yuan
        String token = TestServer.login("wx-cash", "现金");
        earn(token);
        App.getInstance().setAlipayAccount("old@alipay");
        App.getInstance().setAlipayName("老王");
        // Gold view flag 2 is expected to start nothing, and flag 1 to start ExchangeActivity with
        // the intent used next.
        assertNull(tapGold(2, "1"));
        ActivityController<ExchangeActivity> controller = Robolectric.buildActivity(ExchangeActivity.class, tapGold(1, "1")).setup();
        root = controller.get().getWindow().getDecorView();
        View exchange = root.findViewById(R.id.tv_exchange);
        try {
            // With the banner switch at 1, the test waits for one ad view to be added to ll_ad
            // before clicking.
            TestServer.await(() -> ((ViewGroup) root.findViewById(R.id.ll_ad)).getChildCount() == 1);
            exchange.performClick();
            await("兑换成功，获得1元", "1.00元 10金币=1元 0金币 false"); // 1.00 is not above 1
            earn(token);
            exchange.performClick();
            await("兑换成功，获得1元", "2.00元 10金币=1元 0金币 true");

            // The dialog is expected to be prefilled with the account and name stored in App.
            root.findViewById(R.id.tv_withdrawal).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("old@alipay 老王", text(dialog.getWindow().getDecorView(), R.id.et_alipay_account)
                    + " " + text(dialog.getWindow().getDecorView(), R.id.et_alipay_name));
            dialog.dismiss();
            assertTrue(withdraw("", "小李").isShowing());
            assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
            assertTrue(withdraw("new@alipay", "").isShowing());
            assertEquals("请输入支付宝姓名", ShadowToast.getTextOfLatestToast());

            // The money went elsewhere meanwhile: the server refuses and nothing is stored.
            TestServer.post("/api/user/applyForWithdrawal", token, "{\"alipay_account\":\"a\",\"alipay_name\":\"b\"}");
            withdraw("new@alipay", "小李");
            // The server's refusal is toasted, the shown balance stays 2.00, and the new account
            // is not saved.
            await("余额需大于1元才能提现", "2.00元 10金币=1元 0金币 true");
            assertEquals("old@alipay", App.getInstance().getAlipayAccount());

            earn(token);
            earn(token);
            exchange.performClick();
            // Two more claims give 20 gold, exchanged for 2 yuan. The balance shows 2.00 because
            // the direct request had already taken the earlier 2.00.
            await("兑换成功，获得2元", "2.00元 10金币=1元 0金币 true");
            withdraw("new@alipay", "小李");
            // A successful withdrawal empties the balance, hides the withdrawal button and stores
            // the entered account and name in App.
            await("提现申请已提交，金额2.00元", "0.00元 10金币=1元 0金币 false");
            assertEquals("new@alipay 小李", App.getInstance().getAlipayAccount() + " " + App.getInstance().getAlipayName());
        } finally {
            // The activity is destroyed even when an assertion fails, so its pending work does not
            // run into the next test.
            controller.pause().stop().destroy();
        }
    }
}
