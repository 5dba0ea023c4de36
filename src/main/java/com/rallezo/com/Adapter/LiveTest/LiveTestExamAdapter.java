/*
 * Binds a list of live test questions to RecyclerView rows. Each row shows the question as text or
 * as a zoomable image, two to six options as text or images, and an optional instruction. Six
 * parallel boolean arrays, indexed by adapter position and sized from the list passed in, record
 * which option was picked so that a reused row can be redrawn correctly. A tap on an option row or
 * on its radio button first stores the choice through DatabaseHelper.upQuestion. Only when that
 * returns true does the adapter refresh the fragment's answer text via getAns, update the arrays
 * and radio buttons, notify the fragment and rebind all rows. A false result leaves the selection
 * as it was and shows a short toast.
 */
package com.rallezo.com.Adapter.LiveTest;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;
import com.rallezo.com.Fragment.LiveTest.LiveTestExamFragment;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Keeps no selection state outside the six arrays. The list and the fragment are used as they were
 * passed in.
 */
public class LiveTestExamAdapter extends RecyclerView.Adapter<LiveTestExamAdapter.ViewHolder> {
    ViewPager2 viewPager;
    List<QuestionSetResponse> list;
    /**
     * The fragment supplies the context for inflation, toasts and every DatabaseHelper. It also
     * receives the page numbers, the addDotes calls and the answer text produced here.
     */
    LiveTestExamFragment liveTestExamFragment;
    /**
     * One array per option, indexed by adapter position. A true entry means that option was saved
     * for that question, and after any successful click at most one of the six is true for a
     * position.
     */
    private final boolean[] selectedPositionOp1,selectedPositionOp2,selectedPositionOp3,selectedPositionOp4,
            selectedPositionOp5,selectedPositionOp6;

