/*
 * Shows a part-time job list in a pull-to-refresh RecyclerView, plus a filter panel with three
 * option grids fed by the "sex", "settle" and "endtype" arrays of getSiftList2. Rows live in list1
 * and come from getJobList, which pages by the selected tab type, or getJobs, which sends the
 * chosen filter options. Options and the first job page load together the first time
 * onHiddenChanged reports the fragment shown. The static isRefresh flag and page pick between
 * replacing and appending list1, and onViewCreated must run initView before setListen, which uses
 * the adapter initView creates.
 */
package com.talnetra.douwork.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnetra.douwork.R;
import com.talnetra.douwork.adapter.Part3HomeAdapter;
import com.talnetra.douwork.adapter.PartBannerEntity;
import com.talnetra.douwork.adapter.RecyclerAdapter;
import com.talnetra.douwork.adapter.ScreenAccountAdapter;
import com.talnetra.douwork.adapter.ScreenSexAdapter;
import com.talnetra.douwork.adapter.ScreenWeekAdapter;
import com.talnetra.douwork.base.BaseFragment;
import com.talnetra.douwork.customprovider.GridItemDecoration;
import com.talnetra.douwork.entity.DailyEntity;
import com.talnetra.douwork.entity.PartBaseEntity;
import com.talnetra.douwork.entity.PartSiftEntity;
import com.talnetra.douwork.myinterface.PartSelect;
import com.talnetra.douwork.net.MyCallback;
import com.talnetra.douwork.net.NoValidationTask;
import com.talnetra.douwork.net.Task;
import com.talnetra.douwork.stick.EndlessRecyclerOnScrollListener;
import com.talnetra.douwork.ui.activity.PartCategoriesActivity;
import com.talnetra.douwork.ui.activity.PartDetailActivity;
import com.talnetra.douwork.ui.activity.PartHomeToActivity;
import com.talnetra.douwork.utils.ScreenUtil;
import com.talnetra.putorefresh.BaseBothListener;
import com.talnetra.putorefresh.PullToBothLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * The lint suppression is needed because the fragment is built through a constructor with an
 * argument rather than the no-argument one.
 */
@SuppressLint("ValidFragment")
public class PartMsgFragment3 extends BaseFragment implements RecyclerAdapter.myItemOclick {

