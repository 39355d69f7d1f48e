/*
 * Shows the user's "mine" page: a header that switches between a logged-in panel (nickname,
 * avatar, four counters) and a login prompt, plus entries that each open another screen. The
 * header is refreshed from three places: initView when the view is created, onEvent when the
 * string "checkLogin" is posted on EventBus, and onHiddenChanged each time the fragment is shown
 * again. All three ask UserUtils.checkLogin for the login state and read profile values through
 * SPUtils rather than from fields. EventBus registration happens in onViewCreated and is undone in
 * onDestroy. onViewClicked routes every bound tap to an activity.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseFragment;
import com.talnetra.douwork.entity.PartBaseEntity;
import com.talnetra.douwork.net.MyCallback;
import com.talnetra.douwork.net.NoValidationTask;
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
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * The fields below are bound by id. They are valid only between binding and unbinding, so every
 * method that touches them assumes the view exists.
 */
public class PartMineFragment2 extends BaseFragment {
    private static final String TAG = "PartMineFragment2";
    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.iv_set)
    ImageView mIvSet;
    @BindView(R.id.num1)
    TextView mNum1;
    @BindView(R.id.num2)
    TextView mNum2;
    @BindView(R.id.num3)
    TextView mNum3;
    @BindView(R.id.num4)
    TextView mNum4;
    @BindView(R.id.ll_have_login)
    LinearLayout ll_have_login;
    @BindView(R.id.ll_no_login)
    RelativeLayout ll_no_login;
    @BindView(R.id.tv_no_login)
    TextView tv_no_login;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    Unbinder unbinder;
    /**
     * Starts true and is set to false the first time onHiddenChanged reports the fragment visible;
     * it never goes back to true.
     */
    private boolean isFirst = true;


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch the bound views directly
     * even if the event was posted from a worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(String event) {
       try {
           // Any other string posted on the bus reaches this method too, but it is ignored. The
           // constant sits on the left so a null event just fails the test.
           if ("checkLogin".equals(event)) {
               boolean checkLogin = UserUtils.checkLogin();
               if (checkLogin) {
                   try {
                       // Logged in: the four counters show the fixed text "1" and the logged-in
                       // panel replaces the login prompt.
                       mNum1.setText("1");
                       mNum2.setText("1");
                       mNum3.setText("1");
                       mNum4.setText("1");
                       tv_no_login.setVisibility(View.GONE);
                       ll_no_login.setVisibility(View.GONE);
                       ll_have_login.setVisibility(View.VISIBLE);
                       // SPUtils.get is given an empty default. Prefixing "" turns whatever comes
                       // back into a String, so the equals check below works on text.
                       String nickName = "" + SPUtils.get(App.getContext(), "nickName", "");
                       Log.e(TAG, "onEvent: " + nickName);
                       // An empty stored nickname shows a fixed placeholder instead of a blank
                       // label.
                       if(nickName.equals("")){
                           tv_nickName.setText("未命名");
                       }else{
                           tv_nickName.setText(nickName);
                       }
                       // The avatar comes from a local file path. When no path is stored, nothing
                       // is set, so the image already in iv_head stays.
                       String localUrl = (String) SPUtils.get(getContext(), "localUrl", "");
                       if (!TextUtils.isEmpty(localUrl)) {
                           Bitmap bitmap = BitmapFactory.decodeFile(localUrl);
                           iv_head.setImageBitmap(bitmap);
                       }
                   } catch (Exception e) {
                       // A failure in this block is printed and swallowed, which leaves the header
                       // partly updated rather than crashing the event delivery.
                       e.printStackTrace();
                   }
               } else {
                   // Logged out: the counters drop to "0" and the login prompt layout is shown,
                   // while tv_no_login itself stays hidden.
                   mNum1.setText("0");
                   mNum2.setText("0");
                   mNum3.setText("0");
                   mNum4.setText("0");
                   tv_no_login.setVisibility(View.GONE);
                   ll_no_login.setVisibility(View.VISIBLE);
                   ll_have_login.setVisibility(View.GONE);

               }
           }
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * Unregisters to match the register call in onViewCreated, so the bus stops delivering
     * "checkLogin" to this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setContentView(LayoutInflater inflater) {
        // Inflates with a null parent, so the root view is returned unattached and without layout
        // params taken from a container.
        return inflater.inflate(R.layout.fragment_part2_mine2, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers only once the bound views exist, because onEvent writes to them.
        EventBus.getDefault().register(this);
        // Stretches the placeholder view to the status bar height, so the content below starts
        // under the system bar.
        ViewGroup.LayoutParams params = statusBarPlace.getLayoutParams();
        params.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(params);
        // initView fills the counters and avatar synchronously; getUserCenter then starts a
        // network call whose result does not feed back into these views.
        initView();
        getUserCenter();

    }

    /**
     * Sets only the counters and the avatar from the locally stored file path. Which header panel
     * is visible is left to the layout and to onEvent and onHiddenChanged.
     */
    private void initView() {
        if (UserUtils.checkLogin()) {
            mNum1.setText("1");
            mNum2.setText("1");
            mNum3.setText("1");
            mNum4.setText("1");
        } else {
            mNum1.setText("0");
            mNum2.setText("0");
            mNum3.setText("0");
            mNum4.setText("0");
        }
        String localUrl = (String) SPUtils.get(getContext(), "localUrl", "");
        if (!TextUtils.isEmpty(localUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(localUrl);
            iv_head.setImageBitmap(bitmap);
            Log.e(TAG, "initView: 不为空");
        } else {
            Log.e(TAG, "initView: 为空");
        }
    }

    /**
     * Queues the user-center request on the API service. On success the body is only written to
     * the log; onFailure does nothing.
     */
    public void getUserCenter() {
        NoValidationTask.getApiService().getUserCenter().enqueue(new MyCallback<PartBaseEntity>(getActivity()) {

            @Override
            protected void onSuccess(Response<PartBaseEntity> response) {
                Log.e(TAG, "onSuccess: " + response.body().toString());
            }

            @Override
            protected void onFailure(Throwable throwable) {

            }
        });

    }

    /**
     * Called when the fragment is shown or hidden, for example by a tab host. Only the change to
     * visible refreshes the header, so values changed on other screens appear on return.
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
                if(nickName.equals("")){
                    tv_nickName.setText("未命名");
                }else{
                    tv_nickName.setText(nickName);
                }
                // Unlike onEvent and initView, this path loads the avatar from the stored server
                // URL with Picasso, asynchronously, rather than decoding a local file.
                String serverUrl = "" + SPUtils.get(App.getContext(), "serverUrl", "");
                // With no stored URL, the current avatar image is kept.
                if (!serverUrl.equals("")) {
                    Picasso.with(getActivity()).load(serverUrl).into(iv_head);
                }
            } else {

                Log.e(TAG, "onHiddenChanged: 未来登录");
                tv_no_login.setVisibility(View.GONE);
                ll_no_login.setVisibility(View.VISIBLE);
                ll_have_login.setVisibility(View.GONE);
            }
            if (isFirst) {
                isFirst = false;
            }
        }
    }

    /**
     * One handler serves the twelve ids listed here. Each id must also exist in the inflated
     * layout for the binding to succeed.
     */
    @OnClick({R.id.iv_head, R.id.iv_set, R.id.ll_continue, R.id.ll_done, R.id.ll_all,
            R.id.rel_collect, R.id.ll_apply, R.id.rel_feedBack, R.id.rel_setting,
            R.id.rel_cooperation, R.id.tv_perfect_resume, R.id.ll_no_login})
    public void onViewClicked(View view) {
        // A tap that ScreenUtil.isFastClick reports as too quick is dropped before any activity
        // starts, which keeps double taps from opening a screen twice.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:
                startActivity(new Intent(getActivity(), PartMineInfoActivity2.class));
                break;
            case R.id.iv_set:
                startActivity(new Intent(getActivity(), PartSettingActivity.class));
                break;
            case R.id.ll_continue:
                // PartApplyActivity is opened with an int "type" extra: 0 here, 1 for ll_done, -2
                // for ll_all and -1 for ll_apply.
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_done:
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_all:
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", -2));
                break;
            case R.id.rel_collect:
                // The collection entry is the only one gated on login here. A logged-out user is
                // sent to the login screen instead.
                if (UserUtils.checkLogin()) {
                    startActivity(new Intent(getActivity(), PartMyCollectionActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PartLoginActivity.class));
                }
                break;
            case R.id.ll_apply:
                startActivity(new Intent(getActivity(), PartApplyActivity.class).putExtra("type", -1));
                break;
            case R.id.ll_no_login:
                startActivity(new Intent(getActivity(), PartLoginActivity.class));
                break;
            case R.id.rel_cooperation:
                // Opens the shared web activity with the page address and the title to show, both
                // passed as string extras.
                startActivity(new Intent(getActivity(), PartWebCommonActivity.class)
                        .putExtra("url", "http://api.jobs.example:8082/job-jzs/index.html#/businessCooperation")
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
