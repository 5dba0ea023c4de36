/*
 * Supplies the three pages of a ViewPager2 for purchased study material. The pager asks
 * createFragment for a page by index and gets a newly built fragment each time.
 */
package com.rallezo.com.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial.DeliveryStatusFragment;
import com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial.PurchasedStudyMaterialsDetailsFragment;
import com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial.StudyMaterialPdfFragment;

public class StudyMaterialsTabLayout extends FragmentStateAdapter {
    public StudyMaterialsTabLayout(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 1 gives the PDF page and position 2 the delivery status page. Position 0, and
        // any other value, falls through to the details page.
        if(position == 1){
            return new StudyMaterialPdfFragment();
        }
        else if (position==2){
            return new DeliveryStatusFragment();
        }
        else
            return new PurchasedStudyMaterialsDetailsFragment();
    }

    @Override
    public int getItemCount() {
        // Fixed at three, to match positions 0 to 2 in createFragment.
        return 3;
    }
}
