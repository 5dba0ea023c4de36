/*
 * Lists topic details, filling each raw_all_types_view row with the entry's title and description
 * text. Rows are inflated with the parent's context, so the constructor needs only the list.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.Course.TopicDetail;
import com.rallezo.com.R;

import java.util.List;

public class TopicDeailsAdapter extends RecyclerView.Adapter<TopicDeailsAdapter.ViewHolder> {

    Context context;

    List<TopicDetail>  list;

    public TopicDeailsAdapter(List<TopicDetail> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent.getContext() supplies the inflater because the constructor never sets the context
        // field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_all_types_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TopicDetail topicDetail = list.get(position);

        // For every entry, getTtext fills the view with id videoTitle and getTdescription fills
        // videoDescription.
        holder.videoTitle.setText(topicDetail.getTtext());
        holder.videoDescription.setText(topicDetail.getTdescription());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list ==null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView videoTitle,videoDescription;
        AppCompatTextView audioTitle,audioDescription;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            videoTitle = itemView.findViewById(R.id.videoTitle);
            videoDescription = itemView.findViewById(R.id.videoDescription);
        }
    }
}
