/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit turns each method into a
 * request whose relative path is resolved against the client's base URL. Each method returns a
 * Call that sends nothing until it is executed or enqueued. @Path arguments are substituted into
 * the URL, and methods marked @FormUrlEncoded send their @Field arguments as a form body. Most
 * replies are parsed into a GenericResponse around the payload type, while the change-password,
 * OTP and reset calls use their own response types.
 */
package app.network.api;

import app.model.category.CategoryDetailsResponse;
import app.model.compare.CompareResponse;
import app.model.compare.ConstituencyCompareData;
import app.model.compare.ConstituencyComparator;
import app.model.compare.MonthCompare;
import app.model.compare.UpazilaCompareData;
import app.model.compare.UpazilaComparator;
import app.model.constituency.ConstituencyProfileModel;
import app.model.dashboard.DashboardModel;
import app.model.response.GenericResponse;
import app.data.upazila.IndicatorDetails;
import app.data.login.LoginResponseBody;
import app.data.profile.ProfileResponseBody;
import app.dropdown.DropDownModel;
import app.resetpassword.ResetPasswordResponse;
import app.sendotp.SendOtpResponse;
import app.chart.UnionwiseIndicatorDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    @GET("constituency-profile")
    Call<GenericResponse<ConstituencyProfileModel>> getConstituencyProfile();

    @GET("get_drop_down_lists_for_edit_profile")
    Call<GenericResponse<DropDownModel>> getEditProfileDropdowns();

    @GET("indicator_categories")
    Call<GenericResponse<List<DashboardModel>>> getIndicatorCategories();

    /**
     * The id fills {id} in the path and the other arguments go in the body, so
     * getIndicatorReport(5, from, to, 3) posts to indicators/5 with from_date, to_date and
     * upazila_id=3.
     */
    @FormUrlEncoded
    @POST("indicators/{id}")
    Call<GenericResponse<CategoryDetailsResponse>> getIndicatorReport(@Path("id") int id, @Field("from_date") String fromDate, @Field("to_date") String toDate, @Field("upazila_id") int upazilaId);

    @FormUrlEncoded
    @POST("month-to-month-compare")
    Call<GenericResponse<MonthCompare>> getMonthToMonthCompare(@Field("indicator_id") int indicatorId, @Field("from_date") String fromDate, @Field("to_date") String toDate);

    @GET("my_profile")
    Call<GenericResponse<ProfileResponseBody>> getMyProfile();

    /**
     * Passing 12 requests const_ind_comparison_get/12.
     */
    @GET("const_ind_comparison_get/{id}")
    Call<GenericResponse<ConstituencyComparator>> getConstituencyComparison(@Path("id") int id);

    @FormUrlEncoded
    @POST("indicator-details")
    Call<GenericResponse<IndicatorDetails>> getIndicatorDetails(@Field("indicator_id") int indicatorId);

    @FormUrlEncoded
    @POST("union-wise-indicator-details")
    Call<GenericResponse<UnionwiseIndicatorDetails>> getUnionWiseIndicatorDetails(@Field("indicator_id") int indicatorId);

    @GET("indicator_comparison/{id}")
    Call<GenericResponse<CompareResponse>> getIndicatorComparison(@Path("id") int id);

    /**
     * The indicatorId argument fills the {id} segment, so passing 7 requests
     * upazila_ind_comparison_get/7.
     */
    @GET("upazila_ind_comparison_get/{id}")
    Call<GenericResponse<UpazilaComparator>> getUpazilaIndicatorComparison(@Path("id") int indicatorId);

    /**
     * The field names fix which constituency is sent first and which second, so swapping the
     * arguments swaps their roles in the comparison.
     */
    @FormUrlEncoded
    @POST("const_ind_comparison_post")
    Call<GenericResponse<ConstituencyCompareData>> postConstituencyComparison(@Field("constituency1") int id1, @Field("constituency2") int id2, @Field("indicator_id") int indicatorId);

    /**
     * postUpazilaComparison(4, 9, 7) sends upazila_1=4, upazila_2=9 and indicator_id=7 in the form
     * body.
     */
    @FormUrlEncoded
    @POST("upazila_ind_comparison_post")
    Call<GenericResponse<UpazilaCompareData>> postUpazilaComparison(@Field("upazila_1") int id1, @Field("upazila_2") int id2, @Field("indicator_id") int indicatorId);

    @FormUrlEncoded
    @POST("change_password")
    Call<ResetPasswordResponse> changePassword(@Field("mobile_no") String mobileNo, @Field("old_password") String oldPassword, @Field("password") String newPassword, @Field("password_confirmation") String passwordConfirmation);

    @FormUrlEncoded
    @POST("login")
    Call<GenericResponse<LoginResponseBody>> login(@Field("mobile_no") String mobileNo, @Field("password") String password);

    /**
     * Every field is a String, and Retrofit leaves a field out of the body when its argument is
     * null.
     */
    @FormUrlEncoded
    @POST("profile_update")
    Call<GenericResponse<List<String>>> updateProfile(@Field("name") String name, @Field("name_en") String nameEn, @Field("email") String email, @Field("additional_email") String additionalEmail, @Field("date_of_birth") String dateOfBirth, @Field("last_education") String lastEducation, @Field("profession_id") String professionId, @Field("term_id") String termId, @Field("parliament_id") String parliamentId, @Field("party_id") String partyId);

    /**
     * The mobile number becomes a path segment, and Retrofit percent-encodes it because the path
     * is not marked encoded.
     */
    @GET("send_otp/{mobile}")
    Call<SendOtpResponse> sendOtp(@Path("mobile") String mobile);

    @FormUrlEncoded
    @POST("reset_password")
    Call<ResetPasswordResponse> resetPassword(@Field("user_id") String userId, @Field("otp") String otp, @Field("password") String newPassword, @Field("password_confirmation") String confirmPassword);
}
