/*
 * Loads the vacancy list from the server into a ListView, with two header labels set in a font
 * from the app's assets. onCreate finds the views and, on API 23 and above, requests storage
 * permissions if either is missing. It then calls getVacancyList and sets the typeface and
 * toolbar. getVacancyList shows a non-cancelable dialog and enqueues a Retrofit call; the callback
 * binds the list to a VacancyAdapter on success or shows a toast, and it dismisses the dialog in
 * every branch.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.VacancyAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.Vacancy.VacancyResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VacancyActivity extends AppCompatActivity {
    /**
     * Header labels; only their typeface is set here.
     */
    TextView mVacancy,mFile;
    ListView lview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancy);
        mVacancy=(TextView) findViewById(R.id.txtv_title_list_vacancy);
        mFile=(TextView) findViewById(R.id.txtv_file_list_vacancy);
        lview=(ListView) findViewById(R.id.listview_vacancy);
        // When either storage permission is missing on API 23 and above, both are requested under
        // request code 1; loading continues without waiting for the answer.
        if(Build.VERSION.SDK_INT >= 23){
            int PermissionStatusExternal = ContextCompat.checkSelfPermission(VacancyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int PermissionStatusInternal = ContextCompat.checkSelfPermission(VacancyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if(PermissionStatusExternal == PackageManager.PERMISSION_GRANTED && PermissionStatusInternal == PackageManager.PERMISSION_GRANTED){

            }else{
                ActivityCompat.requestPermissions(VacancyActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        // The call only enqueues the request, so the typeface and toolbar setup below runs before
        // any result arrives on the main thread.
        getVacancyList();
        // Loaded from the assets folder; createFromAsset throws if the font file is not there.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"Fonts/maven-pro.regular.ttf");
        mVacancy.setTypeface(typeface, Typeface.NORMAL);
        mFile.setTypeface(typeface, Typeface.NORMAL);

        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Vacancy");
    }
    private void getVacancyList(){
        final ProgressDialog progressDialog=new ProgressDialog(VacancyActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Each call builds its own Retrofit client; the base URL's trailing '/' is required by
        // Retrofit and makes the endpoint paths resolve under coaching_api.
        Retrofit retrofit=new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/coaching_api/").
                addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface=retrofit.create(ApiInterface.class);
        Call<List<VacancyResponse>> classResponseCall=apiInterface.getVacancy();
        classResponseCall.enqueue(new Callback<List<VacancyResponse>>() {
            @Override
            public void onResponse(Call<List<VacancyResponse>> call, Response<List<VacancyResponse>> response) {
                // A failed HTTP status, a null body or an empty list shows the generic message;
                // the emptiness check is what keeps get(0) from throwing.
                if(response.isSuccessful() && response.body() != null && !response.body().isEmpty()){
                    // The first element carries the status for the whole list.
                    if(response.body().get(0).getResponseStatus().equals("Success")){
                        List<VacancyResponse> body=response.body();
                        // The whole list, element 0 included, goes to the adapter.
                        VacancyAdapter vacancyAdapter=new VacancyAdapter(VacancyActivity.this,body);
                        lview.setAdapter(vacancyAdapter);
                        progressDialog.dismiss();
                    }else if(response.body().get(0).getResponseStatus().equals("Not Found")){
                        Toast.makeText(VacancyActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }else{
                        Toast.makeText(VacancyActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }else{
                    Toast.makeText(VacancyActivity.this,"something went wrong please try after sometime",Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<VacancyResponse>> call, Throwable t) {
                // Invoked when the request fails to complete or its response cannot be converted;
                // each such case shows the same no-internet message.
                Toast.makeText(getApplicationContext(),"no internet connection",Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
    /**
     * The up arrow acts as back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                VacancyActivity.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