    /**
     * The arrays take their length from response.size() once, here, so the list must not grow
     * afterwards. A position at or beyond the original size would throw
     * ArrayIndexOutOfBoundsException on bind or on a click. With an empty list every array has
     * length zero and getItemCount reports no rows.
     */
    public LiveTestExamAdapter(ViewPager2 viewPager,List<QuestionSetResponse> response, LiveTestExamFragment liveTestExamFragment) {
        this.viewPager = viewPager;
        this.list = response;
        this.liveTestExamFragment = liveTestExamFragment;

        // Java fills new boolean arrays with false, so every question starts with no option
        // checked.
        selectedPositionOp1 = new boolean[response.size()];
        selectedPositionOp2 = new boolean[response.size()];
        selectedPositionOp3 = new boolean[response.size()];
        selectedPositionOp4 = new boolean[response.size()];
        selectedPositionOp5 = new boolean[response.size()];
        selectedPositionOp6 = new boolean[response.size()];
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the fragment's context. attachToRoot is false because the RecyclerView
        // adds the row to parent itself.
        View view= LayoutInflater.from(liveTestExamFragment.getContext()).inflate(R.layout.raw_questions,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Rebuilds every part of the row from the question and the arrays, because a holder is reused
     * for other positions and would otherwise keep the previous question's state. Each bind also
     * sets twelve new click listeners, replacing the ones from an earlier bind; each captures this
     * position, holder and questionSetResponse.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final QuestionSetResponse questionSetResponse=list.get(position);
        // Clears all six radio buttons before the saved state is applied. The if-else blocks below
        // then set each one again, so a checked state left by a recycled row never survives.
        holder.option1.setChecked(false);
        holder.option2.setChecked(false);
        holder.option3.setChecked(false);
        holder.option4.setChecked(false);
        holder.option5.setChecked(false);
        holder.option6.setChecked(false);

        // Example: after option 3 was saved at position 4, selectedPositionOp3[4] is true and the
        // other five arrays hold false at index 4, so only option3 ends up checked.
        if (selectedPositionOp1[position]) {
            holder.option1.setChecked(true);
        }
        else {
            holder.option1.setChecked(false);
        }

        if (selectedPositionOp2[position]) {
            holder.option2.setChecked(true);
        }
        else {
            holder.option2.setChecked(false);
        }

        if (selectedPositionOp3[position]) {
            holder.option3.setChecked(true);
        }
        else {
            holder.option3.setChecked(false);
        }

        if (selectedPositionOp4[position]) {
            holder.option4.setChecked(true);
        }
        else {
            holder.option4.setChecked(false);
        }

        if (selectedPositionOp5[position]) {
            holder.option5.setChecked(true);
        }
        else {
            holder.option5.setChecked(false);
        }

        if (selectedPositionOp6[position]) {
            holder.option6.setChecked(true);
        }
        else {
            holder.option6.setChecked(false);
        }


        // The string "NA" marks a question with no image, so the text is shown and the image view
        // is removed. Any other value shows the image, loaded from getQuestionImg1 rather than
        // from the value tested here. A null getQuestionImg throws NullPointerException.
        if (questionSetResponse.getQuestionImg().equals("NA")){
            holder.imgQuestion.setVisibility(View.GONE);
            holder.txtQuestion.setVisibility(View.VISIBLE);
            holder.txtQuestion.setText(questionSetResponse.getQuestionText());
        }else {
            holder.imgQuestion.setVisibility(View.VISIBLE);
            holder.txtQuestion.setVisibility(View.GONE);
            // Picasso loads asynchronously. Calling into() on the same PhotoView cancels a load
            // still pending for that view from an earlier bind, so a slow earlier image does not
            // replace this one.
            Picasso.get().load(questionSetResponse.getQuestionImg1()).into(holder.imgQuestion);
        }

        // A serial of 7 reads "Question No. 7".
        holder.txtQuestionNo.setText("Question No. "+questionSetResponse.getQuestionSlno());

        // Options 1 and 2 and view2 are never hidden here. "2" hides options 3 to 6, "3" hides 4
        // to 6, "4" hides 5 and 6, and "5" hides 6, each together with its matching view. Any
        // other value leaves all six shown. The count is compared as a string, so "04" does not
        // match "4", and a null count throws.
        // Shown first: a recycled row may come with the options of a question that had fewer.
        for (View option : new View[]{holder.layoutOption3, holder.layoutOption4, holder.layoutOption5, holder.layoutOption6, holder.view3, holder.view4, holder.view5, holder.view6}) {
            option.setVisibility(View.VISIBLE);
        }
        if (questionSetResponse.getNum_option().equals("2")){

            holder.layoutOption3.setVisibility(View.GONE);
            holder.layoutOption4.setVisibility(View.GONE);
            holder.layoutOption5.setVisibility(View.GONE);
            holder.layoutOption6.setVisibility(View.GONE);

            holder.view3.setVisibility(View.GONE);
            holder.view4.setVisibility(View.GONE);
            holder.view5.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);

        }else if (questionSetResponse.getNum_option().equals("3")){

            holder.layoutOption4.setVisibility(View.GONE);
            holder.layoutOption5.setVisibility(View.GONE);
            holder.layoutOption6.setVisibility(View.GONE);

            holder.view4.setVisibility(View.GONE);
            holder.view5.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);

        }else if (questionSetResponse.getNum_option().equals("4")){
            holder.layoutOption5.setVisibility(View.GONE);
            holder.layoutOption6.setVisibility(View.GONE);

            holder.view5.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);

        }else if (questionSetResponse.getNum_option().equals("5")){
            holder.layoutOption6.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);
        }

        // This test is the reverse of the question's: a value other than "NA" means the option has
        // an image, loaded from getOption1Img1, and its text view is removed. All six options are
        // filled this way even when the option count above has hidden their rows.
        if (!questionSetResponse.getOption1Img().equals("NA")){
            holder.imgAnswer1.setVisibility(View.VISIBLE);
            holder.txtAnswer1.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption1Img1()).into(holder.imgAnswer1);

        }else {
            holder.imgAnswer1.setVisibility(View.GONE);
            holder.txtAnswer1.setVisibility(View.VISIBLE);
            holder.txtAnswer1.setText(questionSetResponse.getOption1());
        }

        // Option 2 gets the same image-or-text choice. Its row is never hidden by the count.
        if (!questionSetResponse.getOption2Img().equals("NA")){
            holder.imgAnswer2.setVisibility(View.VISIBLE);
            holder.txtAnswer2.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption2Img1()).into(holder.imgAnswer2);

        }else {
            holder.imgAnswer2.setVisibility(View.GONE);
            holder.txtAnswer2.setVisibility(View.VISIBLE);
            holder.txtAnswer2.setText(questionSetResponse.getOption2());
        }

        // Option 3 is filled even when a count of "2" has hidden its row. Its views are then
        // already correct for this question when the holder is reused.
        if (!questionSetResponse.getOption3Img().equals("NA")){
            holder.imgAnswer3.setVisibility(View.VISIBLE);
            holder.txtAnswer3.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption3Img1()).into(holder.imgAnswer3);

        }else {
            holder.imgAnswer3.setVisibility(View.GONE);
            holder.txtAnswer3.setVisibility(View.VISIBLE);
            holder.txtAnswer3.setText(questionSetResponse.getOption3());
        }

        // Same choice for option 4, which is hidden for counts "2" and "3".
        if (!questionSetResponse.getOption4Img().equals("NA")){
            holder.imgAnswer4.setVisibility(View.VISIBLE);
            holder.txtAnswer4.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption4Img1()).into(holder.imgAnswer4);

        }else {
            holder.imgAnswer4.setVisibility(View.GONE);
            holder.txtAnswer4.setVisibility(View.VISIBLE);
            holder.txtAnswer4.setText(questionSetResponse.getOption4());
        }

        // Same choice for option 5, which is hidden for counts "2" to "4".
        if (!questionSetResponse.getOption5Img().equals("NA")){
            holder.imgAnswer5.setVisibility(View.VISIBLE);
            holder.txtAnswer5.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption5Img1()).into(holder.imgAnswer5);

        }else {
            holder.imgAnswer5.setVisibility(View.GONE);
            holder.txtAnswer5.setVisibility(View.VISIBLE);
            holder.txtAnswer5.setText(questionSetResponse.getOption5());
        }

        // Same choice for option 6, which is shown only when the count is not "2" to "5".
        if (!questionSetResponse.getOption6Img().equals("NA")){
            holder.imgAnswer6.setVisibility(View.VISIBLE);
            holder.txtAnswer6.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption6Img1()).into(holder.imgAnswer6);

        }else {
            holder.imgAnswer6.setVisibility(View.GONE);
            holder.txtAnswer6.setVisibility(View.VISIBLE);
            holder.txtAnswer6.setText(questionSetResponse.getOption6());
        }



        // Tapping the whole option row saves "1" for this question's slno. The arrays, radio
        // buttons, fragment calls and rebinding all depend on upQuestion returning true. On a
        // false result only the toast appears and the earlier choice stays on screen.
        holder.layoutOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new DatabaseHelper is created from the fragment's context on every tap.
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"1");

                if(save){

                    // Called only after upQuestion has returned true, so its query runs once the
                    // choice is stored. It passes the question set id, not the question's slno.
                    getAns(questionSetResponse.getQuestionSetId());

                    // After these six writes exactly one array holds true for this position, which
                    // the next bind turns into a single checked radio button.
                    selectedPositionOp1[position] = true;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    // The row is a ConstraintLayout, not a RadioButton, so a tap on it checks
                    // nothing by itself. This listener therefore checks option1 directly.
                    holder.option1.setChecked(true);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);
                    // pageNo is one-based: if the fragment's question field reports current item
                    // 0, pageNo is 1, and that number is added to qatemp. Choosing again on the
                    // same page adds the same number again; whether duplicates are kept depends on
                    // qatemp's type.
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    // Rebinds every row, not just this one. Each rebind reads the arrays again, so
                    // the choice is redrawn from stored state rather than relying only on the
                    // setChecked calls above.
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the first row, but stores "2" through upQuestion and sets only
        // selectedPositionOp2 to true for this position.
        holder.layoutOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"2");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp2[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(true);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Stores "3". A GONE view receives no clicks, so this row can only be tapped when the
        // bound question's count is not "2".
        holder.layoutOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"3");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp3[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(true);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Stores "4". This can only be reached when the count is neither "2" nor "3".
        holder.layoutOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"4");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp4[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(true);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stores "5". The row is hidden, and so untappable, for counts "2" to "4".
        holder.layoutOption5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"5");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp5[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(true);
                    holder.option6.setChecked(false);
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Stores "6". The row is hidden for counts "2" to "5".
        holder.layoutOption6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"6");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp6[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(true);
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // The radio button's own listener repeats the row's save with "1". A RadioButton checks
        // itself when clicked, so only the other five are unchecked here. If the save fails,
        // option1 stays checked on screen while selectedPositionOp1 is unchanged, until the next
        // bind redraws it from the array.
        holder.option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"1");

                if(save){

                    getAns(questionSetResponse.getQuestionSetId());

                    selectedPositionOp1[position] = true;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);

                    // Same one-based page number as in the row listeners; for example, current
                    // item 2 gives pageNo 3.
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stores "2", as the second row does. The click has already checked option2, so only the
        // other five are cleared.
        holder.option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"2");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp2[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);
                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Stores "3". The click has already checked option3 itself, so option3 is absent from the
        // setChecked calls.
        holder.option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"3");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp3[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);


                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stores "4". As with the other radio listeners, the clicked button is left to check
        // itself.
        holder.option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"4");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp4[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp5[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option5.setChecked(false);
                    holder.option6.setChecked(false);

                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stores "5". The button is GONE, and so unclickable, whenever its row is hidden by the
        // count.
        holder.option5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"5");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp5[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp6[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option6.setChecked(false);

                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Stores "6". Clearing the other five keeps a single checked button even before
        // notifyDataSetChanged rebinds the row.
        holder.option6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());
                boolean save = helper.upQuestion(questionSetResponse.getSlno(),"6");

                if(save){
                    getAns(questionSetResponse.getQuestionSetId());
                    selectedPositionOp6[position] = true;
                    selectedPositionOp1[position] = false;
                    selectedPositionOp2[position] = false;
                    selectedPositionOp3[position] = false;
                    selectedPositionOp4[position] = false;
                    selectedPositionOp5[position] = false;
                    holder.option1.setChecked(false);
                    holder.option2.setChecked(false);
                    holder.option3.setChecked(false);
                    holder.option4.setChecked(false);
                    holder.option5.setChecked(false);

                    int pageNo = liveTestExamFragment.question.getCurrentItem() + 1;
                    liveTestExamFragment.qatemp.add(pageNo);
                    liveTestExamFragment.addDotes(1);
                    Log.d("pageNo1", pageNo + "");
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(liveTestExamFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // An instruction of "NA" blanks the text instead of hiding the view, so the view keeps its
        // place in the layout. A null instruction throws NullPointerException.
        if (questionSetResponse.getInstructions().equals("NA")){

            holder.txtInstruction.setText("");
        }else{
            holder.txtInstruction.setText(questionSetResponse.getInstructions());
        }


        }

    /**
     * The row count comes from the list, which must not grow beyond the array length fixed in the
     * constructor.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding needs no findViewById calls.
     * Each field is read by id from raw_questions, and a missing id would leave its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtQuestionNo,txtQuestion,txtAnswer1,txtAnswer2,txtAnswer3,txtAnswer4,txtAnswer5,txtAnswer6;
        PhotoView imgAnswer1,imgAnswer2,imgAnswer3,imgAnswer4,imgAnswer5,imgAnswer6;
        PhotoView imgQuestion;
        AppCompatTextView txtInstruction;
        /**
         * Six separate radio buttons. The click listeners uncheck the other five themselves, so
         * after a successful save at most one shows as checked.
         */
        RadioButton option1,option2,option3,option4,option5,option6;
        ConstraintLayout layoutOption1,layoutOption2,layoutOption3,layoutOption4,layoutOption5,layoutOption6;
        /**
         * view3 to view6 are looked up so that the bind can change their visibility. view2 is
         * looked up as well, but onBindViewHolder never sets its visibility.
         */
        View view2,view3,view4,view5,view6;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtQuestionNo = itemView.findViewById(R.id.txtQuestionNo);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            txtAnswer1 = itemView.findViewById(R.id.txtAnswer1);
            txtAnswer2 = itemView.findViewById(R.id.txtAnswer2);
            txtAnswer3 = itemView.findViewById(R.id.txtAnswer3);
            txtAnswer4 = itemView.findViewById(R.id.txtAnswer4);
            txtAnswer5 = itemView.findViewById(R.id.txtAnswer5);
            txtAnswer6 = itemView.findViewById(R.id.txtAnswer6);
            imgAnswer1 = itemView.findViewById(R.id.imgAnswer1);
            imgAnswer2 = itemView.findViewById(R.id.imgAnswer2);
            imgAnswer3 = itemView.findViewById(R.id.imgAnswer3);
            imgAnswer4 = itemView.findViewById(R.id.imgAnswer4);
            imgAnswer5 = itemView.findViewById(R.id.imgAnswer5);
            imgAnswer6 = itemView.findViewById(R.id.imgAnswer6);
            imgQuestion= itemView.findViewById(R.id.imgQuestion);
            txtInstruction= itemView.findViewById(R.id.txtInstruction);
            option1= itemView.findViewById(R.id.option1);
            option2= itemView.findViewById(R.id.option2);
            option3= itemView.findViewById(R.id.option3);
            option4= itemView.findViewById(R.id.option4);
            option5= itemView.findViewById(R.id.option5);
            option6= itemView.findViewById(R.id.option6);
            layoutOption1= itemView.findViewById(R.id.layoutOption1);
            layoutOption2= itemView.findViewById(R.id.layoutOption2);
            layoutOption3= itemView.findViewById(R.id.layoutOption3);
            layoutOption4= itemView.findViewById(R.id.layoutOption4);
            layoutOption5= itemView.findViewById(R.id.layoutOption5);
            layoutOption6= itemView.findViewById(R.id.layoutOption6);
            view2= itemView.findViewById(R.id.view2);
            view3= itemView.findViewById(R.id.view3);
            view4= itemView.findViewById(R.id.view4);
            view5= itemView.findViewById(R.id.view5);
            view6= itemView.findViewById(R.id.view6);
        }
    }

    /**
     * Queries the rows for the given question set id and writes each row's slno into the
     * fragment's txtAnswearNo in turn, so after the loop the text holds the slno of the last row
     * returned. With no rows the text keeps its previous value. The cursor and the helper are both
     * closed afterwards.
     */
    public void getAns(String setId) {

        DatabaseHelper helper=new DatabaseHelper(liveTestExamFragment.getContext());

        Cursor cursor = helper.getQuestionAttemped(setId);

        // moveToNext starts before the first row and returns false after the last one, so each row
        // is visited once and an empty cursor skips the body.
        while(cursor.moveToNext())
        {
            // The same column is read twice, once for the log and once for the text.
            // getColumnIndex returns -1 if the cursor has no "slno" column.
            Log.d("ans", cursor.getString(cursor.getColumnIndex("slno")));
            String attemped=cursor.getString(cursor.getColumnIndex("slno"));
            // Each row overwrites the text; for example, rows with slno 3, 5 and 9 leave "9".
            liveTestExamFragment.txtAnswearNo.setText(attemped);
        }
        cursor.close();
        helper.close();
    }
}
