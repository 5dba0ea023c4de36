/*
 * Supplies a ViewPager2 with two pages, the courses list and the study materials, building a new
 * fragment whenever the pager asks for a position.
 */
package com.rallezo.com.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Fragment.Mycourse.StudyMaterialsFragment;

public class MyCoursesTabLayout extends FragmentStateAdapter {
    public MyCoursesTabLayout(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 is the study materials tab; 0 and any other value give the courses tab.
        if (position == 1) {
            return new StudyMaterialsFragment();
        }
        return new MycoursesFragment();
    }

    @Override
    public int getItemCount() {
        // Two pages, so the pager requests only positions 0 and 1.
        return 2;
    }
}
