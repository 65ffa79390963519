/*
 * Checks the screens that show images, PDFs and links. Each activity is built against StandIn, the
 * test waits for its adapter and for Picasso to fill its images, then clicks and reads the next
 * started intent, the latest dialog or the latest toast. The SCREENS table lets three tests run
 * the same steps over four list screens: row 0 of each holds a JPEG, row 1 a PDF. Rows are
 * rendered with getView rather than read from the screen. For branches, institutes and the
 * "notes.txt" rows, adapters are fed directly inside a plain Activity host, with the branch and
 * institute data fetched through a Retrofit ApiInterface from the same server. The download and
 * open checks reuse the helpers of HomeAndDocumentsTest.
 */
package com.example.pateltutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.example.pateltutorial.Activity.*;
import com.example.pateltutorial.Adapter.*;
import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.Announcement.AnnouncementRes;
import com.example.pateltutorial.Model.Registration.GetBranch.GetBranchResponse;
import com.example.pateltutorial.Model.Registration.GetCurrentAffairs.CurrentAffairsRes;
import com.example.pateltutorial.Model.Registration.Ranking.RankingResponse;
import com.example.pateltutorial.Model.Registration.StudyMaterial.StudyMaterialResponse;
import com.example.pateltutorial.util.Constant;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;
import java.util.function.Function;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /** A list screen whose rows open a JPEG dialog, a PDF viewer or "invalid format". */
    private static class Screen {
        /**
         * The activity to open, and the ids of its list and of the title, image and tappable card
         * in a row.
         */
        final Class<? extends Activity> cls;
        final int list, title, image, card;
        /**
         * name is row 0's title; the file URL is SERVER_URL + dir + file; jpg is row 0's file and
         * pdf is row 1's; folder is where downloads are saved.
         */
        final String name, dir, jpg, pdf, folder;
        /**
         * Builds the screen's adapter over a single "notes.txt" row, for the invalid-format check.
         */
        final Function<Context, ListAdapter> txtRow;

        Screen(Class<? extends Activity> cls, int list, int title, int image, int card, String name,
               String dir, String jpg, String pdf, String folder, Function<Context, ListAdapter> txtRow) {
            this.cls = cls; this.list = list; this.title = title; this.image = image; this.card = card; this.name = name;
            this.dir = dir; this.jpg = jpg; this.pdf = pdf; this.folder = folder; this.txtRow = txtRow;
        }
    }

    /**
     * For example, Current Affairs row 0 must point to SERVER_URL +
     * "/portal/public/images/current_affairs/ca_may_2024.jpg" and be saved under
     * PATEL_TUTORIAL_CURRENT_AFFAIRS.
     */
    private static final Screen[] SCREENS = {
        new Screen(CurrentAffaires.class, R.id.listview_current_affairs, R.id.ca_name, R.id.ca_img,
            R.id.cv_ca_detail, "Current Affairs May 2024", "/portal/public/images/current_affairs/",
            "ca_may_2024.jpg", "ca_june_2024.pdf", "PATEL_TUTORIAL_CURRENT_AFFAIRS", c -> new CurrentAffairsAdapter(c, txtRow(CurrentAffairsRes.class))),
        new Screen(RankingActivity.class, R.id.listview_ranking, R.id.student_name, R.id.stu_img,
            R.id.cv_ranking, "Toppers 2023", "/app/public/images/pioneers/",
            "toppers_2023.jpg", "toppers_2024.pdf", "PATEL_TUTORIAL_PIONEERS", c -> new RankingAdapter(c, txtRow(RankingResponse.class))),
        new Screen(Announcement.class, R.id.listview_announcement, R.id.cardview_announcement_title,
            R.id.announcment_img, R.id.cv_lead_details, "Holiday Notice", "/institute/public/images/announcement/",
            "holiday_notice.jpg", "exam_schedule.pdf", "INSTITUTE_ANNOUNCEMENT", c -> new AnnouncementAdapter(c, txtRow(AnnouncementRes.class))),
        new Screen(StudyMaterial.class, R.id.lv_study_material_list, R.id.sm_name, R.id.sm_img,
            R.id.cv_study_material, "Mathematics Notes", "/app/public/images/study_material/",
            "maths_notes.jpg", "reasoning_notes.pdf", "PATEL_TUTORIAL_STUDY_MATERIAL", c -> new StudyMaterialAdapter(c, txtRow(StudyMaterialResponse.class))),
    };

    @Before
    public void startServer() {
        // Started before every test, since each screen loads its list and images from it.
        StandIn.start();
    }

    @Test
    public void galleryGridOpensTheTappedImageFullView() {
        GalleryActivity activity = open(GalleryActivity.class);
        AdapterView<?> grid = activity.findViewById(R.id.gridview_gallery);
        // The grid must hold three cells; the third, position 2, is tapped.
        assertEquals(3, rows(grid).getCount());
        View cell = row(grid, 2);
        // The image is awaited before the tap, so the cell shows the fetched bitmap, not a
        // placeholder.
        awaitImage(cell.findViewById(R.id.gallery_img));
        cell.performClick();
        Intent full = started();
        assertOpensImage(full, Constant.SERVER_URL + "/coaching_app/public/images/gallery/prize_day.jpg");
        // Built with the started intent, so the full view gets the same extras the gallery sent.
        FullGalleryView view = Robolectric.buildActivity(FullGalleryView.class, full).setup().get();
        awaitImage(view.findViewById(R.id.full_gallery_img));
    }

    @Test
    public void jpegRowsOpenTheFullImageDialogWithFullViewAndDownload() throws Exception {
        // Each screen gets its own activity, but the download shadow and the toasts are read fresh
        // each time through helpers.
        for (Screen s : SCREENS) {
            Activity activity = open(s.cls);
            View row = row(activity.findViewById(s.list), 0);
            assertEquals(s.name, text(row.findViewById(s.title)));
            awaitImage(row.findViewById(s.image));
            row.findViewById(s.card).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(s.name, dialog.isShowing());
            awaitImage(dialog.findViewById(R.id.full_image));
            String url = Constant.SERVER_URL + s.dir + s.jpg;
            // For StudyMaterial the full_view button is not clicked. For the other three it must
            // start FullGalleryView with the JPEG's URL.
            if (s.cls != StudyMaterial.class) {
                dialog.findViewById(R.id.full_view).performClick();
                assertOpensImage(started(), url);
            }

            // First the denied-permission path on the dialog's download button; the permission is
            // then granted, so the tap below downloads.
            HomeAndDocumentsTest.assertDownloadAsksForStorage(activity, dialog.findViewById(R.id.down_img), downloads(activity));
            dialog.findViewById(R.id.down_img).performClick();
            File saved = new File(Environment.getExternalStorageDirectory(), s.folder + "/" + s.jpg);
            // Takes the newest request, at index count − 1, since earlier steps may have left
            // requests on the manager.
            ShadowDownloadManager.ShadowRequest request = lastDownload(activity);
            assertEquals(url, request.getUri().toString());
            // Only paths are compared, so the destination's scheme is not checked here.
            assertEquals(saved.getPath(), request.getDestination().getPath());

            // Baseline, so that opening the saved copy can be shown to add no download.
            int downloads = downloads(activity).getRequestCount();
            HomeAndDocumentsTest.assertOpensSavedCopy(dialog.findViewById(R.id.down_img), saved, "image/*");
            assertEquals(downloads, downloads(activity).getRequestCount());
        }
    }

    @Test
    public void pdfRowsOpenTheViewer() throws Exception {
        for (Screen s : SCREENS) {
            Activity activity = open(s.cls);
            // Row 1 holds the PDF.
            row(activity.findViewById(s.list), 1).findViewById(s.card).performClick();
            Intent viewer = started();
            String url = Constant.SERVER_URL + s.dir + s.pdf;
            // StudyMaterial opens its PDF in-app in SmPreview, whose WebView URL must end with the
            // encoded file URL. The other screens hand the PDF URL straight to an ACTION_VIEW
            // intent.
            if (s.cls == StudyMaterial.class) {
                assertEquals(SmPreview.class.getName(), viewer.getComponent().getClassName());
                SmPreview preview = Robolectric.buildActivity(SmPreview.class, viewer).setup().get();
                assertTrue(shadowOf((WebView) preview.findViewById(R.id.webview))
                        .getLastLoadedUrl().endsWith("url=" + Uri.encode(url)));
                HomeAndDocumentsTest.assertDownloadAsksForStorage(preview, preview.findViewById(R.id.down_sm), downloads(preview));
                preview.findViewById(R.id.down_sm).performClick();
                assertEquals(url, lastDownload(preview).getUri().toString());
                // StudyMaterial PDFs are saved under COACHING_STUDY_MATERIAL, not under s.folder.
                File saved = new File(Environment.getExternalStorageDirectory(), "COACHING_STUDY_MATERIAL/" + s.pdf);
                assertEquals(saved.getPath(), lastDownload(preview).getDestination().getPath());
                HomeAndDocumentsTest.assertOpensSavedCopy(preview.findViewById(R.id.down_sm), saved, "application/pdf");
            } else {
                assertViews(viewer, url);
            }
        }
    }

    @Test
    public void rowOfAnotherExtensionShowsInvalidFormat() {
        // A bare Activity serves only as the context for the adapters built below.
        Activity host = open(Activity.class);
        for (Screen s : SCREENS) {
            // Without the reset, a screen that showed no toast would be judged by the previous
            // screen's toast. With it, getTextOfLatestToast returns null and the test fails.
            ShadowToast.reset();
            row(listOf(s.txtRow.apply(host), host), 0).findViewById(s.card).performClick();
            // Compared in lower case, so "Invalid Format" and "invalid format" both pass.
            assertEquals(s.name, "invalid format", ShadowToast.getTextOfLatestToast().toLowerCase());
        }
    }

    @Test
    public void videoRowsOpenTheirLinks() {
        VideoListActivity activity = open(VideoListActivity.class);
        // Row 1 is the second video, whose title and link are both shown.
        View row = row(activity.findViewById(R.id.listview_video), 1);
        String link = "https://www.youtube.com/watch?v=bbbbbbbbbbb";
        assertEquals(Arrays.asList("Reasoning shortcuts", link),
                texts(row, R.id.cardview_video_title, R.id.cardview_video_link));
        row.findViewById(R.id.android_card_view_example).performClick();
        assertViews(started(), link);
    }

    @Test
    public void rankingDetailPagesTheRankingsImagesWithOneDotEach() {
        // RankingDetail reads which ranking to show from the "pid" extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RankingDetail.class).putExtra("pid", "1");
        RankingDetail activity = Robolectric.buildActivity(RankingDetail.class, start).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_preview);
        // The pager's adapter is only set once the ranking's data arrives.
        StandIn.await(() -> pager.getAdapter() != null);
        PageIndicatorView dots = activity.findViewById(R.id.page_indicator_view);
        assertEquals(3, pager.getAdapter().getCount());
        // One dot per page: three pages, three dots.
        assertEquals(3, dots.getCount());
        pager.setCurrentItem(1);
        // Moving through page 1 to page 2 must move the indicator to index 2, the third dot.
        pager.setCurrentItem(2);
        assertEquals(2, dots.getSelection());
        // Pages are found by their "n/total" label, and the page labelled "3/3" exists only once
        // the pager has created it.
        StandIn.await(() -> page(pager, "3/3") != null);
        View page = page(pager, "3/3");
        // With page 2 current, a ViewPager keeps only it and its neighbour alive, so there are two
        // children.
        assertEquals(2, pager.getChildCount());
        awaitImage(page.findViewById(R.id.img_preview));
        // The share button on a page starts the full view of that page's image.
        page.findViewById(R.id.img_share).performClick();
        assertOpensImage(started(), Constant.SERVER_URL + "/portal/public/images/pioneers/topper_3.jpg");
    }

    @Test
    public void facultyShowsNamesWithPhotosAndASearchItem() {
        FacultyActivity activity = open(FacultyActivity.class);
        AdapterView<?> list = activity.findViewById(R.id.listview_faculty);
        String[] names = {"R. Shah", "M. Desai"};
        // Exactly two faculty rows, checked in order by name, each with a loaded photo.
        assertEquals(names.length, rows(list).getCount());
        for (int i = 0; i < names.length; i++) {
            View row = row(list, i);
            assertEquals(names[i], text(row.findViewById(R.id.cardview_list_name)));
            awaitImage(row.findViewById(R.id.cardview_image));
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search item exists only after the options menu has been inflated, so the test waits
        // for it.
        StandIn.await(() -> toolbar.getMenu().findItem(R.id.search) != null);
        assertTrue(toolbar.getMenu().findItem(R.id.search).getActionView() instanceof SearchView);
    }

    @Test
    public void branchRowsShowTheirDetailsInADialogWithTheMapLink() throws Exception {
        Activity host = open(Activity.class);
        // The branch list is fetched synchronously through Retrofit and fed to BranchAdapter; row
        // 1 is Adajan.
        View row = row(listOf(new BranchAdapter(host, api().getBranch().execute().body()), host), 1);
        List<String> details = Arrays.asList("Adajan Branch", "Address:- 4 Hazira Road, Adajan, Surat 395009",
                "Email:- adajan@pateltutorials.example", "Mobile:- 9825000022", "Phone:- 0261-2780022");
        assertEquals(details, texts(row, R.id.branch_name, R.id.institute_address, R.id.institute_email,
                R.id.institute_mobile, R.id.institute_phone));
        awaitImage(row.findViewById(R.id.map_image));
        row.findViewById(R.id.cv_lead_details).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Compared as sets, so the dialog may show the five values under any of its five ids.
        assertEquals(new HashSet<>(details), new HashSet<>(texts(dialog, R.id.branch_name1, R.id.institute_address1,
                R.id.institute_email1, R.id.institute_mobile1, R.id.institute_phone1)));
        awaitImage(dialog.findViewById(R.id.institute_location1));
        dialog.findViewById(R.id.institute_location1).performClick();
        // The map link carries the branch's latitude and longitude as the query.
        assertViews(started(), "https://www.google.com/maps/search/?api=1&query=21.1959,72.7933");

        // A branch with only a name has no coordinates, so tapping the dialog's map must toast
        // "location not available".
        GetBranchResponse noMap = new Gson().fromJson("{'Branch name': 'Vesu Branch'}", GetBranchResponse.class);
        row(listOf(new BranchAdapter(host, Collections.singletonList(noMap)), host), 0)
                .findViewById(R.id.cv_lead_details).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.institute_location1).performClick();
        assertEquals("location not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instituteRowsShowTheirDetailsInADialog() throws Exception {
        Activity host = open(Activity.class);
        // Row 0 is checked by name, address and city.
        View row = row(listOf(new InstituteAdapter(host, api().getInstitute().execute().body()), host), 0);
        assertEquals(Arrays.asList("Patel Tutorials Ahmedabad", "12 C G Road, Navrangpura", "Ahmedabad"),
                texts(row, R.id.institute_name, R.id.institute_address, R.id.institute_branch));
        awaitImage(row.findViewById(R.id.institute_img));
        row.findViewById(R.id.cv_institute).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog puts the fields under other ids and adds prefixes: the city shown in the
        // row's institute_branch appears here as "City:- Ahmedabad" in institute_name.
        assertEquals(Arrays.asList("Patel Tutorials Ahmedabad", "Address:- 12 C G Road, Navrangpura", "City:- Ahmedabad"),
                texts(dialog, R.id.institute_branch_name, R.id.institute_address, R.id.institute_name));
        awaitImage(dialog.findViewById(R.id.institute_image));
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() runs the activity through create, start and resume, so its requests have already
        // been sent when it returns.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static ApiInterface api() {
        // Retrofit needs a base URL ending in "/", and the API's paths resolve under
        // "/patel_tutorials/".
        return new Retrofit.Builder().baseUrl(Constant.SERVER_URL + "/patel_tutorials/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
    }

    private static Adapter rows(AdapterView<?> list) {
        // Waits for the adapter, since screens set it only after their data arrives.
        StandIn.await(() -> list.getAdapter() != null);
        return list.getAdapter();
    }

    private static View row(AdapterView<?> list, int position) {
        // Passing a null convertView makes the adapter inflate a fresh row.
        return rows(list).getView(position, null, list);
    }

    /**
     * Returns null when no live page carries the label, so callers wait for a non-null result
     * first.
     */
    private static View page(ViewGroup pager, String label) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (label.equals(text(page.findViewById(R.id.txv_img_name)))) return page;
        }
        return null;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        // The texts come back in the order of the ids given.
        for (int id : ids) texts.add(text(root.findViewById(id)));
        return texts;
    }

    /** One model row whose file is "notes.txt" (the data has no such row). */
    private static <T> List<T> txtRow(Class<T> model) {
        // Sets both 'File' and 'Image' to "notes.txt", so whichever of the two fields the adapter
        // reads, the extension is neither JPEG nor PDF.
        return Collections.singletonList(new Gson().fromJson("{'File': 'notes.txt', 'Image': 'notes.txt'}", model));
    }

    private static ListView listOf(ListAdapter adapter, Context context) {
        // The ListView is never attached to a window; it only gives getView a parent for the row's
        // layout.
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        return list;
    }

    /** Waits until Picasso has put a bitmap fetched from the stand-in (not a placeholder) in the view. */
    private static void awaitImage(ImageView view) {
        StandIn.await(() -> {
            Drawable d = view.getDrawable();
            // A null drawable means nothing was set yet; any other drawable class counts as a
            // placeholder.
            return d != null && d.getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    private static Intent started() {
        // Pops the next started intent, or returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpensImage(Intent intent, String url) {
        // Full images open in FullGalleryView, which receives the URL in the "fullimg" extra.
        assertEquals(FullGalleryView.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("fullimg"));
    }

    private static void assertViews(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // External links and PDFs are handed to the system as ACTION_VIEW with the URL as data.
        assertEquals(url, intent.getDataString());
    }

    private static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static ShadowDownloadManager.ShadowRequest lastDownload(Context context) {
        ShadowDownloadManager manager = downloads(context);
        // The newest request is at index count − 1; an empty manager makes this index −1.
        return shadowOf(manager.getRequest(manager.getRequestCount() - 1));
    }
}
