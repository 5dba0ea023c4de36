/*
 * Feeds a ViewPager with onboarding pages, one for each drawable in images. instantiateItem
 * inflates a raw_onboarding page, sets its image and adds it to the container. destroyItem removes
 * that page again. isViewFromObject can match the two because the inflated view itself is returned
 * as the page's key object.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.rallezo.com.R;

public class SliderAdapter extends PagerAdapter {

    Context context;

    LayoutInflater inflater;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    int[] images = {
            R.drawable.onbording1,
            R.drawable.onbording2,
            R.drawable.onbording3
    };



    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The comparison is by identity with the view returned from instantiateItem. The cast
        // requires the page layout's root to be a ConstraintLayout; any other root type raises a
        // ClassCastException.
        return view == (ConstraintLayout)object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new inflater is fetched for every page and stored in the field, overwriting the
        // previous one.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.raw_onboarding,container,false);

        ImageView imageView = view.findViewById(R.id.imageView);

        AppCompatTextView txtHeader = view.findViewById(R.id.txtHeader);
        AppCompatTextView btmtext = view.findViewById(R.id.btmtext);

        // position runs from 0 to getCount minus one, so it indexes images directly. Example: page
        // 1 shows onbording2.
        imageView.setImageResource(images[position]);



        container.addView(view);

        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view that instantiateItem added keeps the container from collecting pages
        // that have scrolled out of range.
        container.removeView((ConstraintLayout)object);
    }
}
