/*
 * Email sign-in screen: onCreate binds the email and password fields, the confirm button and the
 * reset-password link, and onClick handles both clicks. Pressing confirm validates both fields
 * through Manager, which also shows errors on their TextInputLayouts, and starts the email sign-in
 * request only when both pass. From that first press on, isErrorEnabled makes each text watcher
 * revalidate its field as the user types. The reset link opens PasswordResetActivity for a result,
 * and a successful return shows a snackbar.
 */
package com.evnetra.hellobot.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import com.evnetra.hellobot.utils.Manager;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.connector.RetrofitManager;

public class SigninActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the reset-password launch in onClick to its result in
     * onActivityResult.
     */
    private final int REQ_CODE_RESET_PW = 111;

    private Toolbar toolbar;
    private TextView toolbarTitle;

    private TextInputLayout emailInputView;
    private TextInputLayout pwInputView;

    private EditText inputEmail;
    private EditText inputPw;
    private Button confirmBtn;
    private TextView resetPw;

    /**
     * Stays false until confirm is first pressed, so no error appears while the user first types;
     * nothing sets it back to false.
     */
    private boolean isErrorEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        toolbar = findViewById(R.id.signin_toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_signin_email);

        confirmBtn = findViewById(R.id.btn_confirm);

        emailInputView = findViewById(R.id.signin_email_input_view);
        pwInputView = findViewById(R.id.signin_password_input_view);
        inputEmail = findViewById(R.id.signin_input_email);
        inputPw = findViewById(R.id.signin_input_password);
        resetPw = findViewById(R.id.signin_reset_password);

        confirmBtn.setOnClickListener(this);
        resetPw.setOnClickListener(this);

        final ResourceProvider res = ResourceProvider.getInstance(this);

        // Password input types use a monospace face by default; resetting it keeps this field's
        // font in line with the email field.
        inputPw.setTypeface(Typeface.DEFAULT);
        inputEmail.requestFocus();

        inputEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String email = inputEmail.getText().toString();
                // Empty text is skipped, so clearing the field keeps whatever error the last check
                // left.
                if(isErrorEnabled && email.length() > 0) {
                    Manager.checkEmail(res, emailInputView, email);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inputPw.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String pw = inputPw.getText().toString();
                if(isErrorEnabled && pw.length() > 0) {
                    Manager.checkPassword(res, pwInputView, pw);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the reset screen logs the view again.
        FAManager.logEvent(this, FAManager.Sign.VIEW_SIGN_IN_EMAIL.value);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String strEmail = inputEmail.getText().toString();
                String strPw = inputPw.getText().toString();

                // Set before validating so that later edits in either field are rechecked live.
                isErrorEnabled = true;
                ResourceProvider res = ResourceProvider.getInstance(this);
                // The two checks are separate statements, so both run and both fields show their
                // errors at once; joining them with && would hide the password error while the
                // email is invalid.
                boolean isVaildMail = Manager.checkEmail(res, emailInputView, strEmail);
                boolean isVaildPw = Manager.checkPassword(res, pwInputView, strPw);
                if (isVaildMail && isVaildPw) {
                    RetrofitManager.signinWithEmail(this, strEmail, strPw);
                }
                break;
            case R.id.signin_reset_password:
                startActivityForResult(new Intent(getApplicationContext(), PasswordResetActivity.class), REQ_CODE_RESET_PW);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as leaving the reset screen with back, shows nothing.
        if(requestCode == REQ_CODE_RESET_PW && resultCode == RESULT_OK) {
            Snackbar.make(toolbar, R.string.user_guide_send_temp_password, Snackbar.LENGTH_SHORT).show();
        }
    }
}
