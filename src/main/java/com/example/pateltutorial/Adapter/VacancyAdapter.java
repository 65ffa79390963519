/*
 * Shows each VacancyResponse as a list_vacancy row with its vacancy name and file name in a font
 * loaded from assets. Tapping the name opens DownloadVacancy, passing the file's full server URL
 * and its bare file name as extras. getView reuses a recycled row when one is given but looks its
 * views up again on each call. The constructor keeps the caller's list, which getView reads by
 * index, and also copies it into arraylist.
 */
package com.example.pateltutorial.Adapter;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pateltutorial.Activity.DownloadVacancy;
import com.example.pateltutorial.Model.Registration.Vacancy.VacancyResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class VacancyAdapter extends ArrayAdapter<VacancyResponse> {

    private Context context;
    private List<VacancyResponse> values;
    private ArrayList<VacancyResponse> arraylist;

    ImageView imgBranch;
    ImageView imgClose;
    FloatingActionButton fbDownload;
    DownloadManager downloadManager;
    Dialog dialog;

    /**
     * values is the caller's own list, so changes to it show up in getView. arraylist holds a copy
     * of the element references taken here, so later changes to values are not reflected in it.
     */
    public VacancyAdapter(Context context, List<VacancyResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;

        arraylist = new ArrayList<>();
        arraylist.addAll(values);
    }

    private class ViewHolder {
        TextView vacancyName, fileName, address, vtype, gender, date;
        TextView visit, age, pid, bloodgroup, drid, email, diagnosis;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));

        // A new row is inflated only when the ListView has no view to recycle. attachToRoot is
        // false because the ListView adds the row to itself.
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_vacancy, parent, false);
        }
        ViewHolder holder = new ViewHolder();
        holder.vacancyName = (TextView) convertView.findViewById(R.id.vacancy_name_head);
        holder.fileName = (TextView) convertView.findViewById(R.id.vacancy_file_name_head);

        // The path is relative to the assets folder. createFromAsset runs on each getView call,
        // not once per adapter.
        Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "Fonts/maven-pro.regular.ttf");
        holder.vacancyName.setTypeface(myFont, Typeface.NORMAL);
        holder.fileName.setTypeface(myFont, Typeface.NORMAL);

        convertView.setTag(holder);


        VacancyResponse item = values.get(position);

        // For a file "a.pdf", val becomes SERVER_URL +
        // "/patel_tutorials/public/images/vacancy/a.pdf", and vFileName stays "a.pdf".
        final String val = Constant.SERVER_URL + "/patel_tutorials/public/images/vacancy/" + item.getFile();
        final String vFileName = item.getFile();

        holder.vacancyName.setText(item.getVacancyName());
        holder.fileName.setText(item.getFile());

        // Only the name text reacts to taps. Each bind sets a new listener, so a recycled row
        // opens the item of its current position.
        holder.vacancyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i1 = new Intent(parent.getContext(), DownloadVacancy.class);
                i1.putExtra("vacancyfile", val);
                i1.putExtra("vfilename", vFileName);
                parent.getContext().startActivity(i1);
            }
        });

        return convertView;
    }

}
