/*
 * Drives the home grid and the document screens of the app in Robolectric against the StandIn
 * server. It checks which activity each card starts, what the first list rows show, and the full
 * view, download and open cycle of a file. openFromHome builds a MainActivity and clicks a card,
 * then start() builds whatever activity the next started intent names, passing that intent. rowOf
 * waits for the list's adapter and renders row 0. next() pops the application's queue of started
 * intents, so each click that starts an activity must be matched by one next() before the
 * following click, or later checks read the wrong intent. The download and open helpers are
 * package-visible and reused by MediaScreensTest.
 */
package com.example.pateltutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.example.pateltutorial.Activity.*;
import com.example.pateltutorial.util.Constant;
import com.example.pateltutorial.util.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HomeAndDocumentsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen's requests have a server to answer them.
        StandIn.start();
    }

    @Test
    public void homeGridCardsOpenTheirScreensAndTheIntroLeadsToFacilityToasts() throws Exception {
        // Parallel to screens below: clicking cards[i] must start screens[i]. Index 0 (card_intro
        // to HomeActivity) is skipped by the loop and checked by actually opening it further down.
        int[] cards = {R.id.card_intro, R.id.card_syllabus, R.id.card_result, R.id.card_ca, R.id.card_vacancy,
                R.id.card_class_schedule, R.id.card_gallery, R.id.card_ranking, R.id.card_np, R.id.card_facilty,
                R.id.card_announcement, R.id.card_video};
        Class<?>[] screens = {HomeActivity.class, SyllabusActivity.class, ResultActivity.class,
                CurrentAffaires.class, VacancyActivity.class, ClassScheduleActivity.class, GalleryActivity.class,
                RankingActivity.class, NewsPaper.class, StudyMaterial.class, Announcement.class,
                VideoListActivity.class};
        // One MainActivity takes all eleven clicks. Each click queues one intent, which next()
        // pops right away, so the array order is the order of the intents.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 1; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // A fresh MainActivity is built and the started HomeActivity is really created, since its
        // own cards are clicked next.
        Activity intro = openFromHome(R.id.card_intro);
        assertEquals(HomeActivity.class, intro.getClass());
        // All six cards of the intro screen lead to the same FacilityActivity.
        for (int card : new int[]{R.id.card_intro, R.id.card_syllabus, R.id.card_class_schedule,
                R.id.card_result, R.id.card_notification, R.id.card_class_location}) {
            intro.findViewById(card).performClick();
            assertEquals(FacilityActivity.class.getName(), next().getComponent().getClassName());
        }
        intro.findViewById(R.id.card_intro).performClick();
        // The last intent is started for real; FacilityActivity's cards only show toasts.
        Activity facility = start(next());
        // Parallel to toasts: for example card_gd must toast "clicked on group discussion".
        int[] facilityCards = {R.id.card_hightech_classroom, R.id.card_offline_weekley_test, R.id.card_gd,
                R.id.card_ip, R.id.card_e_learning};
        String[] toasts = {"hightech class room", "offline test", "group discussion", "interview prepration",
                "e learning"};
        for (int i = 0; i < facilityCards.length; i++) {
            facility.findViewById(facilityCards[i]).performClick();
            assertEquals("clicked on " + toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void syllabusRowOpensItsFileAndDownloadsItIntoTheSyllabusFolder() throws Exception {
        // Opens the card's screen, waits for its list, insists on exactly 2 rows and returns row
        // 0.
        View row = firstRow(R.id.card_syllabus, R.id.listview_syllabus, 2);
        assertText(row, R.id.syllabus_name_head, "GPSC Class 1-2 Syllabus");
        assertText(row, R.id.syllabus_file_name_head, "gpsc_syllabus.pdf");
        // The tapped view differs per screen: a card here, cv_result_detail for results, the name
        // text itself for vacancies.
        document(row.findViewById(R.id.cardview_syllabus), DownloadSyllabus.class, R.id.down_syllabus,
                "syllabus", "PATEL_TUTORIAL_SYLLABUS", "gpsc_syllabus.pdf");
    }

    @Test
    public void resultRowOpensItsFileAndDownloadsItIntoTheResultFolder() throws Exception {
        View row = firstRow(R.id.card_result, R.id.listview_result, 2);
        assertText(row, R.id.cardview_result_title, "GPSC Class 3 Result 2023");
        document(row.findViewById(R.id.cv_result_detail), DownloadResult.class, R.id.down_result,
                "result", "PATEL_TUTORIAL_RESULT", "result_gpsc_2023.pdf");
    }

    @Test
    public void vacancyNameOpensItsFileAndDownloadsItIntoTheVacancyFolder() throws Exception {
        View row = firstRow(R.id.card_vacancy, R.id.listview_vacancy, 2);
        assertText(row, R.id.vacancy_file_name_head, "clerk_2024.pdf");
        document(row.findViewById(R.id.vacancy_name_head), DownloadVacancy.class, R.id.down_vacancy,
                "vacancy", "PATEL_TUTORIAL_VACANCY", "clerk_2024.pdf");
    }

    @Test
    public void classScheduleOfTheStudentsCityOpensItsDetailAndACityWithNoneIsNotFound() throws Exception {
        // The mobile is stored with an empty city id, the state before any profile answer. This
        // login must list two schedule rows.
        logIn("9876543210", "");
        View row = firstRow(R.id.card_class_schedule, R.id.lv_class_schedule, 2);
        assertText(row, R.id.txv_cs_title, "GPSC Class 1-2 Morning Batch");
        assertText(row, R.id.txv_from_date_show, "2024-06-03");
        assertText(row, R.id.txv_to_date_show, "2024-09-28");
        assertText(row, R.id.txv_branch_name_show, "Navrangpura Branch");
        // The row click starts the detail screen with the row's intent, and its list must also
        // hold 2 rows.
        row.performClick();
        View detail = rowOf(start(next()), R.id.lv_class_schedule_detail, 2);
        assertText(detail, R.id.txv_faculty_name_show, "R. Shah");
        assertText(detail, R.id.txv_subject_name_show, "Indian Polity");
        assertText(detail, R.id.txv_from_time_show, "08:00 AM");
        assertText(detail, R.id.txv_to_time_show, "09:30 AM");

        // logIn overwrites both keys, so this replaces the earlier login. With this mobile and
        // city id 3 no list is expected, only a toast.
        logIn("0000000000", "3");
        openFromHome(R.id.card_class_schedule);
        // No adapter to wait on here, so the test waits for the toast itself.
        StandIn.await(() -> ShadowToast.showedToast("Not Found"));
    }

    /** Taps the row, checks the viewer shows the stand-in's file, downloads it, then opens the saved copy. */
    private static void document(View tap, Class<? extends Activity> screen, int downButton, String dir,
                                 String folder, String file) throws Exception {
        tap.performClick();
        Activity viewer = start(next());
        assertEquals(screen, viewer.getClass());
        String loaded = shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl();
        String fileUrl = Uri.decode(loaded.substring(loaded.indexOf("url=") + 4));
        assertTrue(fileUrl, fileUrl.startsWith(Constant.SERVER_URL + "/")
                && fileUrl.endsWith("/public/images/" + dir + "/" + file));
        // A real request to the server confirms the file is served.
        assertEquals(200, ((HttpURLConnection) new URL(fileUrl).openConnection()).getResponseCode());

        // The shadow records each DownloadManager request instead of fetching anything.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE));
        // The denied-permission tap comes first. The helper grants the permission again before
        // returning, so the next tap downloads.
        assertDownloadAsksForStorage(viewer, viewer.findViewById(downButton), downloads);
        viewer.findViewById(downButton).performClick();
        // Exactly one request: the denied tap must have added none.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // Downloads land in a named folder under the external storage root, e.g.
        // PATEL_TUTORIAL_SYLLABUS/gpsc_syllabus.pdf.
        File saved = new File(Environment.getExternalStorageDirectory(), folder + "/" + file);
        assertEquals(Uri.parse(fileUrl), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(saved), shadowOf(request).getDestination());

        // Once the file exists, the same button opens it instead of downloading again, so the
        // request count stays at 1.
        assertOpensSavedCopy(viewer.findViewById(downButton), saved, "application/pdf");
        assertEquals(1, downloads.getRequestCount());
    }

    /** Without the storage permission a download tap asks for it and downloads nothing; then it is granted. */
    static void assertDownloadAsksForStorage(Activity screen, View download, ShadowDownloadManager downloads) {
        // Both storage permissions are denied so that the tap has to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The count is taken as a baseline because callers may already have made downloads on this
        // manager.
        int count = downloads.getRequestCount();
        download.performClick();
        assertEquals(count, downloads.getRequestCount());
        // The permission request must include WRITE_EXTERNAL_STORAGE; other permissions requested
        // alongside it are allowed.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Granting here lasts for the rest of the test, which the callers' next download tap
        // relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** With a copy saved, a download tap hands a viewer, through a chooser, a content URI of it. */
    static void assertOpensSavedCopy(View download, File saved, String type) throws Exception {
        // FileProvider keeps the storage root it first read; a phone has one, each test here its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Writes the file's own name as its content, so its length is known, e.g.
        // "gpsc_syllabus.pdf" gives 17 bytes. The folder must already exist; in both callers the
        // earlier download request has created it through LegacyStorageRequest's mkdirs.
        Files.write(saved.toPath(), saved.getName().getBytes(StandardCharsets.UTF_8));
        download.performClick();
        // The app wraps its view intent in a chooser; the real intent is its EXTRA_INTENT.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(type, open.getType());
        assertEquals("content", open.getData().getScheme());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the content URI makes the FileProvider report the file's display name and size,
        // which must match the file written above.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(open.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(saved.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(saved.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /** The student's mobile and the city id stored so far ("" before the first profile answer). */
    private static void logIn(String mobile, String cityId) {
        // The same two preference keys are written on every call, so the latest login wins.
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceHelper.setSharedPreferenceString(app, SharedPreferenceHelper.Keys.MOBILE.getKey(), mobile);
        SharedPreferenceHelper.setSharedPreferenceString(app, SharedPreferenceHelper.Keys.CITY_ID.getKey(), cityId);
    }

    /**
     * rows is the exact row count the list must end with, not a minimum.
     */
    private static View firstRow(int card, int list, int rows) throws Exception {
        return rowOf(openFromHome(card), list, rows);
    }

    private static View rowOf(Activity screen, int listId, int rows) {
        AbsListView list = screen.findViewById(listId);
        // The adapter is only set once the screen has its data, so the test waits for it before
        // counting.
        StandIn.await(() -> list.getAdapter() != null);
        assertEquals(rows, list.getAdapter().getCount());
        // Builds row 0 fresh from the adapter, with no recycled view, rather than reading what is
        // on screen.
        return list.getAdapter().getView(0, null, list);
    }

    private static Activity openFromHome(int card) throws Exception {
        // Each call builds a new MainActivity, so clicks never depend on an earlier home screen.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(card).performClick();
        return start(next());
    }

    private static Activity start(Intent intent) throws Exception {
        // Passing the intent on lets the started screen read its extras. A component name that is
        // not a class fails with ClassNotFoundException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static Intent next() {
        // Returns null when nothing more was started, which makes the caller's getComponent()
        // throw.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertText(View row, int id, String text) {
        // Compares the string form, so spans or styling in the text do not matter.
        assertEquals(text, ((TextView) row.findViewById(id)).getText().toString());
    }
}
