/*
 * Binds a list of institute image records to rows. Each row loads one image with Picasso and, when
 * tapped, opens FullGalleryView with the full image URL.
 */
package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.example.pateltutorial.Activity.FullGalleryView;
import com.example.pateltutorial.Model.Registration.InstituteImage.InstituteImageResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The layout id passed to the superclass is not used by getView, which inflates its own row
 * layout.
 */
public class GalleryAdapter extends ArrayAdapter<InstituteImageResponse> {

    private Context context;
    private List<InstituteImageResponse> values;

    public GalleryAdapter(Context context, List<InstituteImageResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    private class ViewHolder {
        ImageView ivGallery;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // A row is inflated only when the ListView has none to recycle; a recycled view is reused
        // as it is.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gallery_list, parent, false);
        }
        // A new holder is made on every call, so the image view is looked up again even for
        // recycled rows.
        final ViewHolder holder = new ViewHolder();
        holder.ivGallery = (ImageView) convertView.findViewById(R.id.gallery_img);
        convertView.setTag(holder);

        final InstituteImageResponse item = values.get(position);
        // No separator is added: a value of x.jpg yields Constant.IMAGE_PREVIEW followed directly
        // by x.jpg.
        final String imageUrl = Constant.IMAGE_PREVIEW + item.getImage();

        // Picasso shows the logo while loading and the error drawable on failure. It also cancels
        // any earlier load into this ImageView, so a recycled row does not keep another row's
        // image.
        Picasso.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.logo)
                .error(R.drawable.error)
                .into(holder.ivGallery);

        // The listener is set again on each bind so it captures this row's URL, not that of the
        // row the view was recycled from.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullGalleryView.class);
                intent.putExtra("fullimg", imageUrl);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
