/*
 * Shows catalogue items as cards with an image, name, institute and prices, and opens a detail
 * screen when a card is tapped. onCreateViewHolder inflates a card, the ViewHolder caches its
 * child views, and onBindViewHolder fills them from the item at that position and attaches a click
 * listener. The listener reads the item's type string. For types "1" to "4" it packs the item's
 * fields into a Bundle and swaps the matching fragment into the nav_host container of the hosting
 * activity. filteredList swaps the backing list, and getItemCount reports zero rows while that
 * list is null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Fragment.StudyMaterial.SingleStudyMaterialsDetailsFragment;
import com.rallezo.com.Model.CategoryWiseResponse;
import com.rallezo.com.R;
import com.rallezo.com.SingleMockTestFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryWiseCoursesAdapter extends RecyclerView.Adapter<CategoryWiseCoursesAdapter.ViewHolder> {
    /**
     * Must be an AppCompatActivity, because the click handler casts it to one to reach the support
     * fragment manager. Inflation uses the parent's context instead.
     */
    Context context;
    /**
     * Held by reference, not copied, and may be null. Changes a caller makes to it only appear
     * after a notify call such as the one in filteredList.
     */
    List<CategoryWiseResponse> list;

    public CategoryWiseCoursesAdapter(Context context, List<CategoryWiseResponse> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Looks up each child view once, when a card is inflated, so a recycled card is rebound
     * without searching its layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imgCourse;
        ConstraintLayout layoutCourse;
        AppCompatTextView txtCourseName,txtInstituteName,txtActualPrice,txtSalesPrice,txtDiscountPct;
        RatingBar ratingBar;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCourse=itemView.findViewById(R.id.imgCourse);
            txtCourseName=itemView.findViewById(R.id.txtCourseName);
            txtInstituteName=itemView.findViewById(R.id.txtInstituteName);
            txtActualPrice=itemView.findViewById(R.id.txtActualPrice);
            txtSalesPrice=itemView.findViewById(R.id.txtSalesPrice);
            txtDiscountPct=itemView.findViewById(R.id.txtDiscountPct);
            layoutCourse=itemView.findViewById(R.id.layoutCourse);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's width and height attributes resolve.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_layout_course_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final lets the click listener below capture this item. A tap opens the item that was
        // bound here, even if the list changes, until the card is rebound.
        final CategoryWiseResponse categoryWiseResponse=list.get(position);
        // Picasso loads the image asynchronously and sets it when ready. A new load into the same
        // recycled ImageView replaces that view's earlier request.
        Picasso.get().load(categoryWiseResponse.getImg()).into(holder.imgCourse);
        holder.txtCourseName.setText(categoryWiseResponse.getCourseName());
        holder.txtInstituteName.setText(categoryWiseResponse.getInstituteName());
        // Concatenating with an empty string turns the value into text, so an mrp of 499 is shown
        // as "499".
        holder.txtActualPrice.setText(""+categoryWiseResponse.getMrp());
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and adds a
        // strike-through, so the list price appears crossed out beside the sale price. Setting it
        // again when a recycled card is rebound changes nothing.
        holder.txtActualPrice.setPaintFlags(holder.txtActualPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txtSalesPrice.setText(""+categoryWiseResponse.getSalesAmt());
        holder.txtDiscountPct.setText(""+categoryWiseResponse.getDiscountPct());

         // A new listener is set on every bind and replaces the previous one, so a recycled card
         // opens its current item rather than an earlier one.
         holder.layoutCourse.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The type string picks the screen: "1" SingleCourseFragment, "2"
                 // SingleMockTestFragment, "3" SingleCurrentAffairsFragment, "4"
                 // SingleStudyMaterialsDetailsFragment. Any other value makes the tap do nothing.
                 // getType() must not return null, since toString() is called on it.
                 if(categoryWiseResponse.getType().toString().equals("1")){
                     // Bundle keys are matched by exact spelling, including "requirment" and
                     // "MockTestName", so the receiving fragment must read them with these same
                     // strings. Numeric fields travel as strings built by empty-string
                     // concatenation.
                     Bundle bundle=new Bundle();
                     bundle.putString("id",categoryWiseResponse.getCourseId());
                     bundle.putString("img",categoryWiseResponse.getImg());
                     bundle.putString("actualPrice",""+categoryWiseResponse.getMrp());
                     bundle.putString("discountPct",""+categoryWiseResponse.getDiscountPct());
                     bundle.putString("sprice",""+categoryWiseResponse.getSalesAmt());
                     bundle.putString("MockTestName",categoryWiseResponse.getCourseName());
                     bundle.putString("mocktestDescription",categoryWiseResponse.getCourseDescription());
                     bundle.putString("institute",categoryWiseResponse.getInstituteName());
                     bundle.putString("instituteId",categoryWiseResponse.getInstId());
                     bundle.putString("language",categoryWiseResponse.getLanguage());
                     bundle.putString("lastUpdate",categoryWiseResponse.getEntryDate());
                     bundle.putString("courseDuration",categoryWiseResponse.getCourseDuration());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     bundle.putString("courseType",categoryWiseResponse.getCourseType());
                     bundle.putString("requirment",categoryWiseResponse.getRequirementStudent());
                     bundle.putString("studentLearn",categoryWiseResponse.getStudentLearn());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     // Arguments are attached before the transaction, so the fragment finds its
                     // bundle when created and again if the system recreates it.
                     Fragment fragment=new SingleCourseFragment();
                     // After this, the fragment replaces whatever sits in nav_host.
                     // addToBackStack(null) lets Back return to this list, and commit schedules
                     // the transaction rather than running it at once.
                     fragment.setArguments(bundle);
                     ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host,fragment).commit();
                 }else if(categoryWiseResponse.getType().toString().equals("2")){
                     // Same keys as the type "1" branch, handed to SingleMockTestFragment instead.
                     Bundle bundle=new Bundle();
                     bundle.putString("id",categoryWiseResponse.getCourseId());
                     bundle.putString("img",categoryWiseResponse.getImg());
                     bundle.putString("actualPrice",""+categoryWiseResponse.getMrp());
                     bundle.putString("discountPct",""+categoryWiseResponse.getDiscountPct());
                     bundle.putString("sprice",""+categoryWiseResponse.getSalesAmt());
                     bundle.putString("MockTestName",categoryWiseResponse.getCourseName());
                     bundle.putString("mocktestDescription",categoryWiseResponse.getCourseDescription());
                     bundle.putString("institute",categoryWiseResponse.getInstituteName());
                     bundle.putString("instituteId",categoryWiseResponse.getInstId());
                     bundle.putString("language",categoryWiseResponse.getLanguage());
                     bundle.putString("lastUpdate",categoryWiseResponse.getEntryDate());
                     bundle.putString("courseDuration",categoryWiseResponse.getCourseDuration());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     bundle.putString("courseType",categoryWiseResponse.getCourseType());
                     bundle.putString("requirment",categoryWiseResponse.getRequirementStudent());
                     bundle.putString("studentLearn",categoryWiseResponse.getStudentLearn());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     Fragment fragment=new SingleMockTestFragment();
                     fragment.setArguments(bundle);
                     ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host,fragment).commit();
                 }else if(categoryWiseResponse.getType().toString().equals("3")){
                     // Same keys again, handed to SingleCurrentAffairsFragment.
                     Bundle bundle=new Bundle();
                     bundle.putString("id",categoryWiseResponse.getCourseId());
                     bundle.putString("img",categoryWiseResponse.getImg());
                     bundle.putString("actualPrice",""+categoryWiseResponse.getMrp());
                     bundle.putString("discountPct",""+categoryWiseResponse.getDiscountPct());
                     bundle.putString("sprice",""+categoryWiseResponse.getSalesAmt());
                     bundle.putString("MockTestName",categoryWiseResponse.getCourseName());
                     bundle.putString("mocktestDescription",categoryWiseResponse.getCourseDescription());
                     bundle.putString("institute",categoryWiseResponse.getInstituteName());
                     bundle.putString("instituteId",categoryWiseResponse.getInstId());
                     bundle.putString("language",categoryWiseResponse.getLanguage());
                     bundle.putString("lastUpdate",categoryWiseResponse.getEntryDate());
                     bundle.putString("courseDuration",categoryWiseResponse.getCourseDuration());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     bundle.putString("courseType",categoryWiseResponse.getCourseType());
                     bundle.putString("requirment",categoryWiseResponse.getRequirementStudent());
                     bundle.putString("studentLearn",categoryWiseResponse.getStudentLearn());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     Fragment fragment=new SingleCurrentAffairsFragment();
                     fragment.setArguments(bundle);
                     ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host,fragment).commit();
                 }else if(categoryWiseResponse.getType().toString().equals("4")){
                     // Study material sends the shared keys plus one more, "imgCurricullam", taken
                     // from getStudyMaterialImg().
                     Bundle bundle=new Bundle();
                     bundle.putString("id",categoryWiseResponse.getCourseId());
                     bundle.putString("img",categoryWiseResponse.getImg());
                     bundle.putString("actualPrice",""+categoryWiseResponse.getMrp());
                     bundle.putString("discountPct",""+categoryWiseResponse.getDiscountPct());
                     bundle.putString("sprice",""+categoryWiseResponse.getSalesAmt());
                     bundle.putString("MockTestName",categoryWiseResponse.getCourseName());
                     bundle.putString("mocktestDescription",categoryWiseResponse.getCourseDescription());
                     bundle.putString("institute",categoryWiseResponse.getInstituteName());
                     bundle.putString("instituteId",categoryWiseResponse.getInstId());
                     bundle.putString("language",categoryWiseResponse.getLanguage());
                     bundle.putString("lastUpdate",categoryWiseResponse.getEntryDate());
                     bundle.putString("courseDuration",categoryWiseResponse.getCourseDuration());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     bundle.putString("courseType",categoryWiseResponse.getCourseType());
                     bundle.putString("requirment",categoryWiseResponse.getRequirementStudent());
                     bundle.putString("studentLearn",categoryWiseResponse.getStudentLearn());
                     bundle.putString("courseDetails",categoryWiseResponse.getCourseDescription());
                     bundle.putString("imgCurricullam",categoryWiseResponse.getStudyMaterialImg());
                     Fragment fragment=new SingleStudyMaterialsDetailsFragment();
                     fragment.setArguments(bundle);
                     ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host,fragment).commit();
                 }
             }
         });

    }

    /**
     * A null list counts as zero rows, so the adapter can be attached before any data arrives.
     */
    @Override
    public int getItemCount() {
        return list==null ? 0 : list.size();
    }

    /**
     * Takes the given list by reference instead of copying into the old one, then rebinds every
     * row without change animations. Passing null empties the view.
     */
    public void filteredList(List<CategoryWiseResponse> filteredCoursesList) {
        list = filteredCoursesList;
        notifyDataSetChanged();
    }

}
