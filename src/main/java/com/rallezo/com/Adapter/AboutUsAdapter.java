/*
 * Fills a RecyclerView with one image per AboutUsResponse entry, inflating raw_about_us for each
 * row. The list given to the constructor is kept by reference. The holder caches its image view,
 * and binding hands the entry's image address to Picasso, which fetches the picture and sets it
 * asynchronously. A null list yields zero rows.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.AboutUsResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ViewHolder> {

    Context context;
    List<AboutUsResponse> aboutuslist;

    public AboutUsAdapter(Context context, List<AboutUsResponse> aboutuslist) {
        this.context = context;
        this.aboutuslist = aboutuslist;
    }

    @NonNull
    @Override
    public AboutUsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.raw_about_us, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AboutUsAdapter.ViewHolder holder, int position) {

        AboutUsResponse aboutList = aboutuslist.get(position);

        // Picasso loads in the background and writes into the view when done. On a recycled
        // holder, the new request replaces any load still pending for the same view.
        Picasso.get().load(aboutList.getImage()).into(holder.imgAbout);
    }

    @Override
    public int getItemCount() {
        return aboutuslist == null ? 0 : aboutuslist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgAbout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgAbout = itemView.findViewById(R.id.imgAbout);
        }
    }
}
