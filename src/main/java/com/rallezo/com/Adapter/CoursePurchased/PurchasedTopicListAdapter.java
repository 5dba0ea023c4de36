/*
 * Lists the topics of one chapter by name and opens a topic's details when its row is tapped. The
 * click builds a Bundle of five string fields from the Topic. It then replaces the fragment in
 * nav_host with TopicDetailsFragment and adds the change to the back stack, so Back returns to the
 * course outline. PurchasedChapterListAdapter creates one of these adapters for each chapter row.
 */
package com.rallezo.com.Adapter.CoursePurchased;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.course.TopicDetailsFragment;
import com.rallezo.com.Model.Course.Topic;
import com.rallezo.com.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PurchasedTopicListAdapter  extends RecyclerView.Adapter<PurchasedTopicListAdapter.ViewHolder> {


    /**
     * Must be an AppCompatActivity, because the click casts it to reach the fragment manager.
     */
    Context context;
    List<Topic> list;

    public PurchasedTopicListAdapter(Context context, List<Topic> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_course_topick_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {

            Topic topic = list.get(position);
            holder.txtTopicName.setText(topic.getTopic());
            // The free label is hidden on every bind, so no row in this purchased view shows it,
            // recycled rows included.
            holder.txtTopicFree.setVisibility(View.GONE);

        // The listener reads the topic captured for this bind and is replaced on each bind, so a
        // recycled row opens the topic it now shows.
        holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        // These keys are the whole hand-off to TopicDetailsFragment; renaming one
                        // here changes which key the new fragment finds.
                        b.putString("id",  topic.getTopicid());
                        b.putString("topic",  topic.getTopic());
                        b.putString("topic_title",  topic.getTopicTitle());
                        b.putString("languages",  topic.getLanguages());
                        b.putString("tags",  topic.getTags());
                        // replace removes the fragment currently in nav_host, and
                        // addToBackStack(null) lets Back bring it back. The open transition
                        // animates the swap.
                        Fragment fragment = new TopicDetailsFragment();
                        fragment.setArguments(b);
                        ((AppCompatActivity)context).getSupportFragmentManager()
                                .beginTransaction().addToBackStack(null)
                                .replace(R.id.nav_host, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                .commit();
                    }
                });

    }

    @Override
    public int getItemCount() {
        // A chapter whose topic list is null shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtTopicName;
        ConstraintLayout topicLayout;
        AppCompatTextView txtTopicFree;
        RecyclerView recyclerTopicDetails;

        /**
         * Finds the name, tap area and free label once per inflated row.
         */
        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            txtTopicName = itemView.findViewById(R.id.txtTopicName);
            topicLayout = itemView.findViewById(R.id.topicLayout);
            txtTopicFree = itemView.findViewById(R.id.txtTopicFree);

        }
    }
}
