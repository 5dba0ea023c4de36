/*
 * Lists top products as cards showing an image, name, institute, list and sales price, discount
 * and a rating, and opens a detail screen when a card is tapped. onBindViewHolder fills each card
 * from its TopProductResponse and attaches a click listener. The listener copies the product's
 * fields into a Bundle and replaces the nav_host container with a SingleCourseFragment when the
 * type is "1", or a SingleCurrentAffairsFragment when it is "3". The constructor's context is used
 * both to inflate rows and, cast to AppCompatActivity, to reach the support FragmentManager. It
 * must therefore be an AppCompatActivity that hosts nav_host.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Model.TopProductResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopProductAdapter extends RecyclerView.Adapter<TopProductAdapter.ViewHolder> {

    Context context;

    List<TopProductResponse> list;

    public TopProductAdapter(Context context, List<TopProductResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.raw_top_courses_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TopProductResponse topProductResponse = list.get(position);

        // Picasso loads the image asynchronously into the card's image view. Loading into the same
        // view from a recycled row replaces any request still pending for the item it showed
        // before.
        Picasso.get().load(topProductResponse.getImg()).into(holder.imgCourse);

        holder.txtCourseName.setText(topProductResponse.getCourseName());
        holder.txtInstituteName.setText(topProductResponse.getInstituteName());
        // Concatenating with an empty string turns each price value into text; a null value would
        // appear as the word null.
        holder.txtActualPrice.setText(topProductResponse.getMrp()+"");
        // The strike-through flag is ORed onto the existing paint flags, so the other flags are
        // kept and the list price shows crossed out beside the sales price.
        holder.txtActualPrice.setPaintFlags(holder.txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtSalesPrice.setText(topProductResponse.getSalesAmt()+"");
        holder.txtDiscountPct.setText(topProductResponse.getDiscountPct()+"");

        // Every card shows the same 4.5 of 5 stars; the item's data plays no part in the rating.
        holder.ratingBar.setNumStars(5);
        holder.ratingBar.setRating((float) 4.5);


        holder.layoutCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // getType is compared with equals on strings, so a type other than "1" or "3"
                    // makes the tap do nothing.
                    if(topProductResponse.getType().equals("1"))
                    {
                        // The opened fragment receives these values only through its arguments,
                        // under exactly these key strings.
                        Bundle b = new Bundle();
                        b.putString("id",topProductResponse.getCourseId());
                        b.putString("img",topProductResponse.getImg());
                        b.putString("actualPrice",topProductResponse.getMrp()+"");
                        b.putString("discountPct",topProductResponse.getDiscountPct()+"");
                        b.putString("sprice",topProductResponse.getSalesAmt()+"");
                        b.putString("MockTestName",topProductResponse.getCourseName());
                        b.putString("mocktestDescription",topProductResponse.getCourseDescription());
                        b.putString("institute",topProductResponse.getInstituteName());
                        b.putString("instituteId",topProductResponse.getInstId());
                        b.putString("language",topProductResponse.getLanguage());
                        b.putString("lastUpdate",topProductResponse.getEntryDate());
                        b.putString("courseDuration",topProductResponse.getCourseDuration());
                        b.putString("courseDetails",topProductResponse.getCourseDescription());
                        b.putString("courseType",topProductResponse.getCourseType());
                        b.putString("requirment",topProductResponse.getRequirementStudent());
                        b.putString("studentLearn",topProductResponse.getStudentLearn());
                        b.putString("courseDetails",topProductResponse.getCourseDescription());

                        Fragment courseFragment = new SingleCourseFragment();
                        courseFragment.setArguments(b);


                        // The cast throws a ClassCastException unless context is an
                        // AppCompatActivity.
                        AppCompatActivity activity = (AppCompatActivity)context;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();

                        // replace swaps out whatever fragment currently fills nav_host, and
                        // addToBackStack(null) lets the back button bring the list back.
                        fragmentManager.beginTransaction()
                                .addToBackStack(null)
                                .replace(R.id.nav_host,courseFragment).commit();
                    } else if (topProductResponse.getType().equals("3")) {
                // Uses the same keys and values as the type "1" branch, so the current affairs
                // screen receives an identical set of arguments.
                Bundle b = new Bundle();
                b.putString("id",topProductResponse.getCourseId());
                b.putString("img",topProductResponse.getImg());
                b.putString("actualPrice",topProductResponse.getMrp()+"");
                b.putString("discountPct",topProductResponse.getDiscountPct()+"");
                b.putString("sprice",topProductResponse.getSalesAmt()+"");
                b.putString("MockTestName",topProductResponse.getCourseName());
                b.putString("mocktestDescription",topProductResponse.getCourseDescription());
                b.putString("institute",topProductResponse.getInstituteName());
                b.putString("instituteId",topProductResponse.getInstId());
                b.putString("language",topProductResponse.getLanguage());
                b.putString("lastUpdate",topProductResponse.getEntryDate());
                b.putString("courseDuration",topProductResponse.getCourseDuration());
                b.putString("courseDetails",topProductResponse.getCourseDescription());
                b.putString("courseType",topProductResponse.getCourseType());
                b.putString("requirment",topProductResponse.getRequirementStudent());
                b.putString("studentLearn",topProductResponse.getStudentLearn());
                b.putString("courseDetails",topProductResponse.getCourseDescription());

                Fragment currentAffairsFragment = new SingleCurrentAffairsFragment();
                currentAffairsFragment.setArguments(b);


                AppCompatActivity activity = (AppCompatActivity)context;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();

                fragmentManager.beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.nav_host,currentAffairsFragment).commit();
            }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return list ==null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView imgCourse;
        AppCompatTextView txtCourseName,
                txtInstituteName,txtActualPrice,
                txtSalesPrice,txtDiscountPct;
        RatingBar ratingBar;

        ConstraintLayout layoutCourse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtCourseName = itemView.findViewById(R.id.txtCourseName);
            txtInstituteName = itemView.findViewById(R.id.txtInstituteName);
            txtActualPrice = itemView.findViewById(R.id.txtActualPrice);
            txtSalesPrice = itemView.findViewById(R.id.txtSalesPrice);
            txtDiscountPct = itemView.findViewById(R.id.txtDiscountPct);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            layoutCourse = itemView.findViewById(R.id.layoutCourse);
        }
    }
}
