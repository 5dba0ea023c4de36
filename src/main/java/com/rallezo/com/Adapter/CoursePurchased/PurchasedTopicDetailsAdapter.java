/*
 * Renders the detail items of one topic, choosing for each item whether to show a zoomable image,
 * text, or neither. The item's ttype decides: "Image" shows the picture from its link, and "Video"
 * hides both views. Any other value shows text built from ttext and tdescription. The owning
 * TopicFragment supplies the context used to inflate rows.
 */
package com.rallezo.com.Adapter.CoursePurchased;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.rallezo.com.Fragment.TopicFragment;
import com.rallezo.com.Model.Course.TopicDetail;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PurchasedTopicDetailsAdapter extends RecyclerView.Adapter<PurchasedTopicDetailsAdapter.ViewHolder> {
    private static int REQUEST_CODE = 1234;
    TopicFragment topicFragment;

    private static String requestOrientation;
    List<TopicDetail> list;

    public PurchasedTopicDetailsAdapter(TopicFragment topicFragment, List<TopicDetail> list) {
        this.topicFragment = topicFragment;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The fragment must be attached when rows are created, since its context feeds the
        // inflater.
        View view = LayoutInflater.from(topicFragment.getContext()).inflate(R.layout.raw_topic_details,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        TopicDetail topicDetail = list.get(position);
        // Text is set for every item before the type check, so it is ready if the text branch
        // shows it. ttext and tdescription are joined by a line break.
        holder.txtTopic.setText(topicDetail.getTtext()+"\n"+topicDetail.getTdescription());
        // The comparisons are exact and case-sensitive, so "video" or "image" fall through to the
        // text branch.
        if (topicDetail.getTtype().equals("Video")){
            // A video item hides both views, so this row shows neither image nor text.
            holder.imgTopic.setVisibility(View.GONE);
            holder.txtTopic.setVisibility(View.GONE);

        }else if (topicDetail.getTtype().equals("Image")){
            holder.imgTopic.setVisibility(View.VISIBLE);
            // The link is loaded as given, with no base URL prefixed. PhotoView lets the user
            // pinch-zoom the loaded picture.
            Picasso.get().load(topicDetail.getTlink()).into(holder.imgTopic);
            holder.txtTopic.setVisibility(View.GONE);
        }
        else {
            // Each branch sets both views' visibility, so a recycled row never keeps the previous
            // item's state.
            holder.imgTopic.setVisibility(View.GONE);
            holder.txtTopic.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        PhotoView imgTopic;
        AppCompatTextView txtTopic;


        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            imgTopic = itemView.findViewById(R.id.imgTopic);
            txtTopic = itemView.findViewById(R.id.txtTopic);
        }
    }


}
