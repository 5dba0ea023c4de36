/*
 * Binds each NewsAndQuoteResponse into a text-only row, with the title in the heading view and the
 * subtitle in the body view.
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

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.ViewHolder> {

    Context context;
    List<NewsAndQuoteResponse> list;

    public QuoteAdapter(Context context, List<NewsAndQuoteResponse> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_quotes_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        NewsAndQuoteResponse newsAndQuoteResponse = list.get(position);
        // The mapping crosses the names: getSubTitle fills txtKnow and getTitle fills
        // txtKnowHeading.
        viewHolder.txtKnow.setText(newsAndQuoteResponse.getSubTitle());
        viewHolder.txtKnowHeading.setText(newsAndQuoteResponse.getTitle());

    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike the other adapters, so the list must be non-null by
        // the time RecyclerView asks for a count.
        return list.size();
    }

    /**
     * Only the two text views are looked up; binding touches nothing else in the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView txtKnow, txtKnowHeading;
        AppCompatImageView imgQuote;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtKnow = itemView.findViewById(R.id.txtKnow);
            txtKnowHeading = itemView.findViewById(R.id.txtKnowHeading);
        }
    }
}
