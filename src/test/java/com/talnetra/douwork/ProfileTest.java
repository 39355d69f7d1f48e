/*
 * Covers the two profile tabs, PartMineFragment2 and PartMineFragment3: login with a code the
 * backend sends, the logged-in and logged-out views, and the entries that start other screens.
 * Login runs across three activities that Robolectric doesn't chain by itself. The profile's login
 * entry starts PartLoginActivity, which the test builds from the captured Intent. Sending a code
 * starts PartSendCodeActivity, whose Intent is captured, fed back to the login screen as a result,
 * then built. The code to type is read from the backend with sentCode, and the tests check the
 * login flag, the stored user id and what each profile shows.
 */
package com.talnetra.douwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnetra.douwork.ui.activity.PartApplyActivity;
import com.talnetra.douwork.ui.activity.PartFeedBackActivity;
import com.talnetra.douwork.ui.activity.PartLoginActivity;
import com.talnetra.douwork.ui.activity.PartMineInfoActivity2;
import com.talnetra.douwork.ui.activity.PartMyCollectionActivity;
import com.talnetra.douwork.ui.activity.PartMyDiaryActivity;
import com.talnetra.douwork.ui.activity.PartSendCodeActivity;
import com.talnetra.douwork.ui.activity.PartSettingActivity;
import com.talnetra.douwork.ui.activity.PartWebCommonActivity;
import com.talnetra.douwork.ui.fragment.PartMineFragment2;
import com.talnetra.douwork.ui.fragment.PartMineFragment3;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.douwork.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestCase {

    /**
     * Throws ClassCastException if the id doesn't name a TextView under root.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the profile's login entry to the code screen, with the code sent to phone. */
    private PartSendCodeActivity askCode(View profile, String phone) throws Exception {
        tap(profile.findViewById(R.id.ll_no_login));
        Intent intent = nextStarted();
        assertEquals(PartLoginActivity.class.getName(), intent.getComponent().getClassName());
        PartLoginActivity login = Robolectric.buildActivity(PartLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        tap(login.findViewById(R.id.tv_send_code));
        // A one-element array lets the lambda keep the Intent it found, since a lambda may capture
        // only effectively final locals.
        Intent[] code = new Intent[1];
        // The Intent is polled for with waitFor rather than read once, so the code screen may be
        // started by work posted to the looper after the tap.
        waitFor(() -> (code[0] = nextStarted()) != null);
        assertEquals(phone, code[0].getStringExtra("phone"));
        // Handing the login screen RESULT_OK for that Intent plays the code screen finishing, and
        // the login screen must finish in response.
        shadowOf(login).receiveResult(code[0], Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        // Built from the same Intent, the code screen receives the phone extra.
        return Robolectric.buildActivity(PartSendCodeActivity.class, code[0]).setup().get();
    }

    @Test public void loginWithTheSentCodeTurnsBothProfilesLoggedIn() throws Exception {
        tapTab(R.id.tab_mine2);
        View mine2 = fragment(PartMineFragment2.class).getView();
        assertEquals(View.VISIBLE, mine2.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, mine2.findViewById(R.id.ll_have_login).getVisibility());
        // Logged out, num1 reads "0".
        assertEquals("0", text(mine2, R.id.num1));

        PartSendCodeActivity send = askCode(mine2, "13800000000");
        EditText edit = send.findViewById(R.id.edit);
        // The single edit field holds the code while each character shows in its own box: "12"
        // fills edit_1 and edit_2 and leaves edit_3 empty.
        edit.setText("12");
        assertEquals("1", text(send.getWindow().getDecorView(), R.id.edit_1));
        assertEquals("2", text(send.getWindow().getDecorView(), R.id.edit_2));
        assertEquals("", text(send.getWindow().getDecorView(), R.id.edit_3));

        String code = backend.sentCode("13800000000");
        // The wrong code is guaranteed to differ from the real one: "1111" if the real code is
        // "0000", and "0000" otherwise.
        edit.setText(code.equals("0000") ? "1111" : "0000");
        tap(send.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open and leaves the user logged out.
        assertFalse(send.isFinishing());
        assertFalse(UserUtils.checkLogin());

        edit.setText(code);
        tap(send.findViewById(R.id.tv_login));
        // Finishing is the sign that login succeeded. The method reference serves as the
        // Callable<Boolean>.
        waitFor(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertTrue(UserUtils.checkLogin());
        // The user id stored after login comes from the backend's account for this phone.
        assertEquals("1001", SPUtils.get(main, "userId", ""));
        // The view of the profile tab that is already shown switches to logged in without the tab
        // being shown again.
        assertEquals(View.VISIBLE, mine2.findViewById(R.id.ll_have_login).getVisibility());
        assertEquals(View.GONE, mine2.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals("小豆", text(mine2, R.id.tv_nickName));
        assertEquals("1", text(mine2, R.id.num4));

        // The other profile tab is logged in as soon as it is shown.
        tapTab(R.id.tab_mine3);
        View mine3 = fragment(PartMineFragment3.class).getView();
        assertEquals(View.VISIBLE, mine3.findViewById(R.id.ll_have_login).getVisibility());
        assertEquals("小豆", text(mine3, R.id.tv_nickName));
    }

    @Test public void aNewUserIsShownUnnamed() throws Exception {
        tapTab(R.id.tab_mine3);
        View mine3 = fragment(PartMineFragment3.class).getView();
        assertEquals(View.VISIBLE, mine3.findViewById(R.id.tv_no_login).getVisibility());
        PartSendCodeActivity send = askCode(mine3, "13900000001");
        ((EditText) send.findViewById(R.id.edit)).setText(backend.sentCode("13900000001"));
        tap(send.findViewById(R.id.tv_login));
        waitFor(send::isFinishing);
        assertEquals(View.GONE, mine3.findViewById(R.id.tv_no_login).getVisibility());
        // This account is shown with the fallback nickname rather than a name of its own.
        assertEquals("未命名", text(mine3, R.id.tv_nickName));
    }

    /**
     * The extra is compared through getExtras().get, so boxed types must match: the int "type"
     * extras compare with Integer values, and String extras with Strings.
     */
    private void assertOpens(View root, int id, Class<?> screen, String extra, Object value) throws Exception {
        tap(root.findViewById(id));
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) assertEquals(value, intent.getExtras().get(extra));
    }

    /**
     * These entries are shared by both profile tabs. The apply screen's "type" extra is 0, 1, -2
     * or -1, depending on the entry.
     */
    private void assertEntriesOpen(View root) throws Exception {
        assertOpens(root, R.id.iv_set, PartSettingActivity.class, null, null);
        assertOpens(root, R.id.rel_setting, PartSettingActivity.class, null, null);
        assertOpens(root, R.id.ll_continue, PartApplyActivity.class, "type", 0);
        assertOpens(root, R.id.ll_done, PartApplyActivity.class, "type", 1);
        assertOpens(root, R.id.ll_all, PartApplyActivity.class, "type", -2);
        assertOpens(root, R.id.ll_apply, PartApplyActivity.class, "type", -1);
        assertOpens(root, R.id.rel_feedBack, PartFeedBackActivity.class, null, null);
        assertOpens(root, R.id.tv_perfect_resume, PartMyDiaryActivity.class, null, null);
        assertOpens(root, R.id.rel_cooperation, PartWebCommonActivity.class, "title", "商务合作");
        // This test never logs in, so the not-logged-in entry still opens login at the end.
        assertOpens(root, R.id.ll_no_login, PartLoginActivity.class, null, null);
    }

    @Test public void profileEntriesOpenTheirScreens() throws Exception {
        tapTab(R.id.tab_mine2);
        View mine2 = fragment(PartMineFragment2.class).getView();
        assertEntriesOpen(mine2);
        assertOpens(mine2, R.id.iv_head, PartMineInfoActivity2.class, null, null);
        // Without a stored token, the collection entry sends the user to login.
        assertOpens(mine2, R.id.rel_collect, PartLoginActivity.class, null, null);
        // Any value stored under "Authorization" is enough for the collection entry to open. The
        // token's content isn't checked.
        SPUtils.put(main, "Authorization", "token");
        assertOpens(mine2, R.id.rel_collect, PartMyCollectionActivity.class, null, null);

        tapTab(R.id.tab_mine3);
        View mine3 = fragment(PartMineFragment3.class).getView();
        assertEntriesOpen(mine3);
        // On this tab, ll_have_login opens the info screen, whereas the other tab uses iv_head.
        assertOpens(mine3, R.id.ll_have_login, PartMineInfoActivity2.class, null, null);
        // The token stored above still holds, so collection opens directly.
        assertOpens(mine3, R.id.rel_collect, PartMyCollectionActivity.class, null, null);
    }

    @Test public void theCodeScreenOpensTheAgreementAndPrivacyPages() throws Exception {
        // Built straight from an Intent with a phone extra, skipping the login flow.
        Intent intent = new Intent(main, PartSendCodeActivity.class).putExtra("phone", "13800000000");
        View send = Robolectric.buildActivity(PartSendCodeActivity.class, intent).setup().get().getWindow().getDecorView();
        assertOpens(send, R.id.tv_user, PartWebCommonActivity.class, "title", "用户协议");
        // The privacy entry is checked by its "url" extra, not by its title.
        assertOpens(send, R.id.tv_privacy, PartWebCommonActivity.class, "url", "https://api.jobsite.example:8080/job/protocol");
    }
}
