/*
 * Lists a course's topics and controls access to each one through its free flag. When getFree
 * equals "2", onBindViewHolder shows the txtTopicFree label, and a tap opens TopicDetailsFragment
 * in nav_host with the topic's fields as arguments. Any other value hides the label, and a tap
 * shows a dialog asking the user to purchase. The constructor's context is used for inflation, for
 * the dialog and, cast to AppCompatActivity, to reach the FragmentManager.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Fragment.course.TopicDetailsFragment;
import com.rallezo.com.Model.Course.Topic;
import com.rallezo.com.R;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {
    Context context;

    List<Topic> list;

    public TopicListAdapter(Context context, List<Topic> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_course_topick_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Topic topic = list.get(position);

        holder.txtTopicName.setText(topic.getTopic());
        // Visibility is set in both branches because rows are recycled. Without the GONE branch, a
        // row that once showed a free topic would keep its label when reused for a paid one.
        if (topic.getFree().equals("2"))
        {
            holder.txtTopicFree.setVisibility(View.VISIBLE);
        }
        else {
            holder.txtTopicFree.setVisibility(View.GONE);
        }
        holder.topicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("topicid",topic.getTopicid());
                // This is the same "2" test that sets the label, so a tap opens exactly those
                // topics whose label is showing.
                if (topic.getFree().equals("2"))
                {
                    // The details fragment gets the topic only through these keys: id, topic,
                    // topic_title, languages and tags.
                    Bundle b = new Bundle();
                    b.putString("id",topic.getTopicid());
                    b.putString("topic",topic.getTopic());
                    b.putString("topic_title",topic.getTopicTitle());
                    b.putString("languages",topic.getLanguages());
                    b.putString("tags",topic.getTags());

                    Fragment topicFragment = new TopicDetailsFragment();
                    topicFragment.setArguments(b);

                    AppCompatActivity activity = (AppCompatActivity) context;
                    FragmentManager fm = activity.getSupportFragmentManager();
                    // addToBackStack(null) lets back return to the topic list, and
                    // TRANSIT_FRAGMENT_OPEN plays the standard opening transition.
                    fm.beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,topicFragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .commit();
                }
                else{
                    // Only the purchase message is shown; no fragment is opened and nothing
                    // changes in the back stack.
                    new SweetAlertDialog(context).setTitleText("Please Purchase to get access!").show();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView txtTopicName,txtTopicFree;
        RecyclerView recyclerTopicDetails;

        ConstraintLayout topicLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTopicName = itemView.findViewById(R.id.txtTopicName);
            txtTopicFree = itemView.findViewById(R.id.txtTopicFree);
            topicLayout = itemView.findViewById(R.id.topicLayout);

        }
    }
}
