/*
 * Shows a list of app-feed entries, each as a Picasso-loaded image and a course name, and opens a
 * detail screen when an entry's image is tapped. onBindViewHolder reads one AppfeedResponse and
 * installs a click listener that does the rest. The listener picks the destination fragment from
 * the entry's type string "1" to "4" and packs the entry's fields into a Bundle of string
 * arguments. It then swaps that fragment into the nav_host container with a back-stack entry. The
 * adapter keeps the Context it was given, which must be an AppCompatActivity for that switch to
 * work.
 */
package com.rallezo.com.Adapter.Appfeed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Fragment.StudyMaterial.SingleStudyMaterialsDetailsFragment;
import com.rallezo.com.Model.Appfeed.AppfeedResponse;
import com.rallezo.com.R;
import com.rallezo.com.SingleMockTestFragment;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AppFeedAdapter extends RecyclerView.Adapter<AppFeedAdapter.ViewHolder> {
    /**
     * Used for two things: inflating rows, and reaching the fragment manager on a tap, where it is
     * cast to AppCompatActivity. A context of any other kind inflates rows fine but throws a
     * ClassCastException when an image is tapped.
     */
    Context context;
    /**
     * Held by reference, not copied. Every bind and the row count read it directly, so changes the
     * caller makes to it appear only after a notify call.
     */
    List<AppfeedResponse> list;

    public AppFeedAdapter(Context context, List<AppfeedResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_flipkart_view,parent, false);
        return new AppFeedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // Kept final so the click listener below sees this row's entry. The listener is replaced
        // on every bind, so a recycled view opens the entry it currently shows.
        final AppfeedResponse appfeedResponse = list.get(position);

        // The entry's image path is appended to a fixed base URL; a path "a.png" loads that base
        // followed by "a.png". Picasso loads off the main thread and drops any earlier request on
        // the same ImageView, so a recycled row does not show a stale image.
        Picasso.get().load("https://media.example/image/"+appfeedResponse.getImgPath()).into(holder.imgGrid3);
        holder.textViewCourseName.setText(appfeedResponse.getCourseName());

        // Only the image reacts to taps; the name text has no listener.
        holder.imgGrid3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type string chooses the screen: "1" course, "2" mock test, "3" current
                // affairs, "4" study material. Any other value makes the tap do nothing.
                if (appfeedResponse.getType().equals("1")){

                    // Every value goes in as a string, numeric ones included: appending "" turns a
                    // value such as 499 into "499".
                    Bundle b = new Bundle();
                    b.putString("id", appfeedResponse.getCourseId());
                    b.putString("img", appfeedResponse.getImg());
                    b.putString("actualPrice", appfeedResponse.getMrp()+"");
                    b.putString("discountPct", appfeedResponse.getDiscountPct()+"");

                    b.putString("sprice", appfeedResponse.getSalesAmt()+"");

                    // In every branch the course name and description go under the mock-test key
                    // names, whichever screen opens.
                    b.putString("MockTestName", appfeedResponse.getCourseName());
                    b.putString("mocktestDescription", appfeedResponse.getCourseDescription());
                    // The institute name is a fixed literal; only the institute id comes from the
                    // response.
                    b.putString("institute", "Acme Academy");
                    b.putString("instituteId", appfeedResponse.getInstId());
                    b.putString("language", appfeedResponse.getLanguage());
                    b.putString("lastUpdate", appfeedResponse.getEntryDate());
                    b.putString("courseDuration", appfeedResponse.getCourseDuration());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());
                    b.putString("courseType", appfeedResponse.getCourseType());
                    b.putString("requirment", appfeedResponse.getRequirementStudent());
                    b.putString("studentLearn", appfeedResponse.getStudentLearn());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());

                    // The arguments are attached before the transaction commits, so the new
                    // fragment can read them from getArguments. replace removes whatever fragment
                    // is in nav_host, and addToBackStack(null) lets Back restore it. commit
                    // schedules the change rather than running it at once.
                    Fragment fragment = new SingleCourseFragment();
                    fragment.setArguments(b);

                    ((AppCompatActivity)context).getSupportFragmentManager()
                            .beginTransaction().addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();



                }
                else if (appfeedResponse.getType().equals("2")){

                    // Same arguments as type "1"; only the fragment class differs.
                    Bundle b = new Bundle();
                    b.putString("id", appfeedResponse.getCourseId());
                    b.putString("img", appfeedResponse.getImg());
                    b.putString("actualPrice", appfeedResponse.getMrp()+"");
                    b.putString("discountPct", appfeedResponse.getDiscountPct()+"");

                    b.putString("sprice", appfeedResponse.getSalesAmt()+"");

                    b.putString("MockTestName", appfeedResponse.getCourseName());
                    b.putString("mocktestDescription", appfeedResponse.getCourseDescription());
                    b.putString("institute", "Acme Academy");
                    b.putString("instituteId", appfeedResponse.getInstId());
                    b.putString("language", appfeedResponse.getLanguage());
                    b.putString("lastUpdate", appfeedResponse.getEntryDate());
                    b.putString("courseDuration", appfeedResponse.getCourseDuration());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());
                    b.putString("courseType", appfeedResponse.getCourseType());
                    b.putString("requirment", appfeedResponse.getRequirementStudent());
                    b.putString("studentLearn", appfeedResponse.getStudentLearn());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());


                    // Opens the mock-test screen with those arguments.
                    Fragment fragment = new SingleMockTestFragment();
                    fragment.setArguments(b);

                    ((AppCompatActivity)context).getSupportFragmentManager()
                            .beginTransaction().addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();

                }else if (appfeedResponse.getType().equals("3")){

                    // Type "3" sends the same arguments to the current-affairs screen.
                    Bundle b = new Bundle();
                    b.putString("id", appfeedResponse.getCourseId());
                    b.putString("img", appfeedResponse.getImg());
                    b.putString("actualPrice", appfeedResponse.getMrp()+"");
                    b.putString("discountPct", appfeedResponse.getDiscountPct()+"");

                    b.putString("sprice", appfeedResponse.getSalesAmt()+"");

                    b.putString("MockTestName", appfeedResponse.getCourseName());
                    b.putString("mocktestDescription", appfeedResponse.getCourseDescription());
                    b.putString("institute", "Acme Academy");
                    b.putString("instituteId", appfeedResponse.getInstId());
                    b.putString("language", appfeedResponse.getLanguage());
                    b.putString("lastUpdate", appfeedResponse.getEntryDate());
                    b.putString("courseDuration", appfeedResponse.getCourseDuration());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());
                    b.putString("courseType", appfeedResponse.getCourseType());
                    b.putString("requirment", appfeedResponse.getRequirementStudent());
                    b.putString("studentLearn", appfeedResponse.getStudentLearn());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());


                    Fragment fragment = new SingleCurrentAffairsFragment();
                    fragment.setArguments(b);

                    ((AppCompatActivity)context).getSupportFragmentManager()
                            .beginTransaction().addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();


                }
                else if (appfeedResponse.getType().equals("4")){

                    // Type "4" sends the shared keys plus one extra for the study-material image.
                    Bundle b = new Bundle();
                    b.putString("id", appfeedResponse.getCourseId());
                    b.putString("img", appfeedResponse.getImg());
                    b.putString("actualPrice", appfeedResponse.getMrp()+"");
                    b.putString("discountPct", appfeedResponse.getDiscountPct()+"");

                    b.putString("sprice", appfeedResponse.getSalesAmt()+"");

                    b.putString("MockTestName", appfeedResponse.getCourseName());
                    b.putString("mocktestDescription", appfeedResponse.getCourseDescription());
                    b.putString("institute", "Acme Academy");
                    b.putString("instituteId", appfeedResponse.getInstId());
                    b.putString("language", appfeedResponse.getLanguage());
                    b.putString("lastUpdate", appfeedResponse.getEntryDate());
                    b.putString("courseDuration", appfeedResponse.getCourseDuration());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());
                    b.putString("courseType", appfeedResponse.getCourseType());
                    b.putString("requirment", appfeedResponse.getRequirementStudent());
                    b.putString("studentLearn", appfeedResponse.getStudentLearn());
                    b.putString("courseDetails", appfeedResponse.getCourseDescription());
                    // This key exists only in this branch, so only the study-material screen
                    // receives it.
                    b.putString("imgCurricullam", appfeedResponse.getStudyMaterialImg());


                    Fragment fragment = new SingleStudyMaterialsDetailsFragment();
                    fragment.setArguments(b);

                    ((AppCompatActivity)context).getSupportFragmentManager()
                            .beginTransaction().addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();


                }


            }
        });





    }

    @Override
    public int getItemCount() {
        // size() is called without a null check, so the list passed to the constructor must not be
        // null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        ImageView imgGrid3;
        TextView textViewCourseName;
        ConstraintLayout constLayoutFeed;
        /**
         * Looks up the row's views once per inflated view, so binds reuse these references instead
         * of searching the tree again.
         */
        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            constLayoutFeed=itemView.findViewById(R.id.constLayoutFeed);
            imgGrid3 = itemView.findViewById(R.id.imgGrid3);
            textViewCourseName = itemView.findViewById(R.id.textViewCourseName);


        }
    }
}
