/*
 * Binds a list of current-affairs records to card rows, each showing a title and a thumbnail.
 * Picasso loads the thumbnail from the server's current_affairs image folder using the record's
 * file name. Tapping a card branches on the file extension. Image files open a full-screen dialog
 * with a larger preview, a button that hands the URL to FullGalleryView, and a download button.
 * PDF files are handed to any app that can view the remote URL, and anything else shows a toast.
 * The dialog widgets live in adapter fields, so they refer to the most recently opened dialog.
 */
package com.example.pateltutorial.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.example.pateltutorial.Activity.FullGalleryView;
import com.example.pateltutorial.Model.Registration.GetCurrentAffairs.CurrentAffairsRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * getCount comes from ArrayAdapter over the list object passed to super, while getView reads the
 * same object through values by position, so both must describe one list.
 */
public class CurrentAffairsAdapter extends ArrayAdapter<CurrentAffairsRes> {

    private Context context;
    ZoomControls simpleZoomControls;
    ArrayList<String> al = new ArrayList<>();
    /**
     * Holds the most recently built full-image dialog; the close icon's listener dismisses
     * whatever this field holds at the moment it is tapped.
     */
    Dialog dialog;
    ImageView imgClose, imgFull;
    Button btnFullView;
    private List<CurrentAffairsRes> values;
    DownloadManager downloadManager;
    FloatingActionButton fbDownload;

    /**
     * The simple_list_item_1 layout given to super is not what rows display, because getView
     * inflates list_current_affairs itself.
     */
    public CurrentAffairsAdapter(Context context, List<CurrentAffairsRes> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    /**
     * getView fills only title, imgView, imgCA and cvCA; the other views stay null.
     */
    private class ViewHolder {
        TextView title;
        TextView name;
        TextView imgView;
        TextView password;
        TextView region;
        TextView continent;
        ImageView imgCA;
        CardView cvCA;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // A recycled row is reused as it is; only when the list has none is a new row inflated,
        // with attachToRoot false so the ListView attaches it itself.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_current_affairs, parent, false);
        }
        // A new holder is built and every view looked up again on each call, recycled or not, so
        // the tag stored below is written but never read back here.
        final ViewHolder holder = new ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.ca_name);
        holder.imgCA = (ImageView) convertView.findViewById(R.id.ca_img);
        holder.imgView = (TextView) convertView.findViewById(R.id.img_view_ca);
        holder.cvCA = (CardView) convertView.findViewById(R.id.cv_ca_detail);

        // The font is loaded from assets on each bind; the title gets it in bold, the image label
        // in normal weight.
        Typeface tp = Typeface.createFromAsset(getContext().getAssets(), "Fonts/maven-pro.regular.ttf");
        holder.title.setTypeface(tp, Typeface.BOLD);
        holder.imgView.setTypeface(tp, Typeface.NORMAL);

