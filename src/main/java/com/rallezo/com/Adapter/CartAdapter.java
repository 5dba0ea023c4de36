/*
 * Drives the cart list of a CartFragment: each Message row shows a course image, name,
 * struck-through original price, discount percentage and sale amount, and carries three actions.
 * Tapping the row opens a detail fragment chosen by the message type, and Buy opens
 * CheckoutFragment with the bill number and pslno. Remove asks for confirmation, calls the
 * deleteCartItem API and, on a true status, drops the row and calls the fragment's getCartData and
 * getTotalCartData. Every screen change replaces the R.id.nav_host container and is added to the
 * back stack. The fragment's context is cast to AppCompatActivity to reach the fragment manager,
 * so the fragment must be attached to such an activity when a click happens.
 */
package com.rallezo.com.Adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Fragment.CartFragment;
import com.rallezo.com.Fragment.CheckoutFragment;
import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Fragment.StudyMaterial.SingleStudyMaterialsDetailsFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.Model.Message;
import com.rallezo.com.R;
import com.rallezo.com.SingleMockTestFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the removal done after a successful delete also changes
     * the list object the caller passed in.
     */
    List<Message> list;
    /**
     * Supplies the context for inflation, dialogs, toasts and navigation. It is also called back
     * to refresh its cart data and totals after a removal.
     */
    CartFragment cartFragment;


    public CartAdapter(CartFragment cartFragment, List<Message> list) {
        this.cartFragment = cartFragment;
        this.list = list;
    }

    @NonNull
    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the fragment's getContext(), so rows can only be created while the fragment is
        // attached. attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(cartFragment.getContext()).inflate(R.layout.raw_wishlist_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CartAdapter.ViewHolder holder, final int position) {

        // Final so the anonymous listeners below can capture it. Each listener works with the
        // message bound at this time, and the holder's listeners are replaced whenever the row is
        // rebound to another position.
        final Message message = list.get(position);

        // Picasso fetches the image asynchronously; a new load into the same view replaces any
        // request still pending from the row's previous use.
        Picasso.get().load(message.getImg()).into(holder.imgCourse);

        holder.txtCourseName.setText(message.getCourseName());

        // Appending an empty string turns the value into text whatever its type. setText therefore
        // receives a CharSequence, and never the int overload that looks up a string resource.
        holder.txtActualPrice.setText(message.getActualPrice() + "");
        // OR keeps the existing paint flags and adds strike-through. Applying it again on a
        // recycled row changes nothing, since the bit is already set.
        holder.txtActualPrice.setPaintFlags(holder.txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.txtDiscountPercentage.setText(message.getDiscountPct() + "");
        holder.txtDiscountPrice.setText(message.getSalesAmt() + "");

        // Set anew on every bind, so a recycled holder never keeps a listener for the message it
        // showed before.
        holder.constLayoutCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The type string picks the detail screen: "1" opens SingleCourseFragment, "2"
                // SingleMockTestFragment, "3" SingleCurrentAffairsFragment and "4"
                // SingleStudyMaterialsDetailsFragment, and any other value makes the tap do
                // nothing. The four branches build the same bundle and differ only in the fragment
                // created, so a key added or renamed has to be changed in all of them.
                if (message.getType().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", message.getCourseId());
                    bundle.putString("img", message.getImg());
                    // The price under actualPrice comes from getMrp, while the struck-through
                    // price in the row comes from getActualPrice. Prices and the percentage are
                    // stored as strings through concatenation.
                    bundle.putString("actualPrice", message.getMrp() + "");
                    bundle.putString("discountPct", message.getDiscountPct() + "");
                    bundle.putString("sprice", message.getSalesAmt() + "");
                    bundle.putString("MockTestName", message.getCourseName());
                    bundle.putString("mocktestDescription", message.getCourseDescription());
                    bundle.putString("institute", message.getInstituteName());
                    bundle.putString("instituteId", message.getInstId());
                    bundle.putString("language", message.getLanguage());
                    bundle.putString("lastUpdate", message.getEntryDate());
                    bundle.putString("courseDuration", message.getCourseDuration());
                    bundle.putString("courseDetails", message.getCourseDescription());
                    bundle.putString("courseType", message.getCourseType());
                    bundle.putString("requirment", message.getRequirementStudent());
                    bundle.putString("studentLearn", message.getStudentLearn());
                    bundle.putString("courseDetails", message.getCourseDescription());

                    Fragment fragment = new SingleCourseFragment();
                    // Arguments are set before the transaction, so the new fragment finds them in
                    // getArguments() when it is created.
                    fragment.setArguments(bundle);
                    ((AppCompatActivity) cartFragment.getContext()).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();
                }else if(message.getType().equals("3")){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", message.getCourseId());
                    bundle.putString("img", message.getImg());
                    bundle.putString("actualPrice", message.getMrp() + "");
                    bundle.putString("discountPct", message.getDiscountPct() + "");
                    bundle.putString("sprice", message.getSalesAmt() + "");
                    bundle.putString("MockTestName", message.getCourseName());
                    bundle.putString("mocktestDescription", message.getCourseDescription());
                    bundle.putString("institute", message.getInstituteName());
                    bundle.putString("instituteId", message.getInstId());
                    bundle.putString("language", message.getLanguage());
                    bundle.putString("lastUpdate", message.getEntryDate());
                    bundle.putString("courseDuration", message.getCourseDuration());
                    bundle.putString("courseDetails", message.getCourseDescription());
                    bundle.putString("courseType", message.getCourseType());
                    bundle.putString("requirment", message.getRequirementStudent());
                    bundle.putString("studentLearn", message.getStudentLearn());
                    bundle.putString("courseDetails", message.getCourseDescription());

                    Fragment fragment = new SingleCurrentAffairsFragment();
                    fragment.setArguments(bundle);
                    ((AppCompatActivity) cartFragment.getContext()).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();
                } else if(message.getType().equals("2")){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", message.getCourseId());
                    bundle.putString("img", message.getImg());
                    bundle.putString("actualPrice", message.getMrp() + "");
                    bundle.putString("discountPct", message.getDiscountPct() + "");
                    bundle.putString("sprice", message.getSalesAmt() + "");
                    bundle.putString("MockTestName", message.getCourseName());
                    bundle.putString("mocktestDescription", message.getCourseDescription());
                    bundle.putString("institute", message.getInstituteName());
                    bundle.putString("instituteId", message.getInstId());
                    bundle.putString("language", message.getLanguage());
                    bundle.putString("lastUpdate", message.getEntryDate());
                    bundle.putString("courseDuration", message.getCourseDuration());
                    bundle.putString("courseDetails", message.getCourseDescription());
                    bundle.putString("courseType", message.getCourseType());
                    bundle.putString("requirment", message.getRequirementStudent());
                    bundle.putString("studentLearn", message.getStudentLearn());
                    bundle.putString("courseDetails", message.getCourseDescription());

                    Fragment fragment = new SingleMockTestFragment();
                    fragment.setArguments(bundle);
                    ((AppCompatActivity) cartFragment.getContext()).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();
                }else if (message.getType().equals("4")){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", message.getCourseId());
                    bundle.putString("img", message.getImg());
                    bundle.putString("actualPrice", message.getMrp() + "");
                    bundle.putString("discountPct", message.getDiscountPct() + "");
                    bundle.putString("sprice", message.getSalesAmt() + "");
                    bundle.putString("MockTestName", message.getCourseName());
                    bundle.putString("mocktestDescription", message.getCourseDescription());
                    bundle.putString("institute", message.getInstituteName());
                    bundle.putString("instituteId", message.getInstId());
                    bundle.putString("language", message.getLanguage());
                    bundle.putString("lastUpdate", message.getEntryDate());
                    bundle.putString("courseDuration", message.getCourseDuration());
                    bundle.putString("courseDetails", message.getCourseDescription());
                    bundle.putString("courseType", message.getCourseType());
                    bundle.putString("requirment", message.getRequirementStudent());
                    bundle.putString("studentLearn", message.getStudentLearn());
                    bundle.putString("courseDetails", message.getCourseDescription());

                    Fragment fragment = new SingleStudyMaterialsDetailsFragment();
                    fragment.setArguments(bundle);
                    ((AppCompatActivity) cartFragment.getContext()).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();
                }
            }
        });

        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is deleted until the user confirms; the API call starts only inside the
                // confirm listener.
                new SweetAlertDialog(cartFragment.getContext(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("You want to remove this item from the cart !")
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                // The request runs asynchronously and, as Retrofit does on
                                // Android, reports back on the main thread, so the callbacks can
                                // touch the list and views. The dialog stays open until one of the
                                // outcomes below dismisses it.
                                ApiClient.getClient().deleteCartItem(message.getPslno()).enqueue(new Callback<InsertAPIMsgResponse>() {
                                    @Override
                                    public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {

                                        // isSuccessful covers HTTP 2xx codes; the body's status
                                        // then decides whether the item counts as removed.
                                        if (response.isSuccessful()) {
                                            if (response.body().getStatus()) {
                                                // The position is read from the holder at callback
                                                // time rather than taken from the captured position,
                                                // because earlier removals may have moved this row
                                                // since it was bound.
                                                list.remove(holder.getAdapterPosition());
                                                notifyItemRemoved(holder.getAdapterPosition());
                                                // After the local removal, the fragment's
                                                // getCartData and getTotalCartData run, so whatever
                                                // they refresh is updated along with the removed
                                                // row.
                                                cartFragment.getCartData();
                                                cartFragment.getTotalCartData();
                                                sDialog.dismissWithAnimation();
                                            }else {
                                                // A false status leaves the row in place and shows
                                                // the server's message.
                                                sDialog.dismissWithAnimation();
                                                Toast.makeText(cartFragment.getContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
                                            }
                                        }else {
                                            sDialog.dismissWithAnimation();
                                            // A non-2xx response keeps the list as it was and
                                            // shows the response's status message.
                                            Toast.makeText(cartFragment.getContext(),response.message(),Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                                        // Network or conversion failures land here. String.valueOf
                                        // turns a null exception message into the text "null"
                                        // rather than passing null to the toast.
                                        sDialog.dismissWithAnimation();
                                        Toast.makeText(cartFragment.getContext(),String.valueOf(t.getMessage()),Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        })
                        .showCancelButton(true)
                        .setCancelText("No")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Cancelling only closes the dialog; no request is sent and the
                                // row stays.
                                sweetAlertDialog.cancel();
                            }
                        }).show();

            }
        });

        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checkout receives only the bill number and the pslno. The pslno is converted to
                // a string so that both travel as string arguments.
                Bundle bundle = new Bundle();
                bundle.putString("billno", message.getBillNo());
                bundle.putString("pslno", String.valueOf(message.getPslno()));

                Fragment fragment = new CheckoutFragment();
                fragment.setArguments(bundle);
                (( AppCompatActivity)cartFragment.getContext()).getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.nav_host,fragment)
                        .commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the views of raw_wishlist_list; btnBuy and btnRemove are text views that act as
     * buttons through their click listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView imgCourse;
        AppCompatTextView txtActualPrice, txtDiscountPrice, txtCourseName, btnBuy, btnRemove, txtDiscountPercentage;
        ConstraintLayout constLayoutCart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCourse = itemView.findViewById(R.id.imgCourse);
            txtActualPrice = itemView.findViewById(R.id.txtActualPrice);
            txtDiscountPrice = itemView.findViewById(R.id.txtDiscountPrice);
            txtCourseName = itemView.findViewById(R.id.txtCourseName);
            btnBuy = itemView.findViewById(R.id.btnBuy);
            btnRemove = itemView.findViewById(R.id.btnRemove);
            txtDiscountPercentage = itemView.findViewById(R.id.txtDiscountPercentage);
            constLayoutCart = itemView.findViewById(R.id.constLayoutCart);
        }
    }
}
