/*
 * Shows a screen of facility cards under a collapsing app bar. onCreate binds five label views and
 * five card views from the layout, styles the app bar titles and card labels with one font loaded
 * from the assets, and gives each card a listener that only shows a short toast naming it. The
 * toolbar becomes the action bar with an up arrow, and onOptionsItemSelected turns a tap on that
 * arrow into a back press.
 */
package com.example.pateltutorial.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.R;

public class FacilityActivity extends AppCompatActivity {
    private TextView txvHighTechClassRoom, txvOfflineTest, txvGroupDiscussion, txvInterviewPrepration, txvELearning, txvStudyMaterial;
    private CardView cvHighTechClassRoom, cvOfflineTest, cvGroupDiscussion, cvInterviewPrepration, cvELearning, cvStudyMaterial;
    /**
     * Holds the collapsing app bar so its title, its text appearances and its collapsed typeface
     * can be set after lookup.
     */
    private CollapsingToolbarLayout collapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since every findViewById call below searches this inflated
        // view tree and would return null before it.
        setContentView(R.layout.activity_facility);
        //hooks
        txvHighTechClassRoom = findViewById(R.id.card_txt_hightech_classroom);
        txvOfflineTest = findViewById(R.id.card_txt_card_offline_weekly_test);
        txvGroupDiscussion = findViewById(R.id.card_txt_gd);
        txvInterviewPrepration = findViewById(R.id.card_txt_ip);
        txvELearning = findViewById(R.id.card_txt_e_learning);

        cvHighTechClassRoom = findViewById(R.id.card_hightech_classroom);
        cvOfflineTest = findViewById(R.id.card_offline_weekley_test);
        cvGroupDiscussion = findViewById(R.id.card_gd);
        cvInterviewPrepration = findViewById(R.id.card_ip);
        cvELearning = findViewById(R.id.card_e_learning);
        collapsingToolbarLayout = findViewById(R.id.collapsing_main);
        //set style to appbar
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
        //back button
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the up-arrow setting on the next line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //typeface
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");
        txvHighTechClassRoom.setTypeface(typeface, Typeface.BOLD);
        txvOfflineTest.setTypeface(typeface, Typeface.BOLD);
        txvGroupDiscussion.setTypeface(typeface, Typeface.BOLD);
        txvInterviewPrepration.setTypeface(typeface, Typeface.BOLD);
        txvELearning.setTypeface(typeface, Typeface.BOLD);
        collapsingToolbarLayout.setTitle("Facility");

        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        //card view click listener
        cvHighTechClassRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(FacilityActivity.this, "clicked on hightech class room", Toast.LENGTH_SHORT).show();
            }
        });
        cvOfflineTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(FacilityActivity.this, "clicked on offline test", Toast.LENGTH_SHORT).show();
            }
        });
        cvGroupDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(FacilityActivity.this, "clicked on group discussion", Toast.LENGTH_SHORT).show();
            }
        });
        cvInterviewPrepration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(FacilityActivity.this, "clicked on interview prepration", Toast.LENGTH_SHORT).show();
            }
        });
        cvELearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(FacilityActivity.this, "clicked on e learning", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //back button
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives the up arrow enabled in onCreate;
        // handling it with onBackPressed closes this screen like the system back key, and
        // returning true marks the item as consumed, while any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
