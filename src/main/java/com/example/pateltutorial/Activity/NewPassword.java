/*
 * Sets a new password for the account identified earlier in the reset flow. The update button
 * rejects a blank entry, then updatePassword sends the identifier saved in shared preferences
 * under INPUT together with the new password. On Success the user is sent to LoginActivity and
 * this screen closes; otherwise a toast shows the status.
 */
package com.example.pateltutorial.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.pateltutorial.Api.ApiInterface;
import com.example.pateltutorial.Model.Registration.UpdatePassword.UpdatePasswordRes;
import com.example.pateltutorial.R;
import com.example.pateltutorial.util.Constant;
import com.example.pateltutorial.util.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewPassword extends AppCompatActivity {
    private EditText edtvNewPass;
    private Button btnUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        edtvNewPass = findViewById(R.id.edtv_new_password);
        btnUpdate = findViewById(R.id.btn_update_password);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is rejected before any request is made.
                if (edtvNewPass.getText().toString().trim().length() == 0) {
                    edtvNewPass.setError("this field is required");
                    edtvNewPass.requestFocus();
                } else {
                    updatePassword();
                }
            }
        });
    }

    private void updatePassword() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Falls back to an empty identifier when nothing was stored under INPUT, and the request
        // is still sent.
        String input = SharedPreferenceHelper.getSharedPreferenceString(this, SharedPreferenceHelper.Keys.INPUT.getKey(), "");
        String password = edtvNewPass.getText().toString().trim();

        // This request resolves against the /app_tutorials/ path.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.SERVER_URL + "/app_tutorials/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<UpdatePasswordRes> call = apiInterface.UpdatePassword(input, password);
        call.enqueue(new Callback<UpdatePasswordRes>() {
            @Override
            public void onResponse(Call<UpdatePasswordRes> call, Response<UpdatePasswordRes> response) {
                // Dismissed first so every outcome clears the dialog. A null body covers non-2xx
                // replies.
                progressDialog.dismiss();
                if (response.body() != null) {
                    // The status check ignores case.
                    if (response.body().getResponseStatus().equalsIgnoreCase("Success")) {
                        Toast.makeText(NewPassword.this, "password updated successfully", Toast.LENGTH_SHORT).show();
                        // Login is started fresh and this screen is finished, so back does not
                        // return to the new-password form.
                        startActivity(new Intent(NewPassword.this, LoginActivity.class));
                        finish();
                    } else {
                        Toast.makeText(NewPassword.this, response.body().getResponseStatus(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewPassword.this, "something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdatePasswordRes> call, Throwable t) {
                // Any network or parsing failure is reported as no connection.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "no internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
