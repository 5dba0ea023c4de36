/*
 * Shows "why us" entries as rows, each with a heading, a description and an image that Picasso
 * loads from the entry's image value. The context given to the constructor inflates the rows, and
 * the stored list is read directly on every bind and count.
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

import com.rallezo.com.Model.WhyUsResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WhyUsAdapter extends RecyclerView.Adapter<WhyUsAdapter.ViewHolder> {

    Context context;
    List<WhyUsResponse> whyuslist;

    public WhyUsAdapter(Context context, List<WhyUsResponse> whyuslist) {
        this.context = context;
        this.whyuslist = whyuslist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_why_us_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        WhyUsResponse whyUsResponse =  whyuslist.get(position);

        holder.txtDescription.setText(whyUsResponse.getDescription());
        holder.txtHead.setText(whyUsResponse.getHeading());

        // Picasso loads asynchronously. Binding a recycled row to a new entry replaces the earlier
        // request for the same ImageView, so an old image does not arrive late.
        Picasso.get().load(whyUsResponse.getImage()).into(holder.imgImage);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so whyuslist must be non-null by the time RecyclerView asks
        // for the row count.
        return whyuslist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView txtDescription,txtHead;
        AppCompatImageView imgImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);



            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtHead = itemView.findViewById(R.id.txtHead);
            imgImage = itemView.findViewById(R.id.imgImage);
        }
    }
}
