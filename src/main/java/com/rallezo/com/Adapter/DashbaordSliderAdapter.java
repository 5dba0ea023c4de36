/*
 * Feeds pages to an auto image slider. Each page inflates slider_layout, and Glide loads the
 * item's image into it, scaled with fitCenter. The item list is kept by reference in a final
 * field, and its size is the page count, so it must be non-null.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallezo.com.Model.SliderResponse;
import com.rallezo.com.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class DashbaordSliderAdapter extends SliderViewAdapter<DashbaordSliderAdapter.SliderAdapterViewHolder> {

    private final ArrayList<SliderResponse> mSliderItems;


    public DashbaordSliderAdapter(Context context, ArrayList<SliderResponse>sliderItems) {

        mSliderItems = sliderItems;
    }

    @Override
    public SliderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied at inflation.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null);
        return new SliderAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterViewHolder viewHolder, final int position) {

        final SliderResponse sliderItem = mSliderItems.get(position);

        // Glide.with(itemView) ties the request to the lifecycle of the screen holding the view.
        // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
        Glide.with(viewHolder.itemView)
                .load(sliderItem.getImg())
                .fitCenter()
                .into(viewHolder.imageViewBackground);


    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    static class SliderAdapterViewHolder extends SliderViewAdapter.ViewHolder {

        /**
         * Keeps the same view passed to the base constructor, which the bind step hands to Glide.
         */
        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterViewHolder(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.myimage);
            this.itemView = itemView;
        }
    }

}
