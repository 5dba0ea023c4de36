/*
 * Feeds a ViewPager2 the three live-test pages, building a new fragment each time the pager asks
 * for a position; FragmentStateAdapter keeps and restores them through the given fragment manager
 * and lifecycle.
 */
package com.rallezo.com.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rallezo.com.Fragment.LiveTest.AllLiveTestFragment;
import com.rallezo.com.Fragment.LiveTest.AttemptedLiveTestFragment;
import com.rallezo.com.Fragment.LiveTest.ExpiredLiveTestFragment;

public class LiveTestTabLayout extends FragmentStateAdapter {
    public LiveTestTabLayout(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Same order as LiveTestFragment's tabs: Ongoing, Attempted, Expired.
        if (position == 1) {
            return new AttemptedLiveTestFragment();
        } else if (position == 2) {
            return new ExpiredLiveTestFragment();
        } else
            return new AllLiveTestFragment();
    }

    @Override
    public int getItemCount() {
        // The pager asks only for positions below this count, so position 0 reaches the final else
        // branch.
        return 3;
    }
}
