/*
 * Shows course chapters as an accordion in which only the chapter at currentPosition shows its
 * topics. Each bound row gets its own TopicListAdapter and LinearLayoutManager on a nested
 * RecyclerView. That nested list is visible only when the row's position equals currentPosition.
 * Tapping a chapter header stores its position and redraws the whole list, which closes the
 * chapter that was open.
 */
package com.rallezo.com.Adapter;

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

import java.util.ArrayList;
import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHolder> {
   /**
    * The expanded chapter of this list. It starts at 0, so the first chapter opens expanded.
    */
   private int currentPosition;
   Context context;
   List<Chapter> list;

   public ChapterListAdapter(Context context, List<Chapter> list) {
      this.context = context;
      this.list = list;
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      AppCompatTextView txtChapterName;
      RecyclerView recyclerTopic;
      ConstraintLayout cardChapter;

      public ViewHolder(@NonNull View itemView) {
         super(itemView);
         txtChapterName = itemView.findViewById(R.id.txtChapterName);
         recyclerTopic = itemView.findViewById(R.id.recyclerTopic);
         cardChapter = itemView.findViewById(R.id.cardChapter);
      }
   }


   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.raw_course_chapter_view, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      Chapter chapter = list.get(position);
      holder.txtChapterName.setText(chapter.getChapter());
      List<Topic> topicArrayList = new ArrayList<>();
      topicArrayList = chapter.getTopic(); // current chapter topic
      // A fresh adapter and layout manager are created on every bind, so a recycled row never
      // shows the previous chapter's topics.
      TopicListAdapter adapter = new TopicListAdapter(context, topicArrayList);
      LinearLayoutManager manager = new LinearLayoutManager(context);
      holder.recyclerTopic.setLayoutManager(manager);
      holder.recyclerTopic.setAdapter(adapter);

      // Visibility is set in both branches because rows are recycled. An open row reused for
      // another chapter must be hidden again.
      if (currentPosition == position) {
         holder.recyclerTopic.setVisibility(View.VISIBLE);
      } else {
         holder.recyclerTopic.setVisibility(View.GONE);
      }

      holder.cardChapter.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // position is the value captured at bind time. The full notifyDataSetChanged rebinds
            // both the old and the new open chapter. Tapping the chapter that is already open
            // leaves it open.
            currentPosition = position;
            notifyDataSetChanged();
         }
      });

   }

   @Override
   public int getItemCount() {
      return list == null ? 0 : list.size();
   }
}
