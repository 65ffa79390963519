/*
 * Lists notifications with their title, message and destination label. Tapping a row compares the
 * destination string, ignoring case, against six names and opens the matching activity, or shows a
 * toast for any other value. Each getView call inflates a fresh row and stores its views in
 * adapter fields. It sets a static position and then reads the item at that position, so the row
 * and its listener are bound to the same record.
 */
package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Activity.Announcement;
import com.example.pateltutorial.Activity.ClassScheduleActivity;
import com.example.pateltutorial.Activity.CurrentAffaires;
import com.example.pateltutorial.Activity.ResultActivity;
import com.example.pateltutorial.Activity.SyllabusActivity;
import com.example.pateltutorial.Activity.UpdateActivity;
import com.example.pateltutorial.Model.Registration.NotificationList.NotificationListRes;
import com.example.pateltutorial.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    List<NotificationListRes> mArrayUri = null;
    private static int pos;
    private Context ctx;
    private TextView mNotificationTitle, mNotificationMessage, mNotificationDesignation;
    private LayoutInflater inflater;

    private ArrayList<NotificationListRes> arraylist;

    /**
     * arraylist is a copy taken here; count and items are read from mArrayUri itself.
     */
    public NotificationAdapter(Context ctx, List<NotificationListRes> mArrayUri) {
        this.ctx = ctx;
        this.mArrayUri = mArrayUri;

        this.arraylist = new ArrayList<NotificationListRes>();
        this.arraylist.addAll(mArrayUri);
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, so changes made to that list show up after the
        // view refreshes.
        return mArrayUri.size();
    }

    @Override
    public Object getItem(int position) {

        return mArrayUri.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View listview, ViewGroup parent) {
        // pos is static and so shared by every instance; it is read back a few lines below within
        // the same call.
        pos = position;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view passed as listview is ignored, and a new row is inflated for every
        // position.
        final View contentView = inflater.inflate(R.layout.list_notification, parent, false);
        mNotificationTitle = (TextView) contentView.findViewById(R.id.cardview_notification_title);
        mNotificationMessage = (TextView) contentView.findViewById(R.id.cardview_notification_message);
        mNotificationDesignation = (TextView) contentView.findViewById(R.id.cardview_notification_designation);
        // Title and message get the asset font; the designation view keeps its layout font.
        Typeface tp = Typeface.createFromAsset(ctx.getAssets(), "Fonts/maven-pro.regular.ttf");
        // Set the font face of the textview
        mNotificationTitle.setTypeface(tp, Typeface.BOLD);
        mNotificationMessage.setTypeface(tp, Typeface.NORMAL);
        // The item is final so the click listener below acts on this row's notification.
        final NotificationListRes item = mArrayUri.get(pos);
        mNotificationTitle.setText(item.getTitle());
        mNotificationMessage.setText(item.getMessage());
        // The raw destination string is shown, and the same string is matched on click.
        mNotificationDesignation.setText(item.getDestination());
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matching ignores case, so "result" or "RESULT" opens ResultActivity; the
                // current-affairs screen needs the exact spelling "current_affairs" with its
                // underscore.
                if (item.getDestination().equalsIgnoreCase("ClassSchedule")) {
                    Intent intent = new Intent(ctx, ClassScheduleActivity.class);
                    ctx.startActivity(intent);
                } else if (item.getDestination().equalsIgnoreCase("Syllabus")) {
                    Intent intent = new Intent(ctx, SyllabusActivity.class);
                    ctx.startActivity(intent);

                } else if (item.getDestination().equalsIgnoreCase("Result")) {
                    Intent intent = new Intent(ctx, ResultActivity.class);
                    ctx.startActivity(intent);


                } else if (item.getDestination().equalsIgnoreCase("Announcement")) {
                    Intent intent = new Intent(ctx, Announcement.class);
                    ctx.startActivity(intent);

                } else if (item.getDestination().equalsIgnoreCase("current_affairs")) {
                    Intent intent = new Intent(ctx, CurrentAffaires.class);
                    ctx.startActivity(intent);
                } else if(item.getDestination().equalsIgnoreCase("Update")){
                    Intent intent = new Intent(ctx, UpdateActivity.class);
                    ctx.startActivity(intent);
                }else {
                    // Any destination outside the six names only shows this toast.
                    Toast.makeText(ctx, "no destination found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return contentView;
    }
}
