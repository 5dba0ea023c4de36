/*
 * Shows attempted question set results in a RecyclerView, one raw_attemp_question row per
 * AttempQuestionSetResultResponse. The holder looks up four text views once, when the row is
 * inflated. Binding copies the total, positive, negative and obtained marks of the entry at that
 * position into those views. The list is held by reference, and a null list produces no rows.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.AttempQuestionSetResultResponse;
import com.rallezo.com.R;

import java.util.List;

public class AttempQuestionResultAdapter extends RecyclerView.Adapter<AttempQuestionResultAdapter.ViewHolder> {

    Context context;
    List<AttempQuestionSetResultResponse> list;

    public AttempQuestionResultAdapter(Context context, List<AttempQuestionSetResultResponse> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public AttempQuestionResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.raw_attemp_question,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AttempQuestionResultAdapter.ViewHolder holder, int position) {

        // RecyclerView passes a position from 0 to getItemCount() minus one, so this get stays
        // inside the list as long as the list is not changed behind the adapter.
        AttempQuestionSetResultResponse response = list.get(position);

        holder.totMarks.setText(response.getTotal_marks());
        holder.positiveMarks.setText(response.getPositive_marks());
        holder.negativeMarks.setText(response.getNegative_marks());
        holder.MarksObtain.setText(response.getMarks());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Created once per inflated row; the findViewById lookups happen here, so rebinding a recycled
     * row does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView totMarks,positiveMarks,negativeMarks,MarksObtain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            totMarks = itemView.findViewById(R.id.totMarks);
            positiveMarks = itemView.findViewById(R.id.positiveMarks);
            negativeMarks = itemView.findViewById(R.id.negativeMarks);
            MarksObtain = itemView.findViewById(R.id.MarksObtain);
        }
    }
}
