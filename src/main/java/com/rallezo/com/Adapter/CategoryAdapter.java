/*
 * Shows categories as image buttons in a RecyclerView, one raw_category_view row per
 * CategoryResponse. Tapping a row opens CategoryWiseCourseFragment for that category. Binding
 * picks the image from the entry's image path, then attaches a click listener that passes the
 * category id as a string argument. Navigation casts the constructor's context to
 * AppCompatActivity, so the adapter must be built with such an activity as its context.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.CategoryWiseCourseFragment;
import com.rallezo.com.Model.CategoryResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    Context context;
    List<CategoryResponse> list;

    public CategoryAdapter(Context context, List<CategoryResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.raw_category_view,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, int position) {

        CategoryResponse productCategoryResponse = list.get(position);

        // With a null path the row's image is cleared. "NA" shows the bundled profile
        // drawable instead of a remote image.
        if (productCategoryResponse.getImgPath()!=null){
            // toString() lets the check work on whatever type getImgPath returns, comparing its
            // text form with "NA".
            if (productCategoryResponse.getImgPath().toString().equals("NA")){
                Picasso.get().load(R.drawable.profile).into(holder.imgCategory);
            }else {
                Picasso.get().load(productCategoryResponse.getImg()).into(holder.imgCategory);
            }
        }else {
            // The String cast is needed because Picasso's load is overloaded, and a bare null
            // would be ambiguous between its reference-type versions.
            Picasso.get().load((String) null).into(holder.imgCategory);
        }

        // The listener replaces the holder's previous one on every bind, so a recycled row opens
        // the category it currently shows.
        holder.imgCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The id is converted with String.valueOf, so it travels as a string argument
                // under the key category, and the new screen replaces R.id.nav_host on the back
                // stack.
                bundle.putString("category",String.valueOf(productCategoryResponse.getId()));

                Fragment fragment = new CategoryWiseCourseFragment();
                fragment.setArguments(bundle);
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.nav_host,fragment)
                        .commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvCategoryname;
        AppCompatImageButton imgCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The image button is found under the id imgCourse of the row layout.
            imgCategory = itemView.findViewById(R.id.imgCourse);


        }
    }

}
