/*
 * Hosts the three-tab screen for one purchased study material. It reads id, name and orderId from
 * its arguments and saves id and orderId in the shared "studyMaterial" preferences, where the
 * child pages read them. It then attaches StudyMaterialsTabLayout to a ViewPager2 and keeps the
 * tab strip and the pager on the same position.
 */
package com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallezo.com.Adapter.StudyMaterialsTabLayout;
import com.rallezo.com.R;

public class SingleStudyMaterialsFragment extends Fragment {

    ConstraintLayout fl;
    TabLayout tabLayout;
    ViewPager2 viewPager;
    SharedPreferences preferences;
    String id, name, orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_study_materials, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = getActivity().getSharedPreferences("studyMaterial", Context.MODE_PRIVATE);
        // Expects the caller to supply arguments with "id" and "orderId". getString returns null
        // for a missing key, and putting null into the editor removes that key from the
        // preferences.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        name = bundle.getString("name");
        orderId = bundle.getString("orderId");

        // apply updates the in-memory preferences at once and writes to disk later. Child pages
        // created after this point therefore read the new id and orderId.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("id", id);
        editor.putString("orderId", orderId);
        editor.apply();

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.courses);
        fl = view.findViewById(R.id.layoutMyCourses);

        // The tabs are added by hand, so their count and order must match the pages the adapter
        // provides.
        tabLayout.addTab(tabLayout.newTab().setText("Details"));
        tabLayout.addTab(tabLayout.newTab().setText("Addl. Info."));
        tabLayout.addTab(tabLayout.newTab().setText("status"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        FragmentManager fragmentManager = getChildFragmentManager();
        // Uses the child fragment manager and this fragment's lifecycle, so the pages are owned by
        // this fragment rather than by the activity.
        StudyMaterialsTabLayout adapter = new StudyMaterialsTabLayout(fragmentManager, getLifecycle());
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
        // Swiping the pager selects the matching tab. Together with the tab listener above, this
        // keeps tab and page in step in both directions.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }

}
