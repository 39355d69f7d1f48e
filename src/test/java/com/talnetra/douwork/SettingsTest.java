/*
 * Tests the settings screen and the shared web screen. openSettings reaches PartSettingActivity
 * through the profile tab's settings icon and builds it from the captured Intent. answer taps a
 * button in the latest dialog, which is how cache clearing and logging out are confirmed or
 * cancelled. Login state is set up by writing values through SPUtils and read back with
 * UserUtils.checkLogin. The web screen tests build PartWebCommonActivity from "url" and "title"
 * extras and reach the platform view inside the app's WebView to call its client with link
 * requests built by hand.
 */
package com.talnetra.douwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnetra.douwork.ui.activity.PartSettingActivity;
import com.talnetra.douwork.ui.activity.PartWebCommonActivity;
import com.talnetra.douwork.ui.fragment.PartMineFragment2;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.douwork.utils.UserUtils;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestCase {

    /** Settings, opened from the profile tab. */
    private PartSettingActivity openSettings() throws Exception {
        tapTab(R.id.tab_mine2);
        tap(fragment(PartMineFragment2.class).getView().findViewById(R.id.iv_set));
        // Builds settings from the Intent just started, so nothing may drain nextStarted between
        // the tap and this line.
        return Robolectric.buildActivity(PartSettingActivity.class, nextStarted()).setup().get();
    }

    private String cacheSize(PartSettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.tv_hc)).getText().toString();
    }

    private void answer(int buttonId) throws Exception {
        // ShadowDialog.getLatestDialog returns the dialog shown most recently, which must still be
        // up before its button is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(buttonId));
        // Either button must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test public void cacheSizeShowsAndClearsOnlyAfterConfirming() throws Exception {
        // 3 × 1024 × 1024 bytes of zeros written to the app's cache directory.
        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        PartSettingActivity settings = openSettings();
        // 3,145,728 bytes must read "3.00MB", that is, 1024-based units shown with two decimals.
        assertEquals("3.00MB", cacheSize(settings));
        tap(settings.findViewById(R.id.rel_clear));
        answer(R.id.tv_cancel);
        // Cancelling leaves both the label and the file as they were.
        assertEquals("3.00MB", cacheSize(settings));
        assertTrue(cached.exists());

        tap(settings.findViewById(R.id.rel_clear));
        answer(R.id.tv_sure);
        assertFalse(cached.exists());
        // After the confirm, the file is gone and the label reads "0B".
        assertEquals("0B", cacheSize(settings));
    }

    @Test public void agreementAndPrivacyOpenTheWebScreenAndBackCloses() throws Exception {
        PartSettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.rel_pp));
        Intent page = nextStarted();
        assertEquals(PartWebCommonActivity.class.getName(), page.getComponent().getClassName());
        // The agreement entry's Intent carries both a "url" and a "title" extra.
        assertEquals("https://api.jobsite.example:8080/job/UserAgreement", page.getStringExtra("url"));
        assertEquals("用户协议", page.getStringExtra("title"));
        tap(settings.findViewById(R.id.rel_connectM));
        assertEquals("隐私政策", nextStarted().getStringExtra("title"));
        // The title bar's left view acts as back and finishes the screen.
        tap(settings.findViewById(R.id.tv_title_left));
        assertTrue(settings.isFinishing());
    }

    @Test public void logOutAsksThenReturnsTheProfileToLoggedOut() throws Exception {
        // While logged out, the log-out row is hidden.
        assertEquals(View.GONE, openSettings().findViewById(R.id.rel_logOut).getVisibility());

        // Writing a token and a nickname straight to preferences plays a login without the code
        // flow.
        SPUtils.put(main, "Authorization", "token");
        SPUtils.put(main, "nickName", "小豆");
        // Leaving for the home tab first means openSettings shows the profile tab again, and that
        // tab must then show the stored login.
        tapTab(R.id.tab_home);
        PartSettingActivity settings = openSettings();
        View profile = fragment(PartMineFragment2.class).getView();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_have_login).getVisibility());
        tap(settings.findViewById(R.id.rel_logOut));
        answer(R.id.tv_cancel);
        // Cancelling leaves the user logged in.
        assertTrue(UserUtils.checkLogin());

        tap(settings.findViewById(R.id.rel_logOut));
        answer(R.id.tv_sure);
        assertFalse(UserUtils.checkLogin());
        // The confirm also clears the stored nickname back to the default "".
        assertEquals("", SPUtils.get(main, "nickName", ""));
        assertTrue(settings.isFinishing());
        // The profile's existing view flips back to logged out while settings is finishing.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.ll_have_login).getVisibility());
    }

    private PartWebCommonActivity openPage(String url, String title) {
        Intent intent = new Intent(main, PartWebCommonActivity.class).putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(PartWebCommonActivity.class, intent).setup().get();
    }

    /** A link the page follows. */
    private static WebResourceRequest link(String url) {
        // Every field but the URL is fixed: a GET for the main frame, with a user gesture and no
        // redirect.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test public void webScreenLoadsItsUrlUnderItsTitle() throws Exception {
        PartWebCommonActivity web = openPage("http://api.jobsite.example:8080/job/protocol", "隐私政策");
        WebView x5 = web.findViewById(R.id.webView);
        assertEquals("http://api.jobsite.example:8080/job/protocol", x5.getUrl());
        // a link on the same site opens here; one to another site opens in the browser
        android.webkit.WebView page = (android.webkit.WebView) x5.getView();
        // The client is read from the shadow of the platform view that the app's WebView wraps.
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A link to the same site returns true and is loaded in place, so getUrl changes and no
        // activity starts.
        assertTrue(client.shouldOverrideUrlLoading(page, link("http://api.jobsite.example:8080/job/UserAgreement")));
        assertEquals("http://api.jobsite.example:8080/job/UserAgreement", x5.getUrl());
        assertNull(nextStarted());
        // A link to another site also returns true, but the page keeps its URL and an ACTION_VIEW
        // Intent carries the link out instead.
        assertTrue(client.shouldOverrideUrlLoading(page, link("http://other.example/page")));
        assertEquals("http://api.jobsite.example:8080/job/UserAgreement", x5.getUrl());
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page", browser.getDataString());
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // An ordinary page shows no image in the title bar's right slot.
        assertNull(((ImageView) web.findViewById(R.id.iv_title_right)).getDrawable());
        tap(web.findViewById(R.id.tv_title_left));
        assertTrue(web.isFinishing());
    }

    @Test public void resumePreviewCarriesTheTokenAndItsShareIconTellsItIsNotOpen() throws Exception {
        SPUtils.put(main, "Authorization", "abc");
        PartWebCommonActivity web = openPage("http://api.jobsite.example:8080/job/resume", "简历预览");
        // For the resume page, the stored "Authorization" value is appended to the URL as the
        // "token" query parameter.
        assertEquals("http://api.jobsite.example:8080/job/resume?token=abc", ((WebView) web.findViewById(R.id.webView)).getUrl());
        ImageView share = web.findViewById(R.id.iv_title_right);
        assertNotNull(share.getDrawable());
        tap(share);
        // Tapping the share icon only shows a toast.
        assertEquals("暂等开启此功能！", ShadowToast.getTextOfLatestToast());
    }
}
