/*
 * Renders one expandable row per subject, and each row holds a nested RecyclerView of that
 * subject's chapters driven by ChapterListAdapter. currentPosition is a single index, so only the
 * row whose position equals it shows its chapter list, and every other row hides its list. A tap
 * on a row's card moves currentPosition to that row and rebinds every row. The context given to
 * the constructor is used both to inflate rows and to build the nested adapters and layout
 * managers.
 */
package com.rallezo.com.Adapter;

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

import java.util.ArrayList;
import java.util.List;

public class SingleCourseAdapter extends RecyclerView.Adapter<SingleCourseAdapter.ViewHolder> {
    Context context;

    List<SIngleCourseResponse> list;

    /**
     * The expanded row of this list. It starts at 0, so the first subject opens expanded.
     */
    private int currentPosition ;

    public SingleCourseAdapter(Context context, List<SIngleCourseResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_course_subject_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        SIngleCourseResponse sIngleCourseResponse = list.get(position);

        holder.txtSubjectName.setText(sIngleCourseResponse.getSubject());

        List<Chapter> chapterList = new ArrayList<>();

        // The empty ArrayList created just above is replaced at once, so the nested adapter
        // receives exactly the list the response returns.
        chapterList = sIngleCourseResponse.getChapter();

        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // keeps the chapters of the subject it showed before.
        ChapterListAdapter adapter = new ChapterListAdapter(context,chapterList);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(context);

        holder.recyclerChapter.setLayoutManager(manager);
        holder.recyclerChapter.setAdapter(adapter);

        // Example: with currentPosition 2, row 2 becomes VISIBLE and plays slide_down, while rows
        // 0, 1 and 3 are set to GONE. GONE removes them from the layout, so no blank space is left
        // where a list would be.
        if(currentPosition == position)
        {
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.slide_down);
            holder.recyclerChapter.setVisibility(View.VISIBLE);
            holder.recyclerChapter.startAnimation(animation);
        }else {
            holder.recyclerChapter.setVisibility(View.GONE);
        }

        holder.cardSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter captured when this row was bound.
                // notifyDataSetChanged then rebinds all rows, so the previously expanded row
                // collapses and the tapped one expands. Tapping the row that is already expanded
                // leaves currentPosition unchanged, but the rebind still replays its animation.
                currentPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView txtSubjectName;

        RecyclerView recyclerChapter;

        ConstraintLayout cardSubject;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtSubjectName = itemView.findViewById(R.id.txtSubjectName);
            recyclerChapter = itemView.findViewById(R.id.recyclerChapter);
            cardSubject = itemView.findViewById(R.id.cardSubject);
        }
    }
}
