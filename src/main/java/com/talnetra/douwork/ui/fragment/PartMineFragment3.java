/*
 * Shows the user's "mine" page from a different layout: a header that is either a logged-in panel
 * (nickname and avatar, no counters) or a login prompt, plus entries that open other screens. The
 * header is refreshed only in onEvent, when the string "checkLogin" arrives on EventBus, and in
 * onHiddenChanged, when the fragment becomes visible. onViewCreated only registers on the bus and
 * sizes the status bar spacer, so the header shows the layout's own state until one of those two
 * calls runs. Both refresh paths read the avatar from a stored local file path and fall back to a
 * default drawable.
 */
package com.talnetra.douwork.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseFragment;
import com.talnetra.douwork.ui.activity.PartApplyActivity;
import com.talnetra.douwork.ui.activity.PartFeedBackActivity;
import com.talnetra.douwork.ui.activity.PartLoginActivity;
import com.talnetra.douwork.ui.activity.PartMineInfoActivity2;
import com.talnetra.douwork.ui.activity.PartMyCollectionActivity;
import com.talnetra.douwork.ui.activity.PartMyDiaryActivity;
import com.talnetra.douwork.ui.activity.PartSettingActivity;
import com.talnetra.douwork.ui.activity.PartWebCommonActivity;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.douwork.utils.ScreenUtil;
import com.talnetra.douwork.utils.UserUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login state comes from UserUtils.checkLogin each time a refresh runs. Nothing is cached in
 * fields.
 */
public class PartMineFragment3 extends BaseFragment {
    private static final String TAG = "PartMineFragment3";
    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.iv_set)
    ImageView mIvSet;
    @BindView(R.id.ll_have_login)
    LinearLayout ll_have_login;
    @BindView(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @BindView(R.id.tv_no_login)
    TextView tv_no_login;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    Unbinder unbinder;
    /**
     * Starts true and is set to false the first time onHiddenChanged reports the fragment visible.
     */
    private boolean isFirst = true;


    /**
     * Delivered on the main thread, since it updates views. Strings other than "checkLogin" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(String event) {
        try {
            if ("checkLogin".equals(event)) {
                boolean checkLogin = UserUtils.checkLogin();
                if (checkLogin) {
                    try {
                        tv_no_login.setVisibility(View.GONE);
                        ll_no_login.setVisibility(View.GONE);
                        ll_have_login.setVisibility(View.VISIBLE);
                        // Prefixing "" makes the SPUtils result a String; an empty stored name
                        // shows a fixed placeholder.
                        String nickName = "" + SPUtils.get(App.getContext(), "nickName", "");
                        if (nickName.equals("")) {
                            tv_nickName.setText("未命名");
                        } else {
                            tv_nickName.setText(nickName);
                        }
                        // A stored local path is decoded into the avatar. With none, the default
                        // avatar drawable replaces whatever was shown, so a logged-out image
                        // cannot linger.
                        String localUrl = (String) SPUtils.get(getContext(), "localUrl", "");
                        if (!TextUtils.isEmpty(localUrl)) {
                            Bitmap bitmap = BitmapFactory.decodeFile(localUrl);
                            iv_head.setImageBitmap(bitmap);
                        }else{
                            iv_head.setImageResource(R.drawable.icon_default_avatar);
                        }
                    } catch (Exception e) {
                        // Any failure while filling the logged-in header is printed and the update
                        // stops where it failed.
                        e.printStackTrace();
                    }
                } else {
                    // Logged out: both the login prompt layout and tv_no_login become visible, and
                    // the logged-in panel is hidden.
                    tv_no_login.setVisibility(View.VISIBLE);
                    ll_no_login.setVisibility(View.VISIBLE);
                    ll_have_login.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Undoes the EventBus registration made in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        // Inflates fragment_part2_mine with no parent, so the root is returned unattached.
        return inflater.inflate(R.layout.fragment_part2_mine, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers after the views are bound, because onEvent writes to them.
        EventBus.getDefault().register(this);
        // Sets the placeholder's height to the status bar height, so the content starts below the
        // system bar.
        ViewGroup.LayoutParams params = statusBarPlace.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(params);
    }


    /**
     * Runs on each show or hide. Only becoming visible repeats the same header refresh that
     * onEvent does, including the default-avatar fallback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UserUtils.checkLogin()) {
                tv_no_login.setVisibility(View.GONE);
                ll_no_login.setVisibility(View.GONE);
                ll_have_login.setVisibility(View.VISIBLE);
                String nickName = "" + SPUtils.get(App.getContext(), "nickName", "");
                if (nickName.equals("")) {
                    tv_nickName.setText("未命名");
                } else {
                    tv_nickName.setText(nickName);
                }
                String localUrl = (String) SPUtils.get(getContext(), "localUrl", "");
                if (!TextUtils.isEmpty(localUrl)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(localUrl);
                    iv_head.setImageBitmap(bitmap);
                } else {
                    iv_head.setImageResource(R.drawable.icon_default_avatar);
                }
            } else {
                tv_no_login.setVisibility(View.VISIBLE);
                ll_no_login.setVisibility(View.VISIBLE);
                ll_have_login.setVisibility(View.GONE);
            }
            if (isFirst) {
                isFirst = false;
            }
        }
    }

    /**
     * The logged-in panel as a whole, rather than the avatar, opens the profile screen. Every id
     * listed must exist in the layout.
     */
    @OnClick({R.id.ll_have_login, R.id.iv_set, R.id.ll_continue, R.id.ll_done, R.id.ll_all,
            R.id.rel_collect, R.id.ll_apply, R.id.rel_feedBack, R.id.rel_setting,
            R.id.rel_cooperation, R.id.tv_perfect_resume, R.id.ll_no_login})
    public void onViewClicked(View view) {
        // Taps that ScreenUtil.isFastClick flags are ignored, which guards against opening a
        // screen twice.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_have_login:
                startActivity(new Intent(getActivity(), PartMineInfoActivity2.class));
                break;
            case R.id.iv_set:
                startActivity(new Intent(getActivity(), PartSettingActivity.class));
                break;
            case R.id.ll_continue:
                // PartApplyActivity gets an int "type" extra: 0 here, 1 for ll_done, -2 for ll_all
                // and -1 for ll_apply.
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_done:
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_all:
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", -2));
                break;
            case R.id.rel_collect:
                // No login check here, so the collection screen opens whatever the login state.
                startActivity(new Intent(getActivity(), PartMyCollectionActivity.class));
                break;
            case R.id.ll_apply:
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", -1));
                break;
            case R.id.ll_no_login:
                startActivity(new Intent(getActivity(), PartLoginActivity.class));
                break;
            case R.id.rel_cooperation:
                // Opens the shared web activity with a fixed page address and title as string
                // extras.
                startActivity(new Intent(getActivity(), PartWebCommonActivity.class)
                        .putExtra("url", "http://api.hr.example:8080/job-huangdou/businessCooperation")
                        .putExtra("title", "商务合作"));
                break;
            case R.id.rel_feedBack:
                startActivity(new Intent(getActivity(), PartFeedBackActivity.class));
                break;
            case R.id.rel_setting:
                startActivity(new Intent(getActivity(), PartSettingActivity.class));
                break;
            case R.id.tv_perfect_resume:
                startActivity(new Intent(getActivity(), PartMyDiaryActivity.class));
                break;
            default:
                break;
        }
    }

    private void setMargin() {}
}
