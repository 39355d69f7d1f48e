/*
 * Draws a copy of the list's header row over the top of the list once the real row reaches or
 * passes the top edge.
 */
package com.talnetra.douwork.stick;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Keeps the row of type TYPE_PINNED_HEADER drawn at the top of the list once it is scrolled past. */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_PINNED_HEADER = 1000;
    private RecyclerView.ViewHolder pinned;

    @Override public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        // Finds the first position with the header type, scanning from the start on every draw.
        int header = -1;
        for (int i = 0; i < adapter.getItemCount() && header < 0; i++) {
            if (adapter.getItemViewType(i) == TYPE_PINNED_HEADER) header = i;
        }
        // Nothing is drawn while the header is below the first visible row, or while it is the
        // first row and still fully in view.
        if (header < 0 || first < header || (first == header && parent.getChildAt(0).getTop() >= 0)) return;
        if (pinned == null) {
            // The copy is created once and kept. It is never bound, so it shows its layout as
            // inflated.
            pinned = adapter.onCreateViewHolder(parent, TYPE_PINNED_HEADER);
        }
        View view = pinned.itemView;
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(c);
    }
}
