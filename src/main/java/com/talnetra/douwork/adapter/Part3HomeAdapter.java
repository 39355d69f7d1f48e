/*
 * Binds a list of jobs to item_part_job rows, with convert handing each row to a static binder
 * that other adapters can also call.
 */
package com.talnetra.douwork.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnetra.douwork.R;
import com.talnetra.douwork.entity.DailyEntity;

import java.util.List;

public class Part3HomeAdapter extends BaseQuickAdapter<DailyEntity, BaseViewHolder> {

    public Part3HomeAdapter(List<DailyEntity> data) {
        super(R.layout.item_part_job, data);
    }

    @Override protected void convert(BaseViewHolder helper, DailyEntity item) {
        bindJob(helper, item);
    }

    /** Fills a job row (item_part_job); the sticky list's job rows use it too. */
    static void bindJob(BaseViewHolder helper, DailyEntity item) {
        // Money and unit are joined with no space between them, and the other lines are joined
        // with a middle dot; any null field shows as the text null.
        helper.setText(R.id.tv_title, item.getTitle())
            .setText(R.id.tv_money, item.getMoney() + item.getUnit())
            .setText(R.id.tv_label, item.getLabel() + " · " + item.getTime() + " · 招" + item.getReqCount() + "人")
            .setText(R.id.tv_company, item.getGsName() + " · " + item.getLocation());
    }
}
