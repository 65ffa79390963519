/*
 * Runs a password-reset flow in three steps. The submit button checks that the mobile-or-email
 * field is filled, then checkForgetPass stores the input in shared preferences and posts it to the
 * server; on a Success status it opens the code dialog through Check and keeps the code sent back
 * in the OTP field. Check builds a dialog with four one-character boxes that move focus forward as
 * each is filled, and its button runs checkValidation and then otpVerification, which compares the
 * typed digits with OTP and opens NewPassword on a match. The code check therefore depends on
 * checkForgetPass having succeeded, since OTP stays null until then.
 */
package com.example.pateltutorial.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.ForgetPassword.ForgetPasswordReq;
import com.example.pateltutorial.Model.Registration.ForgetPassword.ForgetPasswordRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.example.pateltutorial.util.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgotPassword extends AppCompatActivity {
    private TextView tMobileEmail, tForgotTitle;
    Button btnSubmit;
    private EditText edtvMobileEmail;
    // Dialog
    private ProgressDialog progressDialog;
    /**
     * The activity held as a Context, so the inner classes and the dialog builder can use it
     * without qualifying the outer this.
     */
    final Context c = this;
    /**
     * The four one-character code boxes; they are assigned only when Check inflates the dialog, so
     * checkValidation and otpVerification rely on Check having run first.
     */
    EditText ed_one, ed_two, ed_three, ed_four;
    /**
     * Holds the server-sent code as text; it is null until a Success reply arrives, and while it
     * is null the comparison in otpVerification fails.
     */
    private String OTP;
    ImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        //hooks
        tMobileEmail = findViewById(R.id.txv_forget_email);
        tForgotTitle = findViewById(R.id.txtv_forget_password_scr);

        edtvMobileEmail = findViewById(R.id.edtv_forget_email);

        btnSubmit = findViewById(R.id.btn_send);
        imgClose = findViewById(R.id.iv_close_fp);

        progressDialog = new ProgressDialog(this);

        //set Font Style
        Typeface typefaceLike = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");


        tMobileEmail.setTypeface(typefaceLike, Typeface.NORMAL);
        tForgotTitle.setTypeface(typefaceLike, Typeface.NORMAL);
        edtvMobileEmail.setTypeface(typefaceLike, Typeface.NORMAL);

        //close activity and back to login
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen with a new Intent; this activity is not finished, so it
                // stays in the back stack beneath it.
                startActivity(new Intent(ForgotPassword.this, LoginActivity.class));
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //checking all fields are field or not
                if ((edtvMobileEmail.getText().toString().trim()).length() == 0) {
                    edtvMobileEmail.setError("this field is required");
                    edtvMobileEmail.requestFocus();
                } else {
                    checkForgetPass();
                }
            }
        });
    }

    // Checking OTP
    private void Check() {
        LayoutInflater layoutInflater = LayoutInflater.from(c);

        // Inflated with a null parent because the AlertDialog supplies the window; the views found
        // below belong to this dialog view, not to the activity layout.
        View promptsView = layoutInflater.inflate(R.layout.dialog_forget_otp, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
        alertDialogBuilder.setView(promptsView);

        TextView txv = promptsView.findViewById(R.id.txtv_otp_fp);
        ed_one = promptsView.findViewById(R.id.ed_one_fp);
        ed_two = promptsView.findViewById(R.id.ed_two_fp);
        ed_three = promptsView.findViewById(R.id.ed_three_fp);
        ed_four = promptsView.findViewById(R.id.ed_four_fp);
        Button button = promptsView.findViewById(R.id.otp_submit_fp);

        ed_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Once the first box holds one non-space character, focus jumps to the next box so
                // the code can be typed without tapping each box; the second and third boxes do
                // the same.
                if (ed_one.getText().toString().trim().length() == 1) {
                    ed_two.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed_two.getText().toString().trim().length() == 1) {
                    ed_three.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ed_three.getText().toString().trim().length() == 1) {
                    ed_four.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ed_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The last box has no box to move to, so filling it hides the keyboard instead,
                // leaving the submit button in view.
                if (ed_four.getText().toString().trim().length() == 1) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            ed_four.getWindowToken(), 0
                    );
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");

        txv.setTypeface(typeface, Typeface.NORMAL);
        txv.setText("Enter The Code Received");

        // Cancelable means back or an outside touch closes the dialog; the submit button is a
        // plain view and does not close it, so after a wrong code the user can edit the boxes and
        // retry.
        alertDialogBuilder
                .setCancelable(true);

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

        // The listener is set after show, which works because the button is part of the inflated
        // view and clicks only arrive later.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkValidation()) {
                    otpVerification();
                }
            }
        });
    }

    private boolean checkValidation() {

        boolean valid = true;
        // Each box must hold exactly one character; the text is not trimmed here, so a space
        // counts, e.g. typing 1, 2, space, 4 passes this check and builds the code "12 4".
        if (ed_one.getText().length() != 1 || ed_two.getText().length() != 1 || ed_three.getText().length() != 1 || ed_four.getText().length() != 1) {
            Toast.makeText(getBaseContext(), "Please Enter The 4 Digit Forget OTP", Toast.LENGTH_LONG).show();
            valid = false;
        }

        // The network check runs even when the digit check has failed, so two toasts can appear
        // together; the method returns false if either check fails.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            Toast.makeText(getBaseContext(), "Network Not Available", Toast.LENGTH_LONG).show();
            valid = false;
        }

        return valid;
    }

    private void otpVerification() {
        // The dialog is shown and dismissed within this same method, since the comparison is local
        // and makes no network call.
        progressDialog.setMessage("Verifying OTP...!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The code is built by joining the boxes in order, e.g. 4, 0, 7, 1 gives "4071", which
        // must equal the stored OTP text exactly.
        String edOTP = ed_one.getText().toString()
                + ed_two.getText().toString()
                + ed_three.getText().toString()
                + ed_four.getText().toString();

        if (edOTP.equals(OTP)) {
            startActivity(new Intent(this, NewPassword.class));
            Toast.makeText(this, "Successfully Matched", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } else {
            Toast.makeText(getApplicationContext(), "Wrong OTP Entered", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    private void checkForgetPass() {

        // A local dialog, separate from the field of the same name, so the callback below
        // dismisses this one.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("checking....");
        progressDialog.show();
        progressDialog.setCancelable(false);

        String numberOrEmail = edtvMobileEmail.getText().toString().trim();

        // The input is saved under the INPUT key before the request is sent, so it is stored even
        // if the server rejects it or the call fails.
        SharedPreferenceHelper.setSharedPreferenceString(ForgotPassword.this, SharedPreferenceHelper.Keys.INPUT.getKey(), edtvMobileEmail.getText().toString().trim());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/app_tutorials/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // The request object is built only to read its input back, so the interface method
        // receives the plain trimmed string.
        Call<ForgetPasswordRes> call = apiInterface.forgetPassword(new ForgetPasswordReq(numberOrEmail).getInput());
        call.enqueue(new Callback<ForgetPasswordRes>() {
            @Override
            public void onResponse(Call<ForgetPasswordRes> call, Response<ForgetPasswordRes> response) {

                // Only a null body is tested; any HTTP reply that still parses to a body goes on
                // to the status checks below.
                if (response.body() != null) {
                    // Status matching ignores case, e.g. SUCCESS or success also takes this
                    // branch.
                    if (response.body().getResponseStatus().equalsIgnoreCase("Success")) {
                        Toast.makeText(getApplicationContext(), response.body().getResponseStatus(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        // Check shows the dialog before OTP is assigned on the next line, but both
                        // run in this one callback on the main thread, so OTP is set before any
                        // submit click can be handled.
                        Check();
                        // String.valueOf turns whatever getOTP returns into text so it can be
                        // compared with the joined digits.
                        OTP = String.valueOf(response.body().getOTP());
                        Log.d("SUCCESS", "FORGET PASS OTP SENT");
                        Log.d("CODE", String.valueOf(response.body().getResponseStatus()));
                    } else if (response.body().getResponseStatus().equalsIgnoreCase("Wrong Mobile/Email")) {
                        Toast.makeText(ForgotPassword.this, "invalid credentials", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else {
                        Toast.makeText(ForgotPassword.this, response.body().getResponseStatus(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    Toast.makeText(ForgotPassword.this, "invalid credentials", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordRes> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        });
    }

    //back button
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and is handled as a back press; other items go
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
