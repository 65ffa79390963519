/*
 * Shows each VideoResponse as a list_video card with its title and link text. Tapping the card
 * sends an ACTION_VIEW intent for the link, so the system chooses the app that opens it. getView
 * inflates a fresh row on every call and keeps that row's views in instance fields, which
 * therefore refer to the last row bound.
 */
package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.pateltutorial.Model.Registration.Video.VideoResponse;
import com.example.pateltutorial.R;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseAdapter {

    private Context ctx;
    private LayoutInflater inflater;
    List<VideoResponse> mArrayUri = null;

    private CardView cvVideo;
    private TextView mVideoTitle, mNotificationDesignation;
    private TextView mVideoLink;

    private ArrayList<VideoResponse> arraylist;
    /**
     * pos is static, so it is shared by all VideoAdapter instances and holds the position from the
     * most recent getView call.
     */
    private static int pos =0;

    public VideoAdapter(Context ctx, List<VideoResponse> mArrayUri) {
        this.ctx = ctx;
        this.mArrayUri = mArrayUri;

        arraylist = new ArrayList<>();
        arraylist.addAll(mArrayUri);
    }

    public int getCount() {
        return mArrayUri.size();
    }

    public Object getItem(int position) {
        return mArrayUri.get(position);
    }

    /**
     * Every item gets id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        pos = position;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.list_video, parent, false);

        mVideoTitle = (TextView) rowView.findViewById(R.id.cardview_video_title);
        mVideoLink = (TextView) rowView.findViewById(R.id.cardview_video_link);
        cvVideo = (CardView) rowView.findViewById(R.id.android_card_view_example);

        final VideoResponse item = mArrayUri.get(position);

        mVideoTitle.setText(item.getTitle());
        mVideoLink.setText(item.getLink());

        cvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed at tap time from the captured item. startActivity throws
                // ActivityNotFoundException if no installed app handles the URI.
                ctx.startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse(item. getLink())));
            }
        });

        return rowView;

    }


}
