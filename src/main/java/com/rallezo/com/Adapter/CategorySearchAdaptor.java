/*
 * Lists category search results in a RecyclerView: each raw_search_view row shows the entry's item
 * type. Tapping anywhere on the row opens CategoryWiseCourseFragment for that category. That
 * fragment receives the category id as a string under the key category, replaces R.id.nav_host and
 * is added to the back stack, so Back returns to the results. The constructor's context is cast to
 * AppCompatActivity on click, so it must be such an activity.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.CategoryWiseCourseFragment;
import com.rallezo.com.Model.CategoryResponse;
import com.rallezo.com.R;

import java.util.List;

public class CategorySearchAdaptor extends RecyclerView.Adapter<CategorySearchAdaptor.ViewHolder> {

    Context context;
    List<CategoryResponse> list;

    public CategorySearchAdaptor(Context context, List<CategoryResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.raw_search_view,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Final so the click listener can capture the entry. The listener is set on every bind, so
        // a recycled row opens the category it currently shows.
        final CategoryResponse categoryResponse = list.get(position);

        // Only the item type is shown; the id used for navigation is not displayed.
        holder.txtCategoryType.setText(categoryResponse.getItemType());

        holder.rawSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("category",String.valueOf(categoryResponse.getId()));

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
        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtCategoryType;
        ConstraintLayout rawSearchLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtCategoryType = itemView.findViewById(R.id.txtCategoryType);
            rawSearchLayout = itemView.findViewById(R.id.rawSearchLayout);
        }
    }
}
