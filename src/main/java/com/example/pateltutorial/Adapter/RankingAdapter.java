/*
 * Binds ranking entries to card rows, each showing a title and a server image. A tap on a card
 * picks an action from the image's file extension. JPEG entries open a full-screen dialog with a
 * larger copy of the image, a button that launches FullGalleryView with the remote URL, and a
 * download button. PDF entries go to an external viewer, and anything else shows a toast. The
 * download button either opens a copy already saved in the public PATEL_TUTORIAL_PIONEERS folder
 * through a FileProvider URI, or asks DownloadManager to fetch it there, once isInsideFolder
 * confirms the name stays in that folder.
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
import com.example.pateltutorial.Model.Registration.Ranking.RankingResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends ArrayAdapter<RankingResponse> {

    ArrayList<String> al = new ArrayList<String>();
    ImageView imgClose;
    ImageView imgFull;
    FloatingActionButton fbDownload;
    /**
     * Replaced on every JPEG tap, along with the view fields above it. The close listener reads
     * this field when clicked, so it dismisses whichever dialog was built last.
     */
    Dialog dialog;
    Button btnFullView;
    TextView mInstituteName,mBranchName,mAddress;
    /**
     * The same list handed to the superclass. getView indexes it directly by position, so it must
     * stay in step with the count the superclass reports.
     */
    private List<RankingResponse> values;
    DownloadManager downloadManager;
