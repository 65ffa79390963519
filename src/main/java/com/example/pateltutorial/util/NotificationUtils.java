/*
 * Turns a pushed message into a system notification. displayNotification reads the message fields,
 * downloads the optional icon into a bitmap and picks the tap target: a view of a URL, a mapped
 * activity, or the caller's intent. It then builds either a big-picture or an inbox-style
 * notification and posts it under one fixed id on one channel. The constructor fills the activity
 * table that this choice reads, and playNotificationSound plays a packaged sound on its own.
 */
package com.example.pateltutorial.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.Html;

import com.example.pateltutorial.Activity.Announcement;
import com.example.pateltutorial.Activity.ClassScheduleActivity;
import com.example.pateltutorial.Activity.CurrentAffaires;
import com.example.pateltutorial.Activity.ResultActivity;
import com.example.pateltutorial.Activity.SyllabusActivity;
import com.example.pateltutorial.Activity.UpdateActivity;
import com.example.pateltutorial.Activity.VideoListActivity;
import com.example.pateltutorial.Model.Registration.Notification.notificationVO;
import com.example.pateltutorial.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.O)
public class NotificationUtils {

    private static final String PUSH_NOTIFICATION = "pushNotification";
    /**
     * Maps the destination names a message may carry to the activity classes they open; filled in
     * the constructor and only read in displayNotification.
     */
    Map<String, Class> activityMap = new HashMap<>();
    private Context mContext;
    private static final String ACTIVITY = "activity";
    private static final String URL = "url";
    /**
     * Every notification is posted under this one id, so a new one replaces any still shown
     * instead of stacking.
     */
    private static final int NOTIFICATION_ID = 200;
    private static final String CHANNEL_ID = "myChannel";

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
        activityMap.put("ClassSchedule", ClassScheduleActivity.class);
        activityMap.put("Result", ResultActivity.class);
        activityMap.put("Syllabus", SyllabusActivity.class);
        activityMap.put("Announcement", Announcement.class);
        activityMap.put("Link", VideoListActivity.class);
        activityMap.put("current_affairs", CurrentAffaires.class);
        activityMap.put("Update", UpdateActivity.class);
    }

    /**
     * The passed intent is the fallback tap target, and its flags are overwritten when it is used.
     */
    public void displayNotification(notificationVO message, Intent intent) {
        String messageText = message.getMessage();
        String title = message.getTitle();
        String imageUrl = message.getIconUrl();
        String action = message.getAction();
        String destination = message.getActionDestination();

        Bitmap bitmap = null;
        // The icon is downloaded inline before anything is built. A null result, from a failed
        // connection or undecodable data, selects the inbox style below.
        if (imageUrl != null) {
            bitmap = getBitmapFromURL(imageUrl);
        }
        PendingIntent resultIntent = null;
        // Calling equals on the constant keeps a null action from throwing. A url action opens the
        // destination as a view intent, such as a web address.
        if (URL.equals(action)) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(destination));
            resultIntent = PendingIntent.getActivity(mContext, 0, webIntent, 0);
        } else if (ACTIVITY.equals(action) && activityMap.containsKey(destination)) {
            Intent newIntent = new Intent(mContext, activityMap.get(destination));
            resultIntent = PendingIntent.getActivity(mContext, 0, newIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            // setFlags replaces the intent's existing flags, so an open instance of the target is
            // brought forward instead of a copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // All three branches use request code 0, and FLAG_CANCEL_CURRENT cancels an earlier
            // matching pending intent so the new extras take effect.
            resultIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        Notification notificationBuilder;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        // The View action reuses the tap's pending intent, and setAutoCancel removes the
        // notification once it is tapped.
        if (bitmap == null) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(messageText);

            notificationBuilder = builder.setSmallIcon(R.mipmap.footer_logo).setTicker(title).setWhen(0).setAutoCancel(true).setContentTitle(title).setContentIntent(resultIntent)
                    .setStyle(inboxStyle).setSmallIcon(R.mipmap.footer_logo).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setVibrate(new long[]{1000, 1000}).setChannelId(CHANNEL_ID)
                    .addAction(R.drawable.forget_pass, "View", resultIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.footer_logo))
                    .setContentText(messageText).build();
        } else {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            // The summary shows the message with its HTML rendered to plain text, while the
            // content text keeps the raw string.
            bigPictureStyle.setSummaryText(Html.fromHtml(messageText).toString());
            bigPictureStyle.bigPicture(bitmap);

            notificationBuilder = builder.setSmallIcon(R.mipmap.footer_logo).setTicker(title).setWhen(0).setAutoCancel(true).setContentTitle(title).setContentIntent(resultIntent)
                    .setStyle(bigPictureStyle).setSmallIcon(R.mipmap.footer_logo).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setChannelId(CHANNEL_ID)
                    .addAction(R.drawable.forget_pass, "View", resultIntent).setVibrate(new long[]{1000, 1000})
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.footer_logo))
                    .setContentText(messageText).build();
        }
        // Creating a channel that already exists with this id only updates its name and
        // description, so repeating this for every message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Coaching Classes";
            String description = "Notification Channel for coaching classes ";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel has to exist before a notification can be posted to it
            notificationManager.createNotificationChannel(mChannel);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder);
        } else {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder);
        }
    }

    /**
     * Decodes the whole response body into a bitmap. An IOException is printed and returns null,
     * and a body that BitmapFactory cannot decode also yields null.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plays res/raw/notification through an android.resource URI built from the package name. Any
     * exception while resolving or playing the sound is printed and swallowed.
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + mContext.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(mContext, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
