/*
 * Drives MainActivity through the inherited main, controller and helpers. The first test expects
 * the home fragment shown, waits for 10 jobs, then taps the message tab and expects the two
 * fragments' visibility to swap. The second waits for the banner, recreates the activity and
 * expects the home fragment back, then ends the activity.
 */
package com.talnetra.douwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.talnetra.douwork.ui.fragment.PartMsgFragment;
import com.talnetra.douwork.ui.fragment.PopularPartTimeFragment;

import java.time.Duration;

import org.junit.Test;

public class StartTest extends AppTestCase {
    @Test public void startShowsHomeTabAndTabsSwitch() throws Exception {
        assertTrue(fragment(PopularPartTimeFragment.class).isVisible());
        assertFalse(fragment(PartMsgFragment.class).isVisible());
        final RecyclerView jobs = main.findViewById(R.id.recyclerView1);
        waitFor(() -> jobs.getAdapter().getItemCount() == 10);

        tapTab(R.id.tab_msg);
        assertTrue(fragment(PartMsgFragment.class).isVisible());
        assertFalse(fragment(PopularPartTimeFragment.class).isVisible());
    }

    @Test public void rotatingAndLeavingTheMainScreenKeepTheAppRunning() throws Exception {
        tapTab(R.id.tab_msg);
        final ViewGroup banner = main.findViewById(R.id.mBanner);
        // In the Banner stub, child 1 is the dot row, and start() gives it one dot per image, so
        // this waits for three images.
        waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 3);

        controller.recreate();
        main = controller.get();
        assertTrue(fragment(PopularPartTimeFragment.class).isVisible());
        assertFalse(fragment(PartMsgFragment.class).isVisible());

        // Back: neither the rotated-away screen's banner nor this one's loads into its ended screen.
        controller.pause().stop().destroy();
        // Runs main-looper tasks due within 11 seconds after destroy, so any late load or
        // auto-play step executes now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }
}
