/*
 * Lists the courses of one category, taken from the "category" argument, and filters them by name
 * as the user types. getCatagory runs on first display and on every swipe-to-refresh. It binds an
 * adapter over the current list, queues the request, and on success replaces the list with the
 * response and builds a new adapter. filter reads that same list field, so a search covers only
 * the latest successful response, or nothing before one arrives.
 */
package com.rallezo.com.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallezo.com.Adapter.CategoryWiseCoursesAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.CategoryWiseResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryWiseCourseFragment extends Fragment {
    String category;
    RecyclerView recyclerView;
    List<CategoryWiseResponse> list = new ArrayList<>();
    RecyclerView.LayoutManager linearLayoutManager;
    CategoryWiseCoursesAdapter categoryWiseCoursesAdapter;
    private SwipeRefreshLayout swipeRefreshLayout ;
    AppCompatEditText edtSearch ;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_wise_course, container, false);
        return view;
    }

    @Override    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a "category" string; it is sent unchanged to the category
        // request.
        category = getArguments().getString("category");
        recyclerView = view.findViewById(R.id.layoutProductListCategoryWise);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCatagory();
            }
        });
        // Loads before edtSearch is bound. The text watcher is added afterwards, so typing before
        // the first response filters the empty list.
        getCatagory();
         edtSearch = view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after every edit. Clearing the box passes "", which every name contains,
                // so the full list comes back.
                filter(s.toString());
            }
        });
    }

    public void getCatagory() {
        // The layout manager and adapter are recreated on each call, including refreshes, so every
        // refresh starts from a fresh adapter over the current list.
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), list);
        recyclerView.setAdapter(categoryWiseCoursesAdapter);
        ApiClient.getClient().categoryWiseCourse(category).enqueue(new Callback<List<CategoryWiseResponse>>() {
            @Override
            public void onResponse(Call<List<CategoryWiseResponse>> call, Response<List<CategoryWiseResponse>> response) {
                // The refresh indicator is cleared for successful and non-2xx responses alike, and
                // also in onFailure.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()){
                    list = response.body();
                    categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), list);
                    recyclerView.setAdapter(categoryWiseCoursesAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<CategoryWiseResponse>> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // String.valueOf turns a null failure message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
        // Runs before the callback, which Retrofit posts to the main thread later, so until a
        // response arrives the view shows the previous result.
        categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), list);
        recyclerView.setAdapter(categoryWiseCoursesAdapter);

    }
    // Case-insensitive search on the course name
    private void filter(String text) {
        List<CategoryWiseResponse> filteredList = new ArrayList<>();
        for (CategoryWiseResponse item : list) {
            if (item.getCourseName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Hands only the subset to the adapter and keeps list whole, so the next keystroke filters
        // the full result again.
        categoryWiseCoursesAdapter.filteredList(filteredList);
    }
}