        convertView.setTag(holder);
        final CurrentAffairsRes item = values.get(position);
        holder.title.setText(item.getVacancyName());
        // The URL is SERVER_URL, then the fixed current_affairs path, then the file name; for a
        // file "a.jpg" it ends in /portal/public/images/current_affairs/a.jpg. The full-view
        // button uses this value.
        final String imageUrl = Constant.SERVER_URL + "/portal/public/images/current_affairs/" + item.getFile();
        // Picasso shows the logo while loading and the ca drawable if the load fails; binding a
        // recycled row starts a new request for the same ImageView.
        Picasso.with(context)
                .load(Constant.SERVER_URL + "/portal/public/images/current_affairs/" + item.getFile())
                .placeholder(R.drawable.logo)
                .error(R.drawable.ca)
                .into(holder.imgCA);
        holder.cvCA.setOnClickListener(new View.OnClickListener() {
            // Only .jpg, .JPG, .jpeg and .JPEG count as images, and only .pdf and .PDF as PDFs, so
            // ".Jpg", ".png" or any other ending reaches the invalid-format toast.
            @Override
            public void onClick(View view) {
                // Images open in a full-screen dialog, PDFs in an external viewer
                if (item.getFile().endsWith(".jpg") ||item.getFile().endsWith(".JPG")||item.getFile().endsWith(".jpeg") || item.getFile().endsWith(".JPEG") )  {
                    // The layout is inflated with a null parent because the Dialog takes it
                    // through setContentView.
                    View promptView = LayoutInflater.from(context).inflate(R.layout.dialog_full_img, null);
                    // The full-screen device-default theme without an action bar lets the preview
                    // cover the whole screen.
                    dialog = new Dialog(getContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(promptView);
                    imgClose = (ImageView) promptView.findViewById(R.id.img_close_full_image);
                    imgFull = (ImageView) promptView.findViewById(R.id.full_image);
                    fbDownload = (FloatingActionButton) promptView.findViewById(R.id.down_img);
                    btnFullView = (Button) promptView.findViewById(R.id.full_view);
                    // The button starts FullGalleryView from the adapter's context, passing the
                    // image URL as the extra "fullimg".
                    btnFullView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent_course = new Intent(context.getApplicationContext(), FullGalleryView.class);
                            intent_course.putExtra("fullimg", imageUrl);
                            context.startActivity(intent_course);

                        }
                    });
                    // url is the same address as imageUrl; the download button uses it as the
                    // download source.
                    final String url = Constant.SERVER_URL + "/portal/public/images/current_affairs/" + item.getFile();
                    Picasso.with(context)
                            .load(Constant.SERVER_URL + "/portal/public/images/current_affairs/" + item.getFile())
                            .placeholder(R.drawable.logo)
                            .error(R.drawable.ca)
                            .into(imgFull);
                    // Cancelable, so the back key closes the dialog as well as the close icon.
                    dialog.setCancelable(true);
                    dialog.show();
                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    // If the file is already in the download folder, the button opens it.
                    // Otherwise it checks storage permission and then queues a download into that
                    // folder.
                    fbDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The path is the external storage root plus
                            // /PATEL_TUTORIAL_CURRENT_AFFAIRS plus the file name, which is where
                            // setDestinationInExternalPublicDir below writes. A finished download
                            // is therefore found here on the next tap.
                            File file = new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_CURRENT_AFFAIRS", item.getFile());
                            if (file.exists()) {
                                Toast.makeText(getContext(), "already exist in this directory" + file, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // FileProvider needs a provider declared with the authority
                                // packageName + ".provider" to turn the file into a content URI.
                                // The read grant lets the chosen viewer open that URI, and
                                // NO_HISTORY keeps the viewer out of the back stack.
                                intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "image/*");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // A chooser lets the user pick a viewer; if no app can handle the
                                // intent, the catch shows a toast instead.
                                Intent j = Intent.createChooser(intent, "Open File");
                                try {
                                    context.startActivity(j);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "please install image reader", Toast.LENGTH_SHORT).show();
                                }

                            } else {


                                // Without write permission this asks for both write and read
                                // access with request code 1 and returns without downloading, so
                                // the check runs again on a later tap. The cast requires the
                                // adapter's context to be an Activity.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                    return;
                                }
                                downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                                Uri uri = Uri.parse(url);
                                DownloadManager.Request request = new DownloadManager.Request(uri);

                                // The system notification stays visible while the download runs
                                // and after it completes.
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The folder is created first, so the destination directory exists
                                // before the request is queued.
                                final File storImgFolder = new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_CURRENT_AFFAIRS");
                                if (!storImgFolder.exists())
                                    storImgFolder.mkdirs();
                                // The download may use Wi-Fi or mobile data but not roaming, and
                                // its notification title is the file name.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                        | DownloadManager.Request.NETWORK_MOBILE)
                                        .setAllowedOverRoaming(false).setTitle(item.getFile())
                                        .setDescription("CurrentAffairs")
                                        .setDestinationInExternalPublicDir("/PATEL_TUTORIAL_CURRENT_AFFAIRS", item.getFile());


                                // The id returned by enqueue is dropped, so nothing here follows
                                // the download to completion.
                                downloadManager.enqueue(request);
                            }

                        }
                    });


                } else if(item.getFile().endsWith(".pdf") ||item.getFile().endsWith(".PDF")) {
                    // The PDF is not downloaded; its remote URL is handed to whatever app handles
                    // ACTION_VIEW for it.
                    Intent intent_pdf = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.SERVER_URL + "/portal/public/images/current_affairs/" + item.getFile()));
                    context.startActivity(intent_pdf);

                }else {
                    Toast.makeText(getContext(),"invalid format",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }
}
