/*
 * Binds each announcement to a list_announcement row, showing its title and a thumbnail that
 * Picasso loads from the server's announcement image folder by the item's file name. Tapping the
 * row's card branches on the file name's suffix. JPEG files open in a full-screen dialog with
 * close, full-view and download controls, PDF files go to an external viewer, and anything else
 * shows a toast. The dialog, its widgets and the DownloadManager are adapter fields that each tap
 * overwrites. The download and the already-saved check use one folder under external storage,
 * guarded by isInsideFolder.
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

import com.example.pateltutorial.Activity.FullGalleryView;
import com.example.pateltutorial.Model.Registration.Announcement.AnnouncementRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;

public class AnnouncementAdapter extends ArrayAdapter<AnnouncementRes> {
    private Context context;
    private List<AnnouncementRes> values;
    Dialog dialog;
    Button btnFullView;
    DownloadManager downloadManager;
    ArrayList<String> al = new ArrayList<>();
    ImageView imgClose, imgFull;
    FloatingActionButton fbDownload;

    /**
     * simple_list_item_1 only satisfies the ArrayAdapter constructor; getView inflates its own row
     * layout. The values list handed to the superclass is the one getView reads items from.
     */
    public AnnouncementAdapter(Context context, List<AnnouncementRes> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_announcement, parent, false);
        }

        // A recycled convertView is reused, but the holder, font and card listener are set again
        // on every call. This means the listener always captures the item at the current position,
        // not one from an earlier binding of the same row.
        ViewHolder holder = new ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.cardview_announcement_title);
        holder.imgAnnouncement = (ImageView) convertView.findViewById(R.id.announcment_img);
        holder.imgView = (TextView) convertView.findViewById(R.id.img_view_announcment);
        holder.cvAnnouncement = (CardView) convertView.findViewById(R.id.cv_lead_details);
        // The font is read from assets on each bind; the title is drawn bold and the image-view
        // caption normal.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(),"Fonts/maven-pro.regular.ttf");
        holder.title.setTypeface(font,BOLD);
        holder.imgView.setTypeface(font,NORMAL);
        convertView.setTag(holder);

        final AnnouncementRes item = values.get(position);

        holder.title.setText(item.getTitle());
        // Full image URL, captured by the full-view button and the PDF branch; e.g. file
        // "notice.jpg" gives SERVER_URL + "/institute/public/images/announcement/notice.jpg".
        final String val = Constant.SERVER_URL + "/institute/public/images/announcement/"+item.getFile();
        // Picasso shows the logo while loading and the announce drawable if the load fails.
        Picasso
                .with(context)
                .load(Constant.SERVER_URL + "/institute/public/images/announcement/"+item.getFile())
                .placeholder(R.drawable.logo)
                .error(R.drawable.announce)
                .into(holder.imgAnnouncement);
        holder.cvAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images open in a full-screen dialog, PDFs in an external viewer
                if (item.getFile().endsWith(".jpg") || item.getFile().endsWith(".JPG") || item.getFile().endsWith(".jpeg") || item.getFile().endsWith(".JPEG")) {
                    // Reached only for the exact suffixes .jpg, .JPG, .jpeg or .JPEG; a name such
                    // as "a.Jpg" or "a.png" falls through to the Invalid Format toast at the end.
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_full_img, null);
                    // The fullscreen NoActionBar theme makes the dialog cover the screen; it is
                    // kept in the field so the close listener can dismiss it.
                    dialog = new Dialog(getContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(dialogView);
                    imgClose = (ImageView) dialogView.findViewById(R.id.img_close_full_image);
                    imgFull = (ImageView) dialogView.findViewById(R.id.full_image);
                    fbDownload = (FloatingActionButton) dialogView.findViewById(R.id.down_img);
                    btnFullView = (Button) dialogView.findViewById(R.id.full_view);
                    btnFullView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context.getApplicationContext(), FullGalleryView.class);
                            intent.putExtra("fullimg", val);
                            // NEW_TASK lets the start succeed even when the adapter's context is
                            // not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                    final String s = Constant.SERVER_URL + "/institute/public/images/announcement/" + item.getFile();
                    // Inside the dialog the image is resized to 400 by 400 pixels; the full-size
                    // view is left to FullGalleryView, opened by the button above.
                    Picasso
                            .with(context)
                            .load(Constant.SERVER_URL + "/institute/public/images/announcement/" + item.getFile())
                            .placeholder(R.drawable.logo)
                            .error(R.drawable.announce)
                            .resize(400, 400)
                            .into(imgFull);


                    // With cancelable false, Back and outside taps do nothing, so the close image
                    // is the way to dismiss the dialog.
                    dialog.setCancelable(false);
                    dialog.show();

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    fbDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            File folder = new File(Environment.getExternalStorageDirectory() + "/INSTITUTE_ANNOUNCEMENT");
                            File direct = new File(folder, item.getFile());

                            // A name with path parts such as "../x.jpg" resolves outside the
                            // folder, so it gets the Invalid Format toast and nothing is opened or
                            // downloaded.
                            if (!isInsideFolder(folder, direct)) {
                                Toast.makeText(getContext(), "Invalid Format", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // An existing copy is opened instead of downloaded again. FileProvider
                            // turns the path into a content URI under the authority <package
                            // name>.provider, and the read grant lets the chosen viewer open it.
                            if (direct.exists()) {
                                Toast.makeText(getContext(), "already exist", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", direct), "image/*");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                // This second setFlags replaces the flags from the line before.
                                // Only NEW_TASK and the read grant stay set.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent intent1 = Intent.createChooser(intent, "Open File");
                                try {
                                    context.startActivity(intent1);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "please install pdf reader", Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                // Without write permission the system request is shown and this
                                // tap ends, so the user has to tap download again after granting.
                                // The cast requires the adapter to have been built with an
                                // Activity context.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                    return;
                                }
                                // DownloadManager fetches the same server URL in the background
                                // and shows a notification while running and when complete.
                                downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                                Uri uri = Uri.parse(Constant.SERVER_URL + "/institute/public/images/announcement/" + item.getFile());
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                File direct1 = new File(Environment.getExternalStorageDirectory() + "/INSTITUTE_ANNOUNCEMENT");

                                // The folder is created first so the public-directory destination
                                // exists before the request is enqueued.
                                if (!direct1.exists()) {
                                    direct1.mkdirs();
                                }


                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                        .setAllowedOverRoaming(false).setTitle(item.getFile())
                                        .setDescription("Announcement")
                                        .setDestinationInExternalPublicDir("/INSTITUTE_ANNOUNCEMENT", item.getFile());
                                downloadManager.enqueue(request);


                            }

                        }
                    });
                } else if (item.getFile().endsWith(".pdf") || item.getFile().endsWith(".PDF")) {
                    // setDataAndType replaces the URI given to the constructor with the same URL
                    // plus the application/pdf type, so only PDF-capable apps are matched; with
                    // none installed, the catch shows a toast.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.SERVER_URL + "/institute/public/images/announcement/" + item.getFile()));
                        intent.setDataAndType(Uri.parse(val), "application/pdf");
                        context.startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Install pdf viewer", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getContext(), "Invalid Format", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return convertView;
    }

    /**
     * True only if file's canonical path starts with folder's canonical path plus a separator.
     * E.g. with folder <root>/INSTITUTE_ANNOUNCEMENT, name "a.jpg" gives
     * <root>/INSTITUTE_ANNOUNCEMENT/a.jpg, which is true, and "../a.jpg" gives <root>/a.jpg, which
     * is false. The trailing separator keeps a sibling such as INSTITUTE_ANNOUNCEMENT2 from
     * matching, and a path that cannot be resolved counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only title, imgView, imgAnnouncement and cvAnnouncement are assigned by this adapter.
     */
    private class ViewHolder {
        TextView title;
        TextView name, continent, region, password,imgView;
        ImageView imgAnnouncement;
        CardView cvAnnouncement;
    }
}
