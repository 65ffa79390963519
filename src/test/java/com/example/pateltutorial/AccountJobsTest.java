/*
 * Robolectric tests that drive the account screens end to end: login, registration with a
 * four-digit OTP dialog, and password reset by OTP followed by a new password. Each test begins
 * with StandIn.start() in setUp. It then builds activities, types into their fields and clicks
 * buttons. It waits through StandIn.await until a toast appears or an activity is started. Helpers
 * read the activity's OTP field by reflection and fill the dialog's digit boxes, so later steps
 * can log in with accounts that earlier steps created.
 */
package com.example.pateltutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.pateltutorial.Activity.ForgotPassword;
import com.example.pateltutorial.Activity.LoginActivity;
import com.example.pateltutorial.Activity.MainActivity;
import com.example.pateltutorial.Activity.NewPassword;
import com.example.pateltutorial.Activity.RegisterActivity;
import com.example.pateltutorial.util.SharedPreferenceHelper;
import com.example.pateltutorial.util.SharedPreferenceHelper.Keys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Four digit boxes followed by the submit button, in that order; enterOtp relies on index 4
     * being the button.
     */
    private static final int[] OTP_IDS = {R.id.ed_one, R.id.ed_two, R.id.ed_three, R.id.ed_four, R.id.otp_submit};
    private static final int[] FP_IDS = {R.id.ed_one_fp, R.id.ed_two_fp, R.id.ed_three_fp, R.id.ed_four_fp, R.id.otp_submit_fp};

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void seededStudentLogsInAndMainActivityOpens() {
        // The mobile, name and city id saved in preferences must match what the login reply
        // carried for the seeded account.
        LoginActivity login = login("9876543210", "secret123");
        assertNext(login, MainActivity.class);
        assertEquals("9876543210", pref(login, Keys.MOBILE));
        assertEquals("Asha Patel", pref(login, Keys.USER_NAME));
        assertEquals("1", pref(login, Keys.CITY_ID));
    }

    @Test
    public void wrongPasswordShowsServerStatusAndStays() {
        // The toast text is the server's status string. A null from getNextStartedActivity shows
        // that no screen was opened.
        LoginActivity login = login("9876543210", "wrong");
        assertEquals("Wrong Mobile/Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginEmptyFieldsGetErrorsAndLinksOpenOtherScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first click is checked for the mobile error. The second click, made after a mobile
        // is typed, is checked for the password error. Neither click may start an activity.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("this field is required", error(login, R.id.edtv_mobile_login));
        type(login, R.id.edtv_mobile_login, "9876543210");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("this field is required", error(login, R.id.edtv_pass_login));
        assertNull(shadowOf(login).getNextStartedActivity());
        // getNextStartedActivity removes the intent it returns, so the second assertNext sees only
        // the forgot-password launch.
        login.findViewById(R.id.txtv_register_login).performClick();
        assertNext(login, RegisterActivity.class);
        login.findViewById(R.id.txtv_forgot_login).performClick();
        assertNext(login, ForgotPassword.class);
    }

    @Test
    public void newStudentRegistersWithOtpAndLogsIn() {
        RegisterActivity reg = register("9123456789", "2000-01-01");
        // register selects position 1 of the three-city spinner, which must show and store city id
        // 2.
        assertEquals("2", ((TextView) reg.findViewById(R.id.txtv_city_id)).getText().toString());
        assertEquals("2", pref(reg, Keys.CITY_ID));
        // Captured before the code is entered so the same dialog can be checked as closed
        // afterwards.
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        enterOtp(otp(reg), OTP_IDS);
        // Registration finishes asynchronously. Once the success toast appears, the dialog must be
        // gone and login must be the next screen.
        StandIn.await(() -> "Registration successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otpDialog.isShowing());
        assertNext(reg, LoginActivity.class);
        LoginActivity login = login("9123456789", "pass1234");
        assertNext(login, MainActivity.class);
        assertEquals("Ravi Shah", pref(login, Keys.USER_NAME));
        assertEquals("2", pref(login, Keys.CITY_ID));
    }

    @Test
    public void wrongOtpDoesNotRegister() {
        RegisterActivity reg = register("9123456789", "2000-01-01");
        // wrong changes only the last digit, so the entered code differs from the real one in
        // exactly one place.
        enterOtp(wrong(otp(reg)), OTP_IDS);
        assertEquals("Wrong OTP Entered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reg).getNextStartedActivity());
        // The rejected code must leave no account behind, so logging in with the same details is
        // refused.
        login("9123456789", "pass1234");
        assertEquals("Wrong Mobile/Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerRefusesKnownMobileAndEmptyField() {
        RegisterActivity known = register("9876543210", "2000-01-01");
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast());
        // An existing mobile is refused before any OTP is issued, so the activity's OTP field
        // stays null.
        assertNull(otp(known));
        // An empty date of birth is caught locally: no toast is shown at all, and register does
        // not wait in that case.
        RegisterActivity empty = register("9123456789", "");
        assertEquals("this field is required", error(empty, R.id.edtv_dob));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void forgottenPasswordIsResetByEmailAndOtp() {
        ForgotPassword forgot = forgot("asha@example.com");
        enterOtp(otp(forgot), FP_IDS);
        // NewPassword is started from the returned intent, so it receives the same extras the
        // reset flow put there.
        Intent next = assertNext(forgot, NewPassword.class);
        NewPassword np = Robolectric.buildActivity(NewPassword.class, next).setup().get();
        type(np, R.id.edtv_new_password, "fresh456");
        np.findViewById(R.id.btn_update_password).performClick();
        // peek leaves the intent queued for the assertNext that follows.
        StandIn.await(() -> shadowOf(np).peekNextStartedActivity() != null);
        assertNext(np, LoginActivity.class);
        assertNext(login("9876543210", "fresh456"), MainActivity.class);
        LoginActivity old = login("9876543210", "secret123");
        assertEquals("Wrong Mobile/Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordErrors() {
        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        // An empty field is rejected before any request. An unknown mobile must then get the
        // invalid-credentials toast.
        forgot.findViewById(R.id.btn_send).performClick();
        assertEquals("this field is required", error(forgot, R.id.edtv_forget_email));
        forgot("0000000000");
        assertEquals("invalid credentials", ShadowToast.getTextOfLatestToast());
        ForgotPassword known = forgot("9876543210");
        enterOtp(wrong(otp(known)), FP_IDS);
        assertEquals("Wrong OTP Entered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(known).getNextStartedActivity());
    }

    /**
     * Each block replaces the answers through StandIn.answer. It checks that an unexpected reply
     * ends in a toast and that StandIn.progressShowing() reports no progress dialog still up.
     */
    @Test
    public void unexpectedAnswersEndTheWaitWithAMessage() {
        // With StandIn.answer(null) alone, just opening the register screen must show the generic
        // something-went-wrong toast.
        StandIn.answer(null);
        Robolectric.buildActivity(RegisterActivity.class).setup();
        StandIn.await(() -> ShadowToast.showedToast("something went wrong, please try after sometime"));

        String cities = "[{\"City id\": \"1\", \"City name\": \"Ahmedabad\"}, {\"City id\": \"2\", \"City name\": \"Surat\"},"
                + " {\"City id\": \"3\", \"City name\": \"Vadodara\"}]";
        // The arguments after null pair a key such as get_city or otp with a JSON body. Here the
        // OTP reply carries the unknown status Busy, which must appear as the toast.
        StandIn.answer(null, "get_city", cities, "otp", "{\"Response status\": \"Busy\"}");
        register("9123456789", "2000-01-01");
        assertEquals("Busy", ShadowToast.getTextOfLatestToast());
        assertFalse(StandIn.progressShowing());

        // The OTP is fixed here, so enterOtp can type 1234 directly. The registration reply's
        // Message text must then be shown with no progress dialog left.
        StandIn.answer(null, "get_city", cities, "otp", "{\"OTP\": \"1234\", \"Response status\": \"Success\"}",
                "registration", "{\"Message\": \"Try again later\"}");
        register("9123456789", "2000-01-01");
        enterOtp("1234", OTP_IDS);
        StandIn.await(() -> ShadowToast.showedToast("Try again later"));
        assertFalse(StandIn.progressShowing());

        // The reset screen is driven by hand here, because the wait inside forgot ends only on an
        // OTP or the invalid-credentials toast, not on Busy.
        StandIn.answer(null, "forget_password", "{\"Response status\": \"Busy\"}");
        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        type(forgot, R.id.edtv_forget_email, "9876543210");
        forgot.findViewById(R.id.btn_send).performClick();
        StandIn.await(() -> "Busy".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(StandIn.progressShowing());
    }

    private LoginActivity login(String mobile, String password) {
        ShadowToast.reset();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edtv_mobile_login, mobile);
        type(a, R.id.edtv_pass_login, password);
        a.findViewById(R.id.btn_login).performClick();
        // Either outcome ends the wait: a toast for a refusal or a queued activity for success.
        // peek leaves the intent for the caller's assertNext.
        StandIn.await(() -> ShadowToast.shownToastCount() > 0 || shadowOf(a).peekNextStartedActivity() != null);
        return a;
    }

    private RegisterActivity register(String mobile, String dob) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spinner city = a.findViewById(R.id.spinner_city);
        // The spinner fills asynchronously from the city reply, so the wait holds until it lists
        // exactly three cities.
        StandIn.await(() -> city.getAdapter() != null && city.getAdapter().getCount() == 3);
        city.setSelection(1);
        // Idling the main looper lets the spinner's selection handling run before the form is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.edtv_username, "Ravi Shah");
        type(a, R.id.edtv_mobile, mobile);
        type(a, R.id.edtv_email, "ravi@example.com");
        type(a, R.id.edtv_dob, dob);
        type(a, R.id.edtv_pass, "pass1234");
        ShadowToast.reset();
        a.findViewById(R.id.btn_register).performClick();
        // With an empty date of birth no request is expected, so there is nothing to wait for.
        if (!dob.isEmpty()) {
            StandIn.await(() -> otp(a) != null || ShadowToast.shownToastCount() > 0);
        }
        return a;
    }

    private ForgotPassword forgot(String input) {
        ShadowToast.reset();
        ForgotPassword a = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        type(a, R.id.edtv_forget_email, input);
        a.findViewById(R.id.btn_send).performClick();
        // Ends only when an OTP has been issued or the invalid-credentials toast is shown.
        StandIn.await(() -> otp(a) != null
                || "invalid credentials".equals(ShadowToast.getTextOfLatestToast()));
        return a;
    }

    /**
     * Types the first four characters of otp, one per box, so the code must have at least four
     * characters. It then clicks ids[4] and idles the main looper so the click's handlers run.
     */
    private static void enterOtp(String otp, int[] ids) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(otp.substring(i, i + 1));
        }
        dialog.findViewById(ids[4]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String otp(Activity a) {
        // Reads the activity's private field named OTP. The tests expect it to be null when no
        // code was issued.
        return ReflectionHelpers.getField(a, "OTP");
    }

    private static String wrong(String otp) {
        // Adds one to the last digit modulo 10: 4827 becomes 4828 and 4829 becomes 4820. The last
        // character must be a digit.
        return otp.substring(0, 3) + (char) ('0' + (otp.charAt(3) - '0' + 1) % 10);
    }

    private static Intent assertNext(Activity a, Class<?> expected) {
        // Takes the next started intent, compares its component class name with expected, and
        // returns it so a caller can start the next screen from it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String error(Activity a, int id) {
        // String.valueOf turns an absent error into the text null, so the comparison does not
        // throw.
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    private static String pref(Activity a, Keys key) {
        // null is passed as the default value for a key that was never written.
        return SharedPreferenceHelper.getSharedPreferenceString(a, key.getKey(), null);
    }
}
