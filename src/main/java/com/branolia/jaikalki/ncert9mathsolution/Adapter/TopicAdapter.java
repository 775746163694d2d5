/*
 * Binds a list of TopicHolder entries to a RecyclerView. onCreateViewHolder inflates a
 * topic_list_row and keeps its two TextViews in a MyViewHolder, and onBindViewHolder fills those
 * views from the entry at the given position.
 */
package com.branolia.jaikalki.ncert9mathsolution.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.ncert9mathsolution.R;

import java.util.List;

/**
 * Shows each entry's title and subtitle in a topic_list_row.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor, so changes to the list appear only after the adapter
     * is notified.
     */
    private List<TopicHolder> topicList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
        }
    }

    public TopicAdapter(List<TopicHolder> topicList) {
        this.topicList = topicList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is still
        // passed so the row's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TopicHolder topic = topicList.get(position);
        holder.title.setText(topic.getTitle());
        holder.subtitle.setText(topic.getSubtitle());
    }

    @Override
    public int getItemCount() {
        // The list size is the row count, so an empty list shows no rows.
        return topicList.size();
    }
}
