/*
 * Turns a list of MockTestResponse items into course cards: onBindViewHolder loads the image with
 * Picasso, fills in the name, institute and three price figures, and sets a click listener on the
 * card. The click packs the item's fields into a Bundle and replaces the nav_host container of the
 * hosting activity with a SingleMockTestFragment, adding the step to the back stack so Back
 * returns to the list.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.graphics.Paint;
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
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Model.MockTestResponse;
import com.rallezo.com.R;
import com.rallezo.com.SingleMockTestFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Mock-test cards for the dashboard. Tapping one opens SingleMockTestFragment.
 */
public class MockTextAdapter extends RecyclerView.Adapter<MockTextAdapter.ViewHolder> {

    /**
     * Must be an AppCompatActivity, since the click handler casts it to reach the support fragment
     * manager; it is also the inflater's context.
     */
    Context context;
    List<MockTestResponse> list;

    public MockTextAdapter(Context context, List<MockTestResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_top_courses_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MockTestResponse mockTestResponse = list.get(position);

        Picasso.get().load(mockTestResponse.getImg()).into(holder.imgCourse);
        holder.txtCourseName.setText(mockTestResponse.getCourseName());
        holder.txtInstituteName.setText(mockTestResponse.getInstituteName());
        // Appending "" turns the value into a String so the CharSequence form of setText is used;
        // a price of 499 shows as "499".
        holder.txtActualPrice.setText(mockTestResponse.getMrp() + "");
        // The strike-through is OR-ed into the existing flags, so other paint flags survive, and
        // setting it again on a recycled row changes nothing.
        holder.txtActualPrice.setPaintFlags(holder.txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtSalesPrice.setText(mockTestResponse.getSalesAmt() + "");
        holder.txtDiscountPct.setText(mockTestResponse.getDiscountPct() + "");

        // The listener captures this position's item; each bind installs a new one, so a recycled
        // card opens the item it now shows.
        holder.layoutCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keys the other course adapters put for SingleMockTestFragment.
                Bundle b = new Bundle();
                b.putString("id", mockTestResponse.getCourseId());
                b.putString("img", mockTestResponse.getImg());
                b.putString("actualPrice", mockTestResponse.getMrp() + "");
                b.putString("discountPct", mockTestResponse.getDiscountPct() + "");
                b.putString("sprice", mockTestResponse.getSalesAmt() + "");
                b.putString("MockTestName", mockTestResponse.getCourseName());
                // The course description goes in twice, under mocktestDescription here and under
                // courseDetails below.
                b.putString("mocktestDescription", mockTestResponse.getCourseDescription());
                b.putString("institute", mockTestResponse.getInstituteName());
                b.putString("instituteId", mockTestResponse.getInstId());
                b.putString("language", mockTestResponse.getLanguage());
                b.putString("lastUpdate", mockTestResponse.getEntryDate());
                b.putString("courseDuration", mockTestResponse.getCourseDuration());
                b.putString("courseDetails", mockTestResponse.getCourseDescription());
                b.putString("courseType", mockTestResponse.getCourseType());
                b.putString("requirment", mockTestResponse.getRequirementStudent());
                b.putString("studentLearn", mockTestResponse.getStudentLearn());

                // replace swaps out the fragment currently in nav_host, and addToBackStack(null)
                // lets Back restore it.
                Fragment fragment = new SingleMockTestFragment();
                fragment.setArguments(b);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.nav_host, fragment)
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the card's views once per inflated layout; layoutCourse is the whole card's click
     * target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgCourse;
        AppCompatTextView txtCourseName, txtInstituteName, txtActualPrice, txtSalesPrice, txtDiscountPct;
        ConstraintLayout layoutCourse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtCourseName = itemView.findViewById(R.id.txtCourseName);
            txtInstituteName = itemView.findViewById(R.id.txtInstituteName);
            txtActualPrice = itemView.findViewById(R.id.txtActualPrice);
            txtSalesPrice = itemView.findViewById(R.id.txtSalesPrice);
            txtDiscountPct = itemView.findViewById(R.id.txtDiscountPct);
            layoutCourse = itemView.findViewById(R.id.layoutCourse);
        }
    }
}
