/*
 * A list screen whose only effect comes from a tap on an item. The back icon in the title closes
 * it without saving anything.
 */
package com.talnetra.douwork.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talnetra.douwork.App;
import com.talnetra.douwork.R;
import com.talnetra.douwork.base.BaseActivity;
import com.talnetra.douwork.utils.SPUtils;
import com.talnetra.douwork.utils.TitleBuilder;

import org.greenrobot.eventbus.EventBus;

/** Choosing a region saves it as "region" and tells the home tab ("changeRegion"). */
public class Part2AddressActivity extends BaseActivity {

    @Override public int intiLayout() {
        return R.layout.activity_part2_address;
    }

    @Override public void initView() {
        new TitleBuilder(this).setTitleText("选择城市").setLeftIcoListening(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void initData() {

    }

    @Override public void setListen() {
        ((ListView) findViewById(R.id.lv_region)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves whatever the list's adapter holds at the tapped position, as the adapter
                // returns it.
                SPUtils.put(App.getContext(), "region", parent.getItemAtPosition(position));
                // The event is posted after the save, so a subscriber that reads the region when
                // it receives the event sees the new value.
                EventBus.getDefault().post("changeRegion");
                finish();
            }
        });
    }

    @Override public void setTitleBarColor() {

    }
}
