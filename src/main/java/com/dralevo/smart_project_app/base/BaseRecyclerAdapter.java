/*
 * Keeps an append-only list of items for a RecyclerView and leaves the rows to subclasses.
 * onCreateViewHolder forwards to onCreateDefaultViewHolder. The framework's onBindViewHolder looks
 * up the item at the position and passes it to the three-argument onBindViewHolder. addAll is the
 * only way items enter the list, and getItemCount reports its size.
 */
package com.dralevo.smart_project_app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose subclasses create the rows and bind one item to a row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built from the constructor's context, for subclasses to inflate their row layouts.
     */
    protected LayoutInflater mInflater;

    /**
     * Owned by the adapter; addAll copies the caller's elements in, so later changes to the
     * caller's list do not reach the rows.
     */
    private final List<T> mItems = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Appends the items and refreshes the list.
     */
    public void addAll(List<T> items) {
        // Null or empty input does nothing. Otherwise the new rows are announced from the old
        // size: with 3 items, adding 2 inserts positions 3 and 4.
        if (items != null && !items.isEmpty()) {
            int start = mItems.size();
            mItems.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mItems.get(position), position);
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T item, int position);
}
