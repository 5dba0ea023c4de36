/*
 * Lists current affairs entries by name, one text row per entry inflated from
 * raw_instructions_view, with no click handling. Binding reads only the entry's name, and a null
 * list is shown as empty.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.CurrentAffairsDetailsResponse;
import com.rallezo.com.R;

import java.util.List;

public class CurrentAffairsDetailsAdapter extends RecyclerView.Adapter<CurrentAffairsDetailsAdapter.ViewHolder> {
    Context context;
    List<CurrentAffairsDetailsResponse> list;
    public CurrentAffairsDetailsAdapter(Context context, List<CurrentAffairsDetailsResponse> list) {
        this.context=context;
        this.list=list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView instructions;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            instructions=itemView.findViewById(R.id.instructions);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.raw_instructions_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Text is set on every bind, which is what replaces the previous entry's name when a row
        // is recycled.
        final CurrentAffairsDetailsResponse currentAffairsDetailsResponse=list.get(position);
        holder.instructions.setText(currentAffairsDetailsResponse.getCurrentAffeirsName());
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so the adapter can be attached before data arrives.
        return list==null ? 0: list.size();
    }
}
