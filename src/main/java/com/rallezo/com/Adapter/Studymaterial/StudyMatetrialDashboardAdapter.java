/*
 * Shows top products as course cards with an image, name, institute, struck-through MRP, sale
 * price, discount and a star rating, and opens SingleStudyMaterialsDetailsFragment when a card is
 * tapped. onBindViewHolder loads the image with Picasso, fills the texts and sets a click handler
 * on the card layout that branches on the product type. Types "4" and "3" both pack the product's
 * fields into a Bundle and replace the fragment in nav_host, adding the change to the back stack,
 * and type "4" also passes the study-material image. Any other type does nothing on tap. The
 * context must be an AppCompatActivity, because the navigation casts it to reach the support
 * fragment manager.
 */
package com.rallezo.com.Adapter.Studymaterial;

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
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.StudyMaterial.SingleStudyMaterialsDetailsFragment;
import com.rallezo.com.Model.TopProductResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StudyMatetrialDashboardAdapter extends RecyclerView.Adapter<StudyMatetrialDashboardAdapter.ViewHolder> {
    Context context;
    List<TopProductResponse> list;

    public StudyMatetrialDashboardAdapter(Context context, List<TopProductResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public StudyMatetrialDashboardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_top_courses_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyMatetrialDashboardAdapter.ViewHolder holder, int position) {
        // Declared final so the click handler below can capture this row's product.
        final TopProductResponse topProductResponse = list.get(position);
        // Picasso loads the image asynchronously and places it into imgCourse when it is ready, so
        // the rest of the binding does not wait for it.
        Picasso.get().load(topProductResponse.getImg()).into(holder.imgCourse);
        holder.txtCourseName.setText(topProductResponse.getCourseName());
        holder.txtInstituteName.setText(topProductResponse.getInstituteName());
        // Concatenating with "" hands setText a String whatever type getMrp returns, for example
        // "499" from 499.
        holder.txtActualPrice.setText("" + topProductResponse.getMrp());

        // ORing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and adds the line
        // through the MRP. The flag is applied on every bind, so it is present each time a row is
        // bound.
        holder.txtActualPrice.setPaintFlags(holder.txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtSalesPrice.setText("" + topProductResponse.getSalesAmt());
        holder.txtDiscountPct.setText("" + topProductResponse.getDiscountPct());

        // Every card shows the same 4.5 out of 5 stars; the rating is not taken from the product.
        holder.ratingBar.setNumStars(5);
        holder.ratingBar.setRating(4.5f);

        holder.layoutCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type is compared as an exact string, so only "4" and "3" navigate, and "4.0" or
                // a padded value falls through with no action.
                if (topProductResponse.getType().equals("4")) {
                    // The course name and description travel under the keys MockTestName and
                    // mocktestDescription. Prices and the discount are sent as strings built by
                    // concatenation.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", topProductResponse.getCourseId());
                    bundle.putString("img", topProductResponse.getImg());
                    bundle.putString("actualPrice", "" + topProductResponse.getMrp());
                    bundle.putString("discountPct", "" + topProductResponse.getDiscountPct());
                    bundle.putString("sprice", "" + topProductResponse.getSalesAmt());
                    bundle.putString("MockTestName", topProductResponse.getCourseName());
                    bundle.putString("mocktestDescription", topProductResponse.getCourseDescription());
                    bundle.putString("institute", topProductResponse.getInstituteName());
                    bundle.putString("instituteId", topProductResponse.getInstId());
                    bundle.putString("language", topProductResponse.getLanguage());
                    bundle.putString("lastUpdate", topProductResponse.getEntryDate());
                    bundle.putString("courseDuration", topProductResponse.getCourseDuration());
                    bundle.putString("courseDetails", topProductResponse.getCourseDescription());
                    bundle.putString("courseType", topProductResponse.getCourseType());
                    bundle.putString("requirment", topProductResponse.getRequirementStudent());
                    bundle.putString("studentLearn", topProductResponse.getStudentLearn());
                    // courseDetails is written again with the same description, and the later put
                    // replaces the earlier one, so the Bundle holds a single entry for that key.
                    bundle.putString("courseDetails", topProductResponse.getCourseDescription());
                    // Only this type "4" branch adds imgCurricullam, so a type "3" product sends
                    // no value under that key.
                    bundle.putString("imgCurricullam", topProductResponse.getStudyMaterialImg());
                    Fragment myFragment = new SingleStudyMaterialsDetailsFragment();
                    myFragment.setArguments(bundle);
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, myFragment).commit();
                } else if (topProductResponse.getType().equals("3")) {
                    // Builds the same keys and values as the type "4" branch, except the
                    // study-material image.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", topProductResponse.getCourseId());
                    bundle.putString("img", topProductResponse.getImg());
                    bundle.putString("actualPrice", "" + topProductResponse.getMrp());
                    bundle.putString("discountPct", "" + topProductResponse.getDiscountPct());
                    bundle.putString("sprice", "" + topProductResponse.getSalesAmt());
                    bundle.putString("MockTestName", topProductResponse.getCourseName());
                    bundle.putString("mocktestDescription", topProductResponse.getCourseDescription());
                    bundle.putString("institute", topProductResponse.getInstituteName());
                    bundle.putString("instituteId", topProductResponse.getInstId());
                    bundle.putString("language", topProductResponse.getLanguage());
                    bundle.putString("lastUpdate", topProductResponse.getEntryDate());
                    bundle.putString("courseDuration", topProductResponse.getCourseDuration());
                    bundle.putString("courseDetails", topProductResponse.getCourseDescription());
                    bundle.putString("courseType", topProductResponse.getCourseType());
                    bundle.putString("requirment", topProductResponse.getRequirementStudent());
                    bundle.putString("studentLearn", topProductResponse.getStudentLearn());
                    bundle.putString("courseDetails", topProductResponse.getCourseDescription());
                    Fragment myFragment = new SingleStudyMaterialsDetailsFragment();
                    myFragment.setArguments(bundle);
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, myFragment).commit();

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's views, found once for each inflated raw_top_courses_view row. layoutCourse
     * is the tap target for navigation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtCourseName, txtInstituteName, txtActualPrice, txtSalesPrice, txtDiscountPct;
        AppCompatImageView imgCourse;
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
