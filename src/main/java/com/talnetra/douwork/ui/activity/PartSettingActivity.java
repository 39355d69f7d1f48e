/*
 * Shows the settings screen: the cached-data size in tv_hc, links to two web pages opened through
 * PartWebCommonActivity with url and title extras, and dialogs for clearing the cache and logging
 * out. The logout row is hidden when UserUtils.checkLogin reports no user. Clicks from all four
 * rows arrive at onViewClicked, which drops them when ScreenUtil.isFastClick reports they came too
 * quickly.
 */
package com.talnetra.douwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseActivity;
import com.talnetra.douwork.utils.DataCleanManager;
import com.talnetra.douwork.utils.ScreenUtil;
import com.talnetra.douwork.utils.TitleBuilder;
import com.talnetra.douwork.utils.UserUtils;
import com.talnetra.douwork.widget.CenterDialog;

public class PartSettingActivity extends BaseActivity {
    @BindView(R.id.rel_logOut) RelativeLayout relativeLayout;
    @BindView(R.id.tv_hc) TextView tv_hc;

    @Override public int intiLayout() {
        return R.layout.activity_part_setting;
    }

    @Override public void initView() {
        // If measuring the cache fails, the error is only printed, so tv_hc keeps its layout text
        // and the screen still opens.
        try {
            tv_hc.setText(DataCleanManager.getTotalCacheSize(App.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!UserUtils.checkLogin()) {
            relativeLayout.setVisibility(View.GONE);
        }
        new TitleBuilder(this).setTitleText("设置").setLeftIcoListening(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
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

    @OnClick({ R.id.rel_clear, R.id.rel_pp, R.id.rel_connectM, R.id.rel_logOut })
    public void onViewClicked(View view) {
        if (ScreenUtil.isFastClick()) return;
        switch (view.getId()) {
        // Each tap on either dialog row builds a fresh CenterDialog on the prompt_dialog layout.
        // The clear case also passes tv_hc along with its question.
        case R.id.rel_clear:
            CenterDialog centerDialog = new CenterDialog(R.layout.prompt_dialog, this);
            centerDialog.clearMemory("确定清楚缓存？",tv_hc);
            break;
        case R.id.rel_pp:
            // PartWebCommonActivity reads both extras and needs title to be present, because it
            // calls equals on title before loading url.
            startActivity(
                new Intent(this, PartWebCommonActivity.class).putExtra("url", "https://api.jobsite.example:8080/job/UserAgreement")
                    .putExtra("title", "用户协议"));
            break;
        case R.id.rel_connectM:
            startActivity(
                new Intent(this, PartWebCommonActivity.class).putExtra("url", "https://api.jobsite.example:8080/job/protocol")
                    .putExtra("title", "隐私政策"));
            break;
        case R.id.rel_logOut:
            CenterDialog centerDialog1 = new CenterDialog(R.layout.prompt_dialog, this);
            centerDialog1.showPrompt("确认退出？");
            break;
        }
    }
}
