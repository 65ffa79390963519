/*
 * Shows the class schedule for the student's city by chaining two asynchronous server calls. The
 * first looks up the profile by the mobile number stored in shared preferences. On success it
 * writes the city id, name and mobile back to preferences. Only after that reply is handled does
 * it start the second call. The second call reads the city id back from preferences, fetches the
 * schedule list and binds it to a ListView through CsAdapter. Each call shows its own
 * non-cancelable progress dialog. Preferences are the state the two calls share.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.CsAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.GetClassSchedule.CsRequest;
import com.example.pateltutorial.Model.Registration.GetClassSchedule.CsResponse;
import com.example.pateltutorial.Model.Registration.Profile.ProfileRequest;
import com.example.pateltutorial.Model.Registration.Profile.ProfileResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.example.pateltutorial.util.SharedPreferenceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassScheduleActivity extends AppCompatActivity {
    /**
     * This is static, so it is shared by every instance of this screen and outlives a single one.
     * It is written only on a successful profile reply. The schedule request reads the city id
     * from preferences instead of this field.
     */
    private static String cityId;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_schedule);
        // listView is assigned just below. It is used only inside the schedule callback, which
        // cannot run until after onCreate has returned.
        getCityId();
        listView=(ListView)findViewById(R.id.lv_class_schedule);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Class Schedule");
    }

    private void getCityId() {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("getting detail....");
        progress.show();
        progress.setCancelable(false);
        // The default is an empty string when no mobile has been stored yet, and that value is
        // sent to the profile endpoint as it is.
        String mobile = SharedPreferenceHelper.getSharedPreferenceString(this, SharedPreferenceHelper.Keys.MOBILE.getKey(), "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/patel_tutorials/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        ProfileRequest profileRequest = new ProfileRequest(mobile);
        Call<ProfileResponse> response = apiInterface.profile(profileRequest.getMobile());
        response.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.body() != null) {
                    // The comparison ignores case, so "Success", "SUCCESS" and "success" all count
                    // as a match.
                    if (response.body().getResponseStatus().equalsIgnoreCase("success")) {
                        Toast.makeText(getApplicationContext(), response.body().getResponseStatus(), Toast.LENGTH_LONG).show();
                        progress.dismiss();
                        // The city id is persisted before getClassSchedule runs, because that
                        // method reads it from preferences. The stored mobile is also replaced
                        // with the number the server returns.
                        SharedPreferenceHelper.setSharedPreferenceString(ClassScheduleActivity.this, SharedPreferenceHelper.Keys.CITY_ID.getKey(), response.body().getCityId());
                        SharedPreferenceHelper.setSharedPreferenceString(ClassScheduleActivity.this, SharedPreferenceHelper.Keys.USER_NAME.getKey(), response.body().getName());
                        SharedPreferenceHelper.setSharedPreferenceString(ClassScheduleActivity.this, SharedPreferenceHelper.Keys.MOBILE.getKey(), response.body().getMobileNumber());
                        ClassScheduleActivity.cityId=response.body().getCityId();
                        Log.d("SUCCESS", "GETTING STUDENT DETAIL");
                        Log.d("CITY ID",response.body().getCityId());
                        Log.d("REG ID",response.body().getRegId());
                        Log.d("MOBILE",response.body().getMobileNumber());
                        Log.d("NAME",response.body().getName());
                    } else if (response.body().getResponseStatus().equalsIgnoreCase("Not Found")) {
                        Toast.makeText(ClassScheduleActivity.this, "city id not found please goto profile screen", Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    } else {
                        Toast.makeText(ClassScheduleActivity.this, "city id not found please goto profile screen", Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }
                } else {
                    Toast.makeText(ClassScheduleActivity.this, "city id not found please goto profile screen", Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
                // This runs after every reply, including the failure branches. A city id saved on
                // an earlier visit is therefore still used, and when none exists an empty string
                // is sent.
                getClassSchedule();
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // getClassSchedule is not called on this path, so when the profile request fails
                // outright the list stays empty.
                progress.dismiss();
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getClassSchedule() {
        // This is a second dialog, separate from the profile dialog, which has already been
        // dismissed on every path that leads here.
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please wait...");
        progress.show();
        progress.setCancelable(false);
        // An empty string comes back when no city id has ever been saved.
        String cId=SharedPreferenceHelper.getSharedPreferenceString(this,SharedPreferenceHelper.Keys.CITY_ID.getKey(),"");
        Log.d("CITYID",cId);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/patel_tutorials/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        CsRequest csRequest=new CsRequest(cId);
        Call<List<CsResponse>> resCall = apiInterface.getClassSchedule(csRequest.getCity());
        resCall.enqueue(new Callback<List<CsResponse>>() {
            @Override
            public void onResponse(Call<List<CsResponse>> call, Response<List<CsResponse>> response) {
                // Unlike the profile call, this one also requires a 2xx status and a non-empty
                // list before it reads the first element's status.
                if(response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    if (response.body().get(0).getResponseStatus().equalsIgnoreCase("Success")) {
                        List<CsResponse> responses=response.body();
                        CsAdapter adapter=new CsAdapter(ClassScheduleActivity.this,responses);
                        listView.setAdapter(adapter);
                        progress.dismiss();
                    } else if (response.body().get(0).getResponseStatus().equalsIgnoreCase("Not Found")) {
                        // The server's own status text is shown for both "Not Found" and any other
                        // status.
                        Toast.makeText(ClassScheduleActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    } else {
                        Toast.makeText(ClassScheduleActivity.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }
                }
                else{
                    Toast.makeText(ClassScheduleActivity.this, "something went wrong please try after sometime", Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<CsResponse>> call, Throwable t) {
                // Both a missing network and a body that cannot be parsed arrive here.
                Toast.makeText(getApplicationContext(),"no internet connection",Toast.LENGTH_SHORT).show();
                progress.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The up arrow in the toolbar behaves like the system back button.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
