/*
 * Runs each list screen, and the two detail screens, through four server outcomes: no items,
 * another status, a null body, and no server at all. For each outcome it waits for the expected
 * toast and then checks that no progress dialog is showing.
 */
package com.example.pateltutorial;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.example.pateltutorial.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Every list screen tells the user when the server has nothing for it, answers another status or no
 * list, and when it cannot be reached, and then leaves no progress dialog in the way.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * The empty-list toast of every plain list screen.
     */
    private static final String NOT_FOUND = "Not Found";
    /**
     * What the plain list screens toast for a null body.
     */
    private static final String WENT_WRONG = "something went wrong please try after sometime";
    private final Class<? extends Activity> screen;
    /**
     * The per-screen toasts for an empty list and for a null body, taken from each parameter row.
     */
    private final String notFound, noList;

    public ListScreensTest(String name, Class<? extends Activity> screen, String notFound, String noList) {
        this.screen = screen;
        this.notFound = notFound;
        this.noList = noList;
    }

    /**
     * The first column only names the test case; the constructor ignores it.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        List<Object[]> rows = new ArrayList<>();
        for (Class<?> c : Arrays.asList(Announcement.class, CurrentAffaires.class,
                ResultActivity.class, RankingActivity.class, GalleryActivity.class, NewsPaper.class,
                SyllabusActivity.class, VacancyActivity.class, StudyMaterial.class, VideoListActivity.class,
                FacultyActivity.class, ClassScheduleActivity.class)) {
            rows.add(new Object[]{c.getSimpleName(), c, NOT_FOUND, WENT_WRONG});
        }
        // The two detail screens use their own texts: for RankingDetail both outcomes read "record
        // not found".
        rows.add(new Object[]{"RankingDetail", RankingDetail.class, "record not found", "record not found"});
        rows.add(new Object[]{"ClassScheduleDetailActivity", ClassScheduleDetailActivity.class,
                "record is not found for this sorting", "record not found"});
        return rows;
    }

    @Test
    public void emptyListsShowNotFound() {
        // Restarts StandIn with a data file whose lists are empty.
        StandIn.start("empty-data.json");
        opens(notFound);
    }

    @Test
    public void anotherStatusIsShown() {
        // Both the list-shaped body and the object-shaped "profile" body carry status "Failed",
        // which each screen must toast unchanged.
        StandIn.answer("[{\"Response status\": \"Failed\"}]", "profile", "{\"Response status\": \"Failed\"}");
        opens("Failed");
    }

    @Test
    public void noListShowsAMessage() {
        // A JSON null body: most screens toast WENT_WRONG, the detail screens their own text.
        StandIn.answer("null");
        opens(noList);
    }

    @Test
    public void serverDownShowsNoInternetConnection() {
        // With the server stopped the request fails, and every screen must say "no internet
        // connection".
        StandIn.stop();
        opens("no internet connection");
    }

    private void opens(String toast) {
        // The screen is only set up; the toast may arrive later, hence the wait.
        Robolectric.buildActivity(screen).setup();
        StandIn.await(() -> ShadowToast.showedToast(toast));
        // The progress dialog must be gone on every outcome, not only on success.
        assertFalse(StandIn.progressShowing());
    }
}
