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

/**
 * Home grid of twelve cards. Each card opens one activity, and its label gets the bundled font in
 * bold.
 */
public class HomeFragment extends Fragment {
    TextView mIntroduction,mSyllabus,mResult,mLocation,mNotification,mClasSchedule,mGallery,mRanking,mManagement,
    mFacility,mAnnouncement,mVideo,mTitle;
    CardView cvIntroduction,cvSyllabus,cvResult,cvLocation,cvNotification,cvClassSchedule,cvGallery,cvRanking,
    cvManagement,cvFacility,cvAnnouncement,cvVideo;
    ImageView imgIntroduction, imgSyllabus, imgResult, imgLocation, imgNotification, imgClasSchedule, imgGalery,
    imgRanking,imgManagement,imgFacility,imgAnnouncement,imgVideo;
    /**
     * No arguments are put into a Bundle, so the fragment keeps no state across recreation.
     */
    public static HomeFragment newInstance(){
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // passing true would add the view twice.
        final View view=inflater.inflate(R.layout.fragment_home,container,false);
        mIntroduction=(TextView)view.findViewById(R.id.card_txt_intro);
        mSyllabus=(TextView)view.findViewById(R.id.card_txt_syllabus);
        mResult=(TextView)view.findViewById(R.id.card_txt_result);
        // Field names do not follow the ids they hold. mLocation holds card_txt_vacancy, and
        // cvLocation/imgLocation hold the card_ca views. Go by the id and by the activity started
        // below, not by the field name.
        mLocation=(TextView)view.findViewById(R.id.card_txt_vacancy);
        mNotification=(TextView)view.findViewById(R.id.card_txt_ca);
        mClasSchedule=(TextView)view.findViewById(R.id.card_txt_class_schedule);
        mGallery=(TextView)view.findViewById(R.id.card_txt_gallery);
        mRanking=(TextView)view.findViewById(R.id.card_txt_ranking);
        mManagement=(TextView)view.findViewById(R.id.card_txt_np);
        mFacility=(TextView)view.findViewById(R.id.card_txt_facility);
        mAnnouncement=(TextView)view.findViewById(R.id.card_txt_announcement);
        mVideo=(TextView)view.findViewById(R.id.card_txt_video);

        cvIntroduction=(CardView)view.findViewById(R.id.card_intro);
        cvSyllabus=(CardView)view.findViewById(R.id.card_syllabus);
        cvResult=(CardView)view.findViewById(R.id.card_result);
        // cvLocation holds card_ca and starts CurrentAffaires, while cvNotification holds
        // card_vacancy and starts VacancyActivity.
        cvLocation=(CardView)view.findViewById(R.id.card_ca);
        cvNotification=(CardView)view.findViewById(R.id.card_vacancy);
        cvClassSchedule=(CardView)view.findViewById(R.id.card_class_schedule);
        cvGallery=(CardView)view.findViewById(R.id.card_gallery);
        cvRanking=(CardView)view.findViewById(R.id.card_ranking);
        // cvManagement holds card_np and starts NewsPaper. cvFacility holds card_facilty, spelled
        // that way in the layout, and starts StudyMaterial.
        cvManagement=(CardView)view.findViewById(R.id.card_np);
        cvFacility=(CardView)view.findViewById(R.id.card_facilty);
        cvAnnouncement=(CardView)view.findViewById(R.id.card_announcement);
        cvVideo=(CardView)view.findViewById(R.id.card_video);

        imgIntroduction=(ImageView)view.findViewById(R.id.card_img_intro);
        imgSyllabus=(ImageView)view.findViewById(R.id.card_img_syllabus);
        imgResult=(ImageView)view.findViewById(R.id.card_img_result);
        imgLocation=(ImageView)view.findViewById(R.id.card_img_ca);
        imgNotification=(ImageView)view.findViewById(R.id.card_img_vacancy);
        imgClasSchedule=(ImageView)view.findViewById(R.id.card_img_class_schedule);
        // imgGalery keeps its single-l spelling. The image views are looked up here, but only the
        // text and card views are configured afterwards.
        imgGalery=(ImageView)view.findViewById(R.id.card_img_gallery);
        imgRanking=(ImageView)view.findViewById(R.id.card_img_ranking);
        imgManagement=(ImageView)view.findViewById(R.id.card_img_np);
        imgFacility=(ImageView)view.findViewById(R.id.card_img_facility);
        imgAnnouncement=(ImageView)view.findViewById(R.id.card_img_announcement);
        imgVideo=(ImageView)view.findViewById(R.id.card_img_video);


        // The asset path is case-sensitive, and createFromAsset throws if the file is absent.
        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        // The font is loaded on every view creation instead of being cached.
        Typeface typeface=Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
        // Passing BOLD with a regular face makes Android synthesise the bold style.
        mIntroduction.setTypeface(typeface,Typeface.BOLD);
        mSyllabus.setTypeface(typeface,Typeface.BOLD);
        mResult.setTypeface(typeface,Typeface.BOLD);
        mLocation.setTypeface(typeface,Typeface.BOLD);
        mNotification.setTypeface(typeface,Typeface.BOLD);
        mClasSchedule.setTypeface(typeface,Typeface.BOLD);
        mGallery.setTypeface(typeface,Typeface.BOLD);
        mRanking.setTypeface(typeface,Typeface.BOLD);
        mManagement.setTypeface(typeface,Typeface.BOLD);
        mFacility.setTypeface(typeface,Typeface.BOLD);
        mAnnouncement.setTypeface(typeface,Typeface.BOLD);
        mVideo.setTypeface(typeface,Typeface.BOLD);

        // Each listener starts its activity from getActivity(). A click can only arrive while the
        // view is shown, so the host is attached at that moment.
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
        cvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CurrentAffaires.class));
            }
        });
        cvNotification.setOnClickListener(new View.OnClickListener() {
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
        // The facility card opens StudyMaterial; the label in card_txt_facility is what the user
        // sees.
        cvFacility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StudyMaterial.class));
            }
        });
        // The management card opens NewsPaper.
        cvManagement.setOnClickListener(new View.OnClickListener() {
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
        // The views are held in fields beyond this method, so they keep pointing at the old layout
        // after the view is destroyed until onCreateView runs again.
        return view;
    }
}
