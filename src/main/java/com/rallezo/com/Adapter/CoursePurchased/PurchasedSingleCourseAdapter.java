/*
 * Shows a course's subjects as an accordion, one level above PurchasedChapterListAdapter. Each row
 * holds a subject name and a nested list of that subject's chapters. Only the row at
 * currentPosition shows its chapters, sliding them in with an animation. Tapping a subject header
 * makes it the selected one and rebinds all rows. Because each bind builds new chapter adapters,
 * every rebind also resets each subject's chapter list to its first chapter open.
 */
package com.rallezo.com.Adapter.CoursePurchased;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.Course.Chapter;
import com.rallezo.com.Model.Course.SIngleCourseResponse;
import com.rallezo.com.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PurchasedSingleCourseAdapter extends RecyclerView.Adapter<PurchasedSingleCourseAdapter.ViewHolder> {
    /**
     * The selected subject of this list, separate from the chapter adapter's index. The value 0
     * opens the first subject at start.
     */
    private int currentPosition = 0;
    Context context;
    List<SIngleCourseResponse> list;

    public PurchasedSingleCourseAdapter(Context context, List<SIngleCourseResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_course_subject_view,parent,false);
        return new PurchasedSingleCourseAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        SIngleCourseResponse sIngleCourseResponse = list.get(position);
        holder.txtSubjectName.setText(sIngleCourseResponse.getSubject());

        List<Chapter> chapterList = new ArrayList<>();

        // The subject's chapter list is passed as is; a null list gives an empty nested list.
        chapterList = sIngleCourseResponse.getChapter();
        // This adapter is rebuilt on every bind, so its open-chapter index lives only until the
        // next rebind. A subject tap rebinds all rows, which resets each subject to chapter 0.
        PurchasedChapterListAdapter chapterListAdapter = new PurchasedChapterListAdapter(context,chapterList);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        holder.recyclerChapter.setLayoutManager(manager1);
        holder.recyclerChapter.setAdapter(chapterListAdapter);

        // only the selected subject shows its chapters, sliding in
        if (currentPosition==position){

            // The animation is loaded and started whenever the selected row binds. Any
            // notifyDataSetChanged, not just a fresh open, replays the slide on the open subject.
            Animation enter_animation = AnimationUtils.loadAnimation(context,R.anim.slide_down);
            holder.recyclerChapter.setVisibility(View.VISIBLE);
            holder.recyclerChapter.startAnimation(enter_animation);

        }else {
            // GONE takes no space, so collapsed subjects show only their header.
            holder.recyclerChapter.setVisibility(View.GONE);
        }

        holder.cardSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: subjects A, B and C with A open. Tapping C stores 2, and the full
                // rebind collapses A and slides C's chapters in.
                currentPosition=position;
                notifyDataSetChanged();
                
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null subject list shows no rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtSubjectName;
        RecyclerView recyclerChapter;
        ConstraintLayout cardSubject;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            txtSubjectName = itemView.findViewById(R.id.txtSubjectName);
            recyclerChapter = itemView.findViewById(R.id.recyclerChapter);
            cardSubject = itemView.findViewById(R.id.cardSubject);
        }
    }
}
