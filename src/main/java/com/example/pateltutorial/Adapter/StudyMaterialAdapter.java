/*
 * Binds study-material entries to card rows that show a title and a server logo. A tap on a card
 * picks an action from the material file's extension. JPEG files open a non-cancelable full-screen
 * dialog with the image and a download button. PDF files open SmPreview with the logo URL and the
 * file URL. Any other extension shows a toast. The download button opens a copy already saved in
 * the public PATEL_TUTORIAL_STUDY_MATERIAL folder, or asks DownloadManager to fetch it there once
 * isInsideFolder accepts the name.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Activity.SmPreview;
import com.example.pateltutorial.Model.Registration.StudyMaterial.StudyMaterialResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StudyMaterialAdapter extends ArrayAdapter<StudyMaterialResponse> {




    ArrayList<String> al = new ArrayList<String>();
    ImageView imgClose;
    ImageView imgFull;
    FloatingActionButton fbDownload;
    /**
     * Replaced on every JPEG tap. The close listener reads this field when clicked, so it
     * dismisses the dialog built most recently.
     */
    Dialog dialog;
    private Context context;
    private List<StudyMaterialResponse> values;
    DownloadManager downloadManager;

    /**
     * The context must be an Activity for the download path, which casts it when asking for
     * storage permissions.
     */
    public StudyMaterialAdapter(Context context, List<StudyMaterialResponse> values) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.context = context;
        this.values = values;
    }

    private static class ViewHolder {
        TextView title;
        TextView name;
        TextView region;
        TextView continent;
        TextView password;
        CardView cvStudyMaterial;
        ImageView imgSm;
        TextView imgView;

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Log.v("ConvertView", String.valueOf(position));
        // Inflates study_material_list only when no recycled row is supplied. A recycled row's
        // click listener is replaced below for the current entry.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.study_material_list, parent, false);
        }
        final ViewHolder holder = new StudyMaterialAdapter.ViewHolder();
        holder.title = (TextView) convertView.findViewById(R.id.sm_name);
        holder.imgSm = (ImageView) convertView.findViewById(R.id.sm_img);
        holder.imgView = (TextView) convertView.findViewById(R.id.img_view);
        holder.cvStudyMaterial = (CardView) convertView.findViewById(R.id.cv_study_material);
        Typeface fontStyle = Typeface.createFromAsset(getContext().getAssets(),
                "Fonts/maven-pro.regular.ttf");
        holder.title.setTypeface(fontStyle, Typeface.NORMAL);
        holder.imgView.setTypeface(fontStyle, Typeface.NORMAL);
        convertView.setTag(holder);
        final StudyMaterialResponse studyMaterialResponse = values.get(position);
        holder.title.setText(studyMaterialResponse.getTitle());

        // Logo URL. It is both the row thumbnail and, for PDFs, the smfile extra.
        final String val=Constant.SERVER_URL + "/app/public/images/study_material/" + studyMaterialResponse.getLogo();

        // URL of the material itself, sent as smFileName for PDFs. For example, image "ch1.pdf"
        // gives SERVER_URL + "/app/public/images/study_material/ch1.pdf".
        final String smFile=Constant.SERVER_URL + "/app/public/images/study_material/" + studyMaterialResponse.getImage();

        // Shows logo while loading and sm_show if the logo cannot be fetched.
        Picasso.
                with(context)
                .load(Constant.SERVER_URL + "/app/public/images/study_material/"+studyMaterialResponse.getLogo())
                .placeholder(R.drawable.logo)
                .error(R.drawable.sm_show)
                .into(holder.imgSm);

        holder.cvStudyMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The branch depends on the material file, not the logo. The match is
                // case-sensitive on the four listed forms, so "x.Jpeg" ends at the invalid-format
                // toast.
                if (studyMaterialResponse.getImage().endsWith(".jpg") || studyMaterialResponse.getImage().endsWith(".JPG") || studyMaterialResponse.getImage().endsWith(".jpeg") || studyMaterialResponse.getImage().endsWith(".JPEG"))  {


                    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_full_img, null);
                    // A full-screen dialog hosts a view inflated with a null parent, since the
                    // list is not its container.
                    dialog = new Dialog(getContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(dialogView);
                    imgClose = (ImageView) dialogView.findViewById(R.id.img_close_full_image);
                    imgFull = (ImageView) dialogView.findViewById(R.id.full_image);
                    fbDownload=(FloatingActionButton)dialogView.findViewById(R.id.down_img);

                    final String img=Constant.SERVER_URL + "/app/public/images/study_material/" + studyMaterialResponse.getImage();

                    Picasso.
                            with(context)
                            .load(Constant.SERVER_URL + "/app/public/images/study_material/"+studyMaterialResponse.getImage())
                            .placeholder(R.drawable.logo)
                            .error(R.drawable.sm_show)
                            .into(imgFull);

                    // Back presses and outside taps are ignored, so only the close icon ends the
                    // dialog.
                    dialog.setCancelable(false);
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

                            // Same folder that DownloadManager targets below through
                            // setDestinationInExternalPublicDir.
                            File dir = new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_STUDY_MATERIAL");
                            // Names resolving outside the folder, such as "../x.jpg", stop here
                            // with a toast.
                            if (!isInsideFolder(dir, studyMaterialResponse.getImage())) {
                                Toast.makeText(getContext(),"invalid format",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            File file = new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_STUDY_MATERIAL", studyMaterialResponse.getImage());
                            // A file already at this path is opened rather than fetched again,
                            // whatever its content.
                            if (file.exists()) {

                                Toast.makeText(getContext(),"already exist",Toast.LENGTH_SHORT).show();
                                Intent viewintent = new Intent(Intent.ACTION_VIEW);
                                // The authority must match a FileProvider declared as the package
                                // name plus ".provider". The read grant lets the chosen image
                                // viewer open the content URI.
                                viewintent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "image/*");
                                viewintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent intent =  Intent.createChooser(viewintent, "Open File");
                                try {
                                    context.startActivity(intent);
                                }
                                catch (ActivityNotFoundException ex)
                                {
                                    Toast.makeText(context, "please install pdf reader", Toast.LENGTH_SHORT).show();
                                }

                            }
                            else {

                                // Without write permission, the request is raised and the tap
                                // ends; the user taps download again after granting. The cast
                                // needs an Activity context.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                                    return;
                                }
                                downloadManager = (DownloadManager) getContext().getSystemService(getContext().DOWNLOAD_SERVICE);
                                Uri uri = Uri.parse(Constant.SERVER_URL + "/app/public/images/study_material/"+studyMaterialResponse.getImage());
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                File file1=new File(Environment.getExternalStorageDirectory() + "/PATEL_TUTORIAL_STUDY_MATERIAL");
                                if (!file1.exists())
                                {
                                    file1.mkdirs();
                                }

                                // Allows Wi-Fi or mobile data, not roaming. The notification stays
                                // after completion, titled with the bare file name.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                        .setAllowedOverRoaming(false).setTitle(studyMaterialResponse.getImage())
                                        .setDescription("StudyMaterial")
                                        .setDestinationInExternalPublicDir("/PATEL_TUTORIAL_STUDY_MATERIAL", studyMaterialResponse.getImage());

                                downloadManager.enqueue(request);

                            }

                        }
                    });


                } else if (studyMaterialResponse.getImage().endsWith(".pdf")||studyMaterialResponse.getImage().endsWith(".PDF"))
                {
                    // The parent's context starts the preview screen.
                    Intent intent = new Intent(parent.getContext(), SmPreview.class);
                    intent.putExtra("smfile",val);
                    intent.putExtra("smFileName",smFile);
                    parent.getContext().startActivity(intent);
                }
                else
                {
                    Toast.makeText(getContext(),"invalid format",Toast.LENGTH_SHORT).show();
                }

            }
        });


        return convertView;
    }

    /**
     * Compares canonical paths. dir/name must start with the folder path plus a separator, so
     * PATEL_TUTORIAL_STUDY_MATERIAL2/x.jpg fails while "a/../b.jpg" passes as
     * PATEL_TUTORIAL_STUDY_MATERIAL/b.jpg. Any IOException counts as outside.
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
