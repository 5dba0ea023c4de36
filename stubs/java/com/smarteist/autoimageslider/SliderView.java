// Stand-in for SliderView of the auto image slider, a library Maven Central does not serve: shows
// the adapter's pages one at a time and, while auto-cycle is on, moves to the next every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 0) {
                showPage((position + 1) % adapter.getCount());
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pages always move right here, the only direction the sources ask for. */
    public void setAutoCycleDirection(int direction) {
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView);
        if (adapter.getCount() > 0) {
            showPage(0);
        }
    }

    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        this.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        removeCallbacks(nextPage);
        if (autoCycle && adapter != null) {
            postDelayed(nextPage, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
