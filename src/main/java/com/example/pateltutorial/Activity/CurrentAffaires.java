/*
 * Shows a list of current-affairs items fetched from the server. onCreate binds the list view and
 * starts getCurrentAffairsList. That method blocks the screen with a non-cancelable progress
 * dialog and issues one asynchronous Retrofit request. Its callback either fills the list through
 * CurrentAffairsAdapter or shows a toast, and every branch dismisses the dialog. The toolbar's
 * home arrow acts as the back key.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.CurrentAffairsAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.GetCurrentAffairs.CurrentAffairsRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurrentAffaires extends AppCompatActivity {
    /**
     * Bound in onCreate before the request starts, so the response callback can set its adapter on
     * it.
     */
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affaires);
        listView=(ListView)findViewById(R.id.listview_current_affairs);
        // The request is asynchronous, so setting up the toolbar afterwards is fine; Retrofit
        // delivers the callbacks on the main thread only after onCreate returns.
        getCurrentAffairsList();
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Current Affairs");
    }

    private void getCurrentAffairsList() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("please wait...");
        progress.show();
        // Not cancelable, so the dialog stays up until one of the callback branches dismisses it.
        progress.setCancelable(false);
        // A new Retrofit client is built for each call, and ApiInterface paths are resolved
        // against this base URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/patel_tutorials/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<List<CurrentAffairsRes>> resCall = apiInterface.getCurrentAffairs();
        resCall.enqueue(new Callback<List<CurrentAffairsRes>>() {
            @Override
            public void onResponse(Call<List<CurrentAffairsRes>> call, Response<List<CurrentAffairsRes>> response) {
                // The status travels in the first element of the list. An HTTP error, a null body
                // or an empty list all fall through to the generic message below.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    // This is an exact, case-sensitive match. For example, "success" would skip
                    // this branch and only be echoed as a toast.
                    if (response.body().get(0).getResponseStatus().equals("Success")) {
                        List<CurrentAffairsRes> responses = response.body();
                        CurrentAffairsAdapter adapter = new CurrentAffairsAdapter(CurrentAffaires.this, responses);
                        listView.setAdapter(adapter);
                        progress.dismiss();
                    } else if (response.body().get(0).getResponseStatus().equals("Not Found")) {
                        Toast.makeText(CurrentAffaires.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    } else {
                        Toast.makeText(CurrentAffaires.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }
                } else {
                    Toast.makeText(CurrentAffaires.this, "something went wrong please try after sometime", Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CurrentAffairsRes>> call, Throwable t) {
                // Retrofit calls this for any failure to reach the server or to read its reply,
                // and each case is reported as no connection.
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The toolbar's up arrow behaves like the back key and closes this screen.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
