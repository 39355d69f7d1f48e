package com.talnetra.douwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.talnetra.douwork.ui.fragment.PartMsgFragment;
import com.talnetra.douwork.ui.fragment.PopularPartTimeFragment;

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
}
