/*
 * Offers four ways to reach support, each started from a click listener set up in onViewCreated:
 * the website in a browser, the dialer with a fixed number, a WhatsApp chat link, and an email
 * built from the form fields. No action sends anything itself; each builds an Intent and hands it
 * to another app. The WhatsApp path first checks that the app is installed. The email path catches
 * the case where no app can handle it. Both show a toast on failure.
 */
package com.rallezo.com.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.rallezo.com.R;

import java.util.Objects;

public class ContactFragment extends Fragment {

    CardView cardCall,cardWhatsapp,cardWebsite;
    AppCompatButton btnSubmit;
    TextInputEditText txtName,txtContact,txtQuery,txtSubject;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        return  view;
    }

    @Override    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardWebsite = view.findViewById(R.id.cardWebsite);
        cardCall = view.findViewById(R.id.cardCall);
        cardWhatsapp = view.findViewById(R.id.cardWhatsapp);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        txtQuery = view.findViewById(R.id.txtQuery);
        txtName = view.findViewById(R.id.txtName);
        txtContact = view.findViewById(R.id.txtContact);
        txtSubject = view.findViewById(R.id.txtSubject);
        cardWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.lumora.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        cardCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("tel:5550100123");
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still has to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });
        cardWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number, including its space, is joined into the link exactly as written.
                String toNumber = "+91 5550100123";

                String url = "https://api.whatsapp.com/send?phone=" + toNumber ;
                try {
                    // Throws when WhatsApp is not installed
                    PackageManager pm = getContext().getPackageManager();
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    // Reached only after the package check passes; ACTION_VIEW lets the system
                    // choose which app opens the send link.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input types are set when the button is pressed, not when the views are
                // bound, so they take effect only from the first submit on.
                txtName.setInputType(InputType.TYPE_CLASS_TEXT);
                txtQuery.setInputType(InputType.TYPE_CLASS_TEXT);
                txtContact.setInputType(InputType.TYPE_CLASS_TEXT);
                String queryDetail ;
                String userName ;
                String userContact ;
                String userQuery ;
                // requireNonNull throws if a field returns no Editable. An empty field yields "",
                // which is sent as is.
                queryDetail = Objects.requireNonNull(txtQuery.getText()).toString();
                userName=  Objects.requireNonNull(txtName.getText()).toString();
                userContact = Objects.requireNonNull(txtContact.getText()).toString();
                // Builds the signature that follows the query body: three line breaks, "From -- ",
                // then the name and the contact on separate lines.
                userQuery = "\n\n\nFrom -- \n" + userName + "\n" + userContact;

                String subject = Objects.requireNonNull(txtSubject.getText()).toString();

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type steers the chooser toward email apps, and EXTRA_EMAIL is
                // given as a String array, which that extra expects.
                emailIntent.setType("message/rfc822");
                String[] emails = {"contact@lumora.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, queryDetail + userQuery);
                try {
                    // The chooser lets the user pick a mail app each time;
                    // ActivityNotFoundException covers devices where nothing can handle the
                    // intent.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
}
