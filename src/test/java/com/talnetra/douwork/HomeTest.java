/*
 * Exercises the home tab of MainActivity under Robolectric: the banners, the paged job list in its
 * pull layout, the sort tabs, location and region choice, and the search and shortcut entries.
 * Each test starts from the activity that AppTestCase builds. It waits with waitFor while the main
 * looper delivers the backend's responses, drives views by tap or by synthetic touch gestures, and
 * checks the Intents the app starts through nextStarted. The CityGeocoder shadow replaces Geocoder
 * so that any coordinates resolve to one fixed locality, which the location tests then expect both
 * on screen and in SPUtils. The pull helpers are static so that MsgTest can reuse them on another
 * tab's pull layout.
 */
package com.talnetra.douwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.support.v4.widget.NestedScrollView;
import android.widget.TextView;

import com.talnetra.douwork.ui.activity.MainActivity;
import com.talnetra.douwork.ui.activity.Part2AddressActivity;
import com.talnetra.douwork.ui.activity.PartDetailActivity;
import com.talnetra.douwork.ui.activity.PartHomeToActivity;
import com.talnetra.douwork.ui.activity.PartSearchActivity;
import com.talnetra.douwork.ui.activity.PartWebCommonActivity;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.putorefresh.PullToBothLayout;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Because the shadow is installed at class level, every test here sees the fixed geocoder,
 * including the relaunched activity in grantedLocationShowsAndSavesTheCity.
 */
@Config(shadows = HomeTest.CityGeocoder.class)
public class HomeTest extends AppTestCase {

