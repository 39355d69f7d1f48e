/*
 * Hosts five tab fragments in one container. initView creates them and adds them all hidden in one
 * transaction, and onPostCreate shows the first. Each tab button then shows its own fragment,
 * hides the rest and recolours the tab labels. Two of the fragments are given a TextView from this
 * layout when they are constructed.
 */
package com.talnetra.douwork.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseActivity;
import com.talnetra.douwork.ui.fragment.PartMineFragment2;
import com.talnetra.douwork.ui.fragment.PartMineFragment3;
import com.talnetra.douwork.ui.fragment.PartMsgFragment;
import com.talnetra.douwork.ui.fragment.PartMsgFragment3;
import com.talnetra.douwork.ui.fragment.PopularPartTimeFragment;

/** The start: a bottom tab bar over the five tabs, which are added hidden and shown by tab. */
public class MainActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_msg, R.id.tab_msg3, R.id.tab_mine2, R.id.tab_mine3};
    /**
     * Index i holds the fragment for TAB_IDS[i], and showTab relies on this pairing for both
     * visibility and label colour.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    /** The tabs are built afresh on every creation, so the saved ones are not rebuilt. */
    @Override protected void onCreate(Bundle savedInstanceState) {
        // With a saved state, fragments from a previous instance would come back next to the five
        // new ones in the same container.
        super.onCreate(null);
    }

    @Override public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override public void initView() {
        fragments[0] = new PopularPartTimeFragment();
        fragments[1] = new PartMsgFragment((TextView) findViewById(R.id.shade_msg));
        fragments[2] = new PartMsgFragment3((TextView) findViewById(R.id.shade_msg3));
        fragments[3] = new PartMineFragment2();
        fragments[4] = new PartMineFragment3();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Each fragment is added and hidden in the same transaction, so none of them is
            // visible before showTab picks one.
            transaction.add(R.id.container, fragment).hide(fragment);
        }
        // commitNow runs the transaction at once, so the fragments are in place before
        // onPostCreate shows one.
        transaction.commitNow();
    }

    /** The first tab is shown once the tabs' views exist, as its first show looks them up. */
    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showTab(0);
    }

    @Override public void initData() {

    }

    @Override public void setListen() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
    }

    @Override public void setTitleBarColor() {

    }

    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each tab id must name a TextView, or the cast below throws. The active label gets
        // mainBg, and the others get color666.
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(i == tab ? R.color.mainBg : R.color.color666));
        }
        // Committed at once, so the show and hide calls are done by the time showTab returns.
        transaction.commitNow();
    }
}
