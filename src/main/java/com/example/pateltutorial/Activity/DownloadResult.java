/*
 * Displays a remote PDF inside an embedded web viewer and lets the user save it to a folder on
 * external storage; the PDF's URL and file name arrive as intent extras. onCreate reads the extras
 * into static fields and wires the download button. It then calls init to load the viewer page and
 * listener to tie the progress dialog to page loading. downloadResult either opens a copy that is
 * already saved, through a FileProvider URI, or checks write permission and hands the file to the
 * system DownloadManager. The keys, labels and folder are instance fields, so a subclass can point
 * the same flow at another kind of file.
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

public class DownloadResult extends AppCompatActivity {
    WebView webview;
    /**
     * Set from the intent in onCreate, then read by init for viewing and by downloadResult for
     * downloading.
     */
    public static  String resultFile;
    ProgressDialog pDialog;
    FloatingActionButton download;
    DownloadManager downloadManager;
    public static String name;
    // DownloadVacancy shows a vacancy's file on this same screen and sets these otherwise
    int layout = R.layout.activity_download_result, downloadButton = R.id.down_result;
    String fileKey = "pdffile", nameKey = "rfilename", title = "Result pdf", kind = "result", folder = "PATEL_TUTORIAL_RESULT";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("PDF");
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        // Shown at once. onPageFinished dismisses it, and onPageStarted shows it again for each
        // later page load.
        pDialog.show();
        download=(FloatingActionButton)findViewById(downloadButton);
        Intent intent=getIntent();
        resultFile=intent.getStringExtra(fileKey);
        name=intent.getStringExtra(nameKey);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadResult();
            }
        });
        // init must run before listener, because listener installs its client on the webview that
        // init looks up.
        init();
        listener();
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

    }

    private void init() {
        webview = (WebView) findViewById(R.id.webview);
        // The embedded viewer page needs JavaScript to render the document.
        webview.getSettings().setJavaScriptEnabled(true);
        // Uri.encode escapes characters such as & and ? in the file URL. They then stay inside the
        // url parameter instead of becoming separate parameters of the viewer link.
        String url = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(resultFile);
        webview.loadUrl(url);
    }

    private void listener(){
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pDialog.dismiss();
            }
        });
    }
    private void downloadResult() {
        // The target is the external storage root, then the folder, then the name. For example, a
        // name of marks.pdf gives .../PATEL_TUTORIAL_RESULT/marks.pdf.
        File d=new File(Environment.getExternalStorageDirectory()+"/"+folder,name);
        // A name such as ../other/x.pdf resolves outside the folder, so it is refused before
        // anything is opened or written.
        if(!isInsideFolder(new File(Environment.getExternalStorageDirectory()+"/"+folder), d)) {
            Toast.makeText(this, "invalid file name", Toast.LENGTH_SHORT).show();
            return;
        }
        // An existing copy is opened instead of being downloaded again.
        if(d.exists()) {
            Toast.makeText(this, "already exist", Toast.LENGTH_SHORT).show();
            Intent target = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus .provider. It must match a FileProvider
            // declared for the app, or getUriForFile throws.
            target.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", d), "application/pdf");
            // The read grant lets the chosen PDF app open the content URI, and NO_HISTORY keeps
            // that viewer out of the back stack.
            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = Intent.createChooser(target, "Open File");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Instruct the user to install a PDF reader
                Toast.makeText(this, "please install pdf reader", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Without write permission, this tap only asks for it and returns, so no download
            // starts. Request code 1 identifies the request in the permission result callback.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return;
            }
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(resultFile);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The folder is created if it is missing, before the request names it as the
            // destination.
            File f = new File(Environment.getExternalStorageDirectory() + "/" + folder);
            if (!f.exists()) {
                f.mkdirs();
            }
            // The download may use Wi-Fi or mobile data but not roaming. kind is used as the
            // notification title and description, and the file is saved in the public folder under
            // the intent's name.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle(kind).setDescription(kind).setDestinationInExternalPublicDir("/" + folder, name);
            downloadManager.enqueue(request);
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The trailing
     * separator stops a sibling such as FOLDER_X from passing as inside FOLDER, and the base
     * folder itself does not count as inside. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The up arrow closes the screen like the back key.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
