package app.network.api;

import app.model.category.CategoryDetailsResponse;
import app.model.compare.CompareResponse;
import app.model.compare.ConstituencyCompareData;
import app.model.compare.ConstituencyResponse;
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

import annotations.b;
import annotations.d;
import annotations.e_2;
import annotations.l_2;
import annotations.p;

/**
 * Paths here are relative to the shared base URL, which ends in "/". A leading "/" on any path
 * would resolve from the host root instead.
 */
public interface ApiService {
    @e_2("constituency-profile")
    l.b<GenericResponse<ConstituencyProfileModel>> getConstituencyProfile();

    @e_2("get_drop_down_lists_for_edit_profile")
    l.b<GenericResponse<DropDownModel>> getEditProfileDropdowns();

    @e_2("indicator_categories")
    l.b<GenericResponse<List<DashboardModel>>> getIndicatorCategories();

    /**
     * The {id} placeholder is filled from the parameter annotated with the same name, so the two
     * strings must match exactly.
     */
    @d
    @l_2("indicators/{id}")
    l.b<GenericResponse<CategoryDetailsResponse>> getIndicatorReport(@p("id") int id, @b("from_date") String fromDate, @b("to_date") String toDate, @b("upazila_id") int upazilaId);

    @d
    @l_2("month-to-month-compare")
    l.b<GenericResponse<MonthCompare>> getMonthToMonthCompare(@b("indicator_id") int indicatorId, @b("from_date") String fromDate, @b("to_date") String toDate);

    @e_2("my_profile")
    l.b<GenericResponse<ProfileResponseBody>> getMyProfile();

    @e_2("const_ind_comparison_get/{id}")
    l.b<GenericResponse<ConstituencyResponse>> getConstituencyComparison(@p("id") int id);

    @d
    @l_2("indicator-details")
    l.b<GenericResponse<IndicatorDetails>> getIndicatorDetails(@b("indicator_id") int indicatorId);

    @d
    @l_2("union-wise-indicator-details")
    l.b<GenericResponse<UnionwiseIndicatorDetails>> getUnionWiseIndicatorDetails(@b("indicator_id") int indicatorId);

    @e_2("indicator_comparison/{id}")
    l.b<GenericResponse<CompareResponse>> getIndicatorComparison(@p("id") int id);

    /**
     * The path's {id} is filled with the indicator id here.
     */
    @e_2("upazila_ind_comparison_get/{id}")
    l.b<GenericResponse<UpazilaComparator>> getUpazilaIndicatorComparison(@p("id") int indicatorId);

    /**
     * The string in each parameter annotation is the key the server receives. Renaming the Java
     * parameter leaves the request unchanged; editing the string changes it.
     */
    @d
    @l_2("const_ind_comparison_post")
    l.b<GenericResponse<ConstituencyCompareData>> postConstituencyComparison(@b("constituency1") int id1, @b("constituency2") int id2, @b("indicator_id") int indicatorId);

    @d
    @l_2("upazila_ind_comparison_post")
    l.b<GenericResponse<UpazilaCompareData>> postUpazilaComparison(@b("upazila_1") int id1, @b("upazila_2") int id2, @b("indicator_id") int indicatorId);

    @d
    @l_2("change_password")
    l.b<ResetPasswordResponse> changePassword(@b("mobile_no") String mobileNo, @b("old_password") String oldPassword, @b("password") String newPassword, @b("password_confirmation") String passwordConfirmation);

    /**
     * Login passes through the same interceptor as every other call, so it carries whatever token
     * is stored, possibly an empty one.
     */
    @d
    @l_2("login")
    l.b<GenericResponse<LoginResponseBody>> login(@b("mobile_no") String mobileNo, @b("password") String password);

    @d
    @l_2("profile_update")
    l.b<GenericResponse<List<String>>> updateProfile(@b("name ") String name, @b("name_en") String nameEn, @b("email") String email, @b("additional_email") String additionalEmail, @b("date_of_birth") String dateOfBirth, @b("last_education") String lastEducation, @b("profession_id") String professionId, @b("term_id") String termId, @b("parliament_id") String parliamentId, @b("party_id") String partyId);

    /**
     * The mobile number becomes a path segment of the URL rather than a body field.
     */
    @e_2("send_otp/{mobile}")
    l.b<SendOtpResponse> sendOtp(@p("mobile") String mobile);

    @d
    @l_2("reset_password")
    l.b<ResetPasswordResponse> resetPassword(@b("user_id") String userId, @b("otp") String otp, @b("password") String newPassword, @b("password_confirmation") String confirmPassword);
}
