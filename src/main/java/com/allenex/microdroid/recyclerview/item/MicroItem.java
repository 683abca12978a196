package com.allenex.microdroid.recyclerview.item;

import android.view.View;

import java.util.HashMap;

/**
 * Layout id, view holder setup and per-position binding are separate calls, so inflating and
 * displaying happen in different steps.
 */
public interface MicroItem {
    /**
     * Return item layout resource. This will be used in adapter onCreateViewHolder method.
     *
     * @return layout resource id of the item; the inflated view is passed to {@link #setItemView(View)}
     */
    int getLayoutResource();

    /**
     * @param inflatedView inflated view to setup view holder.
     */
    void setItemView(View inflatedView);

    /**
     * @param inflatedView inflated item view
     * @param adapterPosition position of the item in the adapter
     * @param extras additional values for displaying the item
     */
    void displayItem(View inflatedView, int adapterPosition, HashMap<String, Integer> extras);

}
