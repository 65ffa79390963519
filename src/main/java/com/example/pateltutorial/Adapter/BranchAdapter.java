/*
 * Binds each branch to a location_list row with prefixed address, email, mobile and phone lines,
 * its name in bold and a map image Picasso loads from the server's map_images folder. Tapping the
 * card builds an AlertDialog from dialog_branches that repeats those details and the map image.
 * Tapping that image opens the item's Google API URI in another app. The dialog's views are
 * adapter fields reassigned on every tap, while each listener captures the item and dialog of the
 * tap that created it.
 */
package com.example.pateltutorial.Adapter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Model.Registration.GetBranch.GetBranchResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;

public class BranchAdapter extends ArrayAdapter<GetBranchResponse> {
    private Context context;
    private List<GetBranchResponse> values;
    ArrayList<String> al = new ArrayList<>();
    TextView mBranchName, mAddress, mEmail, mPhone, mMobile, mGoogleApi;
    ImageView imgBranch, imgClose;
    WebView mWebView;
    private String val;
    /**
     * simple_list_item_1 only satisfies the ArrayAdapter constructor; rows come from location_list
     * in getView.
     */
    public BranchAdapter(Context context, List<GetBranchResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.location_list, parent, false);
        }

        // The holder is rebuilt and the card listener replaced on every bind, so a recycled row
        // always opens the dialog for its current item.
        ViewHolder holder = new ViewHolder();
        holder.address = (TextView) convertView.findViewById(R.id.institute_address);
        holder.email = (TextView) convertView.findViewById(R.id.institute_email);
        holder.mobile = (TextView) convertView.findViewById(R.id.institute_mobile);
        holder.phone = (TextView) convertView.findViewById(R.id.institute_phone);
        holder.branchName = (TextView) convertView.findViewById(R.id.branch_name);
        holder.mapImage = (ImageView) convertView.findViewById(R.id.map_image);
        holder.cvBranches = (CardView) convertView.findViewById(R.id.cv_lead_details);
        Typeface font = Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
        holder.address.setTypeface(font,NORMAL);
        holder.email.setTypeface(font,NORMAL);
        holder.mobile.setTypeface(font,NORMAL);
        holder.phone.setTypeface(font,NORMAL);
        holder.branchName.setTypeface(font,BOLD);
        convertView.setTag(holder);

        final GetBranchResponse item = values.get(position);
        String address = item.getAddress();

        // String concatenation turns a null value into the text "null"; e.g. a branch with no
        // email shows "Email:- null".
        holder.address.setText("Address:- " + address);
        holder.email.setText("Email:- " + item.getEmail());
        holder.mobile.setText("Mobile:- " + item.getMobile());
        holder.phone.setText("Phone:- " + item.getPhone());
        holder.branchName.setText(item.getBranchName());
        val = Constant.SERVER_URL + "/institute/public/images/map_images/"+item.getMapImage();
        // The logo shows while loading, and the error drawable shows if the map image cannot be
        // loaded.
        Picasso
                .with(context)
                .load(Constant.SERVER_URL + "/institute/public/images/map_images/"+item.getMapImage())
                .placeholder(R.drawable.logo)
                .error(R.drawable.error)
                .into(holder.mapImage);
        holder.cvBranches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap inflates a fresh dialog view and overwrites the m* and img* fields with
                // its widgets.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_branches, null);
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(dialogView);
                mBranchName = (TextView) dialogView.findViewById(R.id.branch_name1);
                mAddress = (TextView) dialogView.findViewById(R.id.institute_address1);
                mEmail = (TextView) dialogView.findViewById(R.id.institute_email1);
                mPhone = (TextView) dialogView.findViewById(R.id.institute_phone1);
                mMobile = (TextView) dialogView.findViewById(R.id.institute_mobile1);
                imgBranch = (ImageView) dialogView.findViewById(R.id.institute_location1);
                imgClose = (ImageView) dialogView.findViewById(R.id.img_close);
                mWebView = (WebView) dialogView.findViewById(R.id.mWebView);
                mGoogleApi = (TextView) dialogView.findViewById(R.id.google_api);


                mBranchName.setText(item.getBranchName());
                mAddress.setText("Address:- " + item.getAddress());
                mEmail.setText("Email:- " + item.getEmail());
                mPhone.setText("Phone:- " + item.getPhone());
                mMobile.setText("Mobile:- " + item.getMobile());
                val = Constant.SERVER_URL + "/institute/public/images/map_images/"+item.getMapImage();
                Picasso
                        .with(context)
                        .load(Constant.SERVER_URL + "/institute/public/images/map_images/"+item.getMapImage())
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.error)
                        .into(imgBranch);
                // Unlike the row, the dialog draws the branch name in the normal style.
                Typeface font = Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
                mBranchName.setTypeface(font,NORMAL);
                mAddress.setTypeface(font,NORMAL);
                mEmail.setTypeface(font,NORMAL);
                mPhone.setTypeface(font,NORMAL);
                mMobile.setTypeface(font,NORMAL);
                // Cancelable, so Back or a tap outside closes the dialog as well as the close
                // image.
                builder.setCancelable(true);

                // Tapping the map image opens the branch location externally
                imgBranch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URI comes from the item's Google API field; a branch without one,
                        // or a device with no app for the URI, gets a toast instead.
                        if (item.getGoogleAPI() == null) {
                            Toast.makeText(context, "location not available", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String gmmIntentUri=item.getGoogleAPI();
                        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri));
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "please install map application", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The dialog is created before the close listener is set so that listener can
                // capture the exact instance it dismisses.
                final AlertDialog alertDialogAndroid = builder.create();
                alertDialogAndroid.show();
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialogAndroid.dismiss();
                    }
                });
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView address;
        TextView email, mobile, phone, branchName;
        ImageView mapImage;
        CardView cvBranches;
    }
}
