/*
 * Shows a written test's question paper and uploads the student's answer file. onViewCreated reads
 * the arguments, places the paper in a child PDF view, and wires two buttons. Choose opens the
 * system picker; its result arrives in onActivityResult and is kept as answerFile. Upload requires
 * that file and then calls upload, which reads the whole file into memory, builds the multipart
 * parts, and sends them. A reply with a true status pops the back stack.
 */
package com.rallezo.com.Fragment.WrittenTest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.rallezo.com.Fragment.FragmentPdfView;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The written test: the question paper at pdf_path, shown by FragmentPdfView, and the upload of
 * the student's answer file to insertExam.php.
 */
public class WrittenTestFragment extends Fragment {
    /**
     * Request code that links the picker's result in onActivityResult to the Choose button.
     * Results with any other code are ignored.
     */
    private static final int PICK_ANSWER_FILE = 1;

    /**
     * id is the question set, mid the mock test (null when the argument is absent), and pdf_path
     * the paper's location handed to the PDF view.
     */
    String id, mid, pdf_path;
    SharedPreferences prf;
    AppCompatTextView txtFileName;
    ConstraintLayout btnChooseFile, btnUpload;
    ProgressBarHandler progressBarHandler;
    /**
     * Null until a file is picked, and Upload will not run while it is null. Picking another file
     * replaces it.
     */
    Uri answerFile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_written_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prf = getActivity().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(getActivity());
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        mid = bundle.getString("mid");
        pdf_path = bundle.getString("pdf_path");

        // The question paper, in the PDF screen's own view.
        Bundle pdf = new Bundle();
        // The PDF screen reads these four keys; the description is left empty.
        pdf.putString("id", id);
        pdf.putString("cname", "Question paper");
        pdf.putString("description", "");
        pdf.putString("pdf", pdf_path);
        Fragment fragmentPdfView = new FragmentPdfView();
        fragmentPdfView.setArguments(pdf);
        getChildFragmentManager().beginTransaction().replace(R.id.layoutQuestionPaper, fragmentPdfView).commit();

        txtFileName = view.findViewById(R.id.txtFileName);
        btnChooseFile = view.findViewById(R.id.btnChooseFile);
        btnChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type may be picked. CATEGORY_OPENABLE limits the picker to items that
                // can be opened as a stream, which upload needs.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Choose the answer file"), PICK_ANSWER_FILE);
            }
        });

        btnUpload = view.findViewById(R.id.btnUpload);
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerFile == null) {
                    Toast.makeText(getActivity(), "Choose the answer file first", Toast.LENGTH_SHORT).show();
                } else {
                    upload();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves the earlier choice unchanged.
        if (requestCode == PICK_ANSWER_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            answerFile = data.getData();
            // upload later sends this same value as the file name.
            txtFileName.setText(answerFile.getLastPathSegment());
        }
    }

    /**
     * Sends the answer file with the course (mock test), the question set and the student.
     */
    private void upload() {
        byte[] bytes;
        // try-with-resources closes the stream even when reading fails. An IOException shows its
        // message and returns before anything is sent.
        try (InputStream in = getActivity().getContentResolver().openInputStream(answerFile)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is copied into memory in 8192-byte chunks. For example, a 20000-byte file
            // takes reads of 8192, 8192 and 3616 bytes, then read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        String type = getActivity().getContentResolver().getType(answerFile);
        String name = answerFile.getLastPathSegment();
        // When the resolver reports no type, the part is sent as application/octet-stream.
        RequestBody requestFile = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), bytes);
        // The form field is named "file", and name becomes the part's filename.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", name, requestFile);
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), name);
        // Live and competition written tests carry no mock test id; then no course_id part goes out.
        RequestBody courseId = mid == null ? null : RequestBody.create(MediaType.parse("text/plain"), mid);
        RequestBody setId = RequestBody.create(MediaType.parse("text/plain"), id);
        // If no studentId is stored, an empty string is sent rather than leaving the part out.
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), prf.getString("studentId", ""));

        // The spinner is shown only after the parts are built, so a read failure above never
        // leaves it showing.
        progressBarHandler.show();
        ApiClient.getClient().uploadExamFile(file, fileName, courseId, setId, user).enqueue(new Callback<InsertAPIMsgResponse>() {
            @Override
            public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                progressBarHandler.hide();
                // On a 2xx status the server's message is shown whatever its status flag says. A
                // non-2xx status shows the HTTP reason phrase instead.
                if (response.isSuccessful()) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // One attempt: back on the terms screen, which now shows the result.
                    if (response.body().getStatus()) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                progressBarHandler.hide();
                // On a network failure the spinner is hidden and the throwable's message is shown.
                // The chosen file is kept, so Upload can be pressed again.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
