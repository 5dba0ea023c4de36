/*
 * Shows study-material status entries in a RecyclerView, one raw_status_list row per
 * StudymaterialDstatusResponse, with its date, its remarks and a heading derived from its status
 * code. The constructor keeps the given list, and getItemCount and onBindViewHolder both read that
 * list by position.
 */
package com.rallezo.com.Adapter.Studymaterial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.StudyMaterial.StudymaterialDstatusResponse;
import com.rallezo.com.R;

import java.util.List;

public class StudyMaterialDstatudAdapter extends  RecyclerView.Adapter<StudyMaterialDstatudAdapter.ViewHolder>{
    Context context;
    List<StudymaterialDstatusResponse> list;

    /**
     * The context is used only to get the LayoutInflater for new rows. The list supplies both the
     * row count and each row's data.
     */
    public StudyMaterialDstatudAdapter(Context context, List<StudymaterialDstatusResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public StudyMaterialDstatudAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_status_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyMaterialDstatudAdapter.ViewHolder holder, int position) {
        StudymaterialDstatusResponse studymaterialDstatusResponse = list.get(position);
        holder.txtDate01.setText(studymaterialDstatusResponse.getsDate());
        holder.txtNote01.setText(studymaterialDstatusResponse.getRemarks());

        // Status is matched as exact strings, so "2" gives Printing and "2.5" gives Printed, but
        // "2.0" or " 2" match nothing. A value outside these eight codes sets no heading text in
        // this method.
        if (studymaterialDstatusResponse.getStatus().equals("1")){
            holder.txtHeading01.setText("Ordered");
        }else if (studymaterialDstatusResponse.getStatus().equals("2")){
            holder.txtHeading01.setText("Printing");
        }else if (studymaterialDstatusResponse.getStatus().equals("2.5")) {
            holder.txtHeading01.setText("Printed");
        }else if (studymaterialDstatusResponse.getStatus().equals("3")){
            holder.txtHeading01.setText("Shipping");
        }else if (studymaterialDstatusResponse.getStatus().equals("3.5")){
            holder.txtHeading01.setText("Shipped");
        }else if (studymaterialDstatusResponse.getStatus().equals("4")){
            holder.txtHeading01.setText("Delivery");
        }else if (studymaterialDstatusResponse.getStatus().equals("4.5")){
            holder.txtHeading01.setText("Delivered");
        }else if (studymaterialDstatusResponse.getStatus().equals("5")){
            holder.txtHeading01.setText("Cancelled");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once for each inflated row, so binding only has to set their
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtHeading01,txtDate01,txtNote01;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtHeading01=itemView.findViewById(R.id.txtHeading01);
            txtDate01=itemView.findViewById(R.id.txtDate01);
            txtNote01=itemView.findViewById(R.id.txtNote01);
        }
    }
}