    /**
     * Tag for the Log.e calls in getJobList and getJobs.
     */
    private static final String TAG = "PartMsgFragment3";
    private TextView textView;
    /**
     * Static, so it is shared by every instance and readable from other classes. When true, a
     * successful response clears list1 before adding rows; when false, rows are appended and a
     * failed getJobList rolls page back.
     */
    public static boolean isRefresh = true;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.loading)
    LinearLayout mLoading;
    @BindView(R.id.pullRefresh)
    PullToBothLayout mPullRefresh;
    Unbinder unbinder;

    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_high)
    TextView mTvHigh;
    @BindView(R.id.tv_zc)
    TextView mTvZc;
    @BindView(R.id.tv_local)
    TextView mTvLocal;

    @BindView(R.id.card1)
    ImageView mCard1;
    @BindView(R.id.card2)
    ImageView mCard2;
    @BindView(R.id.card3)
    ImageView mCard3;
    @BindView(R.id.card4)
    ImageView mCard4;

    private RecyclerAdapter adapter;
    /**
     * Positions into sexArray, accountArray and weekArray, set by the grid adapters' select
     * callbacks; -1 means nothing chosen, and getJobs then sends the first entry's nameIndex
     * instead. They are static, so the choice outlives this instance.
     */
    public static int sexSelected = -1;
    public static int accountSelected = -1;
    public static int weekSelected = -1;

    private ScreenAccountAdapter screenAccountAdapter = null;
    private ScreenSexAdapter screenSexAdapter = null;
    private ScreenWeekAdapter screenWeekAdapter = null;
    /**
     * Adapter for mRecycler; created once in initView and reused, and getJobList and getJobs call
     * notifyDataSetChanged on it after editing list1.
     */
    private Part3HomeAdapter part3HomeAdapter1 = null;

    /**
     * Rows shown in mRecycler; the item click handler indexes it with the adapter position, so it
     * must stay in step with what the adapter shows.
     */
    private List<DailyEntity> list1 = new ArrayList<>();

    private List<PartBannerEntity> bannerEntities = new ArrayList<>();
    /**
     * It also makes getJobs send null for all three filters until the first show has loaded the
     * option lists.
     */
    private boolean isFirst = true;                                             //数据是否是第一次获取
    private List<DailyEntity> list = new ArrayList<>();

    /**
     * Tracks whether msg_screen is open; the ll_screen click reads it to decide between opening
     * and closing the panel.
     */
    private boolean isShow = false;
    /**
     * One-based page number sent with both requests; tab clicks, refresh and filter confirm set it
     * to 1, and loadMore raises it.
     */
    private int page = 1;
    private boolean isLoadMore = false;
    /**
     * Tab code sent by getJobList: "0" recommend, "1" high, "2" zc, "3" local, as set by the tab
     * listeners in setListen.
     */
    private String type = "0";

    //筛选列表
    private List<PartSiftEntity> sexArray = new ArrayList<>();
    /**
     * accountArray is filled from the "settle" array and weekArray from "endtype"; initScreenData
     * refills all three only when each array has at least one entry.
     */
    private List<PartSiftEntity> accountArray = new ArrayList<>();
    private List<PartSiftEntity> weekArray = new ArrayList<>();

    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;

    /**
     * The TextView passed in acts as an overlay outside this layout: it is shown and hidden
     * together with msg_screen, and clicking it closes the panel.
     */
    public PartMsgFragment3(TextView textView) {
        this.textView = textView;
    }


    @Override
    public View setContentView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout root gets no layout params from a container.
        return inflater.inflate(R.layout.fragment_part_msg3, null);
    }

    @BindView(R.id.msg_screen)
    RelativeLayout msg_screen;

    @BindView(R.id.recycle_1)
    RecyclerView recycle_1;
    @BindView(R.id.recycle_2)
    RecyclerView recycle_2;
    @BindView(R.id.recycle_3)
    RecyclerView recycle_3;

    Unbinder unbinder1;
    Unbinder unbinder2;

    /**
     * Handles the filter panel: opening and closing it, clearing the choices, and confirming them
     * to load the filtered list.
     */
    @OnClick({R.id.ll_screen, R.id.top_bg, R.id.ll_screen_bg, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Clicks that ScreenUtil.isFastClick reports are dropped before any panel state changes.
        if (ScreenUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Toggles the panel and overlay together, then flips isShow to match.
            case R.id.ll_screen: {
                if (isShow) {
                    msg_screen.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    msg_screen.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
                isShow = !isShow;
                break;
            }
            // Closes the panel and overlay, then flips isShow.
            case R.id.top_bg: {
                msg_screen.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                isShow = !isShow;
                break;
            }
            // Clears the three selections and redraws each grid so no option is marked, without
            // reloading the list.
            case R.id.tv_reset: {
                sexSelected = -1;
                accountSelected = -1;
                weekSelected = -1;
                screenSexAdapter.notifyDataSetChanged();
                screenWeekAdapter.notifyDataSetChanged();
                screenAccountAdapter.notifyDataSetChanged();
                break;
            }
            // Closes the panel, then reloads from page 1 with the chosen filters. The scroll
            // listener is reset so its page count matches page, and getJobs only sends its request
            // while isRefresh is true, so it is set first.
            case R.id.tv_confirm: {
                msg_screen.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                isShow = !isShow;
                isRefresh = true;
                page = 1;
                endlessRecyclerOnScrollListener.reset(0, page, isRefresh);
                getJobs();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the placeholder view to the status bar height so the content below starts under
        // the status bar.
        ViewGroup.LayoutParams layoutParams3 = statusBarPlace.getLayoutParams();
        layoutParams3.height = ScreenUtil.getStatusBarHeight(getContext());
        statusBarPlace.setLayoutParams(layoutParams3);
        // Order matters: initView creates part3HomeAdapter1, and setListen registers its item
        // click listener, so setListen must come after it.
        initView();
        initEvent();
        initScreenView();
        setListen();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The job list and filter options load once, on the first change to shown; later shows
        // keep what was loaded.
        if (!hidden) {
            if (isFirst) {
                getJobList();
                initScreenData();
                isFirst = false;
            }
        }
    }

    private void setListen() {
        // Clicking the outside overlay behaves like the top_bg click: it closes the panel and
        // flips isShow.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg_screen.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                isShow = !isShow;
            }
        });

        mTvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab shows its selection by coloring itself blue and the other three gray,
                // then reloads from page 1 with its type code, in refresh mode so the list is
                // replaced.
                mTvRecommend.setTextColor(getContext().getResources().getColor(R.color.blue));
                mTvHigh.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvZc.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvLocal.setTextColor(getContext().getResources().getColor(R.color.color666));
                isRefresh = true;
                page = 1;
                type = "0";
                getJobList();
            }
        });

        mTvHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvRecommend.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvHigh.setTextColor(getContext().getResources().getColor(R.color.blue));
                mTvZc.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvLocal.setTextColor(getContext().getResources().getColor(R.color.color666));
                isRefresh = true;
                page = 1;
                type = "1";
                getJobList();
            }
        });

        mTvZc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvRecommend.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvHigh.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvZc.setTextColor(getContext().getResources().getColor(R.color.blue));
                mTvLocal.setTextColor(getContext().getResources().getColor(R.color.color666));
                isRefresh = true;
                page = 1;
                type = "2";
                getJobList();
            }
        });

        mTvLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvRecommend.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvHigh.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvZc.setTextColor(getContext().getResources().getColor(R.color.color666));
                mTvLocal.setTextColor(getContext().getResources().getColor(R.color.blue));
                isRefresh = true;
                page = 1;
                type = "3";
                getJobList();
            }
        });

        // The position is used directly as an index into list1 to get the jobId passed to
        // PartDetailActivity.
        part3HomeAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), PartDetailActivity.class).putExtra("jobId", list1.get(position).getJobId()));
            }
        });

        // The four cards open PartHomeToActivity with the same type "0" and differ only in the
        // title extra.
        mCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "0").putExtra("title", "最新发布"));
            }
        });

        mCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "0").putExtra("title", "名企专区"));
            }
        });

        mCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "0").putExtra("title", "高薪推荐"));
            }
        });

        mCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "0").putExtra("title", "离我最近"));
            }
        });
    }

    /**
     * Builds the adapters for the three filter grids, wires their select callbacks to the static
     * selection fields, and lays each grid out four columns wide.
     */
    private void initScreenView() {
        // The adapter receives sexArray itself, so initScreenData can clear and refill the list
        // and then call notifyDataSetChanged.
        screenSexAdapter = new ScreenSexAdapter(getActivity(), sexArray, new PartSelect() {
            @Override
            public void select(int select) {
                sexSelected = select;

            }
        });

        screenAccountAdapter = new ScreenAccountAdapter(getActivity(), accountArray, new PartSelect() {
            @Override
            public void select(int select) {

                accountSelected = select;
            }
        });

        screenWeekAdapter = new ScreenWeekAdapter(getActivity(), weekArray, new PartSelect() {
            @Override
            public void select(int select) {
                weekSelected = select;
            }
        });

        // Change animations are turned off so a notifyDataSetChanged that moves the selection
        // redraws without the cross-fade animation.
        RecyclerView.ItemAnimator animator = recycle_1.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recycle_1.setHasFixedSize(true);
        recycle_1.setLayoutManager(gridLayoutManager);
        // A single decoration is built with 9dp spacing and added to all three grids.
        GridItemDecoration decoration = new GridItemDecoration.Builder(Objects.requireNonNull(getActivity()))
                .setHorizontalSpan(R.dimen.dp9)
                .setVerticalSpan(R.dimen.dp9)
                .setColorResource(R.color.whiteffffff)
                .setShowLastLine(false)
                .build();
        recycle_1.addItemDecoration(decoration);
        recycle_1.setAdapter(screenSexAdapter);

        RecyclerView.ItemAnimator animator2 = recycle_2.getItemAnimator();
        if (animator2 instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator2).setSupportsChangeAnimations(false);
        }
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);
        recycle_2.setHasFixedSize(true);
        recycle_2.setLayoutManager(gridLayoutManager2);
        recycle_2.addItemDecoration(decoration);
        recycle_2.setAdapter(screenAccountAdapter);

        RecyclerView.ItemAnimator animator3 = recycle_3.getItemAnimator();
        if (animator3 instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator3).setSupportsChangeAnimations(false);
        }
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 4);
        recycle_3.setHasFixedSize(true);
        recycle_3.setLayoutManager(gridLayoutManager3);
        recycle_3.addItemDecoration(decoration);
        recycle_3.setAdapter(screenWeekAdapter);

    }

    /**
     * Loads the filter options from getSiftList2 and rebuilds the three option lists from the
     * response's "sex", "settle" and "endtype" arrays.
     */
    private void initScreenData() {
        Task.getApiService().getSiftList2().enqueue(new MyCallback<PartBaseEntity>(getActivity()) {
            @Override
            protected void onSuccess(retrofit2.Response<PartBaseEntity> response) {
                // The data object is turned into JSON text and parsed back so its arrays can be
                // read by key.
                JSONObject jsonObject = JSON.parseObject(JSONObject.toJSONString(response.body().getData()));
                JSONArray jsonArray = jsonObject.getJSONArray("endtype");
                JSONArray jsonArray1 = jsonObject.getJSONArray("sex");
                JSONArray jsonArray2 = jsonObject.getJSONArray("settle");
                // All three arrays must hold at least one entry, or the lists are left as they
                // were; a failed request likewise leaves them unchanged.
                if (jsonArray.size() > 0 && jsonArray1.size() > 0 && jsonArray2.size() > 0) {
                    sexArray.clear();
                    accountArray.clear();
                    weekArray.clear();
                    PartSiftEntity entity;
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        entity = new PartSiftEntity();
                        entity.setNameValue(JSON.parseObject(JSONObject.toJSONString(jsonArray1.get(i))).getString("nameValue"));
                        // Number fields are turned into strings by concatenation, so a missing
                        // value becomes the text "null".
                        entity.setDelFlag(JSON.parseObject(JSONObject.toJSONString(jsonArray1.get(i))).getInteger("delFlag") + "");
                        entity.setNameIndex(JSON.parseObject(JSONObject.toJSONString(jsonArray1.get(i))).getInteger("nameIndex") + "");
                        entity.setType(JSON.parseObject(JSONObject.toJSONString(jsonArray1.get(i))).getString("type"));
                        // The item's "id" is stored as typeId, while nameIndex is the value
                        // getJobs later sends for a chosen option.
                        entity.setTypeId(JSON.parseObject(JSONObject.toJSONString(jsonArray1.get(i))).getInteger("id") + "");
                        sexArray.add(entity);
                    }

                    for (int i = 0; i < jsonArray2.size(); i++) {
                        entity = new PartSiftEntity();
                        entity.setNameValue(JSON.parseObject(JSONObject.toJSONString(jsonArray2.get(i))).getString("nameValue"));
                        entity.setDelFlag(JSON.parseObject(JSONObject.toJSONString(jsonArray2.get(i))).getInteger("delFlag") + "");
                        entity.setNameIndex(JSON.parseObject(JSONObject.toJSONString(jsonArray2.get(i))).getInteger("nameIndex") + "");
                        entity.setType(JSON.parseObject(JSONObject.toJSONString(jsonArray2.get(i))).getString("type"));
                        entity.setTypeId(JSON.parseObject(JSONObject.toJSONString(jsonArray2.get(i))).getInteger("id") + "");
                        accountArray.add(entity);
                    }

                    for (int i = 0; i < jsonArray.size(); i++) {
                        entity = new PartSiftEntity();
                        entity.setNameValue(JSON.parseObject(JSONObject.toJSONString(jsonArray.get(i))).getString("nameValue"));
                        entity.setDelFlag(JSON.parseObject(JSONObject.toJSONString(jsonArray.get(i))).getInteger("delFlag") + "");
                        entity.setNameIndex(JSON.parseObject(JSONObject.toJSONString(jsonArray.get(i))).getInteger("nameIndex") + "");
                        entity.setType(JSON.parseObject(JSONObject.toJSONString(jsonArray.get(i))).getString("type"));
                        entity.setTypeId(JSON.parseObject(JSONObject.toJSONString(jsonArray.get(i))).getInteger("id") + "");
                        weekArray.add(entity);
                    }

                    screenSexAdapter.notifyDataSetChanged();
                    screenAccountAdapter.notifyDataSetChanged();
                    screenWeekAdapter.notifyDataSetChanged();

                }
            }

            @Override
            protected void onFailure(Throwable t) {

            }
        });
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Registers the pull-to-refresh listener first, then hides the loading view so the list
        // shows.
        setPullToBothLayout();
        mLoading.setVisibility(View.GONE);
        // The adapter is created only once, so it keeps the same list1 reference if the view is
        // built again.
        if (part3HomeAdapter1 == null) part3HomeAdapter1 = new Part3HomeAdapter(list1);
        mRecycler.setHasFixedSize(true);
        // Nested scrolling is off, so scrolling in the list is handled by the outer scrolling
        // container.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(part3HomeAdapter1);

        // 上拉加载的监听
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // onLoadMore takes the page from the listener and appends a filtered page through getJobs.
        // This listener is built on a separate LinearLayoutManager from the one set on mRecycler.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                page = currentPage;
                isRefresh = false;
                getJobs();
            }
        };
    }

    /**
     * Pull-to-refresh clears the filter choices and reloads tab data from page 1; pull-up appends
     * the next tab page.
     */
    private void setPullToBothLayout() {
        mPullRefresh.setRefreshListener(new BaseBothListener() {
            @Override
            public void refresh() {
                // Refresh drops any filter choice, redraws the grids to match, and then reloads
                // through getJobList with the current tab type, not with filters.
                isRefresh = true;
                sexSelected = -1;
                accountSelected = -1;
                weekSelected = -1;
                screenSexAdapter.notifyDataSetChanged();
                screenWeekAdapter.notifyDataSetChanged();
                screenAccountAdapter.notifyDataSetChanged();
                isRefresh = true;
                page = 1;
                // Resets the scroll listener's page count to 1 so a later onLoadMore continues
                // from page 2.
                endlessRecyclerOnScrollListener.reset(0, page, isRefresh);
                getJobList();

            }

            @Override
            public void loadMore() {
                isRefresh = false;
                // page is increased before the request, and a failed request rolls it back, so the
                // next load-more asks for that page again.
                page++;
                getJobList();


            }
        });
    }

    // 上拉监听器, 一般用于listView 和recyclerview的上拉加载
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private void initEvent() {
    }

    /**
     * Maps category items 1 to 4 onto PartCategoriesActivity type extras "0" to "3"; for example
     * item 3 opens it with type "2". Other item values open nothing.
     */
    @Override
    public void myItemOnclick(View v, int item, int position) {
        adapter.notifyDataSetChanged();
        switch (item) {
            case 1: {
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class).putExtra("type", "0"));
                break;
            }
            case 2: {
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class).putExtra("type", "1"));
                break;
            }
            case 3: {
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class).putExtra("type", "2"));
                break;
            }
            case 4: {
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class).putExtra("type", "3"));
                break;
            }
            default:
                break;
        }
    }


    /**
     * Fetches jobs with the three filter options chosen in the panel, sending page and an empty
     * last argument to getPart3JXJob.
     */
    private void getJobs() {
        // The list is hidden behind the loading view until the delayed runnable in onSuccess shows
        // it again; a failed request restores it at once.
        mPullRefresh.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        String sex = "";
        String account = "";
        String week = "";
        // Example: sexSelected -1 sends sexArray.get(0)'s nameIndex, while 2 sends
        // sexArray.get(2)'s. If a list is empty or an index is out of range, the exception is
        // caught and that value and any later ones stay "".
        try {

            if (isFirst) {
                sex = null;
                account = null;
                week = null;
            } else {
                sex = sexSelected == -1 ? sexArray.get(0).getNameIndex() : sexArray.get(sexSelected).getNameIndex();
                account = accountSelected == -1 ? accountArray.get(0).getNameIndex() : accountArray.get(accountSelected).getNameIndex();
                week = weekSelected == -1 ? weekArray.get(0).getNameIndex() : weekArray.get(weekSelected).getNameIndex();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The request is sent only while isRefresh is true; with it false, the loading view stays
        // visible and nothing is fetched.
        if (isRefresh) {
            NoValidationTask.getApiService().getPart3JXJob(page, sex, account, week, "").
                    enqueue(new MyCallback<PartBaseEntity>(getActivity()) {
                        @Override
                        protected void onSuccess(Response<PartBaseEntity> response) {
                            String topBanners = JSONObject.toJSONString(response.body().getData());
                            Log.e(TAG, "onSuccess: " + topBanners);
                            // The data is expected to be a JSON array of job objects; each one
                            // becomes a DailyEntity.
                            JSONArray jsonArray2 = JSONArray.parseArray(topBanners);

                            if (isRefresh) {
                                // A refresh replaces the rows shown (list1), so a confirmed
                                // filter shows only its own page.
                                list1.clear();
                                // An empty result still leaves list1 cleared, so the list shows no
                                // rows.
                                if (jsonArray2.size() > 0) {
                                    list.clear();
                                    list.add(null);
                                    list.add(null);
                                    for (int i = 0; i < jsonArray2.size(); i++) {
                                        DailyEntity entity = new DailyEntity();
                                        entity.setTitle(jsonArray2.getJSONObject(i).getString("title"));
                                        entity.setJobId(jsonArray2.getJSONObject(i).getInteger("id") + "");
                                        entity.setLabel(jsonArray2.getJSONObject(i).getString("jobPayType"));
                                        entity.setMoney(jsonArray2.getJSONObject(i).getInteger("jobPay") + "");
                                        entity.setUnit(jsonArray2.getJSONObject(i).getString("jobPayUnit"));
                                        entity.setGsName(jsonArray2.getJSONObject(i).getString("jobCompany"));
                                        entity.setLocation(jsonArray2.getJSONObject(i).getString("jobAddress"));
                                        entity.setTime(jsonArray2.getJSONObject(i).getString("time"));
                                        entity.setReqCount(jsonArray2.getJSONObject(i).getString("reqCount"));

                                        list1.add(entity);
                                    }
                                }
                            } else {
                                // Appending adds the new page after the rows already in list1.
                                if (jsonArray2.size() > 0) {
                                    for (int i = 0; i < jsonArray2.size(); i++) {
                                        DailyEntity entity = new DailyEntity();
                                        entity.setTitle(jsonArray2.getJSONObject(i).getString("title"));
                                        entity.setJobId(jsonArray2.getJSONObject(i).getInteger("id") + "");
                                        entity.setLabel(jsonArray2.getJSONObject(i).getString("jobPayType"));
                                        entity.setMoney(jsonArray2.getJSONObject(i).getInteger("jobPay") + "");
                                        entity.setUnit(jsonArray2.getJSONObject(i).getString("jobPayUnit"));
                                        entity.setGsName(jsonArray2.getJSONObject(i).getString("jobCompany"));
                                        entity.setLocation(jsonArray2.getJSONObject(i).getString("jobAddress"));
                                        entity.setTime(jsonArray2.getJSONObject(i).getString("time"));
                                        entity.setReqCount(jsonArray2.getJSONObject(i).getString("reqCount"));
                                        list1.add(entity);
                                    }
                                }
                            }

                            part3HomeAdapter1.notifyDataSetChanged();

                            // The list comes back one second after the adapter update rather than
                            // at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPullRefresh.setVisibility(View.VISIBLE);
                                    mLoading.setVisibility(View.GONE);
                                }
                            }, 1000);

                        }

                        @Override
                        protected void onFailure(Throwable t) {
                            mPullRefresh.setVisibility(View.VISIBLE);
                            mLoading.setVisibility(View.GONE);
                        }

                    });
        }

    }

    /**
     * Fetches a page of jobs for the current tab type, sending page, the fixed "9999" argument and
     * type. It replaces or appends list1 according to isRefresh, then ends the pull gesture.
     */
    private void getJobList() {
        Log.e(TAG, "getJobList: ");
        Task.getApiService().getPartHomeJob3(page, "9999", type).
                enqueue(new MyCallback<PartBaseEntity>(getActivity()) {
                    @Override
                    protected void onSuccess(Response<PartBaseEntity> response) {
                        JSONArray jsonArray2 = JSONArray.parseArray(JSONObject.toJSONString(response.body().getData()));
                        if (isRefresh) {
                            // With isRefresh true, the old rows are cleared first, so an empty
                            // response leaves an empty list.
                            list1.clear();
                            if (jsonArray2.size() > 0) {
                                for (int i = 0; i < jsonArray2.size(); i++) {
                                    DailyEntity entity = new DailyEntity();
                                    entity.setTitle(jsonArray2.getJSONObject(i).getString("title"));
                                    entity.setJobId(jsonArray2.getJSONObject(i).getInteger("id") + "");
                                    entity.setLabel(jsonArray2.getJSONObject(i).getString("jobPayType"));
                                    entity.setMoney(jsonArray2.getJSONObject(i).getInteger("jobPay") + "");
                                    entity.setUnit(jsonArray2.getJSONObject(i).getString("jobPayUnit"));
                                    entity.setGsName(jsonArray2.getJSONObject(i).getString("jobCompany"));
                                    entity.setLocation(jsonArray2.getJSONObject(i).getString("jobAddress"));
                                    entity.setTime(jsonArray2.getJSONObject(i).getString("time"));
                                    entity.setReqCount(jsonArray2.getJSONObject(i).getString("reqCount"));
                                    list1.add(entity);
                                }
                            }
                        } else {
                            if (jsonArray2.size() > 0) {
                                for (int i = 0; i < jsonArray2.size(); i++) {
                                    DailyEntity entity = new DailyEntity();
                                    entity.setTitle(jsonArray2.getJSONObject(i).getString("title"));
                                    entity.setJobId(jsonArray2.getJSONObject(i).getInteger("id") + "");
                                    entity.setLabel(jsonArray2.getJSONObject(i).getString("jobPayType"));
                                    entity.setMoney(jsonArray2.getJSONObject(i).getInteger("jobPay") + "");
                                    entity.setUnit(jsonArray2.getJSONObject(i).getString("jobPayUnit"));
                                    entity.setGsName(jsonArray2.getJSONObject(i).getString("jobCompany"));
                                    entity.setLocation(jsonArray2.getJSONObject(i).getString("jobAddress"));
                                    entity.setTime(jsonArray2.getJSONObject(i).getString("time"));
                                    entity.setReqCount(jsonArray2.getJSONObject(i).getString("reqCount"));
                                    list1.add(entity);
                                }
                            }
                        }

                        part3HomeAdapter1.notifyDataSetChanged();

                        // Called on success and failure alike, so the pull layout never stays in
                        // its refreshing or loading state.
                        closePullTo();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // Only an append rolls page back; a refresh keeps page at 1.
                        if (!isRefresh) {
                            page--;
                        }
                        closePullTo();
                    }

                });
    }

    private void setLoadMoreList() {
    }


    /**
     * Ends both the refresh and the load-more state, so it works whichever gesture started the
     * request.
     */
    public void closePullTo() {
        mPullRefresh.finishRefresh();
        mPullRefresh.finishLoadMore();
    }


}
