/*
 * Keeps one chosen position in selected. Taps set it and report it through PartSelect, and binding
 * styles each chip from it.
 */
package com.talnetra.douwork.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnetra.douwork.R;
import com.talnetra.douwork.entity.PartSiftEntity;
import com.talnetra.douwork.myinterface.PartSelect;

import java.util.List;

/**
 * The chips of one filter group. A tap reports the chip's position and highlights it;
 * notifyDataSetChanged, which the fragments call on reset and on new options, clears the highlight.
 */
public class ScreenSexAdapter extends RecyclerView.Adapter<ScreenSexAdapter.ViewHolder> {
    private final Context context;
    private final List<PartSiftEntity> list;
    private final PartSelect partSelect;
    /**
     * -1 matches no position, so no chip is highlighted until the first tap.
     */
    private int selected = -1;

    public ScreenSexAdapter(Context context, List<PartSiftEntity> list, PartSelect partSelect) {
        this.context = context;
        this.list = list;
        this.partSelect = partSelect;
        // The observer is registered on the adapter itself, so onChanged fires on
        // notifyDataSetChanged. It does not fire on the item-range notification that taps send,
        // which would otherwise wipe the choice just made.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                selected = -1;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_screen, parent, false));
    }

    @Override public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The root of the item layout must be a TextView, or this cast throws.
        TextView chip = (TextView) holder.itemView;
        chip.setText(list.get(position).getNameValue());
        chip.setSelected(position == selected);
        chip.setTextColor(context.getResources().getColor(position == selected ? R.color.whiteffffff : R.color.color666));
        chip.setBackgroundResource(position == selected ? R.color.mainBg : R.color.chipBg);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The holder's position is read at tap time, since the bound position can change
                // after binding.
                selected = holder.getAdapterPosition();
                partSelect.select(selected);
                // Rebinding every chip, and not only the new one, turns off the previous highlight
                // without having to remember which chip had it.
                notifyItemRangeChanged(0, getItemCount());
            }
        });
    }

    @Override public int getItemCount() {
        return list.size();
    }
}
