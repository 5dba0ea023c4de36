/*
 * Shows dashboard news cards with a title, subtitle, entry date and image for each item. The texts
 * are copied directly from the item's getters, and Picasso fetches the image asynchronously into
 * imgNews. The row count is Newslist.size(), so the list given to the constructor must not be
 * null.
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
import com.squareup.picasso.Picasso;

import java.util.List;

public class DashboardNewsAdpater extends RecyclerView.Adapter<DashboardNewsAdpater.ViewHolder>{
    Context context;
    /**
     * Held by reference, not copied. A caller that changes this list must notify the adapter
     * before the rows update.
     */
    List<NewsAndQuoteResponse> Newslist;
    public DashboardNewsAdpater(Context context, List<NewsAndQuoteResponse> list) {
        this.context=context;
        this.Newslist=list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imgNews;
        AppCompatTextView txtNewsTitle,txtSubtitle,txtDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgNews=itemView.findViewById(R.id.imgNews);
            txtNewsTitle=itemView.findViewById(R.id.txtNewsTitle);
            txtSubtitle=itemView.findViewById(R.id.txtSubtitle);
            txtDate=itemView.findViewById(R.id.txtDate);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.raw_dashboard_news_view,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewsAndQuoteResponse newsAndQuote =Newslist.get(position);
        holder.txtNewsTitle.setText(newsAndQuote.getTitle());
        holder.txtSubtitle.setText(newsAndQuote.getSubTitle());
        // The entry date is shown exactly as the item returns it, with no reformatting.
        holder.txtDate.setText(newsAndQuote.getEntryDate());
        // Picasso loads asynchronously. A new load into the same recycled ImageView replaces that
        // view's earlier request.
        Picasso.get().load(newsAndQuote.getImg()).into(holder.imgNews);
    }

    @Override
    public int getItemCount() {
        return Newslist.size();
    }
}
