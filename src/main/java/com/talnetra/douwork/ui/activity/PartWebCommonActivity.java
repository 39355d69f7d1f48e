/*
 * Hosts a Tencent smtt WebView that loads the page named by the url extra, under the title from
 * the title extra. All setup happens in initView. For the resume-preview title, the stored
 * Authorization value is appended as a token query parameter and a share icon is shown. Zoom,
 * caching, user agent, a JsInterface exposed as "android", a progress-bar client and a
 * link-routing client are all installed before the load. The activity lifecycle is forwarded to
 * the WebView: onResume also switches JavaScript on, onPause pauses it, and onDestroy destroys it.
 */
package com.talnetra.douwork.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseActivity;
import com.talnetra.douwork.myinterface.JsInterface;
import com.talnetra.douwork.utils.NewsToastUtils;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.douwork.utils.ScreenUtil;
import com.talnetra.douwork.utils.TitleBuilder;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PartWebCommonActivity extends BaseActivity {
    @BindView(R.id.myProgressBar) ProgressBar mProgressBar;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.iv_title_right) ImageView iv_title_right;
    @Override public int intiLayout() {
        return R.layout.activity_news_common;
    }

    @Override public void initView() {
        setWebView();
    }

    @SuppressLint("SetJavaScriptEnabled") private void setWebView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // title must not be null, or equals throws before anything loads. The token follows a
        // literal "?", so a url ending in /resume becomes /resume?token= followed by the stored
        // value.
        if (title.equals("简历预览")) {
            iv_title_right.setImageResource(R.drawable.icon_share);
            url = url + "?token=" + SPUtils.get(App.getContext(), "Authorization", "");
        }
        new TitleBuilder(this).setTitleText(title)
            .setLeftIcoListening(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    finish();
                }
            });
        WebSettings webSettings = webView.getSettings();// 获取手机密度
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Picks the default zoom from screen density. DENSITY_LOW (120 dpi) gives CLOSE and
        // DENSITY_HIGH (240) gives FAR. DENSITY_MEDIUM, or any other density such as 480, keeps
        // MEDIUM.
        switch (mDensity) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);// 设置webview的网页缩放比例
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(
            true); // 让js可以自动打开windows,如果JS有window.open()的代码，这个必须设置为true
        // With LOAD_NO_CACHE, each load goes to the network even though app cache and DOM storage
        // are switched on below.
        webSettings.setCacheMode(
            WebSettings.LOAD_NO_CACHE);// 不使用缓存，只从网络加载
        webView.addJavascriptInterface(new JsInterface(PartWebCommonActivity.this), "android");
        String userAgentString = webSettings.getUserAgentString();
        // The suffix is added with no separator, so a user agent ending in "Mobile Safari/537.36"
        // becomes "Mobile Safari/537.36android/ts". Pages looking for this marker must match it in
        // that form.
        userAgentString = userAgentString + "android" + "/ts";
        webSettings.setUserAgentString(userAgentString);// 给UA加上app标识
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局
        webSettings.setAppCacheEnabled(true); // 是否使用缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false); // 隐藏webview缩放按钮
        webSettings.setBlockNetworkImage(false);

        webView.setWebChromeClient(new WebChromeClient(){

            @Override public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            // At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets
            // its progress, so a new navigation after a finished one brings the bar back.
            @Override public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Only pages of the opened site stay here, where the page reaches the app as
                // "android"; any other address opens in the browser.
                Uri site = Uri.parse(getIntent().getStringExtra("url"));
                Uri link = request.getUrl();
                // Scheme and host are compared against the url extra, not the token-bearing url. A
                // link that differs only in port or path stays in the WebView.
                if (!site.getScheme().equals(link.getScheme()) || !site.getHost().equals(link.getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, link));
                    return true;
                }
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    webView.loadUrl(request.getUrl().toString());
                } else {
                    webView.loadUrl(request.getUrl().toString());
                }
                // Returning true tells the WebView this handler dealt with the link, both for the
                // in-app load and for the hand-off to an external app.
                return true;
            }

            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler,
                SslError error) {
                // Any certificate error cancels the load instead of proceeding, so the page stays
                // unloaded.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int i, String s, String s1) {
                super.onReceivedError(view, i, s, s1);
            }
        });

        webView.loadUrl(url);
    }

    @Override public void initData() {

    }

    @Override public void setListen() {

    }

    @Override public void setTitleBarColor() {

    }

    @Override protected boolean isStatusBarBlack() {
        return true;
    }

    @Override protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.getSettings().setLightTouchEnabled(false);
    }

    @Override protected void onDestroy() {
        // webView is null only if the binding was never made or was already cleared. Otherwise the
        // WebView is destroyed before the base class runs its own teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled") @Override protected void onResume() {
        super.onResume();
        webView.onResume();
        final WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled only here, not in setWebView, so scripts depend on onResume having
        // run. The setting is reapplied on every resume.
        webSettings.setJavaScriptEnabled(true);
    }

    @OnClick(R.id.iv_title_right)
    public void onViewClicked(View view) {
        // The share icon gets its image only for resume previews, but taps on any page pass the
        // fast-click filter and then show the same toast.
        if (ScreenUtil.isFastClick()) return;
        switch (view.getId()) {
        case R.id.iv_title_right:
            NewsToastUtils.showToast(App.getContext(), "暂等开启此功能！");
            break;
        }
    }
}
