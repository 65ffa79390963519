/*
 * Hosts the home screen by placing a HomeFragment into the container view.
 */
package com.example.pateltutorial.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.pateltutorial.R;
import com.example.pateltutorial.Ui.HomeFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only on a first start to avoid a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, HomeFragment.newInstance()).commit();
        }
    }
}
