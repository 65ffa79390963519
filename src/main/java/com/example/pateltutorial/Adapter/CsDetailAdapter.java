/*
 * Binds each class-schedule detail entry to a class_schedule_detail_list row showing faculty,
 * subject and from/to times, all in the maven-pro font. Rows have no click handling; the adapter
 * only displays the values list it was given.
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

import com.example.pateltutorial.Model.Registration.ClassSchedule.ClassScheduleResponse;
import com.example.pateltutorial.R;

import java.util.ArrayList;
import java.util.List;

import static android.graphics.Typeface.NORMAL;

public class CsDetailAdapter extends ArrayAdapter<ClassScheduleResponse> {
    private Context context;
    private List<ClassScheduleResponse> values;
    ArrayList<String> al = new ArrayList<>();

    /**
     * simple_list_item_1 only satisfies the ArrayAdapter constructor; getView inflates
     * class_schedule_detail_list instead.
     */
    public CsDetailAdapter(Context context, List<ClassScheduleResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // A recycled row is reused as is; a new one is inflated only when the list has none to
        // hand back.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.class_schedule_detail_list, parent, false);
        }

        // Only the "_show" views get item values. facultyName, subjectName, fromTime and toTime
        // keep their layout text as labels and only get the font.
        ViewHolder holder = new ViewHolder();
        holder.facultyName = (TextView) convertView.findViewById(R.id.txv_faculty_name);
        holder.subjectName = (TextView) convertView.findViewById(R.id.txv_subject_name);
        holder.fromTime = (TextView) convertView.findViewById(R.id.txv_from_time);
        holder.toTime = (TextView) convertView.findViewById(R.id.txv_to_time);
        holder.facultyNameShow = (TextView) convertView.findViewById(R.id.txv_faculty_name_show);
        holder.subjectNameShow = (TextView) convertView.findViewById(R.id.txv_subject_name_show);
        holder.fromTimeShow = (TextView) convertView.findViewById(R.id.txv_from_time_show);
        holder.toTimeShow = (TextView) convertView.findViewById(R.id.txv_to_time_show);

        // The font is read from assets on every bind and applied to all eight assigned views,
        // labels and values alike.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
        holder.facultyName.setTypeface(font,NORMAL);
        holder.subjectName.setTypeface(font,NORMAL);
        holder.fromTime.setTypeface(font,NORMAL);
        holder.toTime.setTypeface(font,NORMAL);
        holder.facultyNameShow.setTypeface(font,NORMAL);
        holder.subjectNameShow.setTypeface(font,NORMAL);
        holder.fromTimeShow.setTypeface(font,NORMAL);
        holder.toTimeShow.setTypeface(font,NORMAL);
        convertView.setTag(holder);

        // position comes from the list view and indexes the same list passed to ArrayAdapter,
        // whose size sets the row count.
        final ClassScheduleResponse item = values.get(position);

        // The values are shown exactly as the response model returns them, with no formatting of
        // names or times.
        holder.facultyNameShow.setText(item.getFacultyName());
        holder.subjectNameShow.setText(item.getSubjectName());
        holder.fromTimeShow.setText(item.getFromTime());
        holder.toTimeShow.setText(item.getToTime());

        return convertView;
    }

    private class ViewHolder {
        TextView facultyName;
        TextView subjectName;
        TextView continent;
        TextView fromTime;
        TextView toTime;
        TextView facultyNameShow;
        TextView subjectNameShow;
        TextView fromTimeShow;
        TextView toTimeShow;
        TextView tvn;
    }

}
