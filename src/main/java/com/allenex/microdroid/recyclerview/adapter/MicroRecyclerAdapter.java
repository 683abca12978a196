/*
 * Items live in a list the adapter owns: addItem appends one and announces one insert, while
 * removeItems clears them all and announces a full change. Each bind lets the item cache and fill
 * the recycled row, then routes taps on that row to the one listener, if set.
 */
package com.allenex.microdroid.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allenex.microdroid.recyclerview.item.MicroItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows MicroItems, each in its own layout, and reports taps on them.
 */
public class MicroRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<MicroItem> items = new ArrayList<>();
    private onMicroItemCLickListener listener;

    public interface onMicroItemCLickListener {
        void microItemClicked(View view, MicroItem item);
    }

    public void setOnMicroCLickListener(onMicroItemCLickListener listener) {
        this.listener = listener;
    }

    public void addItem(MicroItem item) {
        items.add(item);
        // Index of the item just appended.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item's layout is its view type, so onCreateViewHolder knows what to inflate.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutResource();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutRes) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // holder is an empty anonymous subclass because ViewHolder is abstract.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MicroItem item = items.get(position);
        // Rows are recycled, so the item re-caches this holder's views on every bind before
        // filling them.
        item.setItemView(holder.itemView);
        item.displayItem(holder.itemView, position, null);
        // The listener is replaced on every bind, so a recycled row reports its current item. With
        // no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.microItemClicked(v, item);
                }
            }
        });
    }
}
