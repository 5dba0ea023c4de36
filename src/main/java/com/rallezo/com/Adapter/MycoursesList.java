/*
 * Shows a user's purchased items as a scrolling list of cards and, on a tap, opens the screen that
 * matches the item's type. onCreateViewHolder inflates a card, ViewHolder looks up its child views
 * once, and onBindViewHolder fills them from the Message at that position and attaches a click
 * listener. The listener reads the item's type string, packs the item's id and name into a Bundle
 * and swaps the chosen fragment into the nav_host container with a back stack entry. The context
 * must be an AppCompatActivity, because the listener casts it to reach the fragment manager.
 */
package com.rallezo.com.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.CurrentAffairsPurchasedFragment;
import com.rallezo.com.Fragment.PurchasedCourseFragment;
import com.rallezo.com.Fragment.PurchasedMockTestFragment;
import com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial.SingleStudyMaterialsFragment;
import com.rallezo.com.Model.Message;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MycoursesList extends RecyclerView.Adapter<MycoursesList.ViewHolder> {

    /**
     * Used both to inflate rows and, cast to AppCompatActivity, to run fragment transactions when
     * a card is tapped.
     */
    Context context;
    /**
     * Backing data read by index in onBindViewHolder; a null list gives zero rows through
     * getItemCount.
     */
    List<Message> list;

    public MycoursesList(Context context, List<Message> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params suited to the list.
        View v= LayoutInflater.from(context).inflate(R.layout.raw_my_courses_view,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MycoursesList.ViewHolder holder, int position) {

        // The click listener below captures this item, so a tap acts on the item bound at this
        // moment; rebinding a recycled holder installs a new listener with the new item.
        Message message=list.get(position);

        holder.txtCoursName.setText(message.getCourseName());
        holder.txtInstituteName.setText(message.getIntituteName());
        // Picasso fetches the image in the background and sets it into the view once it arrives.
        Picasso.get().load(message.getImg()).into(holder.imgCourse);


        holder.mycourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type strings map as "2" to the mock test screen, "1" to the course screen, "3"
                // to the current affairs screen and "4" to the study material screen; any other
                // value makes the tap do nothing, and a null type throws here because equals is
                // called on it.
                if(message.getType().equals("2"))
                {
                    // "id" and "name" become the target fragment's arguments; the other branches
                    // build the same pair.
                    Bundle b=new Bundle();
                    b.putString("id",message.getCourseId());
                    b.putString("name",message.getCourseName());
                    // replace swaps out whatever nav_host currently shows, and
                    // addToBackStack(null) lets Back return to this list.
                    Fragment fragment=new PurchasedMockTestFragment();
                    fragment.setArguments(b);

                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }

             else   if(message.getType().equals("1"))
                {
                    Bundle b=new Bundle();
                    b.putString("id",message.getCourseId());
                    b.putString("name",message.getCourseName());
                    Fragment fragment=new PurchasedCourseFragment();
                    fragment.setArguments(b);

                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }

             else   if(message.getType().equals("3"))
                {
                    Bundle b=new Bundle();
                    b.putString("id",message.getCourseId());
                    b.putString("name",message.getCourseName());
                    Fragment fragment=new CurrentAffairsPurchasedFragment();
                    fragment.setArguments(b);

                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host,fragment)
                            .commit();
                }

                 else if(message.getType().equals("4"))
                {
                    Bundle b=new Bundle();
                    b.putString("id",message.getCourseId());
                    b.putString("name",message.getCourseName());
                    // Only the study material branch also passes the item's bill number, under the
                    // key "orderId".
                    b.putString("orderId",message.getBillNo());
                    Fragment fragment=new SingleStudyMaterialsFragment();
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
        // Returns zero for a null list, so an adapter built before data arrives shows an empty
        // list.
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView imgCourse;
        AppCompatTextView txtCoursName,txtBy,txtInstituteName;
        ConstraintLayout mycourse;

        /**
         * Each child view is found once per inflated row, so binding can reuse the references.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCourse=itemView.findViewById(R.id.imgCourse);
            txtCoursName=itemView.findViewById(R.id.txtCoursName);

            txtBy=itemView.findViewById(R.id.txtBy);
            txtInstituteName=itemView.findViewById(R.id.txtInstituteName);
            mycourse=itemView.findViewById(R.id.mycourse);


        }
    }
}
