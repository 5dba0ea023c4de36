/*
 * Lists the courses of one type from the API and filters them as the user types. onViewCreated
 * reads "type", loads through getViewAll, and wires pull-to-refresh and the search box to it.
 * getViewAll sets an adapter over the current list, then replaces it with one over the reply body
 * on success. filter matches against the list field and hands the matches to whichever adapter is
 * current. It relies on getViewAll having assigned categoryWiseCoursesAdapter before any text is
 * typed.
 */
package com.rallezo.com.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class ViewAllFragment extends Fragment {

    CategoryWiseCoursesAdapter categoryWiseCoursesAdapter;
    AppCompatEditText edtSearch;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager linearLayoutManager;
    /**
     * Full, unfiltered data; filter never changes it, so clearing the search restores every
     * course.
     */
    List<CategoryWiseResponse> list = new ArrayList();
    private SwipeRefreshLayout swipeRefreshLayout;
    String type;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_view_all, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        this.type = arguments.getString("type");
        this.recyclerView = view.findViewById(R.id.layoutProductListCategoryWise);
        // Called before swipeRefreshLayout is found; getViewAll only needs recyclerView, which is
        // set just above.
        getViewAll();
        this.swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                getViewAll();
                // Turns the spinner off as soon as the request is queued, not when the reply
                // arrives, since the call is asynchronous.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        this.edtSearch = view.findViewById(R.id.edtSearch);
        this.edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filtering runs after every edit, including deletions, so the list tracks the full
            // current text.
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    public void getViewAll() {
        this.recyclerView.setHasFixedSize(true);
        // Each load also makes a new layout manager and adapter, so a refresh starts from the
        // unfiltered list.
        this.linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.linearLayoutManager);
        this.categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), this.list);
        this.recyclerView.setAdapter(this.categoryWiseCoursesAdapter);
        ApiClient.getClient().viewAll(this.type).enqueue(new Callback<List<CategoryWiseResponse>>() {
            public void onResponse(Call<List<CategoryWiseResponse>> call, Response<List<CategoryWiseResponse>> response) {
                if (response.isSuccessful()) {
                    // Replaces the field, so later searches match against the newly loaded
                    // courses.
                    list = response.body();
                    categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(ViewAllFragment.this.getContext(), list);
                    recyclerView.setAdapter(categoryWiseCoursesAdapter);
                }
            }

            public void onFailure(Call<List<CategoryWiseResponse>> call, Throwable t) {
            }
        });
        // Executes before the reply, over the list held at that moment: empty on first load, the
        // previous reply on refresh.
        this.categoryWiseCoursesAdapter = new CategoryWiseCoursesAdapter(getContext(), this.list);
        this.recyclerView.setAdapter(this.categoryWiseCoursesAdapter);
    }

    /**
     * Case-insensitive substring match on course name, keeping the order of the list field. Typing
     * "bio" keeps "Biology Basics"; empty text keeps every item, because any string contains "".
     */
    private void filter(String text) {
        ArrayList filteredList = new ArrayList();
        for (CategoryWiseResponse item : this.list) {
            if (item.getCourseName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        this.categoryWiseCoursesAdapter.filteredList(filteredList);
    }
}
