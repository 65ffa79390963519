/*
 * Loads the syllabus list from the server into a grid, with two header labels set in a font from
 * the app's assets. onCreate finds the views and, on API 23 and above, asks for storage
 * permissions if either is missing. It then starts getSyllabus and sets the typeface and toolbar.
 * getSyllabus shows a blocking dialog and enqueues a Retrofit call whose callback binds the list
 * to a SyllabusAdapter on success or shows a toast, dismissing the dialog on every outcome.
 */
package com.example.pateltutorial.Activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.SyllabusAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.GetSyllabus.GetSyllabusResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SyllabusActivity extends AppCompatActivity {
    /**
     * Header labels; this class only sets their typeface.
     */
    TextView mSyllabus,mFile;
    GridView lview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        mSyllabus=(TextView) findViewById(R.id.txtv_syllabus_list_pv);
        mFile=(TextView) findViewById(R.id.txtv_syllabus_file_list_pv);
        lview=(GridView) findViewById(R.id.listview_syllabus);
        // Both storage permissions are requested together under request code 1 when either is
        // missing; the result is not waited for, so the syllabus loads either way.
        if(Build.VERSION.SDK_INT >= 23){
            int PermissionStatusExternal = ContextCompat.checkSelfPermission(SyllabusActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int PermissionStatusInternal = ContextCompat.checkSelfPermission(SyllabusActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if(PermissionStatusExternal == PackageManager.PERMISSION_GRANTED && PermissionStatusInternal == PackageManager.PERMISSION_GRANTED){

            }else{
                ActivityCompat.requestPermissions(SyllabusActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        // Asynchronous: the call returns at once and the dialog stays up until the callback runs,
        // so the rest of onCreate runs first.
        getSyllabus();
        // The path is relative to the assets folder; createFromAsset throws if the font file is
        // absent.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"Fonts/maven-pro.regular.ttf");
        mSyllabus.setTypeface(typeface, Typeface.NORMAL);
        mFile.setTypeface(typeface,Typeface.NORMAL);

        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Syllabus");
    }
    private void getSyllabus(){
        final ProgressDialog progressDialog=new ProgressDialog(SyllabusActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // A fresh Retrofit client is built for each request; the trailing '/' on the base URL lets
        // ApiInterface's relative paths resolve under coaching_api.
        Retrofit retrofit=new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/coaching_api/").
                addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface=retrofit.create(ApiInterface.class);
        Call<List<GetSyllabusResponse>> classResponseCall=apiInterface.getSyllabus();
        classResponseCall.enqueue(new Callback<List<GetSyllabusResponse>>() {
            @Override
            public void onResponse(Call<List<GetSyllabusResponse>> call, Response<List<GetSyllabusResponse>> response) {
                // Non-2xx responses, a null body or an empty list fall through to the generic
                // message; the emptiness check guards the get(0) calls below.
                if(response.isSuccessful() && response.body() != null && !response.body().isEmpty()){
                    // The status comes only from element 0.
                    if(response.body().get(0).getResponseStatus().equals("Success")){
                        List<GetSyllabusResponse> body=response.body();
                        // The adapter is given the whole list, including element 0.
                        SyllabusAdapter syllabusAdapter=new SyllabusAdapter(SyllabusActivity.this,body);
                        lview.setAdapter(syllabusAdapter);
                        progressDialog.dismiss();
                    }else if(response.body().get(0).getResponseStatus().equals("Not Found")){
                        Toast.makeText(SyllabusActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }else{
                        Toast.makeText(SyllabusActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }else{
                    Toast.makeText(SyllabusActivity.this,"something went wrong please try after sometime",Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<GetSyllabusResponse>> call, Throwable t) {
                // Reached when the call cannot complete or its body cannot be converted; all such
                // failures are reported as no internet connection.
                Toast.makeText(getApplicationContext(),"no internet connection",Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Handles the toolbar up arrow like the back button; other items fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                SyllabusActivity.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
