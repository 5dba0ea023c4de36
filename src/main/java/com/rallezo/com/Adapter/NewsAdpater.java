/*
 * Lists daily news items as cards with title, subtitle, date and image, and opens a full view of
 * one item when its card is tapped. onBindViewHolder copies the fields of the NewsAndQuoteResponse
 * at the position into the views held by ViewHolder. The click listener packs the same fields into
 * a Bundle for SingleDailyNewsFragment and adds that fragment over the list. The context must be
 * an AppCompatActivity for the fragment transaction.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.SingleDailyNewsFragment;
import com.rallezo.com.Model.NewsAndQuoteResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdpater extends RecyclerView.Adapter<NewsAdpater.ViewHolder> {

    Context context;
    List<NewsAndQuoteResponse> list;




    private Bitmap myBitmap;

    public NewsAdpater(Context context, List<NewsAndQuoteResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.raw_daily_news_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Final so the click listener can capture the item bound at this position.
        final NewsAndQuoteResponse newsAndQuoteResponse=list.get(position);

        holder.txtNewsTitle.setText(newsAndQuoteResponse.getTitle());
        holder.txtSubtitle.setText(newsAndQuoteResponse.getSubTitle());
        holder.txtDate.setText(newsAndQuoteResponse.getEntryDate());


        // Picasso loads the image asynchronously into the card's image view.
        Picasso.get().load(newsAndQuoteResponse.getImg()).into(holder.imgNews);


        holder.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Bundle b=new Bundle();
                b.putString("img",newsAndQuoteResponse.getImg());
                b.putString("entryDate",newsAndQuoteResponse.getEntryDate());
                // Concatenating "" turns a null title or subtitle into the text "null" rather than
                // a null argument.
                b.putString("title",newsAndQuoteResponse.getTitle()+"");
                b.putString("subtitle",newsAndQuoteResponse.getSubTitle()+"");

                Fragment fragment=new SingleDailyNewsFragment();
                // The fragment is added over the current one instead of replacing it, so the list
                // stays underneath; addToBackStack(null) lets Back remove it, and the standard
                // open transition animates it in.
                fragment.setArguments(b);

                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .add(R.id.nav_host,fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads list.size() directly, so the list passed to the constructor must not be null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgNews,btnShareNews;
        AppCompatTextView txtNewsTitle, txtSubtitle, txtDate;
        ConstraintLayout layoutShare;


        /**
         * Each row's views are found once here, and onBindViewHolder only sets their contents.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            imgNews = itemView.findViewById(R.id.imgNews);
            txtNewsTitle = itemView.findViewById(R.id.txtNewsTitle);

            txtSubtitle=itemView.findViewById(R.id.txtSubtitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            layoutShare=itemView.findViewById(R.id.layoutShare);
        }
    }



}
