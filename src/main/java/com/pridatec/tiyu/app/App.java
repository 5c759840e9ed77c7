/*
 * Application subclass that exposes itself as a static instance. It stores the login token, Alipay
 * details, agreement flag and ad settings as strings in the private "tiyu" preferences file. All
 * values are read back with "" as the default.
 */
package com.pridatec.tiyu.app;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.pridatec.mclibrary.app.McApp;
import com.pridatec.tiyu.base.BaseConstant;
import com.pridatec.tiyu.bean.AdConfigBean;

/**
 * The application: holds the session and the ad settings in one SharedPreferences file.
 */
public class App extends McApp {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        ToastUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    private String get(String key) {
        // Missing keys read as "", which the typed getters below treat as absent.
        return getSharedPreferences("tiyu", MODE_PRIVATE).getString(key, "");
    }

    private void put(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to get at once.
        getSharedPreferences("tiyu", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getToken() {
        return get(BaseConstant.TOKEN);
    }

    public void setToken(String token) {
        put(BaseConstant.TOKEN, token);
    }

    public void logout() {
        // Stores "" rather than removing the key, and getToken returns "" in both cases.
        put(BaseConstant.TOKEN, "");
    }

    public String getAlipayAccount() {
        return get(BaseConstant.ALIPAY_ACCOUNT);
    }

    public void setAlipayAccount(String alipayAccount) {
        put(BaseConstant.ALIPAY_ACCOUNT, alipayAccount);
    }

    public String getAlipayName() {
        return get(BaseConstant.ALIPAY_NAME);
    }

    public void setAlipayName(String alipayName) {
        put(BaseConstant.ALIPAY_NAME, alipayName);
    }

    public boolean isShowAdJLSP() {
        // Only the exact string "1" counts as true, and "0", "" or any other value is false.
        return "1".equals(get(BaseConstant.AD_JLSP));
    }

    public boolean isShowAdBanner() {
        return "1".equals(get(BaseConstant.AD_BANNER));
    }

    public boolean isShowAdXXL() {
        return "1".equals(get(BaseConstant.AD_XXL));
    }

    public long getAdLoopTime() {
        String value = get(BaseConstant.AD_LOOP_TIME);
        // An empty value means 0, and a stored non-numeric value throws NumberFormatException.
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    public int getGoldCoinView() {
        String value = get(BaseConstant.GOLD_COIN_VIEW);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    public String getAdIndexBanner() {
        return get(BaseConstant.AD_INDEX_BANNER);
    }

    public void setAdConfig(AdConfigBean config) {
        // Each put is a separate edit. A null value from a getter removes the key, which then
        // reads as "".
        put(BaseConstant.AD_JLSP, config.getAd_jlsp());
        put(BaseConstant.AD_BANNER, config.getAd_banner());
        put(BaseConstant.AD_XXL, config.getAd_xxl());
        put(BaseConstant.AD_INDEX_BANNER, config.getAd_index_banner());
        put(BaseConstant.AD_LOOP_TIME, String.valueOf(config.getAd_loop_time()));
        put(BaseConstant.GOLD_COIN_VIEW, String.valueOf(config.getGold_coin_view()));
    }

    public boolean isAgreement() {
        return "1".equals(get(BaseConstant.AGREEMENT));
    }

    public void setAgreement(boolean agreement) {
        // false writes "0", which isAgreement reads as not accepted.
        put(BaseConstant.AGREEMENT, agreement ? "1" : "0");
    }
}
