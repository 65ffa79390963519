/*
 * Shows the details of one class schedule. The title, from date, to date and schedule id arrive as
 * intent extras and are displayed in text views. The schedule id is then sent to the server, and
 * the returned list of rows is bound to a ListView through CsDetailAdapter. A custom font from
 * assets is applied to five of the six text views. The request is asynchronous and is covered by a
 * non-cancelable progress dialog.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.CsDetailAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.ClassSchedule.ClassScheduleRequest;
import com.example.pateltutorial.Model.Registration.ClassSchedule.ClassScheduleResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassScheduleDetailActivity extends AppCompatActivity {
    TextView title,viewFromDate,viewToDate,fromDate,toDate,viewID;
    /**
     * This is static and public, set from the intent on each onCreate and then read by
     * getScheduleDetail. A newer instance of this screen overwrites it.
     */
    public static String id;
    ListView listView;
    private CsDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_schedule_detail);
        title=(TextView)findViewById(R.id.txv_cs_detail_title);
        viewFromDate=(TextView)findViewById(R.id.txv_from_date_detail);
        viewToDate=(TextView)findViewById(R.id.txv_to_date_detail);
        fromDate=(TextView)findViewById(R.id.txv_from_date_show);
        toDate=(TextView)findViewById(R.id.txv_to_date_show);
        viewID=(TextView)findViewById(R.id.txv_scd_id_show);
        listView=(ListView)findViewById(R.id.lv_class_schedule_detail);
        Intent intent=getIntent();
        String ti=intent.getStringExtra("title");
        String fd=intent.getStringExtra("fromdate");
        String td=intent.getStringExtra("todate");
        // getStringExtra returns null when the "scdid" extra is absent, and that value is passed
        // into the request unchanged.
        id=intent.getStringExtra("scdid");
        title.setText(ti);
        fromDate.setText(fd);
        toDate.setText(td);
        viewID.setText(id);
        // The id has to be assigned before this call. The call only enqueues the request, so
        // styling and the toolbar are still set up before any reply arrives.
        getScheduleDetail();
        // The font is loaded from the assets folder. It is applied to the title and to both date
        // labels and values, but viewID keeps its default typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");
        title.setTypeface(typeface, Typeface.NORMAL);
        fromDate.setTypeface(typeface, Typeface.NORMAL);
        toDate.setTypeface(typeface, Typeface.NORMAL);
        viewFromDate.setTypeface(typeface, Typeface.NORMAL);
        viewToDate.setTypeface(typeface, Typeface.NORMAL);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Schedule Details");
    }

    public void getScheduleDetail() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("getting detail....");
        progress.show();
        progress.setCancelable(false);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/patel_tutorials/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        ClassScheduleRequest request=new ClassScheduleRequest(id);
        Call<List<ClassScheduleResponse>> call = apiInterface.classScheduleDetail(request.getSchId());
        call.enqueue(new Callback<List<ClassScheduleResponse>>() {
            @Override
            public void onResponse(Call<List<ClassScheduleResponse>> call, Response<List<ClassScheduleResponse>> response) {
                // There is no isSuccessful check. Retrofit gives a null body for non-2xx replies,
                // so those fall to the "record not found" branch.
                if(response.body()!=null && !response.body().isEmpty()) {
                    // This model exposes getStatus rather than getResponseStatus, and the status
                    // of the first row decides the outcome for the whole list.
                    if (response.body().get(0).getStatus().equalsIgnoreCase("Success")) {
                        List<ClassScheduleResponse> responses = response.body();
                        adapter = new CsDetailAdapter(ClassScheduleDetailActivity.this, responses);
                        listView.setAdapter(adapter);
                        progress.dismiss();
                    } else if (response.body().get(0).getStatus().equalsIgnoreCase("Not Found")) {
                        progress.dismiss();
                        Toast.makeText(ClassScheduleDetailActivity.this, "record is not found for this sorting", Toast.LENGTH_SHORT).show();
                    } else {
                        progress.dismiss();
                        Toast.makeText(ClassScheduleDetailActivity.this, response.body().get(0).getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    progress.dismiss();
                    Toast.makeText(ClassScheduleDetailActivity.this, "record not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ClassScheduleResponse>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(ClassScheduleDetailActivity.this, "no internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the static schedule id field only inside this method.
        int id=item.getItemId();
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