    /** The device's geocoder: every place is in 上海市. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Robolectric routes Geocoder.getFromLocation here. The coordinates and maxResults are
         * ignored, so the result is always a one-element list whose locality is the city the tests
         * assert.
         */
        @Implementation protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("上海市");
            return Collections.singletonList(address);
        }
    }

    /** Drags the pull layout by dy and lets go. */
    static void pull(PullToBothLayout layout, float dy) {
        // Every event uses this one instant as both its down time and its event time, so the
        // gesture carries no elapsed time and only the positions change.
        long t = SystemClock.uptimeMillis();
        // The gesture starts at (100, 200) in the layout's own coordinates, so the layout must
        // already be laid out around that point.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // Ten evenly spaced moves reach the full offset. With dy = 400 each step is 40 px, to y =
        // 240, 280 and so on up to 600, so the layout sees a gradual drag rather than one jump.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200 + dy * i / 10, 0));
        }
        // ACTION_UP at the last move's position ends the gesture where the drag left it. A
        // negative dy means the whole drag went upward.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
    }

    /** Scrolls the pull layout's content to its end and pulls it up there. */
    static void pullUpAtTheEnd(PullToBothLayout layout) {
        ((NestedScrollView) layout.getChildAt(2)).scrollTo(0, 100000);
        // The content's third child is cast to NestedScrollView, and any other type throws
        // ClassCastException. NestedScrollView.scrollTo clamps the huge y to the bottom. The pull
        // of -400 then drags upward from y = 200 to y = -200 at the content's end.
        pull(layout, -400);
    }

    /** Scrolls the pull layout's content to its top and pulls it down there. */
    static void pullDownAtTheTop(PullToBothLayout layout) {
        ((NestedScrollView) layout.getChildAt(2)).scrollTo(0, 0);
        // A full 400 px downward drag from the very top, which the tests expect to reload page
        // one.
        pull(layout, 400);
    }

    /**
     * Looked up again on every call, so the lambdas given to waitFor always read the list
     * currently on screen.
     */
    private RecyclerView jobs() {
        return main.findViewById(R.id.recyclerView1);
    }

    /**
     * Each of the three taps hits child 0. Advancing the clock five seconds between taps is what
     * makes that child stand for a different banner each time: the first opens the web screen, the
     * second opens another URL and the third starts nothing.
     */
    @Test public void bannersRotateAndAnAction3BannerOpensItsPage() throws Exception {
        final ViewGroup banner = main.findViewById(R.id.mBanner);
        // Waits for the banner data. The test takes three children in the banner's child 1 as the
        // sign that the backend's list has been bound.
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 3);
        tap(banner.getChildAt(0));
        Intent page = nextStarted();
        assertEquals(PartWebCommonActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://api.jobsite.example:8080/job/activity/winter", page.getStringExtra("url"));
        assertEquals("寒假兼职季", page.getStringExtra("title"));

        // idleFor moves the looper's clock forward five seconds and runs every delayed post that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(banner.getChildAt(0));
        assertEquals("http://api.jobsite.example:8080/job/activity/guide", nextStarted().getStringExtra("url"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(banner.getChildAt(0));
        // The third banner starts no activity, so nextStarted returns null rather than an Intent.
        assertNull(nextStarted());
    }

    @Test public void jobListPagesRefreshesAndOpensAJob() throws Exception {
        // The first page holds 10 jobs. A pull up at the end appends the next page, which brings 4
        // more for 14 in all.
        waitFor(() -> jobs().getAdapter().getItemCount() == 10);
        PullToBothLayout pullRefresh = main.findViewById(R.id.pullRefresh);
        pullUpAtTheEnd(pullRefresh);
        waitFor(() -> jobs().getAdapter().getItemCount() == 14);

        ((NestedScrollView) pullRefresh.getChildAt(2)).scrollTo(0, 0);
        // A 60 px drag reaches only y = 260, meant to fall short of a refresh.
        pull(pullRefresh, 60);
        // No waitFor here, because the expected result is no change. Twenty rounds of settle plus
        // a 20 ms sleep, about 0.8 s, give any request that was started time to land before the
        // count is checked.
        for (int i = 0; i < 20; i++) {
            settle();
            Thread.sleep(20);
        }
        assertEquals("a short pull asks for nothing", 14, jobs().getAdapter().getItemCount());
        pullDownAtTheTop(pullRefresh);
        // A full pull down replaces the list with page one, so the count drops from 14 back to 10.
        waitFor(() -> jobs().getAdapter().getItemCount() == 10);

        // Child 2 is the third visible row, and its Intent carries the job id as the String extra
        // "jobId".
        tap(jobs().getChildAt(2));
        Intent detail = nextStarted();
        assertEquals(PartDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("jobId"));
    }

    /**
     * Two pages are loaded first so that the drop back to 10 rows shows that a sort reloads page
     * one rather than reordering the 14 rows already shown.
     */
    @Test public void sortTabsHighlightAndReloadPageOne() throws Exception {
        waitFor(() -> jobs().getAdapter().getItemCount() == 10);
        pullUpAtTheEnd(main.findViewById(R.id.pullRefresh));
        waitFor(() -> jobs().getAdapter().getItemCount() == 14);

        tap(main.findViewById(R.id.ll_high));
        waitFor(() -> jobs().getAdapter().getItemCount() == 10);
        // An extra settle lays out the new rows, so that child 0 is the first job in the new order
        // before its title is read.
        settle();
        assertEquals("the best paid first", "在家客服", ((TextView) jobs().getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // getColor(int) still returns the resolved color. The chosen tab's text must take mainBg.
        int blue = main.getResources().getColor(R.color.mainBg);
        assertEquals(blue, ((TextView) main.findViewById(R.id.tv_high)).getCurrentTextColor());
        // The indicator under the chosen tab shows, and the one under the first tab hides.
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_1).getVisibility());
    }

    @Test public void grantedLocationShowsAndSavesTheCity() throws Exception {
        // The request was made during setup. The shadow activity keeps its code and permissions,
        // so the test can answer it directly.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The grant, the enabled GPS provider and the last known fix are all set before the
        // answer, so the app finds a location when the result arrives. The coordinates only need
        // to exist, because the geocoder shadow ignores them.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        // Calling onRequestPermissionsResult directly plays the system's answer. No settle runs
        // before the assertions, so the city must be shown synchronously.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        // The city is also persisted under the "region" key, with "" as the default if nothing is
        // stored.
        assertEquals("上海市", SPUtils.get(main, "region", ""));

        // A later start finds the permission held and looks the city up at once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grant on the application's shadow, the seeded fix and the geocoder shadow all
        // outlive the first activity, so setup alone fills the address of the new one.
        assertEquals("上海市", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test public void refusedLocationShowsTheDefaultCity() throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Only a denial is sent and no location is seeded, so the text shown must be the app's own
        // default city.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test public void aChosenRegionShowsOnTheHomeTab() throws Exception {
        tap(main.findViewById(R.id.ll_address));
        Intent intent = nextStarted();
        assertEquals(Part2AddressActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric doesn't launch started activities, so the test builds the region screen
        // itself from the captured Intent.
        Part2AddressActivity address = Robolectric.buildActivity(Part2AddressActivity.class, intent).setup().get();
        ListView regions = address.findViewById(R.id.lv_region);
        // This clicks row 3 with position 3 and id 3, that is, the fourth region in the list. The
        // city asserted next depends on the list's order.
        regions.performItemClick(regions.getChildAt(3), 3, 3);
        assertEquals("深圳市", SPUtils.get(main, "region", ""));
        // The chooser is never finished here, yet the home tab's address must already show the
        // chosen city.
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test public void searchAndShortcutsOpenTheirScreens() throws Exception {
        tap(main.findViewById(R.id.ll_search));
        assertEquals(PartSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        // ids and titles are parallel arrays. Entry i must open PartHomeToActivity with "type" set
        // to i as a String and with the title at the same index.
        int[] ids = {R.id.ll_gx, R.id.ll_bm, R.id.ll_xs, R.id.ll_zx};
        String[] titles = {"附近兼职", "宝妈专场", "在家兼职", "周末兼职"};
        for (int i = 0; i < ids.length; i++) {
            tap(main.findViewById(ids[i]));
            Intent intent = nextStarted();
            assertEquals(PartHomeToActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i), intent.getStringExtra("type"));
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
    }
}
