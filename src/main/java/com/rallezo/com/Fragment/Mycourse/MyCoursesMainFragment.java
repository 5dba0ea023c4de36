/*
 * Hosts a two-tab pager for the course section. It inflates the layout, adds "Courses" and "Study
 * Materials" tabs by hand and attaches a MyCoursesTabLayout adapter to the ViewPager2. Two
 * listeners keep the tabs and the pager in step: picking a tab moves the pager to that index, and
 * swiping to a page selects the tab at the same index.
 */
package com.rallezo.com.Fragment.Mycourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallezo.com.Adapter.MyCoursesTabLayout;
import com.rallezo.com.R;

public class MyCoursesMainFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager2 viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_my_courses_main, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager =view.findViewById(R.id.courses);
        tabLayout.addTab(tabLayout.newTab().setText("Courses"));
        tabLayout.addTab(tabLayout.newTab().setText("Study Materials"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        FragmentManager fragmentManager =getChildFragmentManager();
        // The adapter is built on this fragment's child manager and lifecycle rather than the
        // activity's.
        MyCoursesTabLayout mcVpAdapter =new MyCoursesTabLayout(fragmentManager,getLifecycle());
        viewPager.setAdapter(mcVpAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab and page are matched by index only, so the order of the tabs added above
                // must match the page order of the adapter.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab that is already selected goes to onTabReselected, which is
                // empty, so this does not call back into setCurrentItem.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }
}
