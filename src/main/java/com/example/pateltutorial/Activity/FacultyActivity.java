/*
 * Lists faculty members fetched from a server. onCreate binds the list view and starts getFaculty,
 * which shows a blocking progress dialog and enqueues an asynchronous Retrofit call whose JSON
 * reply Gson turns into a list of GetFacultyResponse. In the callback, the status string carried
 * by the first list element decides whether the whole list goes into a FacultyAdapter or only a
 * toast is shown, and every path dismisses the dialog. The options menu is inflated from the main
 * menu resource, and the up arrow acts as back.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.FacultyAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.GetFaculty.GetFacultyResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FacultyActivity extends AppCompatActivity {
    FacultyAdapter mAdapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        listView = findViewById(R.id.listview_faculty);

        // The request is started before the toolbar is configured; this works because enqueue
        // returns at once and the reply arrives later on the main thread.
        getFaculty();
        //back button
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Faculty");

    }

    private void getFaculty() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        progressDialog.show();
        // The dialog is non-cancelable, so neither back nor an outside touch closes it; only the
        // callback branches below dismiss it.
        progressDialog.setCancelable(false);
        // A new Retrofit instance is built on every call, with the tutorials path appended to the
        // shared server URL and a Gson converter for the JSON list.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/app_tutorials/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<List<GetFacultyResponse>> call = apiInterface.getFaculty();
        call.enqueue(new Callback<List<GetFacultyResponse>>() {
            @Override
            public void onResponse(Call<List<GetFacultyResponse>> call, Response<List<GetFacultyResponse>> response) {
                // Checking for a successful HTTP code, a non-null body and a non-empty list must
                // come before the get(0) calls below, which would throw on an empty list.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    // Only the first element's status is read; e.g. a reply whose first item says
                    // Success binds all items to the list, while Not Found or any other value is
                    // shown as a toast and nothing is bound.
                    if (response.body().get(0).getResponseStatus().equals("Success")) {
                        List<GetFacultyResponse> list = response.body();
                        listView.setAdapter(new FacultyAdapter(FacultyActivity.this, list));
                        progressDialog.dismiss();
                    } else if (response.body().get(0).getResponseStatus().equals("Not Found")) {
                        Toast.makeText(FacultyActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(FacultyActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    Toast.makeText(FacultyActivity.this, "something went wrong please try after sometime", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<GetFacultyResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        return true;
    }

    //back button
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a back
        // press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
