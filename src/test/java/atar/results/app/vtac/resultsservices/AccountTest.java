/*
 * Drives the account screens through their buttons and dialogs against the service started in
 * AppTest. Each test checks every validation message in the order the screens test their fields,
 * and which screen opens next. A step that fails must show its message and start nothing. A step
 * that succeeds opens the next screen, often with a one-time message that the session then no
 * longer holds. Several tests prove a change reached the service by using it afterwards, such as
 * logging in with a new password.
 */
package atar.results.app.vtac.resultsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** Register, forgot password, change password, change email and log out. */
public class AccountTest extends AppTest {

    /** Fills the student's details, picking the date of birth in the date picker. */
    private static void details(Activity register, String number, String surname, String givenName,
                                int year, int month, int day) {
        type(register, R.id.studentNumber, number);
        type(register, R.id.surname, surname);
        type(register, R.id.givenName, givenName);
        // Opening the date field shows a dialog fragment. Idling the main looper lets it be added
        // before it is looked up by tag.
        click(register, R.id.dateOfBirth);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog)
                ((UserRegister.DatePickerFragment) register.getFragmentManager().findFragmentByTag("Date Picker")).getDialog();
        // Months are zero-based here, so year 2008, month 0 and day 1 shows as 01/01/2008, as the
        // register test checks.
        picker.updateDate(year, month, day);
        // The picker's positive button is what puts the date in the form, as the register test
        // checks.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
    }

    private static void passwords(Activity screen, String current, String password, String confirm) {
        type(screen, R.id.currentPasswordField, current);
        type(screen, R.id.newPasswordField, password);
        type(screen, R.id.confirmPasswordField, confirm);
        click(screen, R.id.chgPassSubmitButton);
    }

    private static void emails(Activity screen, String email, String confirm) {
        type(screen, R.id.newEmailField, email);
        type(screen, R.id.confirmEmailField, confirm);
        click(screen, R.id.chgEmailSubmitButton);
    }

    private static void setup(Activity screen, String email, String confirmEmail, String password, String confirm) {
        type(screen, R.id.email, email);
        type(screen, R.id.confirmEmail, confirmEmail);
        type(screen, R.id.password, password);
        type(screen, R.id.confirmPassword, confirm);
        click(screen, R.id.btnSetupPassword);
    }

    @Test
    public void registeringSetsAPasswordThatLogsIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.registerBtn);
        Activity register = next(main);
        // The register button sets mode 5, so the register screen works in registration rather
        // than the forgot-password mode 6.
        assertEquals(5, session.getAppMode());
        details(register, "345678912", "Lee", "Chloe", 2008, 0, 1);
        assertEquals("01/01/2008", ((TextView) register.findViewById(R.id.dateOfBirth)).getText().toString());
        click(register, R.id.btnRegister);

        Activity setup = next(register);
        assertTrue(setup instanceof UserSetupPassword);
        setup(setup, "chloe@example.com", "chloe@example.com", "newpin1", "newpin1");

        Activity login = next(setup);
        assertTrue(login instanceof UserLogin);
        // The setup screen hands its message through the session. The login screen shows it once
        // and clears it.
        assertEquals("Your registration is complete. You can now log in.", dialogMessage());
        assertNull(session.getMessage());
        submitLogin(login, "345678912", "newpin1");
        // In this flow, login leads to the welcome screen rather than to a results screen.
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void registrationChecksTheDetailsBeforeGoingOn() throws Exception {
        UserLogin login = start(UserLogin.class);
        click(login, R.id.registerLink);
        Activity register = next(login);
        // In registration mode the forgot-password part of the form is hidden.
        assertEquals(View.GONE, register.findViewById(R.id.fgpwdLinearLayout).getVisibility());
        type(register, R.id.studentNumber, "12345678");
        click(register, R.id.btnRegister);
        // Eight digits fail the length check before any other field is looked at.
        assertEquals("Student number must be 9 characters.", dialogMessage());

        type(register, R.id.studentNumber, "123456789");
        click(register, R.id.btnRegister);
        assertEquals("Date of birth is required.", dialogMessage());

        // An empty surname with a valid date reaches the name check.
        details(register, "123456789", "", "Anna", 2008, 2, 5);
        click(register, R.id.btnRegister);
        assertEquals("Surname and given name are required", dialogMessage());

        type(register, R.id.surname, "Nguyen");
        click(register, R.id.btnRegister);
        // All local checks pass here, so this message comes from the service, which already knows
        // this student.
        assertEquals("Student with this information already registered.", dialogMessage());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void settingThePasswordChecksBothPairs() {
        UserSetupPassword setup = start(UserSetupPassword.class);
        // Checks run in the order asserted: missing field, email pair, email format, then password
        // pair. Each call corrects only the field behind the previous message.
        setup(setup, "chloe@example.com", "", "pin", "pin");
        assertEquals("All fields are required", dialogMessage());
        setup(setup, "chloe@example.com", "chloe@example.org", "pin", "pin");
        assertEquals("Email is not confirmed.", dialogMessage());
        setup(setup, "chloe@", "chloe@", "pin", "pin");
        assertEquals("Email chloe@ is incorrect.", dialogMessage());
        setup(setup, "chloe@example.com", "chloe@example.com", "pin", "pin2");
        assertEquals("Password is not confirmed.", dialogMessage());
        // None of the rejected attempts may leave the screen.
        assertNull(shadowOf(setup).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsTheServicesMessageOnTheWelcomeScreen() throws Exception {
        UserLogin login = start(UserLogin.class);
        click(login, R.id.forgotPasswordLink);
        Activity forgot = next(login);
        // The forgot-password link reuses the register screen in mode 6.
        assertEquals(6, session.getAppMode());
        details(forgot, "123456789", "Nguyen", "Anna", 2008, 2, 5);
        click(forgot, R.id.btnFgpwd);
        assertEquals("Email is required", dialogMessage());
        type(forgot, R.id.email, "anna.example.com");
        click(forgot, R.id.btnFgpwd);
        assertEquals("Email anna.example.com is incorrect.", dialogMessage());

        type(forgot, R.id.email, "anna@example.com");
        click(forgot, R.id.btnFgpwd);
        assertTrue(next(forgot) instanceof MainActivity);
        assertEquals("Instructions to reset your password have been sent to anna@example.com.", dialogMessage());
        // The welcome screen consumed the message, leaving none for a later screen.
        assertNull(session.getMessage());
    }

    @Test
    public void changingThePasswordHoldsAtTheService() throws Exception {
        logIn("123456789", "secret1");
        MainActivity main = start(MainActivity.class);
        // The change-password menu item is visible once logged in.
        assertEquals(View.VISIBLE, main.findViewById(R.id.menuChgpass).getVisibility());
        click(main, R.id.passwordButton);
        Activity change = next(main);
        passwords(change, "secret1", "secret9", "secret9");

        assertTrue(next(change) instanceof MainActivity);
        assertEquals("Your password has been changed.", dialogMessage());
        // Without a key the ATAR button opens the login screen, so reaching AtarView proves the
        // service accepted the new password.
        session.setSessionKey(null);
        assertTrue(logIn("123456789", "secret9") instanceof AtarView);
    }

    @Test
    public void changingThePasswordChecksItsEntriesAndTheSession() throws Exception {
        logIn("123456789", "secret1");
        UserChgPasswd change = start(UserChgPasswd.class);
        passwords(change, "secret1", "", "secret9");
        assertEquals("All fields are required", dialogMessage());
        passwords(change, "secret1", "secret9", "secret8");
        assertEquals("Your new password entries do not match. Please try again.", dialogMessage());
        passwords(change, "wrong", "secret9", "secret9");
        assertEquals("Your current password is incorrect.", dialogMessage());
        // After all three refusals, the same screen is still the one shown.
        assertNull(shadowOf(change).getNextStartedActivity());

        // A key the service does not know turns an otherwise valid change into the expired-session
        // dialog.
        session.setSessionKey("0123456789abcdef0123456789abcdef");
        passwords(change, "secret1", "secret9", "secret9");
        assertEquals("Your session has expired. Please log in again.", dialogMessage());
        // The negative button of that dialog logs out and returns to the welcome screen.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(session.isLoggedIn());
        assertTrue(next(change) instanceof MainActivity);
    }

    @Test
    public void changingTheEmailFromTheDrawerHoldsAtTheService() throws Exception {
        logIn("123456789", "secret1");
        MainActivity main = start(MainActivity.class);
        // Here the change-email screen is reached from the drawer rather than from a button.
        drawerMenu(main).performIdentifierAction(R.id.nav_change_email, 0);
        Activity change = next(main);
        emails(change, "", "");
        assertEquals("New email is required", dialogMessage());
        emails(change, "anna@example.org", "");
        assertEquals("Confirm new email is required", dialogMessage());
        emails(change, "anna@example.org", "anna@example.net");
        assertEquals("The new email entries do not match.", dialogMessage());

        emails(change, "anna@example.org", "anna@example.org");
        assertTrue(next(change) instanceof MainActivity);
        assertEquals("Your email has been changed.", dialogMessage());
        // Changing the email keeps the session.
        assertTrue(session.hasSessionKey());
        // Mode 6 makes the register screen start in its forgot-password form, since it is started
        // directly here.
        session.setAppMode(6);
        UserRegister forgot = start(UserRegister.class);
        details(forgot, "123456789", "Nguyen", "Anna", 2008, 2, 5);
        type(forgot, R.id.email, "anna@example.org");
        // Success with the new address shows the service stored it.
        click(forgot, R.id.btnFgpwd);
        assertTrue(next(forgot) instanceof MainActivity);
    }

    @Test
    public void loggingOutAsksFirstThenClearsTheSession() throws Exception {
        session.setSessionKey("0123456789abcdef0123456789abcdef");
        session.setLoggedIn(true);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.logoutButton);
        // Declining keeps the key and starts nothing.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(session.hasSessionKey());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The drawer's log-out item asks the same question. Confirming clears the key and the flag
        // and reopens the welcome screen in its logged-out form.
        drawerMenu(main).performIdentifierAction(R.id.nav_logout, 0);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(session.hasSessionKey());
        assertFalse(session.isLoggedIn());
        MainActivity welcome = (MainActivity) next(main);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.loggedOutLayout).getVisibility());
    }
}
