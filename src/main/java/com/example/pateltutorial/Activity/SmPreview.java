/*
 * Shows one PDF from a remote URL inside a WebView and lets the user save it to a fixed folder on
 * external storage. onCreate reads the URL from the launching intent into the static fileUrl. init
 * then loads that URL into the web viewer, and listener ties a blocking progress dialog to page
 * loads. The floating button runs downloadStudyMaterial, which opens the saved copy through a
 * chooser if it already exists and otherwise queues a system download to that same folder, so a
 * later tap opens the finished file.
 */
package com.example.pateltutorial.Activity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.example.pateltutorial.R;

import java.io.File;
import java.io.IOException;

public class SmPreview extends AppCompatActivity {

   WebView webview;
   FloatingActionButton downResult;
    /**
     * Non-cancelable dialog shown on each page start and dismissed on each page finish; it is
     * created in init, so listener must run after init.
     */
    ProgressDialog pDialog;
   DownloadManager downloadManager;

    /**
     * Static, so the value is shared by every instance and overwritten each time onCreate runs;
     * init and downloadStudyMaterial both read it.
     */
    public static String fileUrl;
    public static String logoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sm_preview);

        // Runtime permissions exist from API 23; below that, storage access is granted at install
        // and only a toast is shown. Request code 1 is used here and in downloadStudyMaterial.
        if(Build.VERSION.SDK_INT >= 23){
            int PermissionStatusExternal = ContextCompat.checkSelfPermission(SmPreview.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int PermissionStatusInternal = ContextCompat.checkSelfPermission(SmPreview.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if(PermissionStatusExternal == PackageManager.PERMISSION_GRANTED && PermissionStatusInternal == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(SmPreview.this, "permission granted", Toast.LENGTH_SHORT).show();
            }else{
                ActivityCompat.requestPermissions(SmPreview.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }else{
            //permission already granted
            Toast.makeText(SmPreview.this, "already have permission", Toast.LENGTH_SHORT).show();
        }


        Intent intent=getIntent();
        // The extra named "smFileName" is the document's full URL: the viewer and the download
        // use it, and the file is saved under its last path segment.
        logoUrl=intent.getStringExtra("smfile");
        fileUrl=intent.getStringExtra("smFileName");

        downResult = (FloatingActionButton)findViewById(R.id.down_sm);
        downResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadStudyMaterial();
            }
        });

        // init must come after fileUrl is read because it builds the viewer URL from it, and
        // listener must come after init because it uses webview and pDialog.
        init();
        listener();


        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Sm Pdf");
    }

    private void init() {
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        pDialog = new ProgressDialog(SmPreview.this);
        pDialog.setTitle("PDF");
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        webview.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(fileUrl));
    }
    private void listener() {

        webview.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pDialog.show();

            }


            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pDialog.dismiss();

            }
        });
    }
    private void downloadStudyMaterial(){
        // The file is saved under the last path segment of the URL in fileUrl.
        String name = Uri.parse(fileUrl).getLastPathSegment();
        File file = new File(Environment.getExternalStorageDirectory()+"/COACHING_STUDY_MATERIAL",name);

        // Rejects names that resolve outside the folder; for example a last segment of '..' makes
        // the child's canonical path the storage root itself, which does not start with the folder
        // path plus a separator.
        if(!isInsideFolder(new File(Environment.getExternalStorageDirectory()+"/COACHING_STUDY_MATERIAL"), file)){
            Toast.makeText(SmPreview.this, "invalid file name", Toast.LENGTH_SHORT).show();
            return;
        }

        // A file already present under that name is opened rather than downloaded again.
        if(file.exists()){
            Toast.makeText(SmPreview.this, "already exist", Toast.LENGTH_SHORT).show();
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);

            // The authority must match a FileProvider declared as the package name plus
            // '.provider', and that provider's paths must cover this folder, or getUriForFile
            // throws IllegalArgumentException.
            pdfIntent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file),"application/pdf");
            // The read grant lets the chosen viewer open the content URI; NO_HISTORY keeps the
            // viewer out of the back stack once the user leaves it.
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Wrapping the intent in a chooser asks the user which app to open the PDF with on
            // each tap.
            Intent intent = Intent.createChooser(pdfIntent,"Open File");
            try {
                startActivity(intent);
            }catch (ActivityNotFoundException e){
                // Instruct the user to install a PDF reader here, or something
                Toast.makeText(SmPreview.this, "please install pdf reader", Toast.LENGTH_SHORT).show();
            }
        }else{
            // Without write access the method requests it and returns; the download only starts on
            // a later tap once permission has been granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return;
            }
            downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(fileUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Creates the folder ahead of the download so the destination directory exists; mkdirs
            // also creates any missing parents.
            File folder = new File(Environment.getExternalStorageDirectory()+"/COACHING_STUDY_MATERIAL");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Allows Wi-Fi or mobile data but not roaming. The destination is the same folder and
            // name that the existence check above looks at, so the next tap after completion opens
            // the file instead of downloading it again.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle("sm")
                    .setDescription("sm").setDestinationInExternalPublicDir("/COACHING_STUDY_MATERIAL",
                    name);

            // enqueue only queues the job, so this method returns at once; the system service
            // downloads in the background and its notification reports completion.
            downloadManager.enqueue(request);

        }
    }
    /**
     * Compares canonical paths, which resolve '.', '..' and symlinks. Appending the separator
     * stops a sibling such as COACHING_STUDY_MATERIAL2/x from matching, and it means the folder
     * itself does not count as inside. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File child){
        try {
            String base = folder.getCanonicalPath();
            String path = child.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * The toolbar's up arrow (android.R.id.home) acts like the back button; other items fall
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                SmPreview.this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
