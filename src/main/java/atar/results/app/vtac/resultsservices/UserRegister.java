/*
 * Serves as one screen for two flows, registration and forgot-password, chosen by session app mode
 * 5 or 6 as set by UserLogin. Both buttons run validateInput and then validateRemotely.
 * validateRemotely posts the form to an endpoint that depends on the mode and blocks while polling
 * pendingResponse until the reply arrives or it times out. On success, registration moves on to
 * UserSetupPassword with the service's session key stored, while forgot-password passes the
 * service message on through the session and opens MainActivity. DatePickerFragment fills the
 * date-of-birth field as dd/MM/yyyy.
 */
package atar.results.app.vtac.resultsservices;

import common.AppContext;
import common.HttpRequest;

import org.apache.commons.validator.routines.EmailValidator;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;

import org.json.JSONObject;

public class UserRegister extends BaseResultsActivity implements AppContext {
    private EditText studentNumber;
    private EditText surname;
    private EditText givenName;
    /**
     * The date of birth is a TextView, not an EditText; it is filled only by
     * DatePickerFragment.onDateSet.
     */
    private TextView dateOfBirth;
    private EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate this screen's layout into the shared content stub.
        ViewStub stub = findViewById(R.id.content_set);
        stub.setLayoutResource(R.layout.activity_user_register);
        stub.inflate();

