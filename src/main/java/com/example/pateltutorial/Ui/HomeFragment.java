/*
 * Builds the home screen as a fixed menu of twelve cards. Each card pairs a caption, a card and an
 * icon found by id in fragment_home. onCreateView inflates the layout, looks up all three kinds of
 * view, and gives each of the twelve captions one bold font loaded from assets. It then attaches
 * to each card a click listener that starts one activity with no extras. No data is fetched; the
 * only state is the view references in fields, which are replaced each time the view is rebuilt.
 */
package com.example.pateltutorial.Ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pateltutorial.Activity.Announcement;
import com.example.pateltutorial.Activity.ClassScheduleActivity;
import com.example.pateltutorial.Activity.CurrentAffaires;
import com.example.pateltutorial.Activity.GalleryActivity;
import com.example.pateltutorial.Activity.HomeActivity;
import com.example.pateltutorial.Activity.NewsPaper;
import com.example.pateltutorial.Activity.RankingActivity;
import com.example.pateltutorial.Activity.ResultActivity;
import com.example.pateltutorial.Activity.StudyMaterial;
import com.example.pateltutorial.Activity.SyllabusActivity;
import com.example.pateltutorial.Activity.VacancyActivity;
import com.example.pateltutorial.Activity.VideoListActivity;
import com.example.pateltutorial.R;