private Context context;
    /**
     * The context must be an Activity for the download path, which casts it to request storage
     * permissions. simple_list_item_1 is only the superclass default, since getView inflates
     * ranking_list itself.
     */
    public RankingAdapter(Context context, List<RankingResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    /**
     * A new holder is built on each getView call and attached with setTag; only title, imgStudent
     * and cvRanking are filled.
     */
    private static class ViewHolder {
        TextView title;
        TextView name;
        TextView region;
        TextView year;
        TextView password;
        ImageView imgStudent;
        CardView cvRanking;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // Inflates ranking_list only when no recycled row is supplied. A recycled row's old click
        // listener is replaced further down, so it never acts on a previous entry.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.ranking_list, parent, false);
        }
        final ViewHolder holder = new RankingAdapter.ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.student_name);
        holder.imgStudent = (ImageView) convertView.findViewById(R.id.stu_img);
        holder.cvRanking = (CardView) convertView.findViewById(R.id.cv_ranking);
        // Loads the font from assets on every bind; it is applied to the title only.
        Typeface fontStyle = Typeface.createFromAsset(getContext().getAssets(),
                "Fonts/maven-pro.regular.ttf");
        holder.title.setTypeface(fontStyle, Typeface.NORMAL);
        convertView.setTag(holder);
        final RankingResponse rankingResponse = values.get(position);
        holder.title.setText(rankingResponse.getTitle());

        // Full image URL, captured by the full-view button's listener. For example, image "a.jpg"
        // gives SERVER_URL + "/app/public/images/pioneers/a.jpg".
        String val=Constant.SERVER_URL + "/app/public/images/pioneers/" + rankingResponse.getImage();


        // Shows popt while loading and logopatel if the request fails. The same URL is loaded
        // again into the dialog's larger view when the card is tapped.
        Picasso.
                with(context)
                .load(Constant.SERVER_URL + "/app/public/images/pioneers/"+rankingResponse.getImage())
                .placeholder(R.drawable.popt)
                .error(R.drawable.logopatel)
                .into(holder.imgStudent);

        holder.cvRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The suffix match is case-sensitive on the four listed forms, so "x.Jpg" or
                // "x.png" falls through to the invalid-format toast.
                if (rankingResponse.getImage().endsWith(".jpg") || rankingResponse.getImage().endsWith(".JPG") || rankingResponse.getImage().endsWith(".jpeg") || rankingResponse.getImage().endsWith(".JPEG"))
                {

                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_full_img, null);
                    // The full-screen theme lets the image fill the display. The view is inflated
                    // with a null parent because the dialog, not the list, hosts it.
                    dialog = new Dialog(getContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(dialogView);
                    imgClose = (ImageView) dialogView.findViewById(R.id.img_close_full_image);
                    imgFull = (ImageView) dialogView.findViewById(R.id.full_image);
                    fbDownload = (FloatingActionButton) dialogView.findViewById(R.id.down_img);
                    btnFullView = (Button) dialogView.findViewById(R.id.full_view);


                    btnFullView.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context.getApplicationContext(), FullGalleryView.class);
                            intent.putExtra("fullimg", val);
                            // started from the application context, so a new task is required
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);


                        }
                    });


                    final String img=Constant.SERVER_URL + "/app/public/images/pioneers/" + rankingResponse.getImage();


                    Picasso.
                            with(context)
                            .load(Constant.SERVER_URL + "/app/public/images/pioneers/"+rankingResponse.getImage())
                            .placeholder(R.drawable.popt)
                            .error(R.drawable.logopatel)
                            .into(imgFull);


                    // A back press or an outside tap also dismisses the dialog, besides the close
                    // icon.
                    dialog.setCancelable(true);
                    dialog.show();

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();

                        }
                    });



                    fbDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Target folder on shared storage. DownloadManager writes to this same
                            // folder later through setDestinationInExternalPublicDir.
                            File dir = new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_PIONEERS");
                            // Refuses names that resolve outside the folder, such as "../x.jpg",
                            // before any file is opened or fetched.
                            if (!isInsideFolder(dir, rankingResponse.getImage())) {
                                Toast.makeText(getContext(),"invalid format",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            File file = new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_PIONEERS", rankingResponse.getImage());
                            // An existing copy is opened instead of being fetched again. The check
                            // is by name only, so any file already at that path counts as present.
                            if (file.exists()) {

                                Toast.makeText(getContext(),"already exist",Toast.LENGTH_SHORT).show();
                                Intent viewintent = new Intent(Intent.ACTION_VIEW);
                                // The authority must match a FileProvider declared as the package
                                // name plus ".provider", or getUriForFile throws. The read-grant
                                // flag lets the chosen viewer open the content URI.
                                viewintent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "image/*");
                                viewintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent intent =  Intent.createChooser(viewintent, "Open File");
                                try {
                                    context.startActivity(intent);
                                }
                                catch (ActivityNotFoundException ex)
                                {
                                    Toast.makeText(context, "please install image reader", Toast.LENGTH_SHORT).show();
                                }

                            }
                            else {

                                // Without write permission, the system request is raised and this
                                // tap ends, so the user must tap download again after granting.
                                // The cast to Activity requires the adapter to have been built
                                // with an Activity context.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                    return;
                                }
                                downloadManager = (DownloadManager) getContext().getSystemService(getContext().DOWNLOAD_SERVICE);
                                Uri uri = Uri.parse(Constant.SERVER_URL + "/app/public/images/pioneers/"+rankingResponse.getImage());
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                File file1=new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_PIONEERS");
                                if (!file1.exists())
                                {
                                    file1.mkdirs();
                                }

                                // Allows Wi-Fi or mobile data but not roaming. The title is the
                                // bare file name, and the notification stays after completion.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                        .setAllowedOverRoaming(false).setTitle(rankingResponse.getImage())
                                        .setDescription("Pioneers")
                                        .setDestinationInExternalPublicDir("/PATEL_TUTORIAL_PIONEERS", rankingResponse.getImage());

                                downloadManager.enqueue(request);

                            }

                        }
                    });


                } else if (rankingResponse.getImage().endsWith(".pdf")||rankingResponse.getImage().endsWith(".PDF"))
                {
                    // PDFs are handed as the remote URL to whichever app handles ACTION_VIEW for
                    // it; no local copy is made on this path.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.SERVER_URL + "/app/public/images/pioneers/"+rankingResponse.getImage()));
                    context.startActivity(i);

                }
                else {


                    Toast.makeText(getContext(),"invalid format",Toast.LENGTH_SHORT).show();

                }

            }
        });




        return convertView;
    }

    /**
     * Resolves dir/name to its canonical path and checks that it begins with the folder's
     * canonical path plus a separator. The trailing separator stops a sibling such as
     * PATEL_TUTORIAL_PIONEERS2/x.jpg from passing. "a/../b.jpg" still passes, because it resolves
     * to PATEL_TUTORIAL_PIONEERS/b.jpg. An IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File dir, String name) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(dir, name).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
