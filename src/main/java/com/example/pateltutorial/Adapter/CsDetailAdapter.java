package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.pateltutorial.Model.Registration.ClassSchedule.ClassScheduleResponse;
import com.example.pateltutorial.R;

import java.util.ArrayList;
import java.util.List;

import static android.graphics.Typeface.NORMAL;

/**
 * Adapter for the class schedule detail rows: faculty, subject, and from and to times.
 */
public class CsDetailAdapter extends ArrayAdapter<ClassScheduleResponse> {
    private Context context;
    private List<ClassScheduleResponse> values;
    ArrayList<String> al = new ArrayList<>();

    public CsDetailAdapter(Context context, List<ClassScheduleResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.class_schedule_detail_list, parent, false);
        }

        // Only the "_show" views get item values. code, name, region and password keep their
        // layout text as labels and only get the font.
        ViewHolder holder = new ViewHolder();
        holder.code = (TextView) convertView.findViewById(R.id.txv_faculty_name);
        holder.name = (TextView) convertView.findViewById(R.id.txv_subject_name);
        holder.region = (TextView) convertView.findViewById(R.id.txv_from_time);
        holder.password = (TextView) convertView.findViewById(R.id.txv_to_time);
        holder.tvid = (TextView) convertView.findViewById(R.id.txv_faculty_name_show);
        holder.tvun = (TextView) convertView.findViewById(R.id.txv_subject_name_show);
        holder.tvdrreg = (TextView) convertView.findViewById(R.id.txv_from_time_show);
        holder.tvpass = (TextView) convertView.findViewById(R.id.txv_to_time_show);

        // Every row loads the font asset again, and the same path is used in all four adapters.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
        holder.code.setTypeface(font,NORMAL);
        holder.name.setTypeface(font,NORMAL);
        holder.region.setTypeface(font,NORMAL);
        holder.password.setTypeface(font,NORMAL);
        holder.tvid.setTypeface(font,NORMAL);
        holder.tvun.setTypeface(font,NORMAL);
        holder.tvdrreg.setTypeface(font,NORMAL);
        holder.tvpass.setTypeface(font,NORMAL);
        convertView.setTag(holder);

        // The position must be valid for the list given to the constructor. This adapter sets no
        // click handling, so rows only display data.
        final ClassScheduleResponse item = values.get(position);

        holder.tvid.setText(item.getFacultyName());
        holder.tvun.setText(item.getSubjectName());
        holder.tvdrreg.setText(item.getFromTime());
        holder.tvpass.setText(item.getToTime());

        return convertView;
    }

    private class ViewHolder {
        TextView code;
        TextView name;
        TextView continent;
        TextView region;
        TextView password;
        TextView tvid;
        TextView tvun;
        TextView tvdrreg;
        TextView tvpass;
        TextView tvn;
    }

}
