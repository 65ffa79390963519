/*
 * Drives the app's notification features in a simulated Android against a local HTTP server that
 * is restarted before every test. The list tests load NewsPaper, wait on the main looper for the
 * server's rows, then click rows and read the screen each click started. The push tests go through
 * post, which shows a notificationVO with NotificationUtils and reads back the posted
 * Notification. saved then unwraps the tap target from that Notification's PendingIntent, so
 * routing is checked without tapping.
 */
package com.example.pateltutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.pateltutorial.Activity.*;
import com.example.pateltutorial.Adapter.NotificationAdapter;
import com.example.pateltutorial.Model.Registration.Notification.notificationVO;
import com.example.pateltutorial.Model.Registration.NotificationList.NotificationListRes;
import com.example.pateltutorial.util.NotificationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The Robolectric runner records started activities, toasts and posted notifications in shadows,
 * which the assertions read back.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reloads stub-data.json into a fresh server each time, so changes one test makes to its
        // data never reach another test.
        StandIn.start();
    }

    @Test
    public void newsPaperListsNotificationsAndEachRowOpensItsScreen() {
        NewsPaper activity = Robolectric.buildActivity(NewsPaper.class).setup().get();
        ListView list = activity.findViewById(R.id.listview_notification);
        // The adapter is set only after the server's answer is handled on the main looper; await
        // idles the looper until then, or fails after five seconds.
        StandIn.await(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        // One expected screen per row, in row order; the count check ties the number of rows in
        // the data to this array.
        Class<?>[] screens = {ClassScheduleActivity.class, SyllabusActivity.class, ResultActivity.class,
                Announcement.class, CurrentAffaires.class, UpdateActivity.class};
        assertEquals(screens.length, adapter.getCount());
        // A null convertView makes the adapter inflate a new row, and only row 0's texts are
        // compared.
        View first = adapter.getView(0, null, list);
        assertEquals("New batch", text(first, R.id.cardview_notification_title));
        assertEquals("The Talati evening batch starts on 1 July.", text(first, R.id.cardview_notification_message));
        assertEquals("ClassSchedule", text(first, R.id.cardview_notification_designation));
        // getNextStartedActivity removes the intent it returns, so each click is checked right
        // after it; a click that started nothing fails on a null intent.
        for (int i = 0; i < screens.length; i++) {
            adapter.getView(i, null, list).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rowWithUnknownDestinationToasts() {
        NewsPaper activity = Robolectric.buildActivity(NewsPaper.class).setup().get();
        // Built by hand, not loaded from the server, so its destination matches no screen.
        NotificationListRes row = new NotificationListRes();
        row.setTitle("Odd");
        row.setMessage("Nowhere");
        row.setDestination("Nowhere");
        ListView list = activity.findViewById(R.id.listview_notification);
        new NotificationAdapter(activity, Collections.singletonList(row)).getView(0, null, list).performClick();
        assertEquals("no destination found", ShadowToast.getTextOfLatestToast());
        // Null means the click started no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateScreenShowsVersionAndOpensStorePage() throws Exception {
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // Read from the package manager so that the version is not written into the test.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertTrue(text(activity.getWindow().getDecorView(), R.id.txtv_version).contains(version));
        activity.findViewById(R.id.btn_update).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.pateltutorial"), started.getData());
    }

    @Test
    public void pushNotificationOpensWhatItsActionNames() {
        // Passed to every post; the cases below show when displayNotification keeps it and when it
        // replaces it.
        Intent fallback = new Intent(app, MainActivity.class);
        // Action "url" opens the destination as a web address with ACTION_VIEW.
        Intent web = saved(post("url", "https://example.com/news", null, fallback));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com/news"), web.getData());
        assertEquals(ResultActivity.class.getName(),
                saved(post("activity", "Result", null, fallback)).getComponent().getClassName());
        // An unknown screen name and an unknown action both end at the fallback intent.
        for (String[] other : new String[][]{{"activity", "Nowhere"}, {"other", "Result"}}) {
            Intent opened = saved(post(other[0], other[1], null, fallback));
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void pushNotificationWithIconShowsTheBigPicture() {
        String file = "classroom.jpg";
        // The icon URL points at the local server's image folder, so displayNotification must
        // download it before the picture can be shown.
        Notification n = post("activity", "Update", System.getProperty("server.url")
                + "/app/public/images/gallery/" + file, new Intent(app, MainActivity.class));
        Bundle extras = NotificationCompat.getExtras(n);
        // Compared by class name, the form in which the template is stored in the extras.
        assertEquals("android.app.Notification$BigPictureStyle", extras.getString(Notification.EXTRA_TEMPLATE));
        Bitmap expected = BitmapFactory.decodeFile("stubs/server/resources/public/images/gallery/" + file);
        // sameAs compares size, config and pixels, so the shown picture must match the file
        // decoded from disk; the relative path needs the project root as the working directory.
        assertTrue(expected.sameAs((Bitmap) extras.getParcelable(Notification.EXTRA_PICTURE)));
    }

    /** Posts as a push receiver would and checks id, channel, title and message. */
    private Notification post(String action, String destination, String icon, Intent intent) {
        notificationVO vo = new notificationVO();
        vo.setTitle("Title " + action);
        vo.setMessage("Message " + destination);
        vo.setAction(action);
        vo.setActionDestination(destination);
        vo.setIconUrl(icon);
        new NotificationUtils(app).displayNotification(vo, intent);
        // Only the notification posted under id 200 is read; if nothing was posted under that id,
        // the result is null and the checks below fail.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(200);
        assertEquals("myChannel", n.getChannelId());
        assertEquals("Title " + action, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Message " + destination, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return n;
    }

    private static Intent saved(Notification n) {
        // Returns the Intent wrapped in the PendingIntent, which shows where a tap would lead.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private static String text(View root, int id) {
        // An id that names a view other than a TextView throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
