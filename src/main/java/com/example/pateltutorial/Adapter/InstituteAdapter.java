/*
 * Binds institute records to card rows that show the name, address, city and a circular image.
 * Tapping a card builds a non-cancelable AlertDialog with the same details, a larger image and a
 * close icon. The dialog's widgets are stored in adapter fields and reassigned on every tap. The
 * close listener, however, holds its own dialog through a final local, so it always dismisses the
 * dialog it belongs to.
 */
package com.example.pateltutorial.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pateltutorial.Model.Registration.InstituteList.InstituteListResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InstituteAdapter extends ArrayAdapter<InstituteListResponse> {

    private Context context;
    ArrayList<String> al = new ArrayList<>();
    private List<InstituteListResponse> values;
    ImageView imgClose, imgInstitute;
    TextView mBranchName, mAddress, mInstituteName;

    /**
     * The simple_list_item_1 layout given to super is not used by getView, which inflates
     * institute_list itself.
     */
    public InstituteAdapter(Context context, List<InstituteListResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    /**
     * getView fills instituteName, address, city, imgInstitute and cvInstitute; password and
     * region stay null.
     */
    private class ViewHolder {
        TextView instituteName;
        TextView address;
        TextView password;
        TextView region;
        TextView city;
        private CircleImageView imgInstitute;
        CardView cvInstitute;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // A new row is inflated only when no recycled view is passed in.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.institute_list, parent, false);
        }
        // The holder is rebuilt with fresh lookups on every call, so the tag set below is not read
        // back.
        final ViewHolder holder = new ViewHolder();
        holder.instituteName = (TextView) convertView.findViewById(R.id.institute_name);
        holder.address = (TextView) convertView.findViewById(R.id.institute_address);
        holder.city = (TextView) convertView.findViewById(R.id.institute_branch);
        holder.imgInstitute = (CircleImageView) convertView.findViewById(R.id.institute_img);
        holder.cvInstitute = (CardView) convertView.findViewById(R.id.cv_institute);


        Typeface tp = Typeface.createFromAsset(getContext().getAssets(), "Fonts/maven-pro.regular.ttf");
        holder.instituteName.setTypeface(tp, Typeface.NORMAL);
        holder.address.setTypeface(tp, Typeface.NORMAL);
        holder.city.setTypeface(tp, Typeface.NORMAL);
        convertView.setTag(holder);
        final InstituteListResponse item = values.get(position);
        holder.instituteName.setText(item.getInstituteName());
        holder.address.setText(item.getInstituteAddress());
        holder.city.setText(item.getCityName());
        // This adapter builds the URL from getImage() rather than a file field; for "i.png" it
        // ends in /portal/public/images/institute/i.png.
        final String imageUrl = Constant.SERVER_URL + "/portal/public/images/institute/" + item.getImage();

        // Shows the logo while loading and the error drawable on failure, resizing the bitmap to
        // 500 by 270 pixels before the circular view displays it.
        Picasso.with(context)
                .load(Constant.SERVER_URL + "/portal/public/images/institute/" + item.getImage())
                .placeholder(R.drawable.logo)
                .error(R.drawable.error)
                .resize(500, 270)
                .into(holder.imgInstitute);

        // The listener captures this row's item, so each bind attaches a listener for the record
        // currently shown.
        holder.cvInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog layout is inflated with a null parent because the AlertDialog takes
                // it through setView.
                View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_institute, null);
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setView(promptView);
                mBranchName = (TextView) promptView.findViewById(R.id.institute_branch_name);
                mAddress = (TextView) promptView.findViewById(R.id.institute_address);
                mInstituteName = (TextView) promptView.findViewById(R.id.institute_name);
                imgInstitute = (ImageView) promptView.findViewById(R.id.institute_image);
                imgClose = (ImageView) promptView.findViewById(R.id.img_close_institute);
                mBranchName.setText(item.getInstituteName());
                // mBranchName shows the institute name, mAddress shows the address after the
                // "Address:- " label, and mInstituteName shows the city after the "City:- " label.
                mAddress.setText("Address:- "+item.getInstituteAddress());
                mInstituteName.setText("City:- "+item.getCityName());

                final String url = Constant.SERVER_URL + "/portal/public/images/institute/" + item.getImage();

                Picasso.with(context)
                        .load(Constant.SERVER_URL + "/portal/public/images/institute/" + item.getImage())
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.error)
                        .resize(500, 270)
                        .into(imgInstitute);

                // The font is loaded again for the dialog's text views, which are separate from
                // the row's.
                Typeface tp = Typeface.createFromAsset(getContext().getAssets(), "Fonts/maven-pro.regular.ttf");
                mBranchName.setTypeface(tp, Typeface.NORMAL);
                mAddress.setTypeface(tp, Typeface.NORMAL);
                mInstituteName.setTypeface(tp, Typeface.NORMAL);

                // Non-cancelable, so neither the back key nor a tap outside closes it; within this
                // code only the close icon calls dismiss.
                alert.setCancelable(false);
                // The dialog is created into a final local, so the close listener attached after
                // show refers to this instance and not to a later one.
                final AlertDialog alertDialogAndroid = alert.create();

                alertDialogAndroid.show();

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialogAndroid.dismiss();
                    }
                });
            }
        });

        return convertView;
    }




}
