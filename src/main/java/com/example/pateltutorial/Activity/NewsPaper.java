/*
 * Lists notifications fetched from the server, although the class and layout are named for a
 * newspaper. onCreate binds the list view and starts getNotifications. That method shows a
 * non-cancelable progress dialog and sends one asynchronous Retrofit request. The callback either
 * feeds the list to NotificationAdapter or shows a toast, and the dialog is dismissed on every
 * path. The home arrow acts as back.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.NotificationAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.NotificationList.NotificationListRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsPaper extends AppCompatActivity {
    /**
     * Assigned in onCreate before the request goes out, so the callback always finds it set.
     */
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_paper);
        listView=(ListView)findViewById(R.id.listview_notification);
        // The request runs asynchronously, and its callbacks reach the main thread only after
        // onCreate finishes configuring the toolbar.
        getNotifications();
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notification");
    }

    private void getNotifications() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("please wait...");
        progress.show();
        // Cancel is disabled, so the dialog remains until a callback branch dismisses it.
        progress.setCancelable(false);
        // Each call builds its own Retrofit client, and ApiInterface paths are resolved against
        // this base URL.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/patel_tutorials/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<List<NotificationListRes>> resCall = apiInterface.getNotificationList();
        resCall.enqueue(new Callback<List<NotificationListRes>>() {
            @Override
            public void onResponse(Call<List<NotificationListRes>> call, Response<List<NotificationListRes>> response) {
                // The first list element carries the status. A failed HTTP reply, a null body or
                // an empty list all show the generic message.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    // A case-sensitive test, so any other capitalization falls to the last branch
                    // and is shown as-is.
                    if (response.body().get(0).getResponseStatus().equals("Success")) {
                        List<NotificationListRes> responses = response.body();
                        NotificationAdapter adapter = new NotificationAdapter(NewsPaper.this, responses);
                        listView.setAdapter(adapter);
                        progress.dismiss();
                    } else if (response.body().get(0).getResponseStatus().equals("Not Found")) {
                        Toast.makeText(NewsPaper.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    } else {
                        Toast.makeText(NewsPaper.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }
                } else {
                    Toast.makeText(NewsPaper.this, "something went wrong please try after sometime", Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<NotificationListRes>> call, Throwable t) {
                // Covers both unreachable servers and unreadable replies, shown as no connection.
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The up arrow closes the screen as the back key would.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
