/*
 * Shows a review list of answered questions, one row per QuenstionAnsResponse, with the question,
 * up to six options, the correct answer, the student's answer and the solution text. The question
 * and each option can be text or a picture, chosen by whether its image field equals "NA": text is
 * shown when it does, and otherwise the image view is shown and filled by Picasso. num_option
 * controls how many option rows are visible. Binding sets the visibility of each switched view on
 * every bind, because rows are recycled and would otherwise keep the state of a previous question.
 */
package com.rallezo.com.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.rallezo.com.Model.QuenstionAnsResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QuestionAnsAdapter extends RecyclerView.Adapter<QuestionAnsAdapter.ViewHolder> {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Context context;
    List<QuenstionAnsResponse> list;

    public QuestionAnsAdapter(Context context, List<QuenstionAnsResponse> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_question_answear_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The item is read fresh on each bind; the adapter keeps no per-row state.
        QuenstionAnsResponse quenstionAnsResponse = list.get(position);
        // The check reads getQuestionImg, while the picture loaded comes from getQuestionImg1;
        // each option follows the same pattern, with getOptionNImg deciding and getOptionNImg1
        // being loaded.
        if(quenstionAnsResponse.getQuestionImg().equals("NA")){
            viewHolder.imgQuestion.setVisibility(View.GONE);
            viewHolder.txtQuestion.setVisibility(View.VISIBLE);
            viewHolder.txtQuestion.setText(quenstionAnsResponse.getQuestionText());
        }else{
            viewHolder.imgQuestion.setVisibility(View.VISIBLE);
            viewHolder.txtQuestion.setVisibility(View.GONE);
            // Picasso loads asynchronously; calling into on a recycled view cancels that view's
            // earlier request, so a late image from the previous question does not land here.
            Picasso.get().load(quenstionAnsResponse.getQuestionImg1()).into(viewHolder.imgQuestion);
        }

        // Uses the question's serial number from the data rather than the adapter position, so the
        // label follows the question even if the list order changes.
        viewHolder.txtQuestionNo.setText("Question No. "+quenstionAnsResponse.getQuestionSlno());

        // num_option decides how many option rows and their divider views stay visible. "2" keeps
        // options 1–2, "3" keeps 1–3, and so on. Any other value, including "6", hides nothing
        // here. Option 2's divider is never hidden.
        // Shown first: a recycled row may come with the options of a question that had fewer.
        for (View option : new View[]{viewHolder.layoutOption3, viewHolder.layoutOption4, viewHolder.layoutOption5, viewHolder.layoutOption6, viewHolder.view3, viewHolder.view4, viewHolder.view5, viewHolder.view6}) {
            option.setVisibility(View.VISIBLE);
        }
        // Values are compared as exact strings, so "4" matches but " 4" or "04" falls through and
        // leaves all six options visible.
        if(quenstionAnsResponse.getNum_option().equals("2")){
            viewHolder.layoutOption3.setVisibility(View.GONE);
            viewHolder.layoutOption4.setVisibility(View.GONE);
            viewHolder.layoutOption5.setVisibility(View.GONE);
            viewHolder.layoutOption6.setVisibility(View.GONE);

            viewHolder.view3.setVisibility(View.GONE);
            viewHolder.view4.setVisibility(View.GONE);
            viewHolder.view5.setVisibility(View.GONE);
            viewHolder.view6.setVisibility(View.GONE);

        }else if(quenstionAnsResponse.getNum_option().equals("3")){
            viewHolder.layoutOption4.setVisibility(View.GONE);
            viewHolder.layoutOption5.setVisibility(View.GONE);
            viewHolder.layoutOption6.setVisibility(View.GONE);
            viewHolder.view4.setVisibility(View.GONE);
            viewHolder.view5.setVisibility(View.GONE);
            viewHolder.view6.setVisibility(View.GONE);

        }else if(quenstionAnsResponse.getNum_option().equals("4")){
            viewHolder.layoutOption5.setVisibility(View.GONE);
            viewHolder.layoutOption6.setVisibility(View.GONE);
            viewHolder.view5.setVisibility(View.GONE);
            viewHolder.view6.setVisibility(View.GONE);

        }else if(quenstionAnsResponse.getNum_option().equals("5")){
            viewHolder.layoutOption6.setVisibility(View.GONE);
            viewHolder.view6.setVisibility(View.GONE);

        }


        // Options hidden by num_option are still filled in below; only their containers are GONE.
        if(!quenstionAnsResponse.getOption1Img().equals("NA")){
            viewHolder.imgAnswer1.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer1.setVisibility(View.GONE);
            Picasso.get().load(quenstionAnsResponse.getOption1Img1()).into(viewHolder.imgAnswer1);
        }else{
            viewHolder.imgAnswer1.setVisibility(View.GONE);
            viewHolder.txtAnswer1.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer1.setText(quenstionAnsResponse.getOption1());
        }

        if(!quenstionAnsResponse.getOption2Img().equals("NA")){
            viewHolder.imgAnswer2.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer2.setVisibility(View.GONE);
            Picasso.get().load(quenstionAnsResponse.getOption2Img1()).into(viewHolder.imgAnswer2);
        }else{
            viewHolder.imgAnswer2.setVisibility(View.GONE);
            viewHolder.txtAnswer2.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer2.setText(quenstionAnsResponse.getOption2());
        }

        if(!quenstionAnsResponse.getOption3Img().equals("NA")){
            viewHolder.imgAnswer3.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer3.setVisibility(View.GONE);
            Picasso.get().load(quenstionAnsResponse.getOption3Img1()).into(viewHolder.imgAnswer3);
        }else{
            viewHolder.imgAnswer3.setVisibility(View.GONE);
            viewHolder.txtAnswer3.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer3.setText(quenstionAnsResponse.getOption3());
        }

        if(!quenstionAnsResponse.getOption4Img().equals("NA")){
            viewHolder.imgAnswer4.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer4.setVisibility(View.GONE);
            Picasso.get().load(quenstionAnsResponse.getOption4Img1()).into(viewHolder.imgAnswer4);

        }else{
            viewHolder.imgAnswer4.setVisibility(View.GONE);
            viewHolder.txtAnswer4.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer4.setText(quenstionAnsResponse.getOption4());
        }

        if(!quenstionAnsResponse.getOption5Img().equals("NA")){
            viewHolder.imgAnswer5.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer5.setVisibility(View.GONE);
            Picasso.get().load(quenstionAnsResponse.getOption5Img1()).into(viewHolder.imgAnswer5);
        }else{
            viewHolder.imgAnswer5.setVisibility(View.GONE);
            viewHolder.txtAnswer5.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer5.setText(quenstionAnsResponse.getOption5());
        }

        if(!quenstionAnsResponse.getOption6Img().equals("NA")){
            viewHolder.imgAnswer6.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer6.setVisibility(View.GONE);
            Picasso.get().load(quenstionAnsResponse.getOption6Img1()).into(viewHolder.imgAnswer6);

        }else{
            viewHolder.imgAnswer6.setVisibility(View.GONE);
            viewHolder.txtAnswer6.setVisibility(View.VISIBLE);
            viewHolder.txtAnswer6.setText(quenstionAnsResponse.getOption6());
        }

        // The correct answer and the student's answer are shown as plain text; nothing here
        // compares them or marks the row right or wrong.
        viewHolder.txtCorrectAnswear.setText(quenstionAnsResponse.getAns());
        viewHolder.txtYourAnswear.setText(quenstionAnsResponse.getStudent_ans());
        viewHolder.txtAPIEplanation.setText(quenstionAnsResponse.getSolutionText());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every view once per created row, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        PhotoView imgQuestion, imgAnswer1, imgAnswer2, imgAnswer3, imgAnswer4, imgAnswer5, imgAnswer6;
        AppCompatTextView txtQuestionNo, txtQuestion, txtAnswer1, txtAnswer2, txtAnswer3, txtAnswer4, txtAnswer5, txtAnswer6, txtCorrectAnswear, txtYourAnswear, txtAPIEplanation;
        /**
         * Options 1 and 2 have no container fields; bind never hides them.
         */
        ConstraintLayout layoutOption3, layoutOption4, layoutOption5, layoutOption6;
        /**
         * Divider views between option rows; view3 to view6 are hidden together with their option
         * row.
         */
        View view2, view3, view4, view5, view6;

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
            txtCorrectAnswear = itemView.findViewById(R.id.txtCorrectAnswear);
            txtYourAnswear = itemView.findViewById(R.id.txtYourAnswear);
            txtAPIEplanation = itemView.findViewById(R.id.txtAPIEplanation);

            imgQuestion = itemView.findViewById(R.id.imgQuestion);
            imgAnswer1 = itemView.findViewById(R.id.imgAnswer1);
            imgAnswer2 = itemView.findViewById(R.id.imgAnswer2);
            imgAnswer3 = itemView.findViewById(R.id.imgAnswer3);
            imgAnswer4 = itemView.findViewById(R.id.imgAnswer4);
            imgAnswer5 = itemView.findViewById(R.id.imgAnswer5);
            imgAnswer6 = itemView.findViewById(R.id.imgAnswer6);

            layoutOption3 = itemView.findViewById(R.id.layoutOption3);
            layoutOption4 = itemView.findViewById(R.id.layoutOption4);
            layoutOption5 = itemView.findViewById(R.id.layoutOption5);
            layoutOption6 = itemView.findViewById(R.id.layoutOption6);

            view2 = itemView.findViewById(R.id.view2);
            view3 = itemView.findViewById(R.id.view3);
            view4 = itemView.findViewById(R.id.view4);
            view5 = itemView.findViewById(R.id.view5);
            view6 = itemView.findViewById(R.id.view6);
        }
    }
}
