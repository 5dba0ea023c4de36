/*
 * Lists the chapters of one subject as an accordion: each row shows a chapter name and a nested
 * list of its topics. Only the row whose index equals currentPosition shows that nested list.
 * Tapping a chapter header stores its index and redraws the whole list, which collapses the old
 * row and expands the new one. Each bind makes a fresh PurchasedTopicListAdapter over the
 * chapter's topics, and that adapter handles opening a topic.
 */
package com.rallezo.com.Adapter.CoursePurchased;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.Course.Chapter;
import com.rallezo.com.Model.Course.Topic;
import com.rallezo.com.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PurchasedChapterListAdapter extends RecyclerView.Adapter<PurchasedChapterListAdapter.ViewHolder> {
    /**
     * The selected chapter of this list. It starts at 0, so the first chapter opens expanded.
     */
    private int currentPosition=0;
    Context context;
    List<Chapter> list;

    public PurchasedChapterListAdapter(Context context, List<Chapter> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.raw_course_chapter_view,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        Chapter currentItem = list.get(position);
        holder.txtChapterName.setText(currentItem.getChapter());

        List<Topic> topicList = new ArrayList<>();
        // The chapter's own list is used as is; if it is null, the topic adapter reports zero
        // rows.
        topicList = currentItem.getTopic();
        // A new adapter and layout manager are made on every bind, so a recycled row never keeps
        // the previous chapter's topics.
        PurchasedTopicListAdapter topicListAdapter = new PurchasedTopicListAdapter(context,topicList);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        holder.recyclerTopic.setLayoutManager(manager1);
        holder.recyclerTopic.setAdapter(topicListAdapter);

        // only the selected chapter shows its topics
        if (currentPosition==position){
            holder.recyclerTopic.setVisibility(View.VISIBLE);

        }
        else {
            holder.recyclerTopic.setVisibility(View.GONE);
        }

        // position is captured at bind time, and notifyDataSetChanged rebinds every row, so each
        // listener is refreshed with its current index. Example: with chapter 0 open, tapping row
        // 2 sets currentPosition to 2; the rebind hides row 0's topics and shows row 2's. Tapping
        // the open row again leaves it open, since nothing toggles it off.
        holder.cardChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentPosition=position;
                notifyDataSetChanged();
                
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null chapter list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerTopic ;
        AppCompatTextView txtChapterName;
        ConstraintLayout cardChapter;
        /**
         * Finds the header, name and nested topic list once per inflated row.
         */
        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            txtChapterName = itemView.findViewById(R.id.txtChapterName);
            recyclerTopic = itemView.findViewById(R.id.recyclerTopic);
            cardChapter = itemView.findViewById(R.id.cardChapter);
        }
    }
}
