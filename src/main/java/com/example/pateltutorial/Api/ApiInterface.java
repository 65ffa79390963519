/*
 * Declares the Retrofit calls to the PHP backend, 24 in all; each maps to a script under REST_API/
 * and returns a Call that the caller runs with execute or enqueue. The 10 POST methods are
 * @FormUrlEncoded, so their @Field arguments go out as a form-encoded body under the given keys.
 * The 14 GET methods take no arguments. Seven methods return a single response object, and the
 * rest expect a JSON array that is read into a List. ranking_image.php serves two calls: a GET for
 * the ranking list and a POST with an id for one ranking's images.
 */
package com.example.pateltutorial.Api;

import com.example.pateltutorial.Model.Registration.Announcement.AnnouncementRes;
import com.example.pateltutorial.Model.Registration.ClassSchedule.ClassScheduleResponse;
import com.example.pateltutorial.Model.Registration.DownloadResult.DownloadResultResponse;
import com.example.pateltutorial.Model.Registration.ForgetPassword.ForgetPasswordRes;
import com.example.pateltutorial.Model.Registration.GetBranch.GetBranchResponse;
import com.example.pateltutorial.Model.Registration.GetCity.GetCityResponse;
import com.example.pateltutorial.Model.Registration.GetClassSchedule.CsResponse;
import com.example.pateltutorial.Model.Registration.GetCurrentAffairs.CurrentAffairsRes;
import com.example.pateltutorial.Model.Registration.GetFaculty.GetFacultyResponse;
import com.example.pateltutorial.Model.Registration.GetResult.GetResultResponse;
import com.example.pateltutorial.Model.Registration.GetSyllabus.GetSyllabusResponse;
import com.example.pateltutorial.Model.Registration.InstituteImage.InstituteImageResponse;
import com.example.pateltutorial.Model.Registration.InstituteList.InstituteListResponse;
import com.example.pateltutorial.Model.Registration.Login.LoginResponse;
import com.example.pateltutorial.Model.Registration.NotificationList.NotificationListRes;
import com.example.pateltutorial.Model.Registration.Otp.OtpResponse;
import com.example.pateltutorial.Model.Registration.Profile.ProfileResponse;
import com.example.pateltutorial.Model.Registration.Ranking.RankingResponse;
import com.example.pateltutorial.Model.Registration.RankingDetail.RankingDetailRes;
import com.example.pateltutorial.Model.Registration.RegistrationResponse;
import com.example.pateltutorial.Model.Registration.StudyMaterial.StudyMaterialResponse;
import com.example.pateltutorial.Model.Registration.UpdatePassword.UpdatePasswordRes;
import com.example.pateltutorial.Model.Registration.Vacancy.VacancyResponse;
import com.example.pateltutorial.Model.Registration.Video.VideoResponse;
import com.example.pateltutorial.util.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit.create builds an implementation from these annotations. Each returned Call runs only
 * once, so a repeated request needs clone() or a new method call.
 */
public interface ApiInterface {

    /**
     * Interface fields are implicitly public static final. The paths below have no leading slash,
     * so when ROOT_URL is the base URL they resolve under it. For example, "REST_API/login.php"
     * becomes SERVER_URL + "/patel_tutorials/REST_API/login.php". The trailing slash is required
     * because Retrofit rejects a base URL that does not end in "/".
     */
    String ROOT_URL = Constant.SERVER_URL + "/patel_tutorials/";


    //Registration
    @FormUrlEncoded
    @POST("REST_API/registration.php")
    Call<RegistrationResponse> registration(
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("city") String city,
            @Field("dob") String dob,
            @Field("password") String password);

    //Login
    @FormUrlEncoded
    @POST("REST_API/login.php")
    Call<LoginResponse> login(
            @Field("mobile") String mobile,
            @Field("password") String password
    );

    //OTP
    @FormUrlEncoded
    @POST("REST_API/otp.php")
    Call<OtpResponse> otp(
            @Field("mobile") String mobile
    );

    //Profile
    @FormUrlEncoded
    @POST("REST_API/profile.php")
    Call<ProfileResponse> profile(
            @Field("mobile") String mobile
    );

    //Forget Password
    @FormUrlEncoded
    @POST("REST_API/forget_password.php")
    Call<ForgetPasswordRes> forgetPassword(@Field("input") String input);


    //Update Password
    @FormUrlEncoded
    @POST("REST_API/update_password.php")
    Call<UpdatePasswordRes> UpdatePassword(
            @Field("input") String input,
            @Field("password") String password);

    //Get Class Schedule
    @FormUrlEncoded
    @POST("REST_API/class_schedule.php")
    Call<List<CsResponse>> getClassSchedule(@Field("city") String city);

    //Get Class Schedule Detail
    @FormUrlEncoded
    @POST("REST_API/class_schedule_details.php")
    Call<List<ClassScheduleResponse>> classScheduleDetail(@Field("sch_id") String sch_id);


    //Vacancy
    @GET("REST_API/vacancy.php")
    Call<List<VacancyResponse>> getVacancy();

    //Study Material
    @GET("REST_API/study_material.php")
    Call<List<StudyMaterialResponse>> getStudyMaterial();

    //Current Affairs
    @GET("REST_API/current_affairs.php")
    Call<List<CurrentAffairsRes>> getCurrentAffairs();

    //Institute Image
    @GET("REST_API/gallery.php")
    Call<List<InstituteImageResponse>> getInstituteImage();

    //Institute List
    @GET("REST_API/institute_list.php")
    Call<List<InstituteListResponse>> getInstitute();

    //Download Result
    @FormUrlEncoded
    @POST("REST_API/result_download.php")
    Call<DownloadResultResponse> downloadResult(@Field("result_id") String result_id);

    //Get Branch
    @GET("REST_API/branch_list.php")
    Call<List<GetBranchResponse>> getBranch();

    //Get Ranking
    @GET("REST_API/ranking_image.php")
    Call<List<RankingResponse>> getRanking();

    //Get List of Result
    @GET("REST_API/result.php")
    Call<List<GetResultResponse>> getResult();

    //Get List of Syllabus
    @GET("REST_API/syllabus_list.php")
    Call<List<GetSyllabusResponse>> getSyllabus();

    //get video
    @GET("REST_API/youtube_video.php")
    Call<List<VideoResponse>> getVideoList();

    //Get List of City
    @GET("REST_API/get_city.php")
    Call<List<GetCityResponse>> getCities();

    //Get List of Faculty
    @GET("REST_API/faculty_list.php")
    Call<List<GetFacultyResponse>> getFaculty();

    //get notification
    @GET("REST_API/notification.php")
    Call<List<NotificationListRes>> getNotificationList();

    //get announcement
    @GET("REST_API/announcement.php")
    Call<List<AnnouncementRes>> getAnnouncementList();


    //Get List of Ranking Details
    @FormUrlEncoded
    @POST("REST_API/ranking_image.php")
    Call<List<RankingDetailRes>> showRankingImage(@Field("id") String id);


}
