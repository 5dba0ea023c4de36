/*
 * Shows a list of TopProductResponse items in a RecyclerView, one row per entry. RecyclerView asks
 * getItemCount for the number of rows, calls onCreateViewHolder to inflate a sp_raw_list_course
 * view through the context field, and calls onBindViewHolder to look up the item at each position.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.TopProductResponse;
import com.rallezo.com.R;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    Context context;

    List<TopProductResponse> list;

    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sp_raw_list_course,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int position) {

        TopProductResponse topProductResponse = list.get(position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException, so the adapter can be
        // attached before any data arrives.
        return list== null ? 0 : list.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView sp_raw_doctor_list;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }


    }
}
