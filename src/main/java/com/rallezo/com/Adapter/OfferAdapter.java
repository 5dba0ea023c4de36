/*
 * Shows promotional offers as image cards and, on a tap, opens a listing screen chosen by the
 * offer's course type. onBindViewHolder loads the offer image into the holder's view and installs
 * a click listener that reads getCourseType(). Types 1 to 5 each open ViewAllFragment with the
 * same number as a "type" string argument, type 6 opens NewsfeedFragment with "type" set to "2",
 * and any other value does nothing. Each transition replaces the nav_host content, records a back
 * stack entry and needs the context to be an AppCompatActivity.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.NewsfeedFragment;
import com.rallezo.com.Fragment.ViewAllFragment;
import com.rallezo.com.Model.OfferResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {

    /**
     * Inflates rows and, cast to AppCompatActivity, supplies the fragment manager for navigation.
     */
    Context context;
    List<OfferResponse> list;

    public OfferAdapter(Context context, List<OfferResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.raw_offer_view,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferAdapter.ViewHolder holder, int position) {

        // The click listener captures this offer, so a tap uses the offer bound at this moment.
        OfferResponse offerResponse=list.get(position);

        // Picasso loads the banner asynchronously into the card's image view.
        Picasso.get().load(offerResponse.getImg()).into(holder.imgoffer);

        holder.constOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // intValue() unboxes the course type, so a null type throws when the card is
                // tapped; the branches test 1, 3, 4, 5, 2 and then 6.
                if (offerResponse.getCourseType().intValue()==1)
                {
                    // Branches 1 to 5 log the course type under the tag "resOffer" before
                    // navigating.
                    Log.d("resOffer",offerResponse.getCourseType().toString());

                    Bundle b=new Bundle();
                    Fragment fragment=new ViewAllFragment();
                    // The argument is the course type as a String; for example, course type 3
                    // yields "3" in the branch below.
                    b.putString("type","1");
                    fragment.setArguments(b);
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }else if (offerResponse.getCourseType().intValue()==3)
                {
                    Log.d("resOffer",offerResponse.getCourseType().toString());

                    Bundle b=new Bundle();
                    Fragment fragment=new ViewAllFragment();
                    b.putString("type","3");
                    fragment.setArguments(b);
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }else if (offerResponse.getCourseType().intValue()==4)
                {
                    Log.d("resOffer",offerResponse.getCourseType().toString());
                    Bundle b=new Bundle();
                    Fragment fragment=new ViewAllFragment();
                    b.putString("type","4");
                    fragment.setArguments(b);
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }else  if (offerResponse.getCourseType().intValue()==5)
                {
                    Log.d("resOffer",offerResponse.getCourseType().toString());
                    Bundle b=new Bundle();
                    Fragment fragment=new ViewAllFragment();
                    b.putString("type","5");
                    fragment.setArguments(b);
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }
                else if (offerResponse.getCourseType().intValue()==2)
                {
                    Log.d("resOffer",offerResponse.getCourseType().toString());
                    Bundle b=new Bundle();
                    Fragment fragment=new ViewAllFragment();
                    b.putString("type","2");
                    fragment.setArguments(b);
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }

                else if (offerResponse.getCourseType().intValue()==6)
                {

                    Bundle b=new Bundle();
                    Fragment fragment=new NewsfeedFragment();
                    // NewsfeedFragment receives "type" as "2" whatever the offer's own type 6 is.
                    b.putString("type","2");
                    fragment.setArguments(b);
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the carousel shows no cards until data is supplied.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView imgoffer;
        ConstraintLayout constOffer;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binds the imgoffer field to the view with id imgOffer and the tap target to
            // constOffer.
            imgoffer=itemView.findViewById(R.id.imgOffer);
            constOffer=itemView.findViewById(R.id.constOffer);
        }
    }
}
