/*
 * Home screen that shows a banner carousel, a paged job list with three sort tabs, a city label
 * and shortcut buttons that open other screens. onViewCreated only prepares views and listeners.
 * The banner request, first job request and location lookup run the first time onHiddenChanged
 * reports the fragment visible. page, type and isRefresh are shared state: tabs and pull gestures
 * set them before calling getJobList, and its callback reads isRefresh to replace or extend list1.
 * The city label comes from GPS, or from the saved "region" value when a "changeRegion" string
 * arrives on EventBus. That subscription lasts from onViewCreated to onDestroy.
 */
package com.talnetra.douwork.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.adapter.Part3HomeAdapter;
import com.talnetra.douwork.adapter.PartBannerEntity;
import com.talnetra.douwork.base.BaseFragment;
import com.talnetra.douwork.entity.DailyEntity;
import com.talnetra.douwork.entity.PartBaseEntity;
import com.talnetra.douwork.myinterface.myLocation;
import com.talnetra.douwork.net.MyCallback;
import com.talnetra.douwork.net.NoValidationTask;
import com.talnetra.douwork.net.Task;
import com.talnetra.douwork.ui.activity.Part2AddressActivity;
import com.talnetra.douwork.ui.activity.PartDetailActivity;
import com.talnetra.douwork.ui.activity.PartHomeToActivity;
import com.talnetra.douwork.ui.activity.PartSearchActivity;
import com.talnetra.douwork.ui.activity.PartWebCommonActivity;
import com.talnetra.douwork.utils.GPSUtils;
import com.talnetra.douwork.utils.GlideImageLoader;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.douwork.utils.ScreenUtil;
import com.talnetra.putorefresh.BaseBothListener;
import com.talnetra.putorefresh.PullToBothLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 首页
 */
public class PopularPartTimeFragment extends BaseFragment {

  private static final String TAG = "PopularPartTimeFragment";

