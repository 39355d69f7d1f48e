/*
 * Sends the typed phone number to the server for a code. On success it opens PartSendCodeActivity
 * for the code step, and it closes itself when that step returns RESULT_OK.
 */
package com.talnetra.douwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseActivity;
import com.talnetra.douwork.entity.PartBaseEntity;
import com.talnetra.douwork.net.MyCallback;
import com.talnetra.douwork.net.NoValidationTask;
import com.talnetra.douwork.utils.NewsToastUtils;
import com.talnetra.douwork.utils.ScreenUtil;
import com.talnetra.douwork.utils.TitleBuilder;

import retrofit2.Response;

/** Login, first step: the phone number, to which the server sends a code. */
public class PartLoginActivity extends BaseActivity {

    @Override public int intiLayout() {
        return R.layout.activity_part_login;
    }

    @Override public void initView() {
        new TitleBuilder(this).setTitleText("登录").setLeftIcoListening(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void initData() {

    }

    @Override public void setListen() {
        findViewById(R.id.tv_send_code).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Returns without sending whenever isFastClick reports true.
                if (ScreenUtil.isFastClick()) return;
                // The number is trimmed but not checked here, so an empty number still goes to the
                // server.
                final String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
                // Uses the service without an Authorization header. Callbacks arrive on the main
                // thread and are dropped once this screen has finished.
                NoValidationTask.getApiService().sendCode(phone).enqueue(new MyCallback<PartBaseEntity>(PartLoginActivity.this) {
                    @Override protected void onSuccess(Response<PartBaseEntity> response) {
                        // An HTTP success can still carry a failure code: only 200 opens the code
                        // screen, and any other code shows the server's message.
                        if (response.body().getCode() == 200) {
                            startActivityForResult(new Intent(PartLoginActivity.this, PartSendCodeActivity.class).putExtra("phone", phone), 1);
                        } else {
                            NewsToastUtils.showToast(App.getContext(), response.body().getMsg());
                        }
                    }

                    @Override protected void onFailure(Throwable t) {
                        // Covers network errors and also non-2xx replies, which MyCallback turns
                        // into failures.
                        NewsToastUtils.showToast(App.getContext(), "网络异常，请稍后再试");
                    }
                });
            }
        });
    }

    @Override public void setTitleBarColor() {

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen, so leaving the code step any other way returns here.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
