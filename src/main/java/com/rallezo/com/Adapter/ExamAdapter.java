/*
 * Binds a list of exam questions into the pages of a ViewPager2, one question per row, showing
 * each question as text or as an image and up to six answer options, each also as text or image.
 * The picked option on each page lives in six boolean arrays indexed by adapter position, and
 * every bind rebuilds the radio buttons from them. A tap on an option row or its radio button
 * first saves the choice through DatabaseHelper.upQuestion. Only when that returns true does the
 * adapter refresh the fragment's answer label through getAns, update flags and buttons, record the
 * page in qatemp, call addDotes and rebind every row.
 */
package com.rallezo.com.Adapter;

import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.PhotoView;
import com.rallezo.com.Fragment.ExamFragment;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.logging.Handler;

/**
 * One adapter instance holds both the question list and the selection flags, so picks survive view
 * recycling while this adapter lives. A new ExamAdapter starts with every option unpicked.
 */
public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ViewHolder> {



    ViewPager2 viewPager;
    /**
     * Backing list, read by position in onBindViewHolder. Its size at construction fixes the
     * length of the six flag arrays, so it should not gain items without building a new adapter.
     */
    List<QuestionSetResponse> list;
    /**
     * The owning fragment supplies the Context for inflation, toasts and DatabaseHelper. It also
     * receives every update made after a saved answer: its pager named question, qatemp, addDotes
     * and txtAnswearNo.
     */
    ExamFragment examFragment;







    /**
     * The list must be non-null here, because size() is called on it to size the arrays, even
     * though getItemCount tolerates null.
     */
    public ExamAdapter(ViewPager2 viewPager, List<QuestionSetResponse> list, ExamFragment examFragment) {
        this.viewPager = viewPager;
        this.list = list;
        this.examFragment=examFragment;

        // The arrays start all false, Java's default, so no option shows as picked until a save
        // succeeds. With 40 questions, each array has 40 slots, one per page.
        selectedPositionOp1 = new boolean[list.size()];
        selectedPositionOp2 = new boolean[list.size()];
        selectedPositionOp3 = new boolean[list.size()];
        selectedPositionOp4 = new boolean[list.size()];
        selectedPositionOp5 = new boolean[list.size()];
        selectedPositionOp6 = new boolean[list.size()];
    }

    Handler handler;


    /**
     * Every row uses the same raw_questions layout whatever the viewType. attachToRoot is false
     * because RecyclerView attaches the view to the parent itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(examFragment.getContext()).inflate(R.layout.raw_questions, parent, false);
        return new ViewHolder(view);

    }


    /**
     * selectedPositionOpN[p] is true when option N is the saved pick for the question at position
     * p. The click handlers keep at most one of the six true for a given p by setting the chosen
     * one and clearing the other five.
     */
    private final boolean[] selectedPositionOp1;
    private final boolean[] selectedPositionOp2;
    private final boolean[] selectedPositionOp3;
    private final boolean[] selectedPositionOp4;
    private final boolean[] selectedPositionOp5;
    private final boolean[] selectedPositionOp6;


    /**
     * Runs for each page as it is shown and again after each notifyDataSetChanged, and a holder
     * may come back bound to a different question. So every state that varies by question is set
     * on every pass: checks, question content, option count, option content, listeners and
     * instructions.
     */
    @Override
    public void onBindViewHolder(ExamAdapter.ViewHolder holder, int position) {

        QuestionSetResponse questionSetResponse = list.get(position);

        // Cleared first so a recycled holder never carries over the check from the question it
        // showed before. The blocks below then restore this position's pick from the arrays.
        holder.option1.setChecked(false);
        holder.option2.setChecked(false);
        holder.option3.setChecked(false);
        holder.option4.setChecked(false);
        holder.option5.setChecked(false);
        holder.option6.setChecked(false);

        // Example: after option 3 is saved on the page at position 4, selectedPositionOp3[4] is
        // true and the other five flags are false, so only option3 ends up checked here.
        if (selectedPositionOp1[position]) {
            holder.option1.setChecked(true);
        } else {
            holder.option1.setChecked(false);
        }

        if (selectedPositionOp2[position]) {
            holder.option2.setChecked(true);
        } else {
            holder.option2.setChecked(false);
        }
        if (selectedPositionOp3[position]) {
            holder.option3.setChecked(true);
        } else {
            holder.option3.setChecked(false);
        }

        if (selectedPositionOp4[position]) {
            holder.option4.setChecked(true);
        } else {
            holder.option4.setChecked(false);
        }
        if (selectedPositionOp5[position]) {
            holder.option5.setChecked(true);
        } else {
            holder.option5.setChecked(false);
        }

        if (selectedPositionOp6[position]) {
            holder.option6.setChecked(true);
        } else {
            holder.option6.setChecked(false);
        }

        // "NA" marks a question with no image. In that case the text view shows getQuestionText,
        // and the image view is set to GONE so it takes no space. getQuestionImg must not be null,
        // since equals is called on it.
        if (questionSetResponse.getQuestionImg().equals("NA")) {
            holder.imgQuestion.setVisibility(View.GONE);
            holder.txtQuestion.setVisibility(View.VISIBLE);
            holder.txtQuestion.setText(questionSetResponse.getQuestionText());


        } else {
            // For any other value the PhotoView is shown and the text view hidden. Picasso loads
            // into the PhotoView from the value of getQuestionImg1, and the image appears when
            // that load completes.
            holder.imgQuestion.setVisibility(View.VISIBLE);
            holder.txtQuestion.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getQuestionImg1()).into(holder.imgQuestion);

        }

        // The label comes from getQuestionSlno, not from position. A question whose slno is 7
        // shows "Question No. 7" on whichever page it sits.
        holder.txtQuestionNo.setText("Question No. "+questionSetResponse.getQuestionSlno());



        // The option count arrives as a string. "2" to "5" hide every option layout above that
        // count, together with the matching view3 to view6. For example, "3" hides layouts 4 to 6
        // and views 4 to 6, which leaves three options. Any other string, such as "6", hides
        // nothing here.
        // Shown first: a recycled row may come with the options of a question that had fewer.
        for (View option : new View[]{holder.layoutOption3, holder.layoutOption4, holder.layoutOption5, holder.layoutOption6, holder.view3, holder.view4, holder.view5, holder.view6}) {
            option.setVisibility(View.VISIBLE);
        }
        // Each test uses equals on the exact string, so getNum_option must not be null for any
        // question.
        if (questionSetResponse.getNum_option().equals("2")) {
            holder.layoutOption3.setVisibility(View.GONE);
            holder.layoutOption4.setVisibility(View.GONE);
            holder.layoutOption5.setVisibility(View.GONE);
            holder.layoutOption6.setVisibility(View.GONE);
            holder.view3.setVisibility(View.GONE);
            holder.view4.setVisibility(View.GONE);
            holder.view5.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);
        } else if (questionSetResponse.getNum_option().equals("3")) {
            holder.layoutOption4.setVisibility(View.GONE);
            holder.layoutOption5.setVisibility(View.GONE);
            holder.layoutOption6.setVisibility(View.GONE);
            holder.view4.setVisibility(View.GONE);
            holder.view5.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);


        } else if (questionSetResponse.getNum_option().equals("4")) {
            holder.layoutOption5.setVisibility(View.GONE);
            holder.layoutOption6.setVisibility(View.GONE);

            holder.view5.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);
        } else if (questionSetResponse.getNum_option().equals("5")) {
            holder.layoutOption6.setVisibility(View.GONE);
            holder.view6.setVisibility(View.GONE);

        }

        // Option contents follow the question's rule with the test inverted. Any value other than
        // "NA" from getOptionNImg shows the PhotoView, loaded from getOptionNImg1. "NA" shows
        // getOptionN as text instead. The same block repeats for options 1 to 6, and it runs even
        // for options the count logic above has hidden.
        if (!questionSetResponse.getOption1Img().equals("NA")) {
            holder.imgAnswer1.setVisibility(View.VISIBLE);
            holder.txtAnswer1.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption1Img1()).into(holder.imgAnswer1);

        } else {
            holder.imgAnswer1.setVisibility(View.GONE);
            holder.txtAnswer1.setVisibility(View.VISIBLE);
            holder.txtAnswer1.setText(questionSetResponse.getOption1());

        }


        if (!questionSetResponse.getOption2Img().equals("NA")) {
            holder.imgAnswer2.setVisibility(View.VISIBLE);
            holder.txtAnswer2.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption2Img1()).into(holder.imgAnswer2);

        } else {
            holder.imgAnswer2.setVisibility(View.GONE);
            holder.txtAnswer2.setVisibility(View.VISIBLE);
            holder.txtAnswer2.setText(questionSetResponse.getOption2());

        }


        if (!questionSetResponse.getOption3Img().equals("NA")) {
            holder.imgAnswer3.setVisibility(View.VISIBLE);
            holder.txtAnswer3.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption3Img1()).into(holder.imgAnswer3);

        } else {
            holder.imgAnswer3.setVisibility(View.GONE);
            holder.txtAnswer3.setVisibility(View.VISIBLE);
            holder.txtAnswer3.setText(questionSetResponse.getOption3());

        }

        if (!questionSetResponse.getOption4Img().equals("NA")) {
            holder.imgAnswer4.setVisibility(View.VISIBLE);
            holder.txtAnswer4.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption4Img1()).into(holder.imgAnswer4);

        } else {
            holder.imgAnswer4.setVisibility(View.GONE);
            holder.txtAnswer4.setVisibility(View.VISIBLE);
            holder.txtAnswer4.setText(questionSetResponse.getOption4());

        }


        if (!questionSetResponse.getOption5Img().equals("NA")) {
            holder.imgAnswer5.setVisibility(View.VISIBLE);
            holder.txtAnswer5.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption5Img1()).into(holder.imgAnswer5);

        } else {
            holder.imgAnswer5.setVisibility(View.GONE);
            holder.txtAnswer5.setVisibility(View.VISIBLE);
            holder.txtAnswer5.setText(questionSetResponse.getOption5());

        }

        if (!questionSetResponse.getOption6Img().equals("NA")) {
            holder.imgAnswer6.setVisibility(View.VISIBLE);
            holder.txtAnswer6.setVisibility(View.GONE);
            Picasso.get().load(questionSetResponse.getOption6Img1()).into(holder.imgAnswer6);

        } else {
            holder.imgAnswer6.setVisibility(View.GONE);
            holder.txtAnswer6.setVisibility(View.VISIBLE);
            holder.txtAnswer6.setText(questionSetResponse.getOption6());

        }



   // Listeners are set again on every bind so they close over this bind's position,
   // questionSetResponse and holder. setOnClickListener replaces the listener a recycled holder
   // had for its previous question. The six layout listeners differ only in the option number they
   // save and flag.
   holder.layoutOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new helper is created on each tap from the fragment's context, which must
                    // be non-null at that moment.
                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    // Saves "1" as the answer for the question identified by getSlno. The boolean
                    // result alone decides whether any adapter or fragment state changes.
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "1");
                    if (status) {
                        // Refreshes the fragment's answer label from the database rows for this
                        // question set. It runs before the flags are touched and does not read
                        // them.
                        getAns(questionSetResponse.getQuestionSetId());
                        // Leaves exactly one flag true for this position. Clearing the other five
                        // stops an earlier pick from reappearing when the row is rebound.
                        selectedPositionOp1[position] = true;
                        selectedPositionOp2[position] = false;
                        selectedPositionOp3[position] = false;
                        selectedPositionOp4[position] = false;
                        selectedPositionOp5[position] = false;
                        selectedPositionOp6[position] = false;
                       // The buttons are set directly for immediate feedback. notifyDataSetChanged
                       // below rebinds them from the arrays to the same result.
                       holder.option1.setChecked(true);
                       holder.option2.setChecked(false);
                       holder.option3.setChecked(false);
                       holder.option4.setChecked(false);
                       holder.option5.setChecked(false);
                       holder.option6.setChecked(false);
                        // The page number is 1-based and comes from the fragment's pager, not from
                        // position. Tapping on the third page, whose current item is 2, gives
                        // pageNo 3.
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        // Added on every successful save, including a change of answer on a page
                        // that was already answered.
                        examFragment.qatemp.add(pageNo);
                        // Called with 1 after each saved answer, in the same step as the page is
                        // added to qatemp.
                        examFragment.addDotes(1);
                        Log.d("pageNo1", pageNo + "");
                        // Rebinds every row, not just this one, so each page's checks are rebuilt
                        // from the updated flags.
                        notifyDataSetChanged();

                    } else {
                        // On a failed save nothing else changes: flags, buttons, qatemp and the
                        // answer label keep their previous values, and only a short toast appears.
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

   // Same flow as the first row with option 2: saves "2", then sets selectedPositionOp2 and
   // option2 and clears the other five.
   holder.layoutOption2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "2");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");

                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

     // Same flow for option 3: saves "3" and makes option 3 the only flag and check for this
     // position.
     holder. layoutOption3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "3");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");
                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

  // Same flow for option 4: saves "4" and makes option 4 the only flag and check for this
  // position.
  holder.layoutOption4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "4");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");

                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

   // Same flow for option 5: saves "5" and makes option 5 the only flag and check for this
   // position.
   holder.layoutOption5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "5");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");

                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

    // Same flow for option 6: saves "6" and makes option 6 the only flag and check for this
    // position.
    holder.layoutOption6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "6");
                    if (status) {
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

                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");

                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

   // Each RadioButton has its own listener with the same save-and-update flow as its row, so
   // tapping either the button or the row records the answer. Unlike the row handlers, these leave
   // the tapped button's own check to the click and clear only the other five.
   holder.option1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "1");
                    if (status) {
                        getAns(questionSetResponse.getQuestionSetId());

                        selectedPositionOp1[position] = true;
                        selectedPositionOp2[position] = false;
                        selectedPositionOp3[position] = false;
                        selectedPositionOp4[position] = false;
                        selectedPositionOp5[position] = false;
                        selectedPositionOp6[position] = false;
                        // If the save fails, the tapped button keeps the check its click gave it
                        // until the next bind resets it from the arrays.
                        holder.option2.setChecked(false);
                        holder.option3.setChecked(false);
                        holder.option4.setChecked(false);
                        holder.option5.setChecked(false);
                        holder.option6.setChecked(false);
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");
                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }

                }
            });

  // Button counterpart of the second row: saves "2", flags option 2, and unchecks the other five
  // buttons.
  holder.option2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)  {


                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "2");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");

                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

 // Button counterpart of the third row: saves "3", flags option 3, and unchecks the other five
 // buttons.
 holder.option3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "3");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);

                        examFragment.addDotes(1);



                        Log.d("pageNo1", pageNo + "");
                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });



      // Button counterpart of the fourth row: saves "4", flags option 4, and unchecks the other
      // five buttons.
      holder.option4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "4");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);

                        Log.d("pageNo1", pageNo + "");
                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

      // Button counterpart of the fifth row: saves "5", flags option 5, and unchecks the other
      // five buttons.
      holder.option5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "5");
                    if (status) {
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
                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);
                        Log.d("pageNo1", pageNo + "");
                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

   // Button counterpart of the sixth row: saves "6", flags option 6, and unchecks the other five
   // buttons.
   holder.option6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    DatabaseHelper db = new DatabaseHelper(examFragment.getContext());
                    boolean status = db.upQuestion(questionSetResponse.getSlno(), "6");
                    if (status) {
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

                        int pageNo = examFragment.question.getCurrentItem() + 1;
                        examFragment.qatemp.add(pageNo);
                        examFragment.addDotes(1);
                        Log.d("pageNo1", pageNo + "");
                        notifyDataSetChanged();

                    } else {
                        Toast.makeText(examFragment.getContext(), "problem ", Toast.LENGTH_SHORT).show();
                    }


                }
            });

        // Both branches set the text, with an empty string for "NA", so a recycled row never shows
        // the previous question's instructions. getInstructions must not be null, since equals is
        // called on it.
        if (questionSetResponse.getInstructions().equals("NA")) {
            holder.txtInstruction.setText("");

        } else {
            holder.txtInstruction.setText(questionSetResponse.getInstructions());

        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView shows no pages instead of failing
        // here.
        return list == null ? 0 : list.size();

    }


    /**
     * Looks up each child view once per inflated row, so onBindViewHolder can set them on every
     * bind without searching the tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Each option N has a matching text view, PhotoView, RadioButton and ConstraintLayout row,
         * and the bind code pairs them by number. Adding a seventh option would need all four,
         * another flag array, and its own pair of listeners.
         */
        AppCompatTextView txtQuestionNo, txtQuestion, txtAnswer1, txtAnswer2, txtAnswer3, txtAnswer4, txtAnswer5, txtAnswer6, txtInstruction;
        PhotoView imgQuestion, imgAnswer1, imgAnswer2, imgAnswer3, imgAnswer4, imgAnswer5, imgAnswer6;
        RadioButton option1, option2, option3, option4, option5, option6;
        ConstraintLayout layoutOption1, layoutOption2, layoutOption3, layoutOption4, layoutOption5, layoutOption6;
        /**
         * view3 to view6 are hidden together with their option rows by the count logic in
         * onBindViewHolder. view2 is looked up here, but the bind code never changes it.
         */
        View view2,view3,view4,view5,view6;


        /**
         * Every id must exist in raw_questions. A missing id leaves its field null, and the first
         * call on that field in onBindViewHolder throws NullPointerException.
         */
        public ViewHolder(View itemView) {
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
            imgQuestion = itemView.findViewById(R.id.imgQuestion);
            txtInstruction = itemView.findViewById(R.id.txtInstruction);

            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 = itemView.findViewById(R.id.option4);
            option5 = itemView.findViewById(R.id.option5);
            option6 = itemView.findViewById(R.id.option6);
            layoutOption1=itemView.findViewById(R.id.layoutOption1);
            layoutOption2=itemView.findViewById(R.id.layoutOption2);
            layoutOption3=itemView.findViewById(R.id.layoutOption3);
            layoutOption4=itemView.findViewById(R.id.layoutOption4);
            layoutOption5=itemView.findViewById(R.id.layoutOption5);
            layoutOption6=itemView.findViewById(R.id.layoutOption6);
            view2=itemView.findViewById(R.id.view2);
            view3=itemView.findViewById(R.id.view3);
            view4=itemView.findViewById(R.id.view4);
            view5=itemView.findViewById(R.id.view5);
            view6=itemView.findViewById(R.id.view6);


        }
    }

    // Shows the last attempted slno of the given question set on the fragment.
    public void getAns(String qsId) {
        // Opens its own helper on each call, like the click handlers do, and closes it once the
        // cursor has been read.
        DatabaseHelper database = new DatabaseHelper(examFragment.getContext());
        // Returns the attempted rows for the given question set id. Only the slno column is read
        // from them.
        Cursor res = database.getQuestionAttemped(qsId);
        // Each row overwrites the label. With rows whose slno is 3 and then 8, the label ends at
        // "8" and both values are logged under the "ans" tag. With no rows, the label keeps
        // whatever text it had before.
        while (res.moveToNext()) {
            Log.d("ans", res.getString(res.getColumnIndex("slno")));
            String ans = res.getString(res.getColumnIndex("slno"));
            examFragment.txtAnswearNo.setText(ans);

        }
        // The cursor is closed before the database, so the read finishes while the connection is
        // still open.
        res.close();
        database.close();
    }

}
