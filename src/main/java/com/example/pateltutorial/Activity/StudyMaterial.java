/*
 * Fetches the study material list from the server and shows it in a grid. onCreate starts the
 * request through getStudyMaterial, which shows a blocking dialog, builds a Retrofit client with
 * Gson conversion and enqueues the call. The callback either binds the whole list to a
 * StudyMaterialAdapter or shows a toast, and it dismisses the dialog on every path.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.StudyMaterialAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.StudyMaterial.StudyMaterialResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StudyMaterial extends AppCompatActivity {
    /**
     * Grid of study materials; it is filled only when the server reports success.
     */
    GridView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        // The request starts before listView is assigned, and this works because the enqueued
        // callback is delivered later on the main thread, after onCreate has returned.
        getStudyMaterial();
        listView=(GridView) findViewById(R.id.lv_study_material_list);


        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Study Material");
    }
    private void getStudyMaterial(){
        final ProgressDialog progressDialog=new ProgressDialog(StudyMaterial.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // A new Retrofit client is built for each call; the base URL ends in '/', as Retrofit
        // requires, so relative endpoint paths in ApiInterface resolve under coaching_api.
        Retrofit retrofit=new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/coaching_api/").
                addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface=retrofit.create(ApiInterface.class);
        Call<List<StudyMaterialResponse>> classResponseCall=apiInterface.getStudyMaterial();
        classResponseCall.enqueue(new Callback<List<StudyMaterialResponse>>() {
            @Override
            public void onResponse(Call<List<StudyMaterialResponse>> call, Response<List<StudyMaterialResponse>> response) {
                // An HTTP error, a null body or an empty list all give the generic message;
                // checking emptiness first keeps get(0) below from throwing.
                if(response.isSuccessful() && response.body() != null && !response.body().isEmpty()){
                    // The server reports status in the first list element.
                    if(response.body().get(0).getResponseStatus().equals("Success")){
                        List<StudyMaterialResponse> body=response.body();
                        // The adapter receives the full list, element 0 included.
                        StudyMaterialAdapter studyMaterialAdapter=new StudyMaterialAdapter(StudyMaterial.this,body);
                        listView.setAdapter(studyMaterialAdapter);
                        progressDialog.dismiss();
                    }else if(response.body().get(0).getResponseStatus().equals("Not Found")){
                        Toast.makeText(StudyMaterial.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }else{
                        Toast.makeText(StudyMaterial.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }else{
                    Toast.makeText(StudyMaterial.this,"something went wrong please try after sometime",Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<StudyMaterialResponse>> call, Throwable t) {
                // Called when the request cannot complete or the response cannot be converted;
                // every such cause is reported as no internet connection.
                Toast.makeText(getApplicationContext(),"no internet connection",Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
    /**
     * The up arrow behaves like the back button; other menu items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                StudyMaterial.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
