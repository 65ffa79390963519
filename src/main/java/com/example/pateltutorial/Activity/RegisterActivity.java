/*
 * Collects sign-up details, confirms the mobile number with a four-digit code, then creates the
 * account. onCreate starts the city download and wires the register button; picking a city in the
 * spinner writes its id into txvCityId and shared preferences. The button checks the required
 * fields in order, then sendOTP requests a code; on "Success" the code is kept in OTP and Register
 * opens the code-entry dialog. That dialog's submit runs checkValidation and otpVerification,
 * which compares the typed digits with OTP on the device. On a match, registerUser posts the form
 * and opens LoginActivity when the server confirms.
 */
package com.example.pateltutorial.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.GetCity.GetCityResponse;
import com.example.pateltutorial.Model.Registration.Otp.OtpRequest;
import com.example.pateltutorial.Model.Registration.Otp.OtpResponse;
import com.example.pateltutorial.Model.Registration.RegistrationRequest;
import com.example.pateltutorial.Model.Registration.RegistrationResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.example.pateltutorial.util.SharedPreferenceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterActivity extends AppCompatActivity {
    private TextView txvCompanyName, txvShortNote, txvUserName, txvMobile, txvEmail, txvCityId, txvDob, txvPass, txvSelectCity;
    private EditText edtvUsername, edtvMobile, edtvEmail, edtvDob, edtvPass;
    private Button btnRegister;
    /**
     * Set only from a successful OTP response; while it is null, no typed code can equal it.
     */
    private String OTP;
    Spinner mSpinnerCity;
    private ProgressDialog progressDialog;
    /**
     * Static, so shared by every instance; it receives the displayed city name, not the id.
     */
    private static String spinnercityid;
    /**
     * Static; holds the same city id text written to txvCityId and to the CITY_ID preference.
     */
    private static String showId;
    /**
     * Captured at construction and used as the context for the code dialog's inflater and builder.
     */
    final Context c = this;
    DatePickerDialog datePickerBirth;
    EditText ed_one, ed_two, ed_three, ed_four;
    /**
     * Kept as a field so registerUser's callback can close the code dialog once the account is
     * created.
     */
    private AlertDialog alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Started before the views are looked up; its callback uses mSpinnerCity, which works
        // because Retrofit posts the response to the main thread, where it can only run after
        // onCreate has returned.
        getCities();
        // This is the field-level dialog used by otpVerification; the other methods create their
        // own local dialogs.
        progressDialog = new ProgressDialog(this);
        txvCompanyName = findViewById(R.id.txtv_login_register);
        txvShortNote = findViewById(R.id.lay_username_register);
        txvUserName = findViewById(R.id.txv_username);
        txvMobile = findViewById(R.id.txv_mobile);
        txvEmail = findViewById(R.id.txv_email);
        txvCityId = findViewById(R.id.txtv_city_id);
        mSpinnerCity = findViewById(R.id.spinner_city);
        txvDob = findViewById(R.id.txv_dob);
        txvPass = findViewById(R.id.txv_pass);
        txvSelectCity = findViewById(R.id.txtv_city);
        edtvUsername = findViewById(R.id.edtv_username);
        edtvMobile = findViewById(R.id.edtv_mobile);
        edtvEmail = findViewById(R.id.edtv_email);
        edtvDob = findViewById(R.id.edtv_dob);
        edtvPass = findViewById(R.id.edtv_pass);
        btnRegister = findViewById(R.id.btn_register);

        // createFromAsset throws if this asset path does not exist, which would end onCreate.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");
        txvCompanyName.setTypeface(myFont, Typeface.NORMAL);
        txvShortNote.setTypeface(myFont, Typeface.NORMAL);
        txvUserName.setTypeface(myFont, Typeface.NORMAL);
        txvMobile.setTypeface(myFont, Typeface.NORMAL);
        txvEmail.setTypeface(myFont, Typeface.NORMAL);
        txvCityId.setTypeface(myFont, Typeface.NORMAL);
        txvDob.setTypeface(myFont, Typeface.NORMAL);
        txvPass.setTypeface(myFont, Typeface.NORMAL);
        txvSelectCity.setTypeface(myFont, Typeface.NORMAL);
        edtvUsername.setTypeface(myFont, Typeface.NORMAL);
        edtvMobile.setTypeface(myFont, Typeface.NORMAL);
        edtvEmail.setTypeface(myFont, Typeface.NORMAL);
        edtvDob.setTypeface(myFont, Typeface.NORMAL);
        edtvPass.setTypeface(myFont, Typeface.NORMAL);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order and only the first empty one is flagged, so the
                // user fixes them one at a time; email is never checked and may be sent as an
                // empty string.
                if (edtvMobile.getText().toString().trim().length() == 0) {
                    edtvMobile.setError("this field is required");
                    edtvMobile.requestFocus();
                } else if (edtvUsername.getText().toString().trim().length() == 0) {
                    edtvUsername.setError("this field is required");
                    edtvUsername.requestFocus();
                } else if (txvCityId.getText().toString().trim().length() == 0) {
                    Toast.makeText(RegisterActivity.this, "select city", Toast.LENGTH_SHORT).show();
                } else if (edtvDob.getText().toString().trim().length() == 0) {
                    edtvDob.setError("this field is required");
                    edtvDob.requestFocus();
                } else if (edtvPass.getText().toString().trim().length() == 0) {
                    edtvPass.setError("this field is required");
                    edtvPass.requestFocus();
                } else {
                    sendOTP();
                }
            }
        });
    }
    /**
     * Marks the spinner's shown item as an error: it sets a placeholder error icon, turns the item
     * text red, replaces it with the message, and opens the drop-down. Nothing happens if no item
     * view is shown or it is not a TextView.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;


            selectedTextView.setError("error"); // any name of the error will do
            selectedTextView.setTextColor(Color.RED); //text color in which you want your error message to be displayed
            selectedTextView.setText(error); // actual error message
            spinner.performClick(); // to open the spinner list if error is found.

        }
    }

    /**
     * Downloads the city list and fills the spinner with city names in server order; the selection
     * listener maps a position back into cityList, so names and ids share the same index.
     */
    private void getCities() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final ApiInterface api = retrofit.create(ApiInterface.class);

        Call<List<GetCityResponse>> call = api.getCities();

        call.enqueue(new Callback<List<GetCityResponse>>() {
            @Override
            public void onResponse(Call<List<GetCityResponse>> call, Response<List<GetCityResponse>> response) {
                final List<GetCityResponse> cityList = response.body();
                // A null body covers both a non-success HTTP status and a reply Gson could not
                // parse.
                if (cityList == null) {
                    Toast.makeText(getApplicationContext(), "something went wrong, please try after sometime", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] cityNames = new String[cityList.size()];
                // Each pass builds a new adapter over the whole array and replaces the previous
                // one; the adapter set on the last pass covers every name.
                for (int i = 0; i < cityList.size(); i++) {
                    cityNames[i] = cityList.get(i).getCityName();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(RegisterActivity.this, android.R.layout.simple_spinner_item, cityNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerCity.setAdapter(adapter);
                }
                mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        spinnercityid = mSpinnerCity.getSelectedItem().toString().trim();
                        // Example: choosing the third entry (position 2) writes
                        // cityList.get(2).getCityId() into txvCityId, which registerUser later
                        // sends as the city.
                        txvCityId.setText(cityList.get(position).getCityId());
                        Log.d("CITY_ID", cityList.get(position).getCityId());
                        showId = txvCityId.getText().toString().trim();
                        // The id is persisted under the CITY_ID key on every selection, so the
                        // stored value always matches the latest choice.
                        SharedPreferenceHelper.setSharedPreferenceString(RegisterActivity.this,
                                SharedPreferenceHelper.Keys.CITY_ID.getKey(), showId);
                        Log.d("SHOW ID", showId);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        Toast.makeText(RegisterActivity.this, "nothing can selected", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onFailure(Call<List<GetCityResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "something went wrong, please try after sometime", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the trimmed mobile number to the otp endpoint behind its own local progress dialog,
     * which shadows the field of the same name.
     */
    private void sendOTP() {
        ProgressDialog progressDialog = new ProgressDialog(RegisterActivity.this);
        progressDialog.setMessage("please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        String mobile = edtvMobile.getText().toString().trim();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface api = retrofit.create(ApiInterface.class);

        Call<OtpResponse> call = api.otp(new OtpRequest(mobile).getMobile());

        call.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {

                if (response.body() != null) {
                    // Matched ignoring case, so "success" or "SUCCESS" also pass.
                    if (response.body().getStatus().equalsIgnoreCase("Success")) {
                        Toast.makeText(getApplicationContext(), response.body().getStatus(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        // Register opens the code dialog before OTP is stored, but both run in
                        // this same main-thread callback, so OTP is set before any submit click
                        // can be handled.
                        Register();
                        OTP = String.valueOf(response.body().getOTP());
                        Log.d("SUCCESS", "OTP SENT");
                        Log.d("CODE", String.valueOf(response.body().getStatus()));
                    } else if (response.body().getStatus().equalsIgnoreCase("Failed")) {
                        progressDialog.dismiss();
                        Toast.makeText(RegisterActivity.this, "Already Exist", Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(RegisterActivity.this, response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(RegisterActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds and shows the non-cancelable four-box code dialog and registers nothing itself. Each
     * box moves focus to the next once it holds one character, and the last box hides the
     * keyboard. Submit runs checkValidation, then otpVerification.
     */
    private void Register() {

        LayoutInflater li = LayoutInflater.from(c);
        View promptsView = li.inflate(R.layout.dialog_otp, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
        alertDialogBuilder.setView(promptsView);
        TextView txvOtpTitle = promptsView.findViewById(R.id.txtv_otp);

        ed_one = promptsView.findViewById(R.id.ed_one);
        ed_two = promptsView.findViewById(R.id.ed_two);
        ed_three = promptsView.findViewById(R.id.ed_three);
        ed_four = promptsView.findViewById(R.id.ed_four);


        Button login = promptsView.findViewById(R.id.otp_submit);


        // auto focus
        ed_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because of the trim, a typed space does not count and focus does not move.
                if (ed_one.getText().toString().trim().length() == 1)
                    ed_two.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ed_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed_two.getText().toString().trim().length() == 1)
                    ed_three.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ed_three.getText().toString().trim().length() == 1)
                    ed_four.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ed_four.getText().toString().trim().length() == 1) {

                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    // The fourth box has no next field, so filling it closes the soft keyboard
                    // instead.
                    imm.hideSoftInputFromWindow(ed_four.getWindowToken(), 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Typeface myFont = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");
        txvOtpTitle.setTypeface(myFont, Typeface.NORMAL);
        txvOtpTitle.setText("Enter The Code Received");

        // Non-cancelable, so it closes only through alertDialog.dismiss after a successful
        // registration.
        alertDialogBuilder.setCancelable(false);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check or a wrong code leaves the dialog open so the user can retype.
                if (checkValidation())
                    otpVerification();
            }
        });
    }

    // Method for Checking Validation

    private boolean checkValidation() {

        // Both checks always run, so with empty boxes and no network the user sees two toasts and
        // false is returned.
        boolean valid = true;

        // Each box must hold exactly one character; this check does not test that the characters
        // are digits.
        if (ed_one.getText().length() == 1 && ed_two.getText().length() == 1 && ed_three.getText().length() == 1 && ed_four.getText().length() == 1) {


        } else {
            Toast.makeText(getBaseContext(), "Please Enter The 4 Digit SignupOTP", Toast.LENGTH_LONG).show();
            valid = false;
        }


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which the next test treats
        // as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {

        } else {

            Toast.makeText(getBaseContext(), "Network Not Available", Toast.LENGTH_LONG).show();
            valid = false;
        }

        return valid;
    }

    /**
     * Joins the four boxes in order (1, 2, 3, 4 gives "1234") and compares the result with the
     * string form of the server's OTP. The match is done on the device, and no verification
     * request is sent.
     */
    private void otpVerification() {
        progressDialog.setMessage("Verifying OTP...!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String edOTP = ed_one.getText().toString() + ed_two.getText().toString() + ed_three.getText().toString() + ed_four.getText().toString();
        if (edOTP.equals(OTP)) {
            registerUser();
            // registerUser only enqueues its request, so this dialog closes at once while
            // registerUser's own dialog covers the wait.
            progressDialog.dismiss();
        } else {
            Toast.makeText(getApplicationContext(), "Wrong OTP Entered", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

    }
    /**
     * Sends name, mobile, email, city id, date of birth and password as separate arguments to the
     * registration endpoint, each trimmed.
     */
    private void registerUser() {
        ProgressDialog progressDialog = new ProgressDialog(RegisterActivity.this);
        progressDialog.setMessage("Signing Up...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        String name = edtvUsername.getText().toString().trim();
        String mobile = edtvMobile.getText().toString().trim();
        String email = edtvEmail.getText().toString().trim();
        String city = txvCityId.getText().toString().trim();

        String dob = edtvDob.getText().toString().trim();
        String password = edtvPass.getText().toString().trim();

        // The user name is saved before the request is sent, so it stays stored even if
        // registration fails.
        SharedPreferenceHelper.setSharedPreferenceString(RegisterActivity.this,
                SharedPreferenceHelper.Keys.USER_NAME.getKey(),
                edtvUsername.getText().toString().trim());

        Log.d("name", edtvUsername.getText().toString().trim());

        ApiInterface api;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(ApiInterface.class);
        RegistrationRequest request = new RegistrationRequest(name, mobile, email, city, dob, password);

        Call<RegistrationResponse> call = api.registration(
                request.getName(),
                request.getMobile(),
                request.getEmail(),
                request.getCity(),
                request.getDob(),
                request.getPassword());

        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                if (response.body() != null) {
                    // Success is recognised only by this exact message, ignoring case; the code
                    // dialog is then closed and LoginActivity started, while this activity stays
                    // on the back stack.
                    if (response.body().getMessage().equalsIgnoreCase("Registration successfully")) {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        alertDialog.dismiss();
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        Log.d("SUCCESS", "USER CREATED");
                        Log.d("MESSAGE", response.body().getMessage());
                        Log.d("CODE", String.valueOf(response.body().getMessage()));
                    } else if (response.body().getMessage().equalsIgnoreCase("User already exists")) {
                        progressDialog.dismiss();
                        Toast.makeText(RegisterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(RegisterActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(RegisterActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Every menu item is treated as back navigation: onBackPressed runs before the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

}
