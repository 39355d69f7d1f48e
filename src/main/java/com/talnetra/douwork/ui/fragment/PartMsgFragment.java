/*
 * Shows a paged list of part-time jobs below two header rows, with a slide-down filter panel made
 * of three option grids. onViewCreated wires up the views. The first time the fragment becomes
 * visible, onHiddenChanged fetches the first page and the filter options. getJobs reads shared
 * state (page, the static isRefresh flag and the three static selection indexes), sends one
 * request, and then either replaces or extends the list that the adapter draws. Pull-to-refresh
 * and the confirm button restart at page 1 in refresh mode, while the endless scroll listener
 * moves the page forward in append mode.
 */
package com.talnetra.douwork.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnetra.douwork.R;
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
import com.talnetra.douwork.stick.EndlessRecyclerOnScrollListener;
import com.talnetra.douwork.stick.PinnedHeaderItemDecoration;
import com.talnetra.douwork.stick.StickyRecyclerView;
import com.talnetra.douwork.ui.activity.PartCategoriesActivity;
import com.talnetra.douwork.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 兼职信息
 */
@SuppressLint("ValidFragment")
public class PartMsgFragment extends BaseFragment implements RecyclerAdapter.myItemOclick {


    /**
     * Overlay view owned by the host. It is shown and hidden together with the filter panel, and
     * tapping it closes the panel.
     */
    private TextView textView;

    /**
     * setListen later attaches a click handler to this view, so the host must pass a non-null view
     * before onViewCreated runs.
     */
    public PartMsgFragment(TextView textView) {
        this.textView = textView;
    }

    @BindView(R.id.view_status_bar_place)
    View statusBarPlace;
    @BindView(R.id.stickyRecycle)
    StickyRecyclerView stickyRecyclerView;
    @BindView(R.id.recycle_1)
    RecyclerView recycle_1;
    @BindView(R.id.recycle_2)
    RecyclerView recycle_2;
    @BindView(R.id.recycle_3)
    RecyclerView recycle_3;

    /**
     * Draws the job list, including the two null header slots at its front.
     */
    private RecyclerAdapter adapter;//foot适配器
    private ScreenSexAdapter screenSexAdapter = null;//性别适配器
    private ScreenAccountAdapter screenAccountAdapter = null;//结账方式适配器
    private ScreenWeekAdapter screenWeekAdapter = null;//周期
    /**
     * Stays true until the fragment is first shown; while it is true, getJobs sends no filter
     * values.
     */
    private boolean isFirst = true;

    /**
     * Backing list shared with the adapter. getJobs changes it in place and then notifies the
     * adapter, so it has to stay the same instance.
     */
    private List<DailyEntity> list = new ArrayList<>();
    /**
     * Mirrors whether the filter panel is open; the open/close toggle in onViewClicked branches on
     * it.
     */
    private boolean isShow = false;

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * One-based page number sent with each request. Refresh and confirm set it back to 1, and the
     * endless scroll listener sets it for later pages.
     */
    private int page = 1;

    /**
     * Static, so every instance shares it. When true, the next response replaces the list and the
     * spinner is shown; when false, the response is appended.
     */
    public static boolean isRefresh = true;
    //是否加载更多
    private boolean isLoadMore = false;

    @BindView(R.id.msg_screen)
    RelativeLayout msg_screen;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;


    /**
     * Option lists for the three grids, filled by initScreenData from the server's sex, settle and
     * endtype arrays in that order; getJobs sends the nameIndex of the chosen entry.
     */
    private List<PartSiftEntity> sexArray = new ArrayList<>();
    private List<PartSiftEntity> accountArray = new ArrayList<>();
    private List<PartSiftEntity> weekArray = new ArrayList<>();

    /**
     * Static selected positions in the three grids, written by the adapters' callbacks. A value of
     * -1 means nothing is chosen, and getJobs then uses the first option.
     */
    public static int sexSelected = -1;//性别选择
    public static int accountSelected = -1;//结账选择
    public static int weekSelected = -1;//周期选择