public class HomeFragment extends Fragment {
    /**
     * These references are reassigned on every onCreateView. After the view is destroyed and
     * recreated, they point at the newest layout's views, not the old ones.
     */
    TextView mIntroduction,mSyllabus,mResult,mVacancy,mCurrentAffairs,mClassSchedule,mGallery,mRanking,mNewsPaper,
    mStudyMaterial,mAnnouncement,mVideo,mTitle;
    CardView cvIntroduction,cvSyllabus,cvResult,cvCurrentAffairs,cvVacancy,cvClassSchedule,cvGallery,cvRanking,
    cvNewsPaper,cvStudyMaterial,cvAnnouncement,cvVideo;
    ImageView imgIntroduction, imgSyllabus, imgResult, imgCurrentAffairs, imgVacancy, imgClassSchedule, imgGallery,
    imgRanking,imgNewsPaper,imgStudyMaterial,imgAnnouncement,imgVideo;
    /**
     * The factory passes no arguments bundle, so the fragment carries nothing that needs
     * restoring. Android re-creates it through the public no-argument constructor.
     */
    public static HomeFragment newInstance(){
        return new HomeFragment();
    }
    /**
     * This override only defers to the superclass. All setup lives in onCreateView, so it reruns
     * whenever the view is rebuilt rather than once per fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would give the view a parent before the framework tries
        // to add it.
        final View view=inflater.inflate(R.layout.fragment_home,container,false);
        // findViewById returns null when the layout lacks an id, and the setTypeface calls below
        // would then throw NullPointerException. The study material views read card_txt_facility,
        // card_facilty and card_img_facility, so layout ids must keep exactly these spellings.
        mIntroduction=(TextView)view.findViewById(R.id.card_txt_intro);
        mSyllabus=(TextView)view.findViewById(R.id.card_txt_syllabus);
        mResult=(TextView)view.findViewById(R.id.card_txt_result);
        mVacancy=(TextView)view.findViewById(R.id.card_txt_vacancy);
        mCurrentAffairs=(TextView)view.findViewById(R.id.card_txt_ca);
        mClassSchedule=(TextView)view.findViewById(R.id.card_txt_class_schedule);
        mGallery=(TextView)view.findViewById(R.id.card_txt_gallery);
        mRanking=(TextView)view.findViewById(R.id.card_txt_ranking);
        mNewsPaper=(TextView)view.findViewById(R.id.card_txt_np);
        mStudyMaterial=(TextView)view.findViewById(R.id.card_txt_facility);
        mAnnouncement=(TextView)view.findViewById(R.id.card_txt_announcement);
        mVideo=(TextView)view.findViewById(R.id.card_txt_video);

        // Each card is the click target for its screen. The caption and icon inside it receive no
        // listeners of their own.
        cvIntroduction=(CardView)view.findViewById(R.id.card_intro);
        cvSyllabus=(CardView)view.findViewById(R.id.card_syllabus);
        cvResult=(CardView)view.findViewById(R.id.card_result);
        cvCurrentAffairs=(CardView)view.findViewById(R.id.card_ca);
        cvVacancy=(CardView)view.findViewById(R.id.card_vacancy);
        cvClassSchedule=(CardView)view.findViewById(R.id.card_class_schedule);
        cvGallery=(CardView)view.findViewById(R.id.card_gallery);
        cvRanking=(CardView)view.findViewById(R.id.card_ranking);
        cvNewsPaper=(CardView)view.findViewById(R.id.card_np);
        cvStudyMaterial=(CardView)view.findViewById(R.id.card_facilty);
        cvAnnouncement=(CardView)view.findViewById(R.id.card_announcement);
        cvVideo=(CardView)view.findViewById(R.id.card_video);

        imgIntroduction=(ImageView)view.findViewById(R.id.card_img_intro);
        imgSyllabus=(ImageView)view.findViewById(R.id.card_img_syllabus);
        imgResult=(ImageView)view.findViewById(R.id.card_img_result);
        imgCurrentAffairs=(ImageView)view.findViewById(R.id.card_img_ca);
        imgVacancy=(ImageView)view.findViewById(R.id.card_img_vacancy);
        imgClassSchedule=(ImageView)view.findViewById(R.id.card_img_class_schedule);
        // The image views are looked up here, but only the text and card views are configured
        // afterwards.
        imgGallery=(ImageView)view.findViewById(R.id.card_img_gallery);
        imgRanking=(ImageView)view.findViewById(R.id.card_img_ranking);
        imgNewsPaper=(ImageView)view.findViewById(R.id.card_img_np);
        imgStudyMaterial=(ImageView)view.findViewById(R.id.card_img_facility);
        imgAnnouncement=(ImageView)view.findViewById(R.id.card_img_announcement);
        imgVideo=(ImageView)view.findViewById(R.id.card_img_video);


        // getContext() is available here because onCreateView runs only while the fragment is
        // attached. The asset path is relative to the assets folder and must match the file name
        // exactly. One Typeface object is created and shared by all twelve captions instead of
        // being loaded per view.
        Typeface typeface=Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
        // The two-argument setTypeface asks for bold. If the regular font file has no bold weight,
        // Android synthesizes a fake bold.
        mIntroduction.setTypeface(typeface,Typeface.BOLD);
        mSyllabus.setTypeface(typeface,Typeface.BOLD);
        mResult.setTypeface(typeface,Typeface.BOLD);
        mVacancy.setTypeface(typeface,Typeface.BOLD);
        mCurrentAffairs.setTypeface(typeface,Typeface.BOLD);
        mClassSchedule.setTypeface(typeface,Typeface.BOLD);
        mGallery.setTypeface(typeface,Typeface.BOLD);
        mRanking.setTypeface(typeface,Typeface.BOLD);
        mNewsPaper.setTypeface(typeface,Typeface.BOLD);
        mStudyMaterial.setTypeface(typeface,Typeface.BOLD);
        mAnnouncement.setTypeface(typeface,Typeface.BOLD);
        mVideo.setTypeface(typeface,Typeface.BOLD);

        // getActivity() is read when the click happens, not when the listener is made. The
        // listener is called only while this view is on screen, so the fragment is attached at
        // that moment.
        cvIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),HomeActivity.class));
            }
        });
        cvSyllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SyllabusActivity.class));
            }
        });
        cvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ResultActivity.class));
            }
        });
        cvCurrentAffairs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CurrentAffaires.class));
            }
        });
        cvVacancy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VacancyActivity.class));
            }
        });
        cvClassSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassScheduleActivity.class));
            }
        });
        cvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GalleryActivity.class));
            }
        });
        cvRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RankingActivity.class));
            }
        });
        // Listeners are wired in a different order from the field declarations. Each card is
        // paired with its activity by variable, not by position, so reordering these blocks
        // changes nothing.
        cvStudyMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StudyMaterial.class));
            }
        });
        cvNewsPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewsPaper.class));
            }
        });
        cvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VideoListActivity.class));
            }
        });
        cvAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Announcement.class));
            }
        });
        // The inflated view, now fully wired, is handed back to the fragment manager, which places
        // it into container.
        return view;
    }
}
