/*
 * Shows the home screen. onCreate binds two heading views and six labelled cards, applies one
 * asset font to the headings and another to the card labels, and gives every card a click
 * listener. All six listeners open FacilityActivity with a plain Intent, so each card leads to the
 * same screen and sends no extras.
 */
package com.example.pateltutorial.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.example.pateltutorial.R;

public class HomeActivity extends AppCompatActivity {
    /**
     * The two headings come first; the six remaining labels pair one-to-one with the six cards
     * declared below.
     */
    private TextView txvCompanyName, txvWelcome, txvIntroduction, txvSyllabus, txvClassSchedule, txvResult, txvNotification, txvLocations;
    private CardView cvIntroduction, cvSyllabus, cvClassSchedule, cvResult, cvNotification, cvLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups, since findViewById searches the inflated
        // content view.
        setContentView(R.layout.activity_home);

        //hooks
        txvCompanyName = findViewById(R.id.txtv_patel_tutorial);
        txvWelcome = findViewById(R.id.txtv_welcome_text);

        txvIntroduction = findViewById(R.id.card_txt_intro);
        txvSyllabus = findViewById(R.id.card_txt_syllabus);
        txvClassSchedule = findViewById(R.id.card_txt_class_schedule);
        txvResult = findViewById(R.id.card_txt_result);
        txvNotification = findViewById(R.id.card_txt_notification);
        txvLocations = findViewById(R.id.card_txt_class_location);



        cvIntroduction = findViewById(R.id.card_intro);
        cvSyllabus = findViewById(R.id.card_syllabus);
        cvClassSchedule = findViewById(R.id.card_class_schedule);
        cvResult = findViewById(R.id.card_result);
        cvNotification = findViewById(R.id.card_notification);
        cvLocation = findViewById(R.id.card_class_location);
        // Font Style
        Typeface typefaceR = Typeface.createFromAsset(getAssets(), "Fonts/ZCOOL.ttf");

        txvCompanyName.setTypeface(typefaceR, Typeface.NORMAL);
        txvWelcome.setTypeface(typefaceR, Typeface.NORMAL);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");

        txvIntroduction.setTypeface(typeface, Typeface.NORMAL);
        txvSyllabus.setTypeface(typeface, Typeface.NORMAL);
        txvClassSchedule.setTypeface(typeface, Typeface.NORMAL);
        txvResult.setTypeface(typeface, Typeface.NORMAL);
        txvNotification.setTypeface(typeface, Typeface.NORMAL);
        txvLocations.setTypeface(typeface, Typeface.NORMAL);

///cardview item click listner
        cvIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FacilityActivity.class));
            }
        });
        cvSyllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FacilityActivity.class));
            }
        });
        cvClassSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FacilityActivity.class));
            }
        });
        cvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FacilityActivity.class));
            }
        });
        cvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FacilityActivity.class));
            }
        });

        cvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Same target as the other five cards, so changing where one card leads means editing
            // its own listener.
            startActivity(new Intent(HomeActivity.this, FacilityActivity.class));
            }
        });
    }

}
