/*
 * Keeps a RecyclerView adapter's rows in its own list and reports that list's size as the item
 * count; subclasses read rows through getItem.
 */
package com.solranor.kamps.view.common;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<D> items = new ArrayList<D>();

    protected ItemListAdapter() {}

    /**
     * Copies the contents of newItems, so later changes to the caller's list don't reach the
     * adapter; notifyDataSetChanged then redraws every row.
     */
    public void setItems(List<D> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() { return items.size(); }

    protected D getItem(int position) {
        return items.get(position);
    }
}
