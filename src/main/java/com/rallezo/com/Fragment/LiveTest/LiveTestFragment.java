/*
 * Shows three live-test tabs above a ViewPager2 whose pages come from LiveTestTabLayout. Two
 * listeners keep the two views in step: choosing a tab moves the pager to the same position, and
 * swiping to a page selects the matching tab.
 */
package com.rallezo.com.Fragment.LiveTest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallezo.com.Adapter.LiveTestTabLayout;
import com.rallezo.com.R;

public class LiveTestFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager2 viewPager;

    public LiveTestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_live_test2, container, false);

        return view;
    }

    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.courses);
        // Tabs are matched to pages by position alone, so this order must match the order of the
        // adapter's pages.
        tabLayout.addTab(tabLayout.newTab().setText("Ongoing"));
        tabLayout.addTab(tabLayout.newTab().setText("Attempted"));
        tabLayout.addTab(tabLayout.newTab().setText("Expired"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment rather than to the activity.
        LiveTestTabLayout adapter = new LiveTestTabLayout(fragmentManager, getLifecycle());
        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
                // Selecting the tab calls back into onTabSelected, which asks for the page that is
                // already current.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }

}
