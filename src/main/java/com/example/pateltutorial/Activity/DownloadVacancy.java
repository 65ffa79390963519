/*
 * Reuses the PDF view-and-save screen for vacancy files, replacing the layout, button, intent
 * keys, labels and storage folder with its own.
 */
package com.example.pateltutorial.Activity;

import com.example.pateltutorial.R;

public class DownloadVacancy extends DownloadResult {
    public DownloadVacancy() {
        layout = R.layout.activity_download_vacancy;
        downloadButton = R.id.down_vacancy;
        fileKey = "vacancyfile";
        nameKey = "vfilename";
        title = "Vacancy pdf";
        kind = "vacancy";
        folder = "PATEL_TUTORIAL_VACANCY";
    }
}
