/*
 * Shows a swipeable set of ranking images for one item, whose id arrives in the "pid" intent
 * extra. onCreate stores that id in the static field, then getImages asks the server's
 * showRankingImage endpoint for the list while a non-cancelable progress dialog is shown. When the
 * first element reports "Success", the whole list goes to a PreviewPagerAdapter on the ViewPager,
 * and a page indicator is bound to that pager. Any other status, an empty or null body, or a
 * transport failure only dismisses the dialog and shows a toast.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.example.pateltutorial.Adapter.PreviewPagerAdapter;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.RankingDetail.RankingDetailReq;
import com.example.pateltutorial.Model.Registration.RankingDetail.RankingDetailRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RankingDetail extends AppCompatActivity {
    /**
     * Starts empty in the constructor and is replaced wholesale by the response list, so it holds
     * either nothing or the last successful result.
     */
    List<RankingDetailRes> projectList;
    private ViewPager mViewPager;
    private PageIndicatorView pageIndicatorView;
    /**
     * Static, so it is shared across every instance of this activity and overwritten each time one
     * is created.
     */
    public static String id;

    public RankingDetail() {
        projectList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_detail);
        // Null if the extra is absent; getImages passes it on unchanged.
        id = getIntent().getStringExtra("pid");
        getImages();

    }

    /**
     * Builds a fresh Retrofit client on each call, with Constant.SERVER_URL plus "/api/" as the
     * base URL and Gson to parse the JSON array into RankingDetailRes objects.
     */
    private void getImages() {
        final ProgressDialog progressDialog = new ProgressDialog(RankingDetail.this);
        progressDialog.setMessage("getting detail....");
        progressDialog.show();
        progressDialog.setCancelable(false);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface api = retrofit.create(ApiInterface.class);

        // The id is wrapped in RankingDetailReq only to be read straight back with getId.
        Call<List<RankingDetailRes>> call = api.showRankingImage(new RankingDetailReq(id).getId());

        call.enqueue(new Callback<List<RankingDetailRes>>() {
            @Override
            public void onResponse(Call<List<RankingDetailRes>> call, Response<List<RankingDetailRes>> response) {

                if (response.body() != null && !response.body().isEmpty()) {
                    // Only the first element's status picks the branch; on "Success" every element
                    // is shown without checking its own status.
                    if (response.body().get(0).getResponseStatus().equals("Success")) {
                        projectList = response.body();

                        // Views are looked up only on success, so mViewPager and pageIndicatorView
                        // stay null after any other outcome.
                        mViewPager = (ViewPager) findViewById(R.id.vp_preview);
                        pageIndicatorView = (PageIndicatorView) findViewById(R.id.page_indicator_view);
                        pageIndicatorView.setAnimationType(AnimationType.THIN_WORM);

                        pageIndicatorView.setInteractiveAnimation(true);
                        pageIndicatorView.setRadius(4);
                        PreviewPagerAdapter adapter = new PreviewPagerAdapter(RankingDetail.this, projectList);
                        mViewPager.setAdapter(adapter);
                        pageIndicatorView.setViewPager(mViewPager);
                        progressDialog.dismiss();
                    } else if (response.body().get(0).getResponseStatus().equals("Not Found")) {
                        progressDialog.dismiss();
                        Toast.makeText(RankingDetail.this, "record not found", Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog.dismiss();
                        // A status other than "Success" or "Not Found" is shown to the user
                        // exactly as received.
                        Toast.makeText(RankingDetail.this, response.body().get(0).getResponseStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(RankingDetail.this, "record not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<RankingDetailRes>> call, Throwable t) {

                progressDialog.dismiss();
                // Any transport or parsing failure lands here, not only a missing connection, yet
                // all of them show the same message.
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }
}
