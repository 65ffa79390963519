package com.example.pateltutorial;

import android.app.Activity;

import com.example.pateltutorial.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;

/** Every list screen tells the user when the server has nothing for it and when it cannot be reached. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListScreensTest {
    private final Class<? extends Activity> screen;

    public ListScreensTest(String name, Class<? extends Activity> screen) {
        this.screen = screen;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        Object[][] rows = Arrays.stream(new Class<?>[]{Announcement.class, CurrentAffaires.class,
                ResultActivity.class, RankingActivity.class, GalleryActivity.class, NewsPaper.class,
                SyllabusActivity.class, VacancyActivity.class, StudyMaterial.class, VideoListActivity.class,
                FacultyActivity.class, ClassScheduleActivity.class})
                .map(c -> new Object[]{c.getSimpleName(), c}).toArray(Object[][]::new);
        return Arrays.asList(rows);
    }

    @Test
    public void emptyListsShowNotFound() {
        StandIn.start("empty-data.json");
        opens("Not Found");
    }

    @Test
    public void serverDownShowsNoInternetConnection() {
        StandIn.stop();
        opens("no internet connection");
    }

    private void opens(String toast) {
        Robolectric.buildActivity(screen).setup();
        StandIn.await(() -> ShadowToast.showedToast(toast));
    }
}
