/*
 * Lists study-material PDFs by their content text and opens a FragmentPdfView for the tapped row.
 * onBindViewHolder sets the summary text and attaches the same navigation to both the PDF icon and
 * the summary. Each handler builds a Bundle from the row's item and replaces the fragment in
 * nav_host, adding the change to the back stack so Back returns to this list. The context passed
 * in must be an AppCompatActivity, because both click handlers cast it to reach the support
 * fragment manager.
 */
package com.rallezo.com.Adapter.Studymaterial;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.FragmentPdfView;
import com.rallezo.com.Model.StudyMaterial.StudymaterialPDF;
import com.rallezo.com.R;

import java.util.List;

public class StudyMaterialPDFAdapter extends RecyclerView.Adapter<StudyMaterialPDFAdapter.ViewHolder>{
    Context context;
    List<StudymaterialPDF> list;


    public StudyMaterialPDFAdapter(Context context, List<StudymaterialPDF> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public StudyMaterialPDFAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_news, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudyMaterialPDFAdapter.ViewHolder holder, int position) {
        // Declared final so the click listeners below can capture this row's item. A tap uses the
        // item that was bound when the listener was set.
        final StudymaterialPDF studymaterialPDF = list.get(position);

        holder.imgPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Concatenating with "" turns the serial number into a String for putString; for
                // example, 17 becomes "17".
                bundle.putString("id", ""+studymaterialPDF.getSlno());
                // The "cname" key is filled with the entry date.
                bundle.putString("cname", studymaterialPDF.getEntryDate());
                bundle.putString("description", studymaterialPDF.getContent());
                bundle.putString("pdf", studymaterialPDF.getPdfPath1());
                Fragment myFragment = new FragmentPdfView();
                myFragment.setArguments(bundle);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, myFragment).commit();

            }
        });
        // Builds the same arguments and runs the same transaction as the icon handler, and also
        // logs the PDF path under the "pdf" tag first.
        holder.txtSummery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("pdf", "" + studymaterialPDF.getPdfPath1());
                Bundle bundle = new Bundle();
                bundle.putString("id", ""+studymaterialPDF.getSlno());
                bundle.putString("cname", studymaterialPDF.getEntryDate());
                bundle.putString("description", studymaterialPDF.getContent());
                bundle.putString("pdf", studymaterialPDF.getPdfPath1());
                Fragment myFragment = new FragmentPdfView();
                myFragment.setArguments(bundle);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, myFragment).commit();
            }
        });
        holder.txtSummery.setText(studymaterialPDF.getContent());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the summary text view and the PDF icon, found once for each inflated raw_news row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtSummery;
        AppCompatImageView imgPdf;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSummery = itemView.findViewById(R.id.txtSummery);
            imgPdf=itemView.findViewById(R.id.imgPdf);

        }
    }
}
