/*
 * Hosts a WebView created in code inside the layout's container, with a back button in the title
 * bar and a progress bar that tracks page loads.
 */
package com.pridatec.tiyu.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pridatec.tiyu.base.BaseActivity;
import com.pridatec.tiyu.databinding.ActivityWebviewX5Binding;

/**
 * Web page: the "title" extra in the title bar, the "url" extra in a WebView.
 */
public class WebviewX5Activity extends BaseActivity<ActivityWebviewX5Binding> {

    WebView webView;

    @Override
    protected ActivityWebviewX5Binding getViewBinding() {
        return ActivityWebviewX5Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.layoutTitle.tvTitle.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        // JavaScript is enabled for every page loaded here.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressbar.setProgress(newProgress);
                // The bar hides at 100 and reappears when a new load reports lower progress.
                binding.progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.llLayout.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setListener() {
        binding.layoutTitle.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public void setOthers() {
        // Relies on initView having already created webView.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before destroy, and the null check covers a destroy
        // that happens before initView ran.
        if (webView != null) {
            binding.llLayout.removeView(webView);
            webView.destroy();
        }
    }
}
