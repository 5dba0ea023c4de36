/*
 * Binds a list of ExamAnalysisResponse items into RecyclerView rows inflated from
 * raw_exam_analysis, each row showing a subject, its total marks and the marks obtained. The list
 * given to the constructor is held by reference, and rows are read from it by position at bind
 * time.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.ExamAnalysisResponse;
import com.rallezo.com.R;

import java.util.List;

/**
 * The subject analysis of the terms screens: one row per subject with the marks obtained out of
 * its total marks.
 */
public class ExamAnalysisAdapter extends RecyclerView.Adapter<ExamAnalysisAdapter.ViewHolder> {

    Context context;
    List<ExamAnalysisResponse> list;

    /**
     * The list may be null; getItemCount then reports zero rows, so onBindViewHolder is never
     * called on it.
     */
    public ExamAnalysisAdapter(Context context, List<ExamAnalysisResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_exam_analysis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExamAnalysisResponse response = list.get(position);
        holder.txtSubject.setText(response.getSubject());
        // Total marks come from getMarks and the obtained marks from getMarks_obtain; every bind
        // overwrites all three views, so a recycled row keeps no text from its earlier item.
        holder.txtTotalMarks.setText(response.getMarks());
        holder.txtMarksObtain.setText(response.getMarks_obtain());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding a recycled row only sets
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtSubject, txtTotalMarks, txtMarksObtain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSubject = itemView.findViewById(R.id.txtSubject);
            txtTotalMarks = itemView.findViewById(R.id.txtTotalMarks);
            txtMarksObtain = itemView.findViewById(R.id.txtMarksObtain);
        }
    }
}