    @Override
    public View setContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_part_msg2, null);
    }


    /**
     * 拖动自动
     */
    private void setLoadMoreList() {
        stickyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int minLeftItemCount = 5;  //最小剩余多少个item就加载

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 判断布局管理器类型
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //最大数量
                    int totalItemCount = linearLayoutManager.getItemCount();
                    //最后可见角标
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (dy > 0) {//向下滑动
                        //最后位置
                        if (lastVisibleItemPosition == linearLayoutManager.getItemCount() - minLeftItemCount) {
                            isLoadMore = !isLoadMore;
                            isRefresh = false;
                            page++;
                            getJobs();
                        } else {
                            if (totalItemCount > minLeftItemCount) {
                                if (lastVisibleItemPosition == (totalItemCount - minLeftItemCount)) {
                                    isRefresh = false;
                                    page++;
                                    getJobs();
                                }
                            } else {//不够就加载
                                page++;
                                isRefresh = false;
                                getJobs();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Handles the filter controls. A tap that ScreenUtil.isFastClick() reports as too fast is
     * dropped before any branch runs.
     */
    @OnClick({R.id.ll_screen, R.id.top_bg, R.id.ll_screen_bg, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (ScreenUtil.isFastClick()) {
            return;
        }
        // ll_screen_bg has no case here, so a click on it changes nothing.
        switch (view.getId()) {
            case R.id.ll_screen://全国（筛选开关）
                if (isShow) {
                    msg_screen.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    msg_screen.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
                isShow = !isShow;
                break;
            case R.id.top_bg://筛选关闭
                msg_screen.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                isShow = !isShow;
                break;
            // Applies the chosen filters: closes the panel, goes back to page 1 in refresh mode,
            // resets the scroll listener's paging state to match, then fetches.
            case R.id.tv_confirm://确定
                msg_screen.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                isShow = !isShow;
                isRefresh = true;
                page = 1;//从第一页开始
                endlessRecyclerOnScrollListener.reset(0, page, isRefresh);
                getJobs();
                break;
            // Only clears the selections and redraws the grids; the job list is not reloaded until
            // confirm or pull-to-refresh.
            case R.id.tv_reset://重置
                sexSelected = -1;
                accountSelected = -1;
                weekSelected = -1;
                screenSexAdapter.notifyDataSetChanged();
                screenWeekAdapter.notifyDataSetChanged();
                screenAccountAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the placeholder view the status bar's height so the content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight(this.getContext());
        statusBarPlace.setLayoutParams(layoutParams);
        // initScreenView creates the three screen adapters. The refresh and reset paths call
        // notifyDataSetChanged on them, so those paths only work after this sequence has run.
        setListen();
        initView();
        initEvent();
        initScreenView();
    }

    /**
     * 隐藏显示
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs once, the first time the fragment is shown. getJobs is called while isFirst is
        // still true, so the first request goes out with null filters; the flag is cleared only
        // after both requests are queued.
        if (!hidden && isFirst) {
            //待首页加载完后加载
            getJobs();
            initScreenData();
            isFirst = false;
        }
    }


    private void setListen() {
        // Tapping the overlay closes the filter panel the same way the top_bg button does.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg_screen.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                isShow = !isShow;
            }
        });
        /***************************刷新*****************************/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh also drops every filter selection. Since isFirst is false by
                // then, the reloaded page 1 uses the first option of each list.
                sexSelected = -1;
                accountSelected = -1;
                weekSelected = -1;
                screenSexAdapter.notifyDataSetChanged();
                screenWeekAdapter.notifyDataSetChanged();
                screenAccountAdapter.notifyDataSetChanged();
                isRefresh = true;
                page = 1;//从第一页开始
                endlessRecyclerOnScrollListener.reset(0, page, isRefresh);
                getJobs();
            }
        });
    }

    /**
     * Builds three four-column option grids. Each adapter's callback writes the tapped position
     * into its matching static selection field, which getJobs reads on the next fetch.
     */
    private void initScreenView() {
        //筛选
        //性别
        screenSexAdapter = new ScreenSexAdapter(getActivity(), sexArray, new PartSelect() {
            @Override
            public void select(int position) {
                sexSelected = position;
            }
        });
        screenAccountAdapter = new ScreenAccountAdapter(getActivity(), accountArray, new PartSelect() {
            @Override
            public void select(int position) {
                accountSelected = position;
            }
        });
        //周期
        screenWeekAdapter = new ScreenWeekAdapter(getActivity(), weekArray, new PartSelect() {
            @Override
            public void select(int position) {
                weekSelected = position;
            }
        });

        // Turns off change animations so that changed items redraw in place without a change
        // animation.
        RecyclerView.ItemAnimator itemAnimator = recycle_1.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recycle_1.setHasFixedSize(true);
        recycle_1.setLayoutManager(manager);
        //自定义间距
        GridItemDecoration decoration = new GridItemDecoration
                .Builder(Objects.requireNonNull(getActivity()))
                .setHorizontalSpan(R.dimen.dp9)
                .setVerticalSpan(R.dimen.dp9)
                .setColorResource(R.color.whiteffffff)
                .setShowLastLine(false)
                .build();
        // One decoration, with 9dp white gaps and no line under the last row, is shared by all
        // three grids.
        recycle_1.addItemDecoration(decoration);
        recycle_1.setAdapter(screenSexAdapter);

        // The settlement grid gets the same animator, layout and decoration setup as the sex grid.
        RecyclerView.ItemAnimator itemAnimator1 = recycle_2.getItemAnimator();
        if (itemAnimator1 instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator1;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        final GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 4);
        recycle_2.setHasFixedSize(true);
        recycle_2.setLayoutManager(manager1);
        recycle_2.addItemDecoration(decoration);
        recycle_2.setAdapter(screenAccountAdapter);

        // The period grid is set up the same way and shows weekArray.
        RecyclerView.ItemAnimator itemAnimator2 = recycle_3.getItemAnimator();
        if (itemAnimator2 instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator2;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        final GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 4);
        recycle_3.setHasFixedSize(true);
        recycle_3.setLayoutManager(manager2);
        recycle_3.addItemDecoration(decoration);
        recycle_3.setAdapter(screenWeekAdapter);
    }

    /**
     * 加载筛选数据
     */
    private void initScreenData() {
        NoValidationTask.getApiService().getSiftList().enqueue(new MyCallback<PartBaseEntity>(getActivity()) {
            @Override
            protected void onSuccess(Response<PartBaseEntity> response) {
                // The response data is serialized back to JSON and read as an object holding the
                // endtype, sex and settle arrays.
                JSONObject jsonObject = JSON.parseObject(JSONObject.toJSONString(response.body().getData()));
                JSONArray endtype = jsonObject.getJSONArray("endtype");
                JSONArray sex = jsonObject.getJSONArray("sex");
                JSONArray settle = jsonObject.getJSONArray("settle");
                // The options are replaced only when all three arrays have entries; otherwise the
                // earlier options and grids stay as they were.
                if (endtype.size() > 0 && sex.size() > 0 && settle.size() > 0) {
                    sexArray.clear();
                    accountArray.clear();
                    weekArray.clear();
                    // Each entry is serialized and parsed again for every field. Integer fields
                    // become strings by concatenation, so an absent integer is stored as the text
                    // "null".
                    for (int z = 0; z < sex.size(); z++) {
                        PartSiftEntity bean = new PartSiftEntity();
                        bean.setNameValue(JSON.parseObject(JSONObject.toJSONString(sex.get(z))).getString("nameValue"));
                        bean.setDelFlag(JSON.parseObject(JSONObject.toJSONString(sex.get(z))).getInteger("delFlag") + "");
                        bean.setNameIndex(JSON.parseObject(JSONObject.toJSONString(sex.get(z))).getInteger("nameIndex") + "");
                        bean.setType(JSON.parseObject(JSONObject.toJSONString(sex.get(z))).getString("type"));
                        bean.setTypeId(JSON.parseObject(JSONObject.toJSONString(sex.get(z))).getInteger("id") + "");
                        sexArray.add(bean);
                    }
                    // settle fills the settlement list and endtype fills the period list.
                    for (int z = 0; z < settle.size(); z++) {
                        PartSiftEntity bean = new PartSiftEntity();
                        bean.setNameValue(JSON.parseObject(JSONObject.toJSONString(settle.get(z))).getString("nameValue"));
                        bean.setDelFlag(JSON.parseObject(JSONObject.toJSONString(settle.get(z))).getInteger("delFlag") + "");
                        bean.setNameIndex(JSON.parseObject(JSONObject.toJSONString(settle.get(z))).getInteger("nameIndex") + "");
                        bean.setType(JSON.parseObject(JSONObject.toJSONString(settle.get(z))).getString("type"));
                        bean.setTypeId(JSON.parseObject(JSONObject.toJSONString(settle.get(z))).getInteger("id") + "");
                        accountArray.add(bean);
                    }
                    for (int z = 0; z < endtype.size(); z++) {
                        PartSiftEntity bean = new PartSiftEntity();
                        bean.setNameValue(JSON.parseObject(JSONObject.toJSONString(endtype.get(z))).getString("nameValue"));
                        bean.setDelFlag(JSON.parseObject(JSONObject.toJSONString(endtype.get(z))).getInteger("delFlag") + "");
                        bean.setNameIndex(JSON.parseObject(JSONObject.toJSONString(endtype.get(z))).getInteger("nameIndex") + "");
                        bean.setType(JSON.parseObject(JSONObject.toJSONString(endtype.get(z))).getString("type"));
                        bean.setTypeId(JSON.parseObject(JSONObject.toJSONString(endtype.get(z))).getInteger("id") + "");
                        weekArray.add(bean);
                    }
                    // The grids are redrawn only after all three lists have been rebuilt.
                    screenSexAdapter.notifyDataSetChanged();
                    screenAccountAdapter.notifyDataSetChanged();
                    screenWeekAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable failMsg) {

            }
        });
    }

    private void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        stickyRecyclerView.setLayoutManager(manager);
        adapter = new RecyclerAdapter(list, getActivity());
        stickyRecyclerView.setAdapter(adapter);
        //下拉图片悬停
        stickyRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        //拦截touch事件
        stickyRecyclerView.setTouchCount(0);
        // Item clicks come back to myItemOnclick.
        adapter.SetItemOnclick(this);

        // When the listener asks for more, its page number is used as is and fetched in append
        // mode, so rows are added instead of replaced.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                page = currentPage;
                isRefresh = false;
                getJobs();
            }
        };
        stickyRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void initEvent() {

    }

    @Override
    public void myItemOnclick(View view, int order, int zhiwei) {
        adapter.notifyDataSetChanged();
        switch (order) {
            case 1:
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class)
                        .putExtra("type", "0"));
                break;
            case 2:
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class)
                        .putExtra("type", "1"));
                break;
            case 3:
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class)
                        .putExtra("type", "2"));
                break;
            case 4:
                startActivity(new Intent(getActivity(), PartCategoriesActivity.class)
                        .putExtra("type", "3"));
                break;
        }
    }


    /**
     * 首页分页请求
     */
    private void getJobs() {
        // Filter values start as empty strings and keep that value for any lookup the catch below
        // skips.
        String sex = "";
        String account = "";
        String week = "";
        try {
            // The first load sends null for all three filters. Later loads use the first option of
            // a list when its selection is -1, or the chosen entry otherwise: with sexSelected at
            // 2, sex is sexArray.get(2).getNameIndex().
            if (isFirst) {
                //首次加载不带筛选条件
                sex = null;
                account = null;
                week = null;
            } else {
                sex = sexSelected == -1 ? sexArray.get(0).getNameIndex() : sexArray.get(sexSelected).getNameIndex();
                account = accountSelected == -1 ? accountArray.get(0).getNameIndex() : accountArray.get(accountSelected).getNameIndex();
                week = weekSelected == -1 ? weekArray.get(0).getNameIndex() : weekArray.get(weekSelected).getNameIndex();
            }
        } catch (Exception e) {
            // If a list is still empty, get throws and the stack trace is printed. That value and
            // the ones after it stay empty strings, and the request is still sent.
            e.printStackTrace();
        }
        // The spinner is shown only for refreshes; appended pages load without it.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Arguments are page, sex, settlement and period, followed by a fixed empty string. The
        // filter values are taken now, so a later selection change does not affect this request.
        final Call<PartBaseEntity> call = NoValidationTask.getApiService().getPart3JXJob(page, sex, account, week, "");
        call.enqueue(new Callback<PartBaseEntity>() {
            @Override
            public void onResponse(Call<PartBaseEntity> call, Response<PartBaseEntity> response) {
                // The spinner stops before the null-body check, so an empty response still ends
                // the refresh and leaves the list unchanged.
                swipeRefreshLayout.setRefreshing(false);
                if (response.body() == null) {
                    return;
                }
                JSONArray jsonArray = JSONArray.parseArray(JSONObject.toJSONString(response.body().getData()));
                // A refresh replaces the job rows after the two header entries; a later page is
                // appended.
                if (isRefresh) {
                    list.clear();
                    list.add(null);
                    list.add(null);
                }
                for (int i = 0; i < jsonArray.size(); i++) {
                    DailyEntity entity = new DailyEntity();
                    entity.setTitle(jsonArray.getJSONObject(i).getString("title"));
                    entity.setJobId(jsonArray.getJSONObject(i).getInteger("id") + "");
                    entity.setLabel(jsonArray.getJSONObject(i).getString("jobPayType"));
                    entity.setMoney(jsonArray.getJSONObject(i).getInteger("jobPay") + "");
                    entity.setUnit(jsonArray.getJSONObject(i).getString("jobPayUnit"));
                    entity.setGsName(jsonArray.getJSONObject(i).getString("jobCompany"));
                    entity.setLocation(jsonArray.getJSONObject(i).getString("jobAddress"));
                    entity.setTime(jsonArray.getJSONObject(i).getString("time"));
                    entity.setReqCount(jsonArray.getJSONObject(i).getString("reqCount"));
                    list.add(entity);
                }
                // The two header entries always remain, so a size above 2 means at least one job.
                // For example, a refresh that returns no jobs leaves size 2 and shows the no-data
                // view.
                ll_noData.setVisibility(list.size() > 2 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<PartBaseEntity> call, Throwable t) {
                // On failure only the spinner stops; the list keeps its earlier rows.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
