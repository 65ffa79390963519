package com.example.pateltutorial;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The platform lets an app that targets SDK 28 or lower, as this one does, download into any folder
 * of the shared storage; Robolectric's request accepts only the standard folders whatever the
 * target. This shadow keeps the platform's rule for such apps, with the folder under the external
 * storage directory as on a phone. Named in robolectric.properties.
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        // dirType is used as a folder name. "PATEL_TUTORIAL_SYLLABUS" gives <external
        // storage>/PATEL_TUTORIAL_SYLLABUS.
        File folder = new File(Environment.getExternalStorageDirectory(), dirType);
        // The folder may not exist yet; mkdirs returns false when it already exists, and that
        // result is ignored.
        folder.mkdirs();
        // The destination becomes subPath inside that folder, for example
        // folder/gpsc_syllabus.pdf.
        setDestinationFromBase(folder, subPath);
        // The real request is returned, so calls chained on it keep working.
        return request;
    }
}
