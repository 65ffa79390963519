package com.example.pateltutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class HomeAndDocumentsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void homeGridCardsOpenTheirScreensAndTheIntroLeadsToFacilityToasts() throws Exception {
        int[] cards = {R.id.card_intro, R.id.card_syllabus, R.id.card_result, R.id.card_ca, R.id.card_vacancy,
                R.id.card_class_schedule, R.id.card_gallery, R.id.card_ranking, R.id.card_np, R.id.card_facilty,
                R.id.card_announcement, R.id.card_video};
        Class<?>[] screens = {HomeActivity.class, SyllabusActivity.class, ResultActivity.class,
                CurrentAffaires.class, VacancyActivity.class, ClassScheduleActivity.class, GalleryActivity.class,
                RankingActivity.class, NewsPaper.class, StudyMaterial.class, Announcement.class,
                VideoListActivity.class};
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 1; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        Activity intro = openFromHome(R.id.card_intro);
        assertEquals(HomeActivity.class, intro.getClass());
        for (int card : new int[]{R.id.card_intro, R.id.card_syllabus, R.id.card_class_schedule,
                R.id.card_result, R.id.card_notification, R.id.card_class_location}) {
            intro.findViewById(card).performClick();
            assertEquals(FacilityActivity.class.getName(), next().getComponent().getClassName());
        }
        intro.findViewById(R.id.card_intro).performClick();
        Activity facility = start(next());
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
        View row = firstRow(R.id.card_syllabus, R.id.listview_syllabus, 2);
        assertText(row, R.id.syllabus_name_head, "GPSC Class 1-2 Syllabus");
        assertText(row, R.id.syllabus_file_name_head, "gpsc_syllabus.pdf");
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
        logIn("1");
        View row = firstRow(R.id.card_class_schedule, R.id.lv_class_schedule, 2);
        assertText(row, R.id.txv_cs_title, "GPSC Class 1-2 Morning Batch");
        assertText(row, R.id.txv_from_date_show, "2024-06-03");
        assertText(row, R.id.txv_to_date_show, "2024-09-28");
        assertText(row, R.id.txv_branch_name_show, "Navrangpura Branch");
        row.performClick();
        View detail = rowOf(start(next()), R.id.lv_class_schedule_detail, 2);
        assertText(detail, R.id.txv_faculty_name_show, "R. Shah");
        assertText(detail, R.id.txv_subject_name_show, "Indian Polity");
        assertText(detail, R.id.txv_from_time_show, "08:00 AM");
        assertText(detail, R.id.txv_to_time_show, "09:30 AM");

        logIn("3");
        openFromHome(R.id.card_class_schedule);
        StandIn.await(() -> ShadowToast.showedToast("Not Found"));
    }

    /** Taps the row, checks the viewer shows the stand-in's file, downloads it, then opens the saved copy. */
    private static void document(View tap, Class<? extends Activity> screen, int downButton, String dir,
                                 String folder, String file) throws Exception {
        tap.performClick();
        Activity viewer = start(next());
        assertEquals(screen, viewer.getClass());
        String loaded = shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl();
        String fileUrl = loaded.substring(loaded.indexOf("url=") + 4);
        assertTrue(fileUrl, fileUrl.startsWith(Constant.SERVER_URL + "/")
                && fileUrl.endsWith("/public/images/" + dir + "/" + file));
        assertEquals(200, ((HttpURLConnection) new URL(fileUrl).openConnection()).getResponseCode());

        viewer.findViewById(downButton).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        File saved = new File(Environment.getExternalStorageDirectory(), folder + "/" + file);
        assertEquals(Uri.parse(fileUrl), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(saved), shadowOf(request).getDestination());

        assertTrue(saved.createNewFile());
        viewer.findViewById(downButton).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.fromFile(saved), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData());
        assertEquals(1, downloads.getRequestCount());
    }

    private static void logIn(String cityId) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceHelper.setSharedPreferenceString(app, SharedPreferenceHelper.Keys.MOBILE.getKey(), "9876543210");
        SharedPreferenceHelper.setSharedPreferenceString(app, SharedPreferenceHelper.Keys.CITY_ID.getKey(), cityId);
    }

    private static View firstRow(int card, int list, int rows) throws Exception {
        return rowOf(openFromHome(card), list, rows);
    }

    private static View rowOf(Activity screen, int listId, int rows) {
        AbsListView list = screen.findViewById(listId);
        StandIn.await(() -> list.getAdapter() != null);
        assertEquals(rows, list.getAdapter().getCount());
        return list.getAdapter().getView(0, null, list);
    }

    private static Activity openFromHome(int card) throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(card).performClick();
        return start(next());
    }

    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertText(View row, int id, String text) {
        assertEquals(text, ((TextView) row.findViewById(id)).getText().toString());
    }
}
