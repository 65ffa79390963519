/*
 * Holds app-wide string constants: the server base address, the URLs of the server's image folders
 * built from it, an intent extra key, and a local image file path.
 */
package com.example.pateltutorial.util;

import android.os.Environment;

public class Constant {
    /**
     * Read from the JVM system property server.url when the class loads, with the built-in default
     * address used when the property is unset, so every URL built below is fixed from then on.
     */
    public static final String SERVER_URL = System.getProperty("server.url", "http://203.0.113.10:8080");
    /**
     * Each preview URL ends in a slash so a caller can append a bare file name; for example,
     * IMAGE_PREVIEW + "a.jpg" gives that gallery image's full URL.
     */
    public static final String IMAGE_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/gallery/";

    public static final String INTENT_STRING_MOBILE = "mobile";
    public static final String FACULTY_IMAGE_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/faculty/";
    public static final String INSTITUTE_IMAGE_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/institute/";
    public static final String CA_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/current_affairs/";
    public static final String SYLLABUS_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/syllabus/";
    public static final String VACANCY_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/vacancy/";
    public static final String SM_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/study_material/";
    public static final String ROOT_URL = Constant.SERVER_URL + "/coaching_app/";
    public static final String RANKING_IMAGE_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/pioneers/";
    public static final String ANNOUNCEMENT_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/announcement/";
    public static final String MAP_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/map_images/";
    public static final String RESULT_PREVIEW = Constant.SERVER_URL + "/coaching_app/public/images/result/";

    public static final String DEFAULT_STRING = "";
    /**
     * Built at class initialisation from the external storage root, naming picture.jpg directly
     * under it.
     */
    public static final String IMAGE_PREVIEW_URL = Environment.getExternalStorageDirectory().getAbsolutePath() + "/picture.jpg";

}
