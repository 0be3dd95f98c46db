/*
 * Adapts a list of LocalVideoData to RecyclerView rows through BaseRecyclerAdapter. Each row is
 * inflated from item_local_play with the base class's mInflater, and binding sets only the row
 * title, from the video's name.
 */
package com.dralevo.smart_project_app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralevo.smart_project_app.base.BaseRecyclerAdapter;
import com.dralevo.smart_project_app.data.LocalVideoData;

public class LocalPlayAdapter extends BaseRecyclerAdapter<LocalVideoData> {

    public LocalPlayAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new LocalVideoHolder(mInflater.inflate(R.layout.item_local_play, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, LocalVideoData item, int position) {
        // The cast holds because onCreateDefaultViewHolder only ever returns LocalVideoHolder.
        LocalVideoHolder holder = (LocalVideoHolder) viewHolder;
        holder.mTextTitle.setText(item.getVideoName());
    }

    /**
     * Caches the title TextView once per row, so binding does not repeat findViewById.
     */
    private static class LocalVideoHolder extends RecyclerView.ViewHolder {

        private TextView mTextTitle;

        private LocalVideoHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.tv_video_name);
        }
    }
}
