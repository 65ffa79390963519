/*
 * Lets a user sign in with a mobile number and password. The login button first checks that
 * neither field is blank, then login sends both values through Retrofit. A Success status stores
 * the mobile number, name and city id in shared preferences and replaces this screen with
 * MainActivity; any other outcome shows a toast. Two text links open the registration and
 * forgot-password screens.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.Login.LoginResponse;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.example.pateltutorial.util.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends AppCompatActivity {
    private EditText edtvMobile, edtvPass;
    private Button btnLogin;
    private TextView txvRegister, txvForgot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtvMobile = findViewById(R.id.edtv_mobile_login);
        edtvPass = findViewById(R.id.edtv_pass_login);
        btnLogin = findViewById(R.id.btn_login);
        txvRegister = findViewById(R.id.txtv_register_login);
        txvForgot = findViewById(R.id.txtv_forgot_login);

        // Only the two input fields use this font from the app's assets.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "Fonts/maven-pro.regular.ttf");
        edtvMobile.setTypeface(myFont, Typeface.NORMAL);
        edtvPass.setTypeface(myFont, Typeface.NORMAL);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty. The mobile field is checked first, so
                // only one error is shown at a time.
                if (edtvMobile.getText().toString().trim().length() == 0) {
                    edtvMobile.setError("this field is required");
                    edtvMobile.requestFocus();
                } else if (edtvPass.getText().toString().trim().length() == 0) {
                    edtvPass.setError("this field is required");
                    edtvPass.requestFocus();
                } else {
                    login();
                }
            }
        });
        txvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        txvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPassword.class));
            }
        });
    }

    private void login() {
        // Not cancelable, so it blocks input until the callback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Both values are trimmed, matching the blank checks in onClick. mobile is final because
        // the callback stores it.
        final String mobile = edtvMobile.getText().toString().trim();
        String password = edtvPass.getText().toString().trim();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/patel_tutorials/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface api = retrofit.create(ApiInterface.class);
        Call<LoginResponse> call = api.login(mobile, password);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Dismissed before any branching, so every outcome clears the dialog.
                progressDialog.dismiss();
                // Retrofit leaves the body null for a non-2xx reply, so HTTP errors get the
                // generic message.
                if (response.body() != null) {
                    // This comparison ignores case, so "SUCCESS" or "success" also count as a
                    // successful login.
                    if (response.body().getResponseStatus().equalsIgnoreCase("Success")) {
                        // The stored mobile is the value typed on this screen, while the name and
                        // city id come from the server's response.
                        SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this,
                                SharedPreferenceHelper.Keys.MOBILE.getKey(), mobile);
                        SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this,
                                SharedPreferenceHelper.Keys.USER_NAME.getKey(), response.body().getName());
                        SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this,
                                SharedPreferenceHelper.Keys.CITY_ID.getKey(), response.body().getCityId());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // finish removes login from the back stack, so pressing back in
                        // MainActivity does not return here.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getResponseStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Any failure to reach or read the server is reported as no connection.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
