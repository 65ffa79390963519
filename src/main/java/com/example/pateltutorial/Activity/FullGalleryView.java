/*
 * Shows one gallery image full screen. Picasso loads the image from the URL in the fullimg extra,
 * and the up arrow acts as back.
 */
package com.example.pateltutorial.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.example.pateltutorial.R;
import com.squareup.picasso.Picasso;

public class FullGalleryView extends AppCompatActivity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_gallery_view);
        imageView = (ImageView) findViewById(R.id.full_gallery_img);
        String url = getIntent().getStringExtra("fullimg");
        // The logo is shown while the image loads, and the error drawable replaces it if loading
        // fails.
        Picasso.with(this)
                .load(url)
                .placeholder(R.drawable.logo)
                .error(R.drawable.error)
                .into(imageView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes this screen the same way the back key does.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
