/*
 * Loads the logged-in student's details into an editable form and sends the edited form back to
 * the server. onViewCreated binds the five fields and the Save button, then calls getUserData,
 * which looks up the student by the "studentId" kept in the "user_details" preferences. Save calls
 * updateProfile, which sends the current field texts with that same id. Both requests run
 * asynchronously through ApiClient and share one ProgressBarHandler, which is shown before each
 * request and hidden in each callback.
 */
package com.rallezo.com.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.Model.UserdataResponse;
import com.rallezo.com.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The student's details from the server in a form; Save sends the edited form back.
 */
public class MyProfileFragment extends Fragment {
    /**
     * The form fields. getUserData writes them and updateProfile reads them, so they must be bound
     * in onViewCreated before either method runs.
     */
    EditText txtName, txtEmail, txtPhone, txtAddress, txtPinCode;
    AppCompatButton btnSave;
    SharedPreferences prf;
    ProgressBarHandler progressBarHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opened before getUserData is called, because both requests read the student id from
        // these preferences.
        prf = getActivity().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(getActivity());
        txtName = view.findViewById(R.id.txtName);
        txtEmail = view.findViewById(R.id.txtEmail);
        txtPhone = view.findViewById(R.id.txtPhone);
        txtAddress = view.findViewById(R.id.txtAddress);
        txtPinCode = view.findViewById(R.id.txtPinCode);
        btnSave = view.findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });
        // Called last, after every field is bound, because its callback writes into the fields.
        getUserData();
    }

    public void getUserData() {
        // The spinner is hidden in both callbacks, so it comes down on success, on an error status
        // and on failure alike.
        progressBarHandler.show();
        ApiClient.getClient().getUserData(prf.getString("studentId", null)).enqueue(new Callback<UserdataResponse>() {
            @Override
            public void onResponse(Call<UserdataResponse> call, Response<UserdataResponse> response) {
                progressBarHandler.hide();
                // The form is filled only when the status is 2xx and the body is non-null.
                // Otherwise the fields keep whatever they already held.
                if (response.isSuccessful() && response.body() != null) {
                    UserdataResponse user = response.body();
                    txtName.setText(user.getSname());
                    txtEmail.setText(user.getSemail());
                    // Phone and address are untyped in the model; null shows as an empty field.
                    txtPhone.setText(user.getSphone() == null ? "" : user.getSphone().toString());
                    txtAddress.setText(user.getSaddress() == null ? "" : user.getSaddress().toString());
                    txtPinCode.setText(user.getPinCode());
                }
            }

            @Override
            public void onFailure(Call<UserdataResponse> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
    }

    /**
     * userData returns no alternative number, so none is sent.
     */
    public void updateProfile() {
        progressBarHandler.show();
        // The arguments must follow the API method's order: name, address, email, pin code, phone,
        // student id, then an empty alternative number. If two text fields are swapped here, the
        // server stores each value under the other's key and no error is raised.
        ApiClient.getClient().updateProfile(
                txtName.getText().toString(),
                txtAddress.getText().toString(),
                txtEmail.getText().toString(),
                txtPinCode.getText().toString(),
                txtPhone.getText().toString(),
                prf.getString("studentId", null),
                ""
        ).enqueue(new Callback<InsertAPIMsgResponse>() {
            @Override
            public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                progressBarHandler.hide();
                // Only a 2xx status shows the server's message. Any other status just hides the
                // spinner and shows no toast.
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                progressBarHandler.hide();
                // On a network or conversion failure, the throwable's own message is shown as is.
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
