/*
 * Fills syllabus_list rows with each syllabus's name, its file name and a server logo. A tap on a
 * card opens DownloadSyllabus with the document's full URL and bare file name. Each bind looks up
 * the row views again and builds fresh URLs from SERVER_URL plus the syllabus folder.
 */
package com.example.pateltutorial.Adapter;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pateltutorial.Activity.DownloadSyllabus;
import com.example.pateltutorial.Model.Registration.GetSyllabus.GetSyllabusResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SyllabusAdapter extends ArrayAdapter<GetSyllabusResponse> {



    private Context context;
    private List<GetSyllabusResponse> values;
    /**
     * A copy of values taken at construction. getView reads values, so the two can drift apart if
     * the caller's list changes.
     */
    private ArrayList<GetSyllabusResponse> arraylist;
    ImageView imgBranch;
    ImageView imgClose;
    FloatingActionButton fbDownload;
    Dialog dialog;
    DownloadManager downloadManager;
    public SyllabusAdapter(Context context, List<GetSyllabusResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
        this.arraylist = new ArrayList<GetSyllabusResponse>();
        this.arraylist.addAll(values);


    }

    private static class ViewHolder {
        TextView syllabusName;
        TextView fileName;
        ImageView logoSyllabus;
        CardView cvSyllabus;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // Inflates syllabus_list only when no recycled row is supplied; a recycled row gets a new
        // click listener below.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.syllabus_list, parent, false);
        }
        final ViewHolder holder = new SyllabusAdapter.ViewHolder();
        holder.syllabusName = (TextView) convertView.findViewById(R.id.syllabus_name_head);
        holder.fileName = (TextView) convertView.findViewById(R.id.syllabus_file_name_head);
        holder.logoSyllabus=convertView.findViewById(R.id.syllabus_logo);
        holder.cvSyllabus=convertView.findViewById(R.id.cardview_syllabus);
        Typeface fontStyle = Typeface.createFromAsset(getContext().getAssets(),
                "Fonts/maven-pro.regular.ttf");
        holder.syllabusName.setTypeface(fontStyle, Typeface.NORMAL);
        holder.fileName.setTypeface(fontStyle, Typeface.NORMAL);


        convertView.setTag(holder);
        final GetSyllabusResponse data = values.get(position);
        holder.syllabusName.setText(data.getSyllabusName());
        // Shows the raw file name, such as "maths.pdf", beneath the syllabus name.
        holder.fileName.setText(data.getSyllabusFile());


        // Logo URL for the thumbnail. val1 below is the document's own URL, built from the same
        // folder.
        final  String val=Constant.SERVER_URL + "/app/public/images/syllabus/" + data.getSyllabusLogo();

        final  String val1=Constant.SERVER_URL + "/app/public/images/syllabus/" + data.getSyllabusFile();

        final String filename=data.getSyllabusFile();

        // Downscales the logo to 500x500, showing logo while loading and error if the fetch or
        // decode fails.
        Picasso.
                with(context)
                .load(Constant.SERVER_URL + "/app/public/images/syllabus/"+data.getSyllabusLogo())
                .placeholder(R.drawable.logo)
                .error(R.drawable.error)
                .resize(500,500)
                .into(holder.logoSyllabus);

        holder.cvSyllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the full URL and the bare name together, so the receiver need not rebuild
                // either from SERVER_URL.
                Intent intent = new Intent(parent.getContext(), DownloadSyllabus.class);
                intent.putExtra("syllabuspdffile",val1);
                intent.putExtra("filename",filename);
                parent.getContext().startActivity(intent);
            }
        });



        return convertView;
    }




}
