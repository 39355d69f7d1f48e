/*
 * Drives the sticky list from one list of jobs in which null entries mark header rows.
 * getItemViewType picks a type from the entry and its position, onCreateViewHolder inflates the
 * matching layout and wires the category taps, and onBindViewHolder fills job rows only. The
 * header type value comes from PinnedHeaderItemDecoration, which looks for that type when it draws
 * the pinned copy.
 */
package com.talnetra.douwork.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talnetra.douwork.R;
import com.talnetra.douwork.entity.DailyEntity;
import com.talnetra.douwork.stick.PinnedHeaderItemDecoration;

import java.util.List;

/**
 * The sticky list: a null entry is a header row (the first one the four category entries, the
 * next the header that stays pinned at the top), every other entry a job row.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_JOB = 1;
    private static final int[] CATEGORY_IDS = {R.id.tv_category1, R.id.tv_category2, R.id.tv_category3, R.id.tv_category4};

    private final List<DailyEntity> list;
    private final LayoutInflater inflater;
    /**
     * Set through SetItemOnclick and may stay null, in which case category taps do nothing.
     */
    private myItemOclick itemOclick;

    public interface myItemOclick {
        /** order is 1 to 4 for the category entries; zhiwei is the row's position. */
        void myItemOnclick(View view, int order, int zhiwei);
    }

    public RecyclerAdapter(List<DailyEntity> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void SetItemOnclick(myItemOclick itemOclick) {
        this.itemOclick = itemOclick;
    }

    @Override public int getItemViewType(int position) {
        if (list.get(position) != null) return TYPE_JOB;
        // For example, the list [null, null, job] gives the types 0, 1000 and 1.
        return position == 0 ? TYPE_CATEGORY : PinnedHeaderItemDecoration.TYPE_PINNED_HEADER;
    }

    @NonNull @Override public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CATEGORY ? R.layout.item_msg_category
            : viewType == TYPE_JOB ? R.layout.item_part_job : R.layout.item_msg_pinned;
        final BaseViewHolder holder = new BaseViewHolder(inflater.inflate(layout, parent, false));
        // The loop condition is false at once for other types, so only the category row gets
        // listeners, and order is fixed per entry as i + 1.
        for (int i = 0; viewType == TYPE_CATEGORY && i < CATEGORY_IDS.length; i++) {
            final int order = i + 1;
            holder.itemView.findViewById(CATEGORY_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The position is read at tap time, because the holder is created before it is
                    // bound to any position.
                    if (itemOclick != null) itemOclick.myItemOnclick(v, order, holder.getAdapterPosition());
                }
            });
        }
        return holder;
    }

    @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header and category rows carry no data and are shown as inflated.
        if (list.get(position) != null) Part3HomeAdapter.bindJob(holder, list.get(position));
    }

    @Override public int getItemCount() {
        return list.size();
    }
}
