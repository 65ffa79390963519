/*
 * Fetches the video list from the server and shows it in a ListView through a VideoAdapter.
 * onCreate finds the list first and then calls getVideoList, which shows a non-cancelable dialog
 * and enqueues a Retrofit call. The callback binds the list or shows a toast, and the dialog is
 * dismissed on every outcome.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.VideoAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.Video.VideoResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoListActivity extends AppCompatActivity {
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        listView=(ListView) findViewById(R.id.listview_video);
        // Called after listView is found, and the callback only arrives later on the main thread,
        // so the adapter target exists by then.
        getVideoList();

        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Video List");
    }
    private void getVideoList(){
        final ProgressDialog progressDialog=new ProgressDialog(VideoListActivity.this);
        progressDialog.setMessage("please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // A new Retrofit client per request; the trailing '/' on the base URL is required by
        // Retrofit and lets ApiInterface's relative paths resolve under coaching_api.
        Retrofit retrofit=new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/coaching_api/").
                addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface=retrofit.create(ApiInterface.class);
        Call<List<VideoResponse>> call=apiInterface.getVideoList();
        call.enqueue(new Callback<List<VideoResponse>>() {
            @Override
            public void onResponse(Call<List<VideoResponse>> call, Response<List<VideoResponse>> response) {
                // Guards get(0): HTTP errors, null bodies and empty lists get the generic message
                // instead.
                if(response.isSuccessful() && response.body() != null && !response.body().isEmpty()){
                    // Element 0's status decides the outcome for the whole list; for example, a
                    // first entry with Success binds every entry, that one included.
                    if(response.body().get(0).getResponseStatus().equals("Success")){
                        List<VideoResponse> body=response.body();
                        VideoAdapter videoAdapter=new VideoAdapter(VideoListActivity.this,body);
                        listView.setAdapter(videoAdapter);
                        progressDialog.dismiss();
                    }else if(response.body().get(0).getResponseStatus().equals("Not Found")){
                        Toast.makeText(VideoListActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }else{
                        Toast.makeText(VideoListActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }else{
                    Toast.makeText(VideoListActivity.this,"something went wrong please try after sometime",Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<VideoResponse>> call, Throwable t) {
                // Any failure to complete or convert the call is reported as no internet
                // connection.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"no internet connection",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The up arrow behaves like the back button; other items fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                VideoListActivity.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