  @BindView(R.id.view_status_bar_place)
  View statusBarPlace;
  @BindView(R.id.line_1)
  TextView line_1;
  @BindView(R.id.line_3)
  TextView line_3;
  @BindView(R.id.line_4)
  TextView line_4;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.mBanner)
  Banner mBanner;
  @BindView(R.id.recyclerView1)
  RecyclerView recyclerView1;
  @BindView(R.id.pullRefresh)
  PullToBothLayout pullToBothLayout;
  @BindView(R.id.tv_last)
  TextView tvLast;
  @BindView(R.id.tv_high)
  TextView tvHigh;
  @BindView(R.id.tv_near)
  TextView tvNear;
  /**
   * Paired by index with lineList: 0 is the latest tab, 1 high, 2 near. initView fills both in
   * this order, and setVG relies on it.
   */
  private List<TextView> tvList = new ArrayList<>();
  private List<View> lineList = new ArrayList<>();


  /**
   * True until the first visible onHiddenChanged; it gates the first load and makes onEvent ignore
   * region changes before then.
   */
  private boolean isFirst = true;
  /**
   * Created once and kept while the fragment lives; it holds list1, which is changed in place and
   * then announced with notifyDataSetChanged.
   */
  private Part3HomeAdapter part3HomeAdapter1 = null;
  private List<DailyEntity> list1 = new ArrayList<>();
  private List<PartBannerEntity> bannerEntities = new ArrayList<>();

  /**
   * True means the next response replaces list1; false means it is appended.
   */
  private boolean isRefresh = true;
  private int page = 1;

  @Override
  public View setContentView(LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes from the XML are not applied.
    return inflater.inflate(R.layout.fragment_part_home, null);
  }

  /**
   * Highlights tab i and greys the others. For example, setVG(1) gives index 1 the mainBg color
   * and a visible line, while 0 and 2 get color666 and a GONE line. A value outside 0..2 greys all
   * three.
   */
  private void setVG(int i) {
    for (int i1 = 0; i1 < tvList.size(); i1++) {
      if (i1 == i) {
        tvList.get(i1).setTextColor(getResources().getColor(R.color.mainBg));
        lineList.get(i1).setVisibility(View.VISIBLE);
      } else {
        tvList.get(i1).setTextColor(getResources().getColor(R.color.color666));
        lineList.get(i1).setVisibility(View.GONE);
      }
    }
  }

  @OnClick({R.id.ll_search, R.id.ll_last, R.id.ll_high, R.id.ll_near, R.id.ll_gx, R.id.ll_bm,
      R.id.ll_xs, R.id.ll_zx, R.id.ll_address})
  public void onViewClicked(View view) {
    // Repeated taps that ScreenUtil reports as too fast are dropped before any branch runs.
    if (ScreenUtil.isFastClick()) {
      return;
    }

    switch (view.getId()) {
      case R.id.ll_search:
        startActivity(new Intent(getActivity(), PartSearchActivity.class));
        break;
      case R.id.ll_address:
        startActivity(new Intent(getActivity(), Part2AddressActivity.class));
        break;
      // Each sort tab resets to page 1 in refresh mode so the list is replaced, not appended. type
      // goes with each getPartHomeJob2 request.
      case R.id.ll_last:
        setVG(0);
        page = 1;
        type = "0";
        isRefresh = true;
        getJobList();
        break;
      case R.id.ll_high:
        setVG(1);
        page = 1;
        type = "1";
        isRefresh = true;
        getJobList();
        break;
      case R.id.ll_near:
        setVG(2);
        page = 1;
        type = "2";
        isRefresh = true;
        getJobList();
        break;
      case R.id.ll_bm:
        // These four shortcuts open the same activity and differ only in the type code and title
        // extras.
        startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "1").putExtra("title", "宝妈专场"));
        break;
      case R.id.ll_xs:
        startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "2").putExtra("title", "在家兼职"));
        break;
      case R.id.ll_zx:
        startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "3").putExtra("title", "周末兼职"));
        break;
      case R.id.ll_gx:
        startActivity(new Intent(getActivity(), PartHomeToActivity.class).putExtra("type", "0").putExtra("title", "附近兼职"));
        break;
    }
  }


  /**
   * Sort code sent with every job request: "0", "1" or "2", set by the tab clicks. It starts as
   * the first tab's code.
   */
  private String type = "0";
  /**
   * Fallback label shown when location fails; replaced by the GPS result on success.
   */
  private String city = "北京市";

  /**
   * Receives every String posted on the default bus, on the main thread; only "changeRegion" is
   * acted on.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @SuppressLint("SetTextI18n")
  public void onEvent(String msg) {
    try {
      if ("changeRegion".equals(msg)) {
        if (!isFirst) {
          // SPUtils returns an Object, and + "" turns it into a String. An empty result means no
          // region is saved, so the default city text is shown.
          String temp = SPUtils.get(App.getContext(), "region", "") + "";
          if (temp.equals("")) {
            tvAddress.setText("北京市");
          } else {
            tvAddress.setText(temp);
          }
        }
      }
    } catch (Exception e) {
      // Exceptions are printed and swallowed, so a failed label update does not escape the event
      // handler.
      e.printStackTrace();
    }
  }

  private void getLocationPermission() {
    // Request code 1; the answer comes back to onRequestPermissionsResult. getActivity() must not
    // be null here, or requireNonNull throws.
    if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    } else {
      getLocation();
    }
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Granted or not, the lookup runs: without the permission it fails and the default city shows.
    if (requestCode == 1) {
      getLocation();
    }
  }

  private void getLocation() {
    // On success, the location is kept in city, shown, and saved as "region", the same key onEvent
    // reads.
    GPSUtils.getInstance(getActivity()).getLocation(new myLocation() {
      @Override
      public void onSuccess(String location) {
        city = location;
        tvAddress.setText(city);
        SPUtils.put(App.getContext(), "region", location);
      }

      @Override
      public void onFail(int flage) {
        // flage is ignored; the label shows city, which is either the default or an earlier GPS
        // result.
        tvAddress.setText(city);
      }
    });
  }


  private void setPullToBothLayout() {
    pullToBothLayout.setRefreshListener(new BaseBothListener() {
      @Override
      public void refresh() {
        // A pull-down always restarts from page 1 and replaces the list.
        isRefresh = true;
        page = 1;
        getJobList();
      }

      @Override
      public void loadMore() {
        // page is raised before the request and rolled back if it fails, so the next attempt asks
        // for the same page.
        isRefresh = false;
        page++;
        getJobList();
      }
    });
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EventBus.getDefault().register(this);
    // The placeholder view is sized to the status bar height, so the content starts below the bar.
    ViewGroup.LayoutParams layoutParams = statusBarPlace.getLayoutParams();
    layoutParams.height = ScreenUtil.getStatusBarHeight(getContext());
    statusBarPlace.setLayoutParams(layoutParams);
    initView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Runs once: isFirst is cleared before the loads, so later show/hide changes do nothing.
    if (!hidden && isFirst) {
      isFirst = false;
      getBanner();
      getJobList();
      // Location is asked for after the job request is sent; the job request does not use city.
      getLocationPermission();
    }
  }

  /**
   * Both are finished because the callback does not know whether a refresh or a load-more started
   * the request.
   */
  private void closePullTo() {
    pullToBothLayout.finishRefresh();
    pullToBothLayout.finishLoadMore();
  }


  private void initView() {
    setPullToBothLayout();
    // Order must match lineList and the tab indices used by setVG.
    tvList.add(tvLast);
    tvList.add(tvHigh);
    tvList.add(tvNear);
    lineList.add(line_1);
    lineList.add(line_3);
    lineList.add(line_4);

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    if (part3HomeAdapter1 == null) {
      part3HomeAdapter1 = new Part3HomeAdapter(list1);
    }
    // Nested scrolling is off and change animations are disabled, so full notifyDataSetChanged
    // calls do not cross-fade rows.
    recyclerView1.setHasFixedSize(true);
    recyclerView1.setNestedScrollingEnabled(false);
    RecyclerView.ItemAnimator itemAnimator = recyclerView1.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
    recyclerView1.setLayoutManager(manager);
    recyclerView1.setAdapter(part3HomeAdapter1);
    part3HomeAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list1 directly, and the job id is passed as the String built in
        // getJobList.
        startActivity(new Intent(getActivity(), PartDetailActivity.class).putExtra("jobId", list1.get(position).getJobId()));
      }
    });

    mBanner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        // action is the server integer turned into a String in getBanner. "0" to "3" map to 0..3,
        // and anything else, including "null" for a missing value, leaves i at -1. Only 3 opens
        // the web page with the banner's fileUrl and title.
        String action = bannerEntities.get(position).getAction();
        int i = -1;
        switch (action) {
          case "0":
            i = 0;
            break;
          case "1":
            i = 1;
            break;
          case "2":
            i = 2;
            break;
          case "3":
            i = 3;
            break;
        }

        switch (i) {
          case 0:
            break;
          case 1:
            break;
          case 2:
            break;
          case 3:
            String url = bannerEntities.get(position).getToUrl();
            startActivity(new Intent(getActivity(), PartWebCommonActivity.class).putExtra("url", url)
                .putExtra("title", bannerEntities.get(position).getTitle()));
            break;
        }
      }
    });
  }

  /**
   * Image URLs in banner order, rebuilt from bannerEntities after each successful banner response.
   */
  private List<String> bannerUrl;

  private void getBanner() {
    Task.getApiService().getBanner().enqueue(new MyCallback<PartBaseEntity>(getActivity()) {
      @Override
      protected void onSuccess(Response<PartBaseEntity> response) {
        // The data is turned back into JSON text and parsed as an array, so whatever object
        // getData returns can be read by key.
        String jsonSting = JSONObject.toJSONString(response.body().getData());
        Log.e(TAG, "onSuccess: " + jsonSting);
        JSONArray jsonArray = JSONArray.parseArray(jsonSting);
        // An empty array leaves the banner unset. bannerEntities is appended to, not cleared; it
        // is safe only because getBanner is called just from the once-only first-show branch.
        if (jsonArray.size() > 0) {
          for (int i = 0; i < jsonArray.size(); i++) {
            PartBannerEntity entity = new PartBannerEntity();
            // getInteger returns null for a missing key, and + "" then gives "null", which the
            // click handler treats as no action.
            entity.setAction(jsonArray.getJSONObject(i).getInteger("action") + "");
            entity.setBannerUrl(jsonArray.getJSONObject(i).getString("url"));
            entity.setTitle(jsonArray.getJSONObject(i).getString("title"));
            entity.setToUrl(jsonArray.getJSONObject(i).getString("fileUrl"));
            Log.e(TAG, "onSuccess: " + jsonArray.getJSONObject(i).getString("fileUrl"));
            bannerEntities.add(entity);
          }
          bannerUrl = new ArrayList<>();
          for (int i = 0; i < bannerEntities.size(); i++) {
            bannerUrl.add(bannerEntities.get(i).getBannerUrl());
          }
          setBanner();
        }
      }

      @Override
      protected void onFailure(Throwable t) {

      }
    });
  }

  private void setBanner() {
    mBanner.setBannerStyle(1);
    mBanner.setImageLoader(new GlideImageLoader());
    mBanner.setImages(bannerUrl);
    mBanner.setBannerAnimation(Transformer.Default);
    mBanner.isAutoPlay(true);
    // Slides change every 5000 ms while auto-play is on.
    mBanner.setDelayTime(5000);
    mBanner.setIndicatorGravity(6);
    mBanner.start();
    mBanner.startAutoPlay();
  }

  private void getJobList() {
    // page and type are read when the request is built. isRefresh is read only when the response
    // arrives, so it reflects the latest gesture, not necessarily this request's.
    NoValidationTask.getApiService().getPartHomeJob2(page, "9999", type).enqueue(new MyCallback<PartBaseEntity>(getActivity()) {
      @Override
      protected void onSuccess(Response<PartBaseEntity> response) {
        Log.e(TAG, "onSuccess: "+response.body().toString());
        String s1 = JSONObject.toJSONString(response.body().getData());
        JSONArray jsonArray = JSONArray.parseArray(s1);
        // Refresh clears then fills list1. Load-more appends, so an empty page leaves the list
        // unchanged and a page of 5 after 10 items gives 15.
        if (isRefresh) {
          list1.clear();
          if (jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
              DailyEntity entity = new DailyEntity();
              entity.setTitle(jsonArray.getJSONObject(i).getString("title"));
              // id and jobPay are integers converted to Strings; a missing value becomes "null".
              entity.setJobId(jsonArray.getJSONObject(i).getInteger("id") + "");
              entity.setLabel(jsonArray.getJSONObject(i).getString("jobPayType"));
              entity.setMoney(jsonArray.getJSONObject(i).getInteger("jobPay") + "");
              entity.setUnit(jsonArray.getJSONObject(i).getString("jobPayUnit"));
              entity.setGsName(jsonArray.getJSONObject(i).getString("jobCompany"));
              entity.setLocation(jsonArray.getJSONObject(i).getString("jobAddress"));
              entity.setTime(jsonArray.getJSONObject(i).getString("time"));
              entity.setReqCount(jsonArray.getJSONObject(i).getString("reqCount"));
              list1.add(entity);
            }
          }
        } else {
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
            list1.add(entity);
          }
        }

        // A full notify is used because the list may have been replaced, not just extended.
        part3HomeAdapter1.notifyDataSetChanged();
        closePullTo();
      }

      @Override
      protected void onFailure(Throwable t) {
        // Only load-more undoes its page++, so a failed page 3 sets page back to 2. A failed
        // refresh keeps page 1 and leaves the old list on screen.
        if (!isRefresh) {
          page--;
        }
        closePullTo();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onViewCreated, so events keep arriving until the fragment
    // itself is destroyed.
    EventBus.getDefault().unregister(this);
  }

}
