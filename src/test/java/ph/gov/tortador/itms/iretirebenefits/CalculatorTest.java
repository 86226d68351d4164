/*
 * Robolectric tests that drive the benefit calculator screens, MainActivity and MainActivity2019,
 * as a user would. They pick spinner items by their text, click buttons, and read the result
 * texts, the error dialogs and the detail screens those clicks start. Shared static helpers open a
 * screen, flush the main looper after each action so that posted listener callbacks run, and check
 * whether a result is shown or hidden; InfoScreensTest reuses open and idle. Tests that must hold
 * for both calculators loop over CALCULATORS. The length of service form is tested both on its own
 * and through its result flowing back into the calculator's spinners and leave credit field.
 */
package ph.gov.tortador.itms.iretirebenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The calculator screens, driven through their spinners, radio buttons and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * A raw Class array, hence an unchecked conversion; each test that loops over it opens a fresh
     * screen for each class, so no state carries over between them.
     */
    static final Class<? extends Activity>[] CALCULATORS = new Class[] {MainActivity.class, MainActivity2019.class};

    static <T extends Activity> T open(Class<T> screen) {
        // setup takes the screen through create, start and resume, and makes it visible.
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Flushes tasks that setup queued on the main looper, such as the spinners' first
        // selection callbacks, before the test reads the screen.
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper up to now; helpers call this after each change
        // so the screen's listeners have reacted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(Activity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Matches on the item's displayed text, not its position, so a test names the entry
        // exactly as a user sees it.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                // Idles so that the spinner's selection listener has run before the caller goes
                // on.
                idle();
                return;
            }
        }
        // An item missing from the spinner fails the test at once instead of leaving the previous
        // selection in place.
        throw new AssertionError("no item " + item);
    }

    static String selected(Activity activity, int spinnerId) {
        return ((Spinner) activity.findViewById(spinnerId)).getSelectedItem().toString();
    }

    static void fill(Activity activity, String rank, String mode, String years, String longPay) {
        pick(activity, R.id.spin_Rank, rank);
        pick(activity, R.id.spin_modeRet, mode);
        // Years is picked before long pay because picking years selects a long pay of its own. The
        // long pay picked next then stands, unless it is higher than the years gave, which resets
        // the service spinners (see yearsSelectTheirLongPayAndAHigherLongPayResetsTheService).
        pick(activity, R.id.spin_Year, years);
        pick(activity, R.id.spin_LongPay, longPay);
    }

    static void click(Activity activity, int id) {
        // performClick calls the click listener directly; idling afterwards lets any work it
        // queued finish.
        activity.findViewById(id).performClick();
        idle();
    }

    static String result(Activity activity) {
        // Fails when the result panel is hidden, so each call also checks that a result was shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        return text(activity, R.id.tvYouWillRcv) + " / " + text(activity, R.id.tvBenefits) + " / "
                + text(activity, R.id.tvBenefitsAmt);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Activity details(Activity activity, Class<? extends Activity> expected) {
        click(activity, R.id.btn_Detail);
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is seen once and later calls see only newer starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building the detail screen with the very intent the calculator sent hands it the extras
        // that fill its fields.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void monthlyPensionShowsAmountAndDetails() {
        Activity calc = open(MainActivity.class);
        fill(calc, "PINSP", "Compulsory", "20", "4th Long Pay");
        click(calc, R.id.btn_MonthPen);
        assertEquals("you will receive a / Monthly Pension of / Php 36,456.82", result(calc));

        Activity shown = details(calc, ShowDetailsMonthlyPension.class);
        assertEquals("PINSP", text(shown, R.id.tvMP_Rank));
        assertEquals("PSINSP", text(shown, R.id.tvMP_RankPurpose));
        assertEquals("49,801.00", text(shown, R.id.tvMP_BasePay));
        assertEquals("23,112.64", text(shown, R.id.tvMP_LongPay));
        // The detail figures show how the pension is formed: base pay 49,801.00 plus long pay
        // 23,112.64 is 72,913.64, and 50% of that is the 36,456.82 shown as the result.
        assertEquals("72,913.64", text(shown, R.id.tvMP_BasePayLongPay));
        assertEquals("50%", text(shown, R.id.tvMP_PercentAlloc));
        assertEquals(" 20 years  -  0 month  -  0 day ", text(shown, R.id.tvMP_LOS));
        assertEquals("Php 36,456.82", text(shown, R.id.tvMP_MonthlyPension_Result));
    }

    static String inputError() {
        // getLatestDialog gives the most recent dialog shown in the test, so this reads the error
        // raised by the last click.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Input Error", shadowOf(dialog).getTitle().toString());
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * After a rejected input, the result panel and the details button are both invisible rather
     * than gone.
     */
    static void assertResultHidden(Activity activity) {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_Detail).getVisibility());
    }

    @Test
    public void lumpSumForCompulsoryAndOptional() {
        Activity calc = open(MainActivity.class);
        // Same rank, years and long pay as the monthly pension test, so the monthly pension on the
        // lump sum details matches that test's result.
        fill(calc, "PINSP", "Optional", "20", "4th Long Pay");
        click(calc, R.id.btn_LumpSum);
        assertEquals("you will receive a / Three(3) Years Lump Sum of / Php 1,312,445.59", result(calc));

        Activity shown = details(calc, ShowDetailsLumpSum.class);
        assertEquals("Optional", text(shown, R.id.tvLS_RetMode));
        assertEquals("Php 36,456.82", text(shown, R.id.tvLS_MonthlyPension));
        assertEquals("Php 1,312,445.59", text(shown, R.id.tvLS_LumpSum_Result));
    }

    @Test
    public void gratuityForTppdAndPosthumousModes() {
        Activity calc = open(MainActivity.class);
        // A posthumous mode on the same lump sum button turns the result into a one-year gratuity
        // with its own detail screen.
        fill(calc, "PINSP", "Posthumously Separated (KIA)", "20", "4th Long Pay");
        click(calc, R.id.btn_LumpSum);
        assertEquals("you will receive a / One Year Gratuity of / Php 874,963.73", result(calc));

        Activity shown = details(calc, ShowDetailsGratuity.class);
        assertEquals("PSINSP", text(shown, R.id.tvGRAT_RankPurpose));
        assertEquals("Php 874,963.73", text(shown, R.id.tvGRAT_Gratuity_Result));
    }

    @Test
    public void dismissedAndResignedAreNotEntitled() {
        Activity calc = open(MainActivity.class);
        fill(calc, "PINSP", "Dismissed/AWOL/DFR", "20", "4th Long Pay");
        click(calc, R.id.btn_LumpSum);
        assertEquals("YOU ARE NOT ENTITLED / TO RECEIVE / LUMP SUM/GRATUITY", result(calc));
        // A not-entitled result still shows the result panel, but without a details button.
        assertEquals(View.INVISIBLE, calc.findViewById(R.id.btn_Detail).getVisibility());

        // Only the mode changes; the other entries from fill stay selected.
        pick(calc, R.id.spin_modeRet, "Resigned");
        click(calc, R.id.btn_MonthPen);
        assertEquals("YOU ARE NOT ENTITLED / TO RECEIVE / MONTHLY PENSION", result(calc));
    }

    @Test
    public void commutationOfAccruedLeave() {
        Activity calc = open(MainActivity.class);
        fill(calc, "PINSP", "Compulsory", "20", "4th Long Pay");
        ((EditText) calc.findViewById(R.id.tvLvCredit)).setText("600");
        click(calc, R.id.btn_CAL);
        assertEquals("you will receive a / Commutation of Accrued Leave of / Php 2,108,343.23", result(calc));

        Activity shown = details(calc, ShowDetailsCAL.class);
        assertEquals("600", text(shown, R.id.tvCAL_LeaveCredits));
        assertEquals("Php 2,108,343.23", text(shown, R.id.tvCAL_CAL_Result));
    }

    @Test
    public void missingEntriesAreListed() {
        for (Class<? extends Activity> screen : CALCULATORS) {
            // A freshly opened screen has nothing picked, so the one message reports every entry.
            Activity calc = open(screen);
            click(calc, R.id.btn_MonthPen);
            String message = inputError();
            assertTrue(message.startsWith("Please fill up and/or correct the following entries: "));
            assertTrue(message.contains("Rank is Empty"));
            assertTrue(message.contains("Mode of Retirement is Empty"));
            assertTrue(message.contains("Length of Service in Years is Empty"));
            assertTrue(message.contains("Long Pay is Empty"));
            assertResultHidden(calc);
        }
    }

    @Test
    public void optionalTppdAndPosthumousNeedTwentyYears() {
        for (Class<? extends Activity> screen : CALCULATORS) {
            Activity calc = open(screen);
            // A valid entry first shows a result, so the later checks prove that an error also
            // hides a result already on screen.
            fill(calc, "PINSP", "Compulsory", "19", "3rd Long Pay");
            click(calc, R.id.btn_MonthPen);
            result(calc);
            // Each of these modes rejects the 19 years of service that compulsory accepted.
            for (String mode : new String[] {"Optional", "TPPD Retired", "Posthumously Retired"}) {
                pick(calc, R.id.spin_modeRet, mode);
                click(calc, R.id.btn_LumpSum);
                String message = inputError();
                // The message is passed to assertTrue so that a failure prints it.
                assertTrue(message, message.startsWith("Please fill up and/or correct: "));
                assertTrue(message.contains("Length of Service must be 20 yrs and above"));
                assertResultHidden(calc);
            }
        }
    }

    @Test
    public void leaveCreditsAboveTheMaximumForTheService() {
        for (Class<? extends Activity> screen : CALCULATORS) {
            Activity calc = open(screen);
            fill(calc, "PINSP", "Compulsory", "20", "4th Long Pay");
            EditText credits = calc.findViewById(R.id.tvLvCredit);
            // 600.5 is just over the 600 allowed for 20 years, so fractions are compared as typed,
            // not dropped.
            credits.setText("600.5");
            click(calc, R.id.btn_CAL);
            assertTrue(inputError().contains("Earned Leave Credits must be 600 or below for the selected Length of Service"));
            assertResultHidden(calc);

            // Under a year of service the maximum is below one: five days allow .4, no days 0.
            calc = open(screen);
            fill(calc, "PO1", "Compulsory", "Years", "No Long Pay");
            pick(calc, R.id.spin_Days, "5");
            credits = calc.findViewById(R.id.tvLvCredit);
            credits.setText("100");
            click(calc, R.id.btn_CAL);
            assertTrue(inputError().contains("Earned Leave Credits must be .4 or below for the selected Length of Service"));
            assertResultHidden(calc);
            // A lone decimal point gets the same limit message, so it is not taken as zero, which
            // .4 would allow.
            credits.setText(".");
            click(calc, R.id.btn_CAL);
            assertTrue(inputError().contains("Earned Leave Credits must be .4 or below for the selected Length of Service"));

            // 0.3 is within the .4 allowed for five days, so the commutation is computed.
            credits.setText("0.3");
            click(calc, R.id.btn_CAL);
            assertTrue(result(calc).startsWith("you will receive a / Commutation of Accrued Leave of"));

            // With the days set to 0, the maximum drops to 0.
            pick(calc, R.id.spin_Days, "0");
            credits.setText("100");
            click(calc, R.id.btn_CAL);
            assertTrue(inputError().contains("Earned Leave Credits must be 0 or below for the selected Length of Service"));
            assertResultHidden(calc);
        }
    }

    @Test
    public void leaveCreditsOutsideTheLongPayBand() {
        for (Class<? extends Activity> screen : CALCULATORS) {
            Activity calc = open(screen);
            // No years are picked here, so only the band tied to 1st Long Pay limits the credits.
            pick(calc, R.id.spin_Rank, "PINSP");
            pick(calc, R.id.spin_modeRet, "Compulsory");
            pick(calc, R.id.spin_LongPay, "1st Long Pay");
            EditText credits = calc.findViewById(R.id.tvLvCredit);
            credits.setText("300");
            click(calc, R.id.btn_CAL);
            // 300 is rejected and 299.9 is accepted below, so the band's upper limit lies between
            // them.
            assertTrue(inputError().contains("Earned Leave Credits is invalid for the selected Long Pay"));
            assertResultHidden(calc);
            credits.setText(".");
            click(calc, R.id.btn_CAL);
            assertTrue(inputError().contains("Earned Leave Credits is invalid for the selected Long Pay"));

            credits.setText("299.9");
            click(calc, R.id.btn_CAL);
            assertTrue(result(calc).startsWith("you will receive a / Commutation of Accrued Leave of"));
        }
    }

    @Test
    public void table2019GivesItsOwnAmounts() {
        Activity calc = open(MainActivity2019.class);
        // The same entries as monthlyPensionShowsAmountAndDetails give a higher pension and base
        // pay on this screen.
        fill(calc, "PINSP", "Compulsory", "20", "4th Long Pay");
        click(calc, R.id.btn_MonthPen);
        assertEquals("you will receive a / Monthly Pension of / Php 41,420.85", result(calc));
        assertEquals("56,582.00", text(details(calc, ShowDetailsMonthlyPension.class), R.id.tvMP_BasePay));

        click(calc, R.id.btn_LumpSum);
        assertEquals("you will receive a / Three(3) Years Lump Sum of / Php 1,491,150.71", result(calc));
        // "TPPD Separated" switches the lump sum button to the one-year gratuity.
        pick(calc, R.id.spin_modeRet, "TPPD Separated");
        click(calc, R.id.btn_LumpSum);
        assertEquals("you will receive a / One Year Gratuity of / Php 994,100.47", result(calc));

        ((EditText) calc.findViewById(R.id.tvLvCredit)).setText("600");
        click(calc, R.id.btn_CAL);
        assertEquals("you will receive a / Commutation of Accrued Leave of / Php 2,395,419.30", result(calc));
        // Leave commutation details on this screen open ShowDetailsCAL2019, not ShowDetailsCAL.
        assertEquals("Php 2,395,419.30", text(details(calc, ShowDetailsCAL2019.class), R.id.tvCAL_CAL_Result));
    }

    @Test
    public void salaryTableSpinnerOpensTheOtherCalculator() {
        Activity calc = open(MainActivity.class);
        // Opening the screen, including the spinner's first selection callback, starts no other
        // screen.
        assertEquals(null, shadowOf(calc).getNextStartedActivity());
        pick(calc, R.id.spinner, "2019 Salary Table");
        assertEquals(MainActivity2019.class.getName(),
                shadowOf(calc).getNextStartedActivity().getComponent().getClassName());

        // A fresh MainActivity2019 is opened directly, since the intent started above is only
        // recorded, not run.
        Activity calc2019 = open(MainActivity2019.class);
        pick(calc2019, R.id.spinner, "2018 Salary Table");
        assertEquals(MainActivity.class.getName(),
                shadowOf(calc2019).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yearsSelectTheirLongPayAndAHigherLongPayResetsTheService() {
        for (Class<? extends Activity> screen : CALCULATORS) {
            Activity calc = open(screen);
            pick(calc, R.id.spin_Year, "12");
            // 12 years falls under the 2nd long pay, which the screen picks by itself.
            assertEquals("2nd Long Pay", selected(calc, R.id.spin_LongPay));
            pick(calc, R.id.spin_Months, "3");
            pick(calc, R.id.spin_LongPay, "1st Long Pay");
            // A lower long pay than the years gave keeps the service as entered.
            assertEquals("12", selected(calc, R.id.spin_Year));

            pick(calc, R.id.spin_LongPay, "3rd Long Pay");
            // A higher long pay resets years, months and days to their prompt items and keeps the
            // long pay just picked.
            assertEquals("Years", selected(calc, R.id.spin_Year));
            assertEquals("Months", selected(calc, R.id.spin_Months));
            assertEquals("Days", selected(calc, R.id.spin_Days));
            assertEquals("3rd Long Pay", selected(calc, R.id.spin_LongPay));
        }
    }

    @Test
    public void homeButtonAndBackReturnHome() {
        for (Class<? extends Activity> screen : CALCULATORS) {
            Activity calc = open(screen);
            ArrayList<View> home = new ArrayList<>();
            // The home button is found by its text, so the test needs no view id for it.
            calc.getWindow().getDecorView().findViewsWithText(home, "Home", View.FIND_VIEWS_WITH_TEXT);
            home.get(0).performClick();
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(calc).getNextStartedActivity().getComponent().getClassName());

            // Back both finishes the calculator and starts HomeActivity.
            calc.onBackPressed();
            assertTrue(calc.isFinishing());
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        }
    }

    static void pickDate(Activity form, int buttonId, int year, int month, int day) {
        click(form, buttonId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so callers pass 0 for January, 5 for June and 8
        // for September.
        dialog.updateDate(year, month, day);
        // The positive button is what delivers the date to the screen's date set listener;
        // updateDate alone only moves the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void lengthOfServiceFormFillsTheCalculator() {
        Class<?>[][] pairs = {{MainActivity.class, SecondFormActivity.class},
                {MainActivity2019.class, SecondFormActivity2019.class}};
        // Dates are set relative to the current year, so the expected ages and service hold
        // whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (Class<?>[] pair : pairs) {
            Activity calc = open(pair[0].asSubclass(Activity.class));
            click(calc, R.id.btn_LOS);
            // btn_LOS starts the form for a result; the recorded request is used later to send the
            // form's answer back.
            ShadowActivity.IntentForResult request = shadowOf(calc).getNextStartedActivityForResult();
            assertEquals(pair[1].getName(), request.intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(pair[1].asSubclass(Activity.class), request.intent).setup();
            click(controller.get(), R.id.btnBday);
            controller.recreate();   // a picker left open is closed, not rebuilt on the old screen
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Activity form = controller.get();

            pickDate(form, R.id.btnBday, year - 40, 0, 1);
            // Born on 1 January forty years back, the person is 40 whatever the current day, since
            // that birthday has already passed this year.
            assertEquals("1st January " + (year - 40), text(form, R.id.tvBday));
            assertEquals("Current Age:", text(form, R.id.tvAgeLabel));
            assertEquals(" 40 yrs old", text(form, R.id.tvAge));
            pickDate(form, R.id.btnDateEnteredSvc, year - 22, 5, 15);
            // With a birthday and an entry date but no retirement date, the result button stays
            // hidden.
            assertEquals(View.INVISIBLE, form.findViewById(R.id.btnResult).getVisibility());
            click(form, R.id.tvBday);   // with no retirement date yet, this shows the service too
            assertEquals(View.VISIBLE, form.findViewById(R.id.lengthOfSvc_layout).getVisibility());
            assertEquals(View.VISIBLE, form.findViewById(R.id.btnResult).getVisibility());

            pickDate(form, R.id.btnRetirementDate, year + 10, 8, 20);
            // Service from 15 June, 22 years back, to 20 September, 10 years ahead, is 32 years, 3
            // months and 5 days, and the age at that retirement date is 50.
            assertEquals(" 32 years ", text(form, R.id.tvYrsInSvc));
            assertEquals(" 3 months ", text(form, R.id.tvMonInSvc));
            assertEquals(" 5 days ", text(form, R.id.tvDaysInSvc));
            assertEquals("967.9", text(form, R.id.tvLvCredits));
            assertEquals("5th Long Pay", text(form, R.id.tvLongPay));
            assertEquals(" 50 yrs old", text(form, R.id.tvAge));

            click(form, R.id.tvBday);   // a filled birthday sets the retirement date at age 56
            // Retirement lands on the 56th birthday, 1 January sixteen years ahead, and the age,
            // service and leave credits follow it.
            assertEquals("1st January " + (year + 16), text(form, R.id.tvRetirementDate));
            assertEquals(" 56 yrs old", text(form, R.id.tvAge));
            assertEquals(" 37 years ", text(form, R.id.tvYrsInSvc));
            assertEquals(" 6 months ", text(form, R.id.tvMonInSvc));
            assertEquals(" 16 days ", text(form, R.id.tvDaysInSvc));
            assertEquals("1126.3", text(form, R.id.tvLvCredits));
            assertEquals(View.VISIBLE, form.findViewById(R.id.btnResult).getVisibility());

            click(form, R.id.btnResult);
            assertTrue(form.isFinishing());
            // The form finishes with a result intent, and receiveResult delivers it to the
            // calculator as if the form had just closed.
            shadowOf(calc).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
            idle();
            assertEquals("37", selected(calc, R.id.spin_Year));
            assertEquals("6", selected(calc, R.id.spin_Months));
            assertEquals("16", selected(calc, R.id.spin_Days));
            assertEquals("5th Long Pay", selected(calc, R.id.spin_LongPay));
            assertEquals("1126.3", text(calc, R.id.tvLvCredit));
            // The calculator copies years, months, days, long pay and leave credits from the form
            // and, at age 56 with 37 years, picks Compulsory.
            assertEquals("Compulsory", selected(calc, R.id.spin_modeRet));
        }
    }

    @Test
    public void compulsoryIsPickedFromAge56WithTenYears() {
        // Each case is the age, the years and the expected mode: among these, only age 56 with 10
        // years gives Compulsory, while 9 years, age 55 or no age leave the prompt item.
        Object[][] cases = {{"56", "10", "Compulsory"}, {"56", "9", "Mode of Retirement"},
                {"55", "30", "Mode of Retirement"}, {"", "30", "Mode of Retirement"}};
        for (Class<? extends Activity> screen : CALCULATORS) {
            for (Object[] c : cases) {
                Activity calc = open(screen);
                click(calc, R.id.btn_LOS);
                ShadowActivity.IntentForResult request = shadowOf(calc).getNextStartedActivityForResult();
                // The answer is built by hand with the extras the form returns, so the
                // calculator's handling of them is tested without the form.
                Intent answer = new Intent().putExtra("resAge", (String) c[0]).putExtra("resYr", (String) c[1])
                        .putExtra("resMn", "0").putExtra("resDy", "0").putExtra("resLvCr", "300")
                        .putExtra("resLP", "2nd Long Pay");
                shadowOf(calc).receiveResult(request.intent, Activity.RESULT_OK, answer);
                idle();
                assertEquals(c[2], selected(calc, R.id.spin_modeRet));
                // The years are copied in every case, whether or not a mode is picked.
                assertEquals(c[1], selected(calc, R.id.spin_Year));
            }
        }
    }

    static String rejected(Activity form, TextView field) {
        // A rejected date leaves its field empty.
        assertEquals("", field.getText().toString());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Dismissing keeps this alert from staying up under the next pick in the same test.
        alert.dismiss();
        return shadowOf(alert).getMessage().toString();
    }

    @Test
    public void invalidDatesAreRejectedWithNumberedErrors() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        for (Class<? extends Activity> screen : new Class[] {SecondFormActivity.class, SecondFormActivity2019.class}) {
            Activity form = Robolectric.buildActivity(screen).setup().get();
            TextView bday = form.findViewById(R.id.tvBday);
            TextView entered = form.findViewById(R.id.tvDateEnteredSvc);
            TextView retire = form.findViewById(R.id.tvRetirementDate);

            pickDate(form, R.id.btnBday, year - 10, 0, 1);
            // A ten-year-old birthday breaks only the current age range, listed as item 1 after
            // the message's colon.
            assertTrue(rejected(form, bday).endsWith(":\n\t1. Current age must be between 17 years old to 55 years old\n"));

            // 1 January of the current year is less than a year back.
            pickDate(form, R.id.btnDateEnteredSvc, year, 0, 1);
            assertTrue(rejected(form, entered).endsWith("\t1. Date entered service must be at least one year from the current date\n"));

            // A retirement date in the past year is before the current date.
            pickDate(form, R.id.btnRetirementDate, year - 1, 0, 1);
            assertTrue(rejected(form, retire).endsWith("\t1. Retirement Date should be the current date onwards\n"));

            pickDate(form, R.id.btnDateEnteredSvc, year - 5, 0, 1);
            pickDate(form, R.id.btnRetirementDate, year + 1, 0, 1);
            // With valid entry and retirement dates set first, a birthday 65 years back breaks all
            // three age checks at once: 65 now, 60 at entry and 66 at retirement, each numbered in
            // turn.
            pickDate(form, R.id.btnBday, year - 65, 0, 1);
            String message = rejected(form, bday);
            assertTrue(message.contains("\t1. Current age must be between"));
            assertTrue(message.contains("\t2. Age at date entered service must be between"));
            assertTrue(message.contains("\t3. Age at retirement date must be between"));
        }
    }
}
