/*
 * Lists purchased current affairs entries by name and opens FragmentPurchasedCurrentAffairs for
 * the tapped one. Each row reuses the raw_mocktest_curriculum_view layout. Binding sets the name
 * and attaches a listener that passes the entry's id, pdf, description and name in a Bundle. The
 * fragment replaces the content of nav_host with a back stack entry, so Back returns to this list.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.FragmentPurchasedCurrentAffairs;
import com.rallezo.com.Model.CurrentAffairsDetailsResponse;
import com.rallezo.com.R;

import java.util.List;

public class CurrentAffairsPurchasedDetailsAdapter extends RecyclerView.Adapter<CurrentAffairsPurchasedDetailsAdapter.ViewHolder> {
    /**
     * Must be an AppCompatActivity, because the click handler casts it to reach the support
     * fragment manager.
     */
    Context context;
    List<CurrentAffairsDetailsResponse> list;

    public CurrentAffairsPurchasedDetailsAdapter(Context context, List<CurrentAffairsDetailsResponse> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtQuestionSet;
        ConstraintLayout constCurrentAffairsPdf;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuestionSet=itemView.findViewById(R.id.txtQuestionSet);
            constCurrentAffairsPdf=itemView.findViewById(R.id.constCurrentAffairsPdf);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.raw_mocktest_curriculum_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CurrentAffairsDetailsResponse currentAffairsDetailsResponse=list.get(position);
        holder.txtQuestionSet.setText(currentAffairsDetailsResponse.getCurrentAffeirsName());


        // The listener captures this row's entry at bind time and is replaced on each rebind, so a
        // recycled row opens its current entry.
        holder.constCurrentAffairsPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "id", "pdf", "description" and "cname" must be read by exactly these
                // spellings from the fragment's arguments.
                Bundle bundle=new Bundle();
                bundle.putString("id",currentAffairsDetailsResponse.getCourrentAffairsId());
                bundle.putString("pdf",currentAffairsDetailsResponse.getPdf());
                bundle.putString("description",currentAffairsDetailsResponse.getDescription());
                bundle.putString("cname",currentAffairsDetailsResponse.getCurrentAffeirsName());
                Fragment fragment=new FragmentPurchasedCurrentAffairs();
                fragment.setArguments(bundle);
                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host,fragment).commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data is set.
        return list==null ?0 : list.size();
    }
}
