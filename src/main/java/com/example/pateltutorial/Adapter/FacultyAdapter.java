/*
 * Binds faculty records to rows that show the faculty name and a circular photo. Picasso fetches
 * the photo from the server's faculty image folder and resizes it to 270 by 270 pixels. The
 * constructor keeps the given list for display and also copies it into arraylist, but getView
 * reads only the original list.
 */
package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.pateltutorial.Model.Registration.GetFaculty.GetFacultyResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FacultyAdapter extends ArrayAdapter<GetFacultyResponse> {

    private Context context, ctx;
    private static int pos;
    private List<GetFacultyResponse> values;
    private ArrayList<GetFacultyResponse> arraylist;
    private LayoutInflater inflater;


    /**
     * arraylist is a snapshot taken here, so later changes to values do not reach it.
     */
    public FacultyAdapter(Context context, List<GetFacultyResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;

        this.values = values;
        this.arraylist = new ArrayList<GetFacultyResponse>();
        this.arraylist.addAll(values);

    }

    private class ViewHolder {
        TextView name;
        TextView drid;
        TextView visit;
        TextView pid;
        TextView mFacultyName;
        CircleImageView ivFaculty;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // A new row is inflated only when the ListView has no view to recycle.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.faculty_list, parent, false);
        }
        // The holder and its view lookups are rebuilt on every call, so the tag set below is never
        // read back here.
        final ViewHolder holder = new ViewHolder();
        holder.mFacultyName = (TextView) convertView.findViewById(R.id.cardview_list_name);
        holder.ivFaculty = (CircleImageView) convertView.findViewById(R.id.cardview_image);
        Typeface tp = Typeface.createFromAsset(getContext().getAssets(), "Fonts/maven-pro.regular.ttf");
        holder.mFacultyName.setTypeface(tp, Typeface.NORMAL);
        convertView.setTag(holder);

        final GetFacultyResponse item = values.get(position);
        holder.mFacultyName.setText(item.getFacultyName());
        // For a file "f.png" the URL ends in /portal/public/images/faculty/f.png after SERVER_URL.
        final String imageUrl = Constant.SERVER_URL + "/portal/public/images/faculty/" + item.getFile();

        // The logo serves as both placeholder and error image, so a failed load looks the same as
        // one still in progress. The bitmap is resized to 270 by 270 pixels before it is set.
        Picasso.with(context)
                .load(Constant.SERVER_URL + "/portal/public/images/faculty/" + item.getFile())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .resize(270, 270)
                .into(holder.ivFaculty);

        return convertView;
    }



}
