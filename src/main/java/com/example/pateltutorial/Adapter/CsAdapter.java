/*
 * Binds each class schedule to a class_schedule_list row showing its title, from and to dates,
 * schedule id and branch name. Tapping a row opens ClassScheduleDetailActivity. The tap passes the
 * schedule id, title and both dates as extras keyed scdid, title, fromdate and todate, read from
 * the list at the tapped position.
 */
package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.pateltutorial.Activity.ClassScheduleDetailActivity;
import com.example.pateltutorial.Model.Registration.GetClassSchedule.CsResponse;
import com.example.pateltutorial.R;

import java.util.ArrayList;
import java.util.List;

import static android.graphics.Typeface.NORMAL;

public class CsAdapter extends ArrayAdapter<CsResponse> {
    private Context context;
    private List<CsResponse> values;
    ArrayList<String> al = new ArrayList<>();

    /**
     * simple_list_item_1 only satisfies the ArrayAdapter constructor; getView inflates
     * class_schedule_list instead.
     */
    public CsAdapter(Context context, List<CsResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.class_schedule_list, parent, false);
        }

        // fromDate, toDate and branchname only receive the font, so their layout text acts as
        // labels; the *Show views and id carry the item's values.
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.txv_cs_title);
        holder.fromDate = (TextView) convertView.findViewById(R.id.txv_from_date);
        holder.toDate = (TextView) convertView.findViewById(R.id.txv_to_date);
        holder.fromDateShow = (TextView) convertView.findViewById(R.id.txv_from_date_show);
        holder.toDateShow = (TextView) convertView.findViewById(R.id.txv_to_date_show);
        holder.id = (TextView) convertView.findViewById(R.id.txv_scd_id);
        holder.branchname = (TextView) convertView.findViewById(R.id.txv_branch_name);
        holder.branchshow = (TextView) convertView.findViewById(R.id.txv_branch_name_show);

        Typeface font = Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
        holder.title.setTypeface(font,NORMAL);
        holder.fromDateShow.setTypeface(font,NORMAL);
        holder.toDateShow.setTypeface(font,NORMAL);
        holder.fromDate.setTypeface(font,NORMAL);
        holder.toDate.setTypeface(font,NORMAL);
        holder.branchname.setTypeface(font,NORMAL);
        holder.branchshow.setTypeface(font,NORMAL);
        convertView.setTag(holder);

        final CsResponse item = values.get(position);

        holder.title.setText(item.getTitle());
        holder.fromDateShow.setText(item.getFromDate());
        holder.toDateShow.setText(item.getToDate());
        holder.id.setText(item.getSchId());
        holder.branchshow.setText(item.getBranchName());

        // The listener covers the whole row and is replaced on each bind. It reads
        // values.get(position) when clicked, so it sends whatever item sits at that index at click
        // time. The branch name is shown in the row but not passed on.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built and started from the parent's context, the one the list
                // itself runs in.
                Intent intent = new Intent(parent.getContext(), ClassScheduleDetailActivity.class);
                intent.putExtra("scdid", values.get(position).getSchId());
                intent.putExtra("title", values.get(position).getTitle());
                intent.putExtra("fromdate", values.get(position).getFromDate());
                intent.putExtra("todate", values.get(position).getToDate());
                parent.getContext().startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView title;
        TextView fromDate;
        TextView toDate;
        TextView fromDateShow;
        TextView toDateShow;
        TextView id;
        TextView branchname;
        TextView branchshow;

    }
}
