/*
 * Drives the two message-style tabs, PartMsgFragment and PartMsgFragment3, on the main activity.
 * show taps a bottom tab and keeps that fragment's root view in the field view, which find, rows,
 * choose, highlighted and refresh all search, so show must run before any of them. The tests load
 * and page each list, open the filter panel and tap its chips, confirm or reset the panel, and
 * check the row counts the backend returns for each choice. refresh and offline reach private
 * fields by reflection. The first is the swipe layout's listener, so a refresh runs without
 * animation frames; the second is NoValidationTask's static apiService, cleared whenever the
 * server property changes.
 */
package com.talnetra.douwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talnetra.douwork.net.NoValidationTask;
import com.talnetra.douwork.ui.activity.PartCategoriesActivity;
import com.talnetra.douwork.ui.activity.PartDetailActivity;
import com.talnetra.douwork.ui.activity.PartHomeToActivity;
import com.talnetra.douwork.ui.fragment.PartMsgFragment;
import com.talnetra.douwork.ui.fragment.PartMsgFragment3;

import java.lang.reflect.Field;

import org.junit.Test;

public class MsgTest extends AppTestCase {
    /**
     * Root of the fragment shown last. It is null until show runs and is replaced by each later
     * call to show.
     */
    private View view;

    /**
     * Searches only the shown fragment's views, not the whole activity. Views that belong to the
     * activity, such as the shades, are found through main instead.
     */
    private <T extends View> T find(int id) {
        return view.findViewById(id);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled off screen count too.
     */
    private int rows(int listId) {
        return ((RecyclerView) find(listId)).getAdapter().getItemCount();
    }

    /**
     * Switching tabs goes through tap, so the fragment is attached and laid out before
     * fragment(type) searches the fragment manager. fragment throws AssertionError if no fragment
     * of that type is hosted.
     */
    private void show(int tabId, Class<? extends Fragment> type) throws Exception {
        tapTab(tabId);
        view = fragment(type).getView();
    }

    /** Opens the panel with one tap, then taps the chips at these positions (-1: none). */
    private void choose(int sex, int settle, int endtype) throws Exception {
        // The chips must exist before they can be tapped, so choose first waits for recycle_1 and
        // recycle_3 to hold 4 items each. recycle_2 isn't waited on.
        waitFor(() -> rows(R.id.recycle_1) == 4 && rows(R.id.recycle_3) == 4);
        // One tap on ll_screen must be enough to open the panel, as the assertion that follows
        // requires.
        tap(find(R.id.ll_screen));
        assertEquals(View.VISIBLE, find(R.id.msg_screen).getVisibility());
        int[] lists = {R.id.recycle_1, R.id.recycle_2, R.id.recycle_3};
        // For example, choose(2, 3, -1) taps child 2 of the first list and child 3 of the second
        // and leaves the third list alone. Positions index children on screen, so those rows must
        // be laid out.
        int[] chosen = {sex, settle, endtype};
        for (int i = 0; i < 3; i++) {
            if (chosen[i] >= 0) tap(((RecyclerView) find(lists[i])).getChildAt(chosen[i]));
        }
    }

    /**
     * Highlighting is read as the view's selected state, not as its color.
     */
    private boolean highlighted(int listId, int position) {
        return ((RecyclerView) find(listId)).getChildAt(position).isSelected();
    }

    /**
     * Pulls the list down. The gesture's spinner animation runs only on a screen's frames: hand its
     * end on as the layout does, to the fragment's listener.
     */
    private SwipeRefreshLayout refresh() throws Exception {
        // getDeclaredField needs the exact private name, mListener, and throws
        // NoSuchFieldException if the layout has no such field.
        SwipeRefreshLayout swipe = find(R.id.swipeRefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Calling onRefresh directly doesn't start the spinner itself. The tests expect the
        // fragment's listener to turn refreshing on and off, and they watch that through the
        // returned layout.
        return swipe;
    }

    /** Points the app at a closed port, as a network that fails, or back at the stand-in. */
    private static void offline(boolean down) throws Exception {
        // Port 1 on the loopback address has nothing listening, so requests fail with a connection
        // error. Passing false restores the backend's address from startBackend.
        System.setProperty("douwork.server", down ? "http://127.0.0.1:1/job/" : backend.baseUrl());
        // The static apiService is cleared along with the property change, and again when the
        // address is restored.
        Field apiService = NoValidationTask.class.getDeclaredField("apiService");
        apiService.setAccessible(true);
        // The first null is the receiver, which reflection accepts because the field is static.
        // The second null is the new value.
        apiService.set(null, null);
    }

    @Test public void msgListLoadsRefreshesAndScrollsToMorePages() throws Exception {
        show(R.id.tab_msg, PartMsgFragment.class);
        // The first load gives 12 rows. Scrolling 5000 px down reaches the end and brings 4 more,
        // for 16.
        waitFor(() -> rows(R.id.stickyRecycle) == 12);
        ((RecyclerView) find(R.id.stickyRecycle)).scrollBy(0, 5000);
        waitFor(() -> rows(R.id.stickyRecycle) == 16);
        SwipeRefreshLayout swipe = refresh();
        // Checked right after onRefresh and before the looper runs, so the listener must set
        // refreshing synchronously.
        assertTrue(swipe.isRefreshing());
        // Waits for both the reset to page one and the spinner going off, so the reload has
        // finished when the test ends.
        waitFor(() -> rows(R.id.stickyRecycle) == 12 && !swipe.isRefreshing());
    }

    @Test public void msgPanelFiltersAndResets() throws Exception {
        show(R.id.tab_msg, PartMsgFragment.class);
        // The shade is part of the activity's layout, not the fragment's view, so it is looked up
        // through main.
        TextView shade = main.findViewById(R.id.shade_msg);
        choose(1, 1, -1);
        assertEquals(View.VISIBLE, find(R.id.msg_screen).getVisibility());
        assertEquals(View.VISIBLE, shade.getVisibility());
        assertTrue(highlighted(R.id.recycle_1, 1));
        tap(find(R.id.tv_reset));
        assertFalse(highlighted(R.id.recycle_1, 1));
        assertFalse(highlighted(R.id.recycle_2, 1));
        // Tapping the shade closes both the panel and the shade without applying the chips that
        // are still chosen.
        tap(shade);
        assertEquals(View.GONE, find(R.id.msg_screen).getVisibility());
        assertEquals(View.GONE, shade.getVisibility());

        choose(1, 1, -1);
        tap(find(R.id.tv_confirm));
        assertEquals(View.GONE, shade.getVisibility());
        // Confirming the first chips in lists 1 and 2 narrows the list to 5 rows.
        waitFor(() -> rows(R.id.stickyRecycle) == 5);

        choose(2, 3, -1);
        tap(find(R.id.tv_confirm));
        // Another choice leaves only 2 rows, and the fragment shows its no-data view as well, so
        // the test expects both at once.
        waitFor(() -> find(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals(2, rows(R.id.stickyRecycle));

        // a refresh drops the choices, and the panel shows none of them chosen
        refresh();
        waitFor(() -> rows(R.id.stickyRecycle) == 12);
        // With -1 for every list, choose only opens the panel, so the chips can be checked as they
        // appear after the refresh.
        choose(-1, -1, -1);
        assertFalse(highlighted(R.id.recycle_1, 2));
        assertFalse(highlighted(R.id.recycle_2, 3));
    }

    @Test public void msgHeaderEntriesOpenTheCategories() throws Exception {
        show(R.id.tab_msg, PartMsgFragment.class);
        // The entries are tapped only after the first page has arrived.
        waitFor(() -> rows(R.id.stickyRecycle) == 12);
        int[] ids = {R.id.tv_category1, R.id.tv_category2, R.id.tv_category3, R.id.tv_category4};
        for (int i = 0; i < ids.length; i++) {
            tap(find(ids[i]));
            Intent intent = nextStarted();
            assertEquals(PartCategoriesActivity.class.getName(), intent.getComponent().getClassName());
            // Entry i passes its index as a String extra "type", from "0" to "3".
            assertEquals(String.valueOf(i), intent.getStringExtra("type"));
        }
    }

    @Test public void msg3ListLoadsPagesAndRefreshes() throws Exception {
        show(R.id.tab_msg3, PartMsgFragment3.class);
        waitFor(() -> rows(R.id.recycler) == 10);
        // These helpers cast the pull layout's third child to NestedScrollView, so this tab's
        // layout must be built the same way as the home tab's.
        HomeTest.pullUpAtTheEnd(find(R.id.pullRefresh));
        waitFor(() -> rows(R.id.recycler) == 14);
        HomeTest.pullDownAtTheTop(find(R.id.pullRefresh));
        waitFor(() -> rows(R.id.recycler) == 10);
    }

    @Test public void msg3PanelFiltersOnlyTheMatchingJobs() throws Exception {
        show(R.id.tab_msg3, PartMsgFragment3.class);
        waitFor(() -> rows(R.id.recycler) == 10);
        // This tab has its own shade in the activity layout, separate from the one used by
        // PartMsgFragment.
        TextView shade = main.findViewById(R.id.shade_msg3);
        choose(1, 1, -1);
        assertEquals(View.VISIBLE, shade.getVisibility());
        tap(find(R.id.tv_reset));
        assertFalse(highlighted(R.id.recycle_1, 1));
        // On this tab, tapping top_bg closes the panel and the shade without applying anything.
        tap(find(R.id.top_bg));
        assertEquals(View.GONE, find(R.id.msg_screen).getVisibility());
        assertEquals(View.GONE, shade.getVisibility());

        choose(1, 1, -1);
        assertTrue(highlighted(R.id.recycle_2, 1));
        tap(find(R.id.tv_confirm));
        // Right after the confirm tap, the loading view is already visible over the list.
        assertEquals(View.VISIBLE, find(R.id.loading).getVisibility());
        // Waits for the filtered result of 3 rows and for the pull layout to become visible again
        // once loading ends.
        waitFor(() -> rows(R.id.recycler) == 3 && find(R.id.pullRefresh).getVisibility() == View.VISIBLE);

        // A pull down drops the filters and reloads the 10 rows of page one, and the panel then
        // shows no chip chosen.
        HomeTest.pullDownAtTheTop(find(R.id.pullRefresh));
        waitFor(() -> rows(R.id.recycler) == 10);
        choose(-1, -1, -1);
        assertFalse(highlighted(R.id.recycle_1, 1));
        assertFalse(highlighted(R.id.recycle_2, 1));

        // a confirm that can't reach the server brings the list back from behind the loading view
        offline(true);
        // The finally block restores the address even if the wait times out, because backend is
        // static and shared by the tests that run later.
        try {
            tap(find(R.id.tv_confirm));
            // On failure the loading view must hide and the pull layout come back, rather than
            // staying covered.
            waitFor(() -> find(R.id.loading).getVisibility() == View.GONE && find(R.id.pullRefresh).getVisibility() == View.VISIBLE);
        } finally {
            offline(false);
        }
    }

    @Test public void msg3SortTabsReplaceTheListAndCardsAndJobsOpen() throws Exception {
        show(R.id.tab_msg3, PartMsgFragment3.class);
        waitFor(() -> rows(R.id.recycler) == 10);
        HomeTest.pullUpAtTheEnd(find(R.id.pullRefresh));
        waitFor(() -> rows(R.id.recycler) == 14);
        // tv_high is tapped directly here, and the sort replaces the 14 rows with a first page of
        // 10.
        tap(find(R.id.tv_high));
        waitFor(() -> rows(R.id.recycler) == 10);
        // This tab highlights its chosen sort with R.color.blue, whereas the home tab uses mainBg.
        assertEquals(main.getResources().getColor(R.color.blue), ((TextView) find(R.id.tv_high)).getCurrentTextColor());

        // cards and titles are parallel arrays. Only the title extra is checked for each card.
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4};
        String[] titles = {"最新发布", "名企专区", "高薪推荐", "离我最近"};
        for (int i = 0; i < cards.length; i++) {
            tap(find(cards[i]));
            Intent intent = nextStarted();
            assertEquals(PartHomeToActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
        // Row 1 after the sort is the second-best-paid job, whose id is "10".
        tap(((RecyclerView) find(R.id.recycler)).getChildAt(1));
        Intent detail = nextStarted();
        assertEquals(PartDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("the second best paid", "10", detail.getStringExtra("jobId"));
    }
}