        NavigationView navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);

        studentNumber = findViewById(R.id.studentNumber);
        studentNumber.setTypeface(Typeface.SANS_SERIF);
        surname = findViewById(R.id.surname);
        surname.setTypeface(Typeface.SANS_SERIF);
        givenName = findViewById(R.id.givenName);
        givenName.setTypeface(Typeface.SANS_SERIF);
        dateOfBirth = findViewById(R.id.dateOfBirth);
        dateOfBirth.setTypeface(Typeface.SANS_SERIF);
        email = findViewById(R.id.email);
        email.setTypeface(Typeface.SANS_SERIF);

        final Button btnRegister = findViewById(R.id.btnRegister);
        final Button btnFgpwd = findViewById(R.id.btnFgpwd);

        int userType = session.getAppMode();
        LinearLayout registerLinearLayout = findViewById(R.id.registerLinearLayout);
        LinearLayout fgpwdLinearLayout = findViewById(R.id.fgpwdLinearLayout);
        // For any mode other than 5 or 6, the visibilities stay as the layout declares them and
        // the title is left unchanged.
        if (userType == 5) {
            registerLinearLayout.setVisibility(View.VISIBLE);
            fgpwdLinearLayout.setVisibility(View.GONE);
            btnRegister.setVisibility(View.VISIBLE);
            btnFgpwd.setVisibility(View.GONE);
            this.setTitle("Register");
        } else if (userType == 6) {
            registerLinearLayout.setVisibility(View.GONE);
            fgpwdLinearLayout.setVisibility(View.VISIBLE);
            btnFgpwd.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.GONE);
            this.setTitle("Forgot password");
        }

        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerFragment datePicker = new DatePickerFragment();
                datePicker.show(getFragmentManager(), "Date Picker");
                // The target view is read only in onDateSet, which runs when the user picks a
                // date, so setting it right after show is in time.
                datePicker.setDateView(dateOfBirth);
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                // Cheap local checks run before the blocking network round trip.
                if (!validateInput()) return;
                if (!validateRemotely()) return;
                // By this point validateRemotely has stored the session key in mode 5, and
                // UserSetupPassword sends that key back.
                Intent setupPasswordActivity =
                        new Intent(getApplicationContext(), UserSetupPassword.class);
                startActivity(setupPasswordActivity);
                UserRegister.this.finish();
            }
        });

        btnFgpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOnline()) {
                    showNoConnectionDialog();
                    return;
                }

                if (!validateInput()) return;
                if (!validateRemotely()) return;
                // The service's message is handed to the welcome screen, which shows it once.
                session.setMessage(session.getSuccessMessage());
                Intent loginActivity =
                        new Intent(getApplicationContext(), MainActivity.class);
                startActivity(loginActivity);
                UserRegister.this.finish();
            }
        });
    }

    private boolean validateInput() {
        // This is a minimum-length test, so a 10-character number passes here even though the
        // login screen requires exactly 9.
        if (studentNumber.getText().toString().trim().length() < 9) {
            showDialog("Error", "Student number must be 9 characters.");
            return false;
        }

        // The field stays empty until a date is picked, so this catches a user who never opened
        // the picker.
        if (dateOfBirth.getText().toString().trim().length() == 0) {
            showDialog("Error", "Date of birth is required.");
            return false;
        }

        if (surname.getText().toString().trim().length() == 0
                || givenName.getText().toString().trim().length() == 0) {
            showDialog("Error", "Surname and given name are required");
            return false;
        }

        int userType = session.getAppMode();
        // Email is required and format-checked (with the commons-validator EmailValidator) only in
        // mode 6. In mode 5 the email field is ignored here and is not sent.
        if (userType == 6) {
            String emailVal = email.getText().toString().trim();
            if (emailVal.length() == 0) {
                showDialog("Error", "Email is required");
                return false;
            }

            if (!EmailValidator.getInstance().isValid(emailVal)) {
                showDialog("Error", "Email " + emailVal + " is incorrect.");
                return false;
            }
        }
        return true;
    }

    private boolean validateRemotely() {
        HttpRequest httpRequest = new HttpRequest();
        int userType = session.getAppMode();
        // Registration validation is the default endpoint, and mode 6 switches to the
        // forgot-password one.
        String endpoint = "https://results.example/results/mobile/students/register/validate.json";
        if (userType == 6){
            endpoint = "https://results.example/results/mobile/students/fpwd/validate.json";
        }

        httpRequest.setUrl(endpoint);
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("vceStudentNumber", studentNumber.getText().toString().trim());
            jsonParam.put("surname", surname.getText().toString().trim());
            jsonParam.put("givenName", givenName.getText().toString().trim());
            jsonParam.put("dateOfBirth", dateOfBirth.getText().toString().trim());
            // The email is added only in the forgot-password flow, matching the check in
            // validateInput.
            if (userType == 6)
                jsonParam.put("email", email.getText().toString().trim());

            httpRequest.setBody(jsonParam.toString());
            // Exceptions from building or sending the request are swallowed, so the outcome is
            // decided only by the pendingResponse poll below.
            ResultsApi.refreshResults(httpRequest);
        } catch (Exception e) { }

        // Poll once a second, giving up after about 20 seconds.
        int times = 0;
        // The loop sleeps on the thread that called it, here the click handler's thread. Because
        // times is incremented before the check, the timeout dialog appears once times reaches 21,
        // after the 21st one-second sleep.
        while (pendingResponse.isPending()) {
            times++;
            try { Thread.sleep(1000L); }
            catch (Exception e) { }

            if (times > 20) {
                showDialog("Message", "The Results Service is currently unavailable.");
                return false;
            }
        }
        // The response is read only once pendingResponse stops reporting pending.
        String response = pendingResponse.getResponse();

        try {
            // Only "&lt;" is turned back into "<" before parsing; other entities stay as they are.
            String escapingCorrected = response.replace("&lt;", "<");
            // A null response, invalid JSON, a missing "valid" or "msg", or values of another type
            // all throw here or below and end in the catch-all "closed" dialog.
            JSONObject jsonTree = new JSONObject(escapingCorrected);
            boolean valid = (Boolean) jsonTree.get("valid");
            String msg = (String) jsonTree.get("msg");
            if (!valid) {
                showDialog("Error", msg);
                return false;
            }
            // The message is kept for the forgot-password path, which forwards it to the next
            // screen. The key is stored only in mode 5, for UserSetupPassword to send.
            session.setSuccessMessage(msg);
            if (userType == 5)
                session.setSessionKey((String) jsonTree.get("key"));
        } catch (Throwable t) {
            showDialog("Error", "The VCE Results and ATAR Service has closed.");
            return false;
        }

        return true;
    }

    /**
     * Shows a date picker and writes the chosen date into whatever TextView setDateView gave it.
     * It is a public static nested class, as the framework needs, so that fragments can be
     * instantiated without an enclosing activity.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        private TextView dateView;

        public void setDateView(TextView dateView) {
            this.dateView = dateView;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on today's date from the default Calendar.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE);
            Dialog datePicker = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT, this, year, month, day);
            TextView tv = new TextView(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setPadding(10, 10, 10, 10);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tv.setTextColor(Color.parseColor("#ff0000"));
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"));
            datePicker.setTitle("Select your date of birth");

            return datePicker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // With no target view set, the picked date is dropped.
            if (dateView == null) return;
            // The month from DatePickerDialog is zero-based, hence the +1. For example, month
            // index 0 and day 7 become "01" and "07", giving "07/01/" followed by the year.
            String monthStr = "" + (month + 1);
            if (monthStr.length() < 2)
                monthStr = "0" + monthStr;

            String dayStr = "" + day;
            if (dayStr.length() < 2)
                dayStr = "0" + dayStr;

            String dateVal = dayStr + "/" + monthStr + "/" + year;
            dateView.setText(dateVal);
        }
    }
}
