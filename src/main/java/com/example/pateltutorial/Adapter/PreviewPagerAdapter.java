/*
 * A ViewPager adapter that shows one ranking image per page with an "n/total" counter. Picasso
 * loads each image from the server's pioneers folder. The imgShare icon starts FullGalleryView
 * with that image's URL. Pages are added to the container when created and removed when destroyed,
 * and each page's view also serves as its key object.
 */
package com.example.pateltutorial.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pateltutorial.Activity.FullGalleryView;
import com.example.pateltutorial.Model.Registration.RankingDetail.RankingDetailRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;

    private List<RankingDetailRes> imageList;
    private ImageView imageView;

    public PreviewPagerAdapter(Context context, List<RankingDetailRes> imageList) {
        mContext = context;
        this.imageList = imageList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so matching is by identity.
        return view == ((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without attaching, then added to the container explicitly before it
        // is returned.
        View itemView = mLayoutInflater.inflate(R.layout.ranking_preview, container, false);
        final TextView txvImgName = (TextView) itemView.findViewById(R.id.txv_img_name);
        imageView = (ImageView) itemView.findViewById(R.id.img_preview);
        ImageView imgShare = (ImageView) itemView.findViewById(R.id.img_share);
        // The counter is 1-based: position 0 of 5 images shows "1/5".
        txvImgName.setText((position+1) + "/" + imageList.size());
        final RankingDetailRes item = imageList.get(position);
        // For an image "p.jpg" the URL ends in /portal/public/images/pioneers/p.jpg after
        // SERVER_URL.
        final String imageUrl = Constant.SERVER_URL + "/portal/public/images/pioneers/" + item.getImage();
        // Shows popt while loading and logopatel if the load fails.
        Picasso.with(mContext)
                .load(Constant.SERVER_URL + "/portal/public/images/pioneers/" + item.getImage())
                .placeholder(R.drawable.popt)
                .error(R.drawable.logopatel)
                .into(imageView);
        // The imgShare icon starts FullGalleryView with the URL as the extra "fullimg".
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FullGalleryView.class);
                intent.putExtra("fullimg", imageUrl);
                mContext.startActivity(intent);

            }
        });
        // The page must be added to the container here, because the pager does not add the
        // returned object itself.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added, using the key object as the view.
        container.removeView((View) object);
        container.refreshDrawableState();
    }


}
