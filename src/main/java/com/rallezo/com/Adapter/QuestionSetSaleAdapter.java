/*
 * Lists question sets that are not yet owned: each row shows the set's title, and a tap opens only
 * a dialog asking the user to buy it, with no navigation, download or stored state.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Model.QuestionSetForSaleResponse;
import com.rallezo.com.R;

import java.util.List;

public class QuestionSetSaleAdapter extends RecyclerView.Adapter<QuestionSetSaleAdapter.ViewHolder> {

    /**
     * Used for inflating rows and as the context the dialog is built with.
     */
    Context context;
    List<QuestionSetForSaleResponse> list;

    public QuestionSetSaleAdapter(Context context, List<QuestionSetForSaleResponse> list){
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Shares the row layout and txtQuestionSet id with PurchaseQuestionSetAdapter, so both
        // lists render titles the same way.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_mocktest_curriculum_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        QuestionSetForSaleResponse questionSetForSaleResponse = list.get(position);
        viewHolder.txtQuestionSet.setText(questionSetForSaleResponse.getTitle());
        viewHolder.txtQuestionSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No confirm listener is set, so pressing the dialog's button triggers nothing in
                // this adapter.
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setContentText("Please Buy to get the access.")
                        .show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView txtQuestionSet;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuestionSet = itemView.findViewById(R.id.txtQuestionSet);
        }
    }
}
