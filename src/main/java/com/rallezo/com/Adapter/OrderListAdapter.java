/*
 * Displays ordered courses, each with an image, name, institute, original price struck through,
 * discount percentage and sale amount; the rows have no click handling. onBindViewHolder copies
 * each Message's fields into the views that ViewHolder looked up once from raw_layout_course_view.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.Message;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    Context context;
    List<Message> list;

    public OrderListAdapter(Context context, List<Message> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.raw_layout_course_view,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListAdapter.ViewHolder holder, int position) {

        Message message=list.get(position);

        // Picasso loads the course image asynchronously into the row.
        Picasso.get().load(message.getImg()).into(holder.imgCourse);
        holder.txtCourseName.setText(message.getCourseName());
        // Adding "" makes the price plain text, so it is not passed to an overload such as
        // setText(int), which expects a resource id.
        holder.txtActualPrice.setText(message.getActualPrice()+"");
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and crosses out the
        // original price.
        holder.txtActualPrice.setPaintFlags(holder.txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtDiscountPercentage.setText(message.getDiscountPct()+"");
        // The sale amount goes into the view with id txtSalesPrice, which the holder keeps as
        // txtDiscountPrice.
        holder.txtDiscountPrice.setText(message.getSalesAmt()+"");
        holder.txtInstituteName.setText(message.getInstituteName());

    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the order list shows empty until data is supplied.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView imgCourse;
        AppCompatTextView txtActualPrice,txtDiscountPrice,txtCourseName,btnBuy,txtInstituteName,txtDiscountPercentage;

        ConstraintLayout constLayoutCart;

        /**
         * Each row's views are found once here, and onBindViewHolder only sets their text and
         * image.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCourse=itemView.findViewById(R.id.imgCourse);
            txtActualPrice=itemView.findViewById(R.id.txtActualPrice);
            txtDiscountPrice=itemView.findViewById(R.id.txtSalesPrice);
            txtCourseName=itemView.findViewById(R.id.txtCourseName);
            txtInstituteName=itemView.findViewById(R.id.txtInstituteName);
            txtDiscountPercentage=itemView.findViewById(R.id.txtDiscountPct);
        }
    }
}
