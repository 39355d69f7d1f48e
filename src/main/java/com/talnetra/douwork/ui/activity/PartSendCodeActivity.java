/*
 * Second login step. The user types a code into editText, and setListen copies its characters one
 * per box into four text views. Tapping tv_login sends the code, together with the phone number
 * from the starting intent, to the login API. On a reply with code 200, the token, user id and
 * nick name are saved through SPUtils and "checkLogin" is posted on EventBus. The screen then
 * finishes with RESULT_OK so the caller can react; any other code shows the server's message and
 * stays here.
 */
package com.talnetra.douwork.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseActivity;
import com.talnetra.douwork.entity.PartBaseEntity;
import com.talnetra.douwork.net.MyCallback;
import com.talnetra.douwork.net.NoValidationTask;
import com.talnetra.douwork.utils.NewsToastUtils;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.douwork.utils.ScreenUtil;
import com.talnetra.douwork.utils.TitleBuilder;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/** Login, second step: the code typed into edit shows in the four boxes; tv_login logs in with it. */
public class PartSendCodeActivity extends BaseActivity {
    @BindView(R.id.edit_1) TextView edit_1;
    @BindView(R.id.edit_2) TextView edit_2;
    @BindView(R.id.edit_3) TextView edit_3;
    @BindView(R.id.edit_4) TextView edit_4;
    @BindView(R.id.edit) EditText editText;

    @Override public int intiLayout() {
        return R.layout.activity_part_send_code;
    }

    @Override public void initView() {
        new TitleBuilder(this).setTitleText("输入验证码").setLeftIcoListening(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void initData() {

    }

    /**
     * All four boxes are rewritten after every edit, so deleting or pasting keeps them in step.
     * With "12" typed, edit_1 shows "1", edit_2 shows "2", and edit_3 and edit_4 are cleared.
     * Characters past the fourth appear in no box but are still sent by login.
     */
    @Override public void setListen() {
        final TextView[] boxes = {edit_1, edit_2, edit_3, edit_4};
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
    }

    @Override public void setTitleBarColor() {

    }

    @OnClick({ R.id.tv_login, R.id.tv_user, R.id.tv_privacy })
    public void onViewClicked(View view) {
        // ScreenUtil keeps one static last-tap time. Any tap within 500 ms of the last tap it let
        // through, from any screen that calls it, is ignored here.
        if (ScreenUtil.isFastClick()) return;
        switch (view.getId()) {
        case R.id.tv_login:
            login();
            break;
        case R.id.tv_user:
            startActivity(
                new Intent(this, PartWebCommonActivity.class).putExtra("url", "https://api.jobsite.example:8080/job/UserAgreement")
                    .putExtra("title", "用户协议"));
            break;
        case R.id.tv_privacy:
            startActivity(
                new Intent(this, PartWebCommonActivity.class).putExtra("url", "https://api.jobsite.example:8080/job/protocol")
                    .putExtra("title", "隐私政策"));
            break;
        }
    }

    private void login() {
        // getStringExtra gives null when the opening screen did not put a "phone" extra.
        String phone = getIntent().getStringExtra("phone");
        NoValidationTask.getApiService().login(phone, editText.getText().toString()).enqueue(new MyCallback<PartBaseEntity>(this) {
            @Override protected void onSuccess(Response<PartBaseEntity> response) {
                // A reply that arrives but carries any code other than 200 shows the server's msg;
                // nothing is saved, and the screen stays open for another try.
                if (response.body().getCode() != 200) {
                    NewsToastUtils.showToast(App.getContext(), response.body().getMsg());
                    return;
                }
                // getData has no fixed type here, so it is turned back into JSON text and parsed
                // as a JSONObject to read fields by name.
                JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.body().getData()));
                // UserUtils.checkLogin treats a non-empty "Authorization" value as logged in.
                // CenterDialog.showPrompt clears these same three keys on logout.
                SPUtils.put(App.getContext(), "Authorization", data.getString("token"));
                SPUtils.put(App.getContext(), "userId", data.getString("userId"));
                SPUtils.put(App.getContext(), "nickName", data.getString("nickName"));
                // Posted only after the three keys are written, so subscribers that re-check login
                // state read the new values.
                EventBus.getDefault().post("checkLogin");
                setResult(RESULT_OK);
                finish();
            }

            @Override protected void onFailure(Throwable t) {
                NewsToastUtils.showToast(App.getContext(), "网络异常，请稍后再试");
            }
        });
    }
}
