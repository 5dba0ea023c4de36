/*
 * Lets the user search courses by name and also lists categories, both loaded once from the API
 * when the view is created. Each loader first binds an adapter over the current list, enqueues an
 * asynchronous call, and on a successful response swaps in the returned list and a new adapter.
 * Typing in the search box filters the stored course list into a new list handed to the current
 * course adapter, leaving the stored list untouched. A progress indicator is shown by each loader
 * and hidden on success, error or failure.
 */
package com.rallezo.com.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.CategorySearchAdaptor;
import com.rallezo.com.Adapter.CategoryWiseCoursesAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.CategoryResponse;
import com.rallezo.com.Model.CategoryWiseResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {

    /**
     * Replaced by the response body on a successful load, and read by filter as the full,
     * unfiltered course list.
     */
    List<CategoryWiseResponse> list = new ArrayList<>();
    List<CategoryResponse> listCat = new ArrayList<>();
    EditText floating_search_view;
    RecyclerView recyclerView, recyclerViewCategory;
    RecyclerView.LayoutManager layoutManagerCategory, linearLayoutManager;
    CategorySearchAdaptor categorySearchAdaptor;
    CategoryWiseCoursesAdapter categoryWiseCoursesAdapter;
    private ProgressBarHandler progressBarHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerViewCategory = view.findViewById(R.id.productCategorySearch);
        floating_search_view = view.findViewById(R.id.edtSearch);
        progressBarHandler = new ProgressBarHandler(getContext());
        // The listener uses recyclerView, which is assigned only below; this works because it
        // fires on later typing, after onViewCreated has finished.
        floating_search_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                recyclerView.setVisibility(View.VISIBLE);
                filter(s.toString());
            }
        });

        recyclerView = view.findViewById(R.id.listViewCourse);
        getSeatchView();
        category();
    }

    /**
     * Must run after recyclerView and progressBarHandler are assigned in onViewCreated.
     */
    public void getSeatchView() {
        progressBarHandler.show();
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), list);
        recyclerView.setAdapter(categoryWiseCoursesAdapter);
        // enqueue returns at once, and the callbacks run later, so the lines after this call
        // execute before any response arrives.
        ApiClient.getClient().allsearch("").enqueue(new Callback<List<CategoryWiseResponse>>() {
            @Override
            public void onResponse(Call<List<CategoryWiseResponse>> call, Response<List<CategoryWiseResponse>> response) {
                if (response.isSuccessful()) {
                    // The field is reassigned, so later filter calls search the loaded courses;
                    // until then they search the initial empty list.
                    list = response.body();
                    categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), list);
                    recyclerView.setAdapter(categoryWiseCoursesAdapter);
                    progressBarHandler.hide();
                } else {
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<List<CategoryWiseResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        // Runs right after enqueue, rebinding an adapter over the list as it stands before the
        // response.
        categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), list);
        recyclerView.setAdapter(categoryWiseCoursesAdapter);
    }

    /**
     * Builds a new list of courses whose name contains the text regardless of case, e.g. "java"
     * matches "Core Java"; an empty text matches every course, so clearing the box shows the whole
     * list again.
     */
    private void filter(String text) {

        if (text.toString() != null) {
            List<CategoryWiseResponse> filteredList = new ArrayList<>();
            for (CategoryWiseResponse item : list) {
                if (item.getCourseName().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            // Goes to whichever adapter the field holds now, which is the one made from the loaded
            // list after a successful response.
            categoryWiseCoursesAdapter.filteredList(filteredList);
        }
    }

    /**
     * Mirrors getSeatchView for categories: binds an adapter over listCat, then replaces both on a
     * successful response.
     */
    public void category() {
        progressBarHandler.show();
        recyclerViewCategory.setHasFixedSize(true);
        layoutManagerCategory = new LinearLayoutManager(getContext());
        recyclerViewCategory.setLayoutManager(layoutManagerCategory);
        categorySearchAdaptor = new CategorySearchAdaptor(getContext(), listCat);
        recyclerViewCategory.setAdapter(categorySearchAdaptor);
        ApiClient.getClient().Category("").enqueue(new Callback<List<CategoryResponse>>() {
            @Override
            public void onResponse(Call<List<CategoryResponse>> call, Response<List<CategoryResponse>> response) {
                if (response.isSuccessful()) {
                    // Reassigns listCat so the new adapter shows the returned categories.
                    listCat = response.body();
                    categorySearchAdaptor = new CategorySearchAdaptor(getContext(), listCat);
                    recyclerViewCategory.setAdapter(categorySearchAdaptor);
                    progressBarHandler.hide();
                } else {
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<List<CategoryResponse>> call, Throwable t) {
                // On a network failure the adapter over the earlier listCat stays bound.
                progressBarHandler.hide();
            }
        });
        categorySearchAdaptor = new CategorySearchAdaptor(getContext(), listCat);
        recyclerViewCategory.setAdapter(categorySearchAdaptor);
    }
}
