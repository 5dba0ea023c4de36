/*
 * Shows dashboard cards with a heading taken from each item's title and body text from its
 * subtitle. The view holder caches the two text views, and onBindViewHolder copies the item's
 * strings into them at each position. The row count is the list's size, so the list must be
 * non-null before the adapter is queried.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.NewsAndQuoteResponse;
import com.rallezo.com.R;

import java.util.List;

public class DashboardKnowAdapter extends RecyclerView.Adapter<DashboardKnowAdapter.ViewHolder>{

    List<NewsAndQuoteResponse> list;
    private final Context context;
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imgQuote;
        AppCompatTextView txtKnowHeading,txtKnow;
        public ViewHolder(View itemView) {
            super(itemView);
            txtKnowHeading=itemView.findViewById(R.id.txtKnowHeading);
            txtKnow=itemView.findViewById(R.id.txtKnow);
        }
    }

    public DashboardKnowAdapter(Context context,List<NewsAndQuoteResponse> list){
        this.context=context;
        this.list= list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.raw_dashboard_know_view,parent,false);
        ViewHolder viewHolder= new ViewHolder(view);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(@NonNull DashboardKnowAdapter.ViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled card shows only the current item's
        // heading and body.
        NewsAndQuoteResponse newsAndQuoteResponse=list.get(position);
        holder.txtKnow.setText(newsAndQuoteResponse.getSubTitle());
        holder.txtKnowHeading.setText(newsAndQuoteResponse.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
