/*
 * Gathers retirement inputs from spinners, a radio group and a leave-credits field into the sel*
 * string fields, validates them and shows pension, lump-sum or gratuity, or CAL figures computed
 * by RetirementBenefitsComputation. Each input listener copies its current text into a field and
 * hides the result layout, so figures from older inputs never stay on screen. Every benefit button
 * and the details button build a fresh computation and call getRetirementData, then
 * computeRetirementBenefits, then read a result Bundle, always in that order. selRetBenefits
 * records which benefit was last shown, and the details button uses it to choose the details
 * screen. A second form, opened for a result, can fill the length of service, leave credits and
 * long pay, and can switch the mode to "Compulsory".
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import ph.gov.tortador.itms.iretirebenefits.db.Datas;
import ph.gov.tortador.itms.iretirebenefits.utils.RetirementBenefitsComputation;
import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

/**
 * Registered as the rank-status radio group's listener; its own spinner callbacks at the bottom
 * stay empty because each spinner gets a separate anonymous listener in onCreate.
 */
public class MainActivity extends Activity implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{
    // define variables
    // initialize variables
    public Boolean isOneRankHigher = true;
    /**
     * Text of the selected rank spinner item; isCompleteParam treats both an empty value and the
     * placeholder "Present Rank" as missing.
     */
    public String selRank = "";
    /**
     * Starts empty, is set to "Permanent 1 year Up" in onCreate and is then replaced by the label
     * of whichever rank-status radio button is checked.
     */
    public String selRankStatus = "";
    /**
     * Text of the selected retirement mode; the code compares it case-insensitively against
     * entries of Datas.RetirementMode by index.
     */
    public String selModeRet = "";
    /**
     * Years of service as spinner text; "Years" is the placeholder, and any other value is passed
     * to Integer.parseInt in several listeners and checks.
     */
    public String selYr = "";
    public String selMonth = "";
    public String selDay = "";
    /**
     * Long pay label; "Longevity Pay" is the placeholder, and the year listener can overwrite this
     * value to match the selected years.
     */
    public String selLongPay = "";
    /**
     * Leave credits as typed text, kept as a string; the CAL button reads it again from the field
     * before validating.
     */
    public String selLeaveCredits = "";
    /**
     * Set only from the second form's result, where it decides whether the mode switches to
     * "Compulsory".
     */
    public String selAge = "";
    public String [][] RankArray = new String[16][3];
    public String [] LongPayArray = new String[5];
    /**
     * Defaults to pension and changes only after a benefit button passes validation, so the
     * details button opens the screen for the figures on display.
     */
    private int selRetBenefits = Datas.PENSION_BENEFITS;
    Button btn_Details;
    Spinner spn_tranch, spn_Rank,
            spn_ModeRet,
            spn_Year,
            spn_Month,
            spn_Day,
            spn_LongPay;
    RadioGroup rad_rankStat;
    Button rad_PermLess1yr, rad_PermOneUp, rad_Temp;
    EditText tvLvCredits;
    TextView tvBenefits, tvBenefitsAmt, tvYouWillRcv;
    Button btn_CAL, btn_MonthPen, btn_LumpSum, btn_LOS;
    View resLayout;
    /**
     * Tags the second-form launch so that onActivityResult reads only results from that request.
     */
    protected static final int REQUEST_CODE = 0 ;

    /**
     * Takes a View so it can be bound as a click handler; it opens HomeActivity without finishing
     * this screen.
     */
    public void goHome (View v) {
        Intent home = new Intent(MainActivity.this, HomeActivity.class);
        startActivity(home);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById call below, or every lookup
        // returns null.
        setContentView(R.layout.computation_layout);

        // Gives the computation a rank status even if the user never touches the radio group.
        selRankStatus = "Permanent 1 year Up";

        // initialize widgets / elements
        tvLvCredits = (EditText) findViewById(R.id.tvLvCredit);
        spn_Rank = (Spinner) findViewById(R.id.spin_Rank);
        spn_tranch =(Spinner) findViewById(R.id.spinner);
        rad_rankStat = (RadioGroup) findViewById(R.id.radGrpRankStat);
        rad_PermLess1yr = (Button) findViewById(R.id.rad_PermLess1yr);
        rad_PermOneUp = (Button) findViewById(R.id.rad_PermOneUp);
        rad_Temp = (Button) findViewById(R.id.rad_Temp);
        spn_ModeRet = (Spinner) findViewById(R.id.spin_modeRet);
        spn_Year = (Spinner) findViewById(R.id.spin_Year);
        spn_Month = (Spinner) findViewById(R.id.spin_Months);
        spn_Day = (Spinner) findViewById(R.id.spin_Days);
        spn_LongPay = (Spinner) findViewById(R.id.spin_LongPay);
        tvBenefits = (TextView) findViewById(R.id.tvBenefits);
        tvBenefitsAmt = (TextView) findViewById(R.id.tvBenefitsAmt);
        tvYouWillRcv = (TextView) findViewById(R.id.tvYouWillRcv);

        // listeners


        rad_rankStat.setOnCheckedChangeListener(this);

        // link result layout
        final View resLayout = findViewById(R.id.resultLayout);

        // Choosing position 1 of this spinner opens MainActivity2019, and every other position
        // does nothing; the initial selection a Spinner reports on layout, normally position 0,
        // therefore opens nothing.
        spn_tranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 1){
                    Intent mainact2019 = new Intent(MainActivity.this, MainActivity2019.class);
                    startActivity(mainact2019);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        btn_Details = (Button) findViewById(R.id.btn_Detail);
        // Repeats the computation for the benefit stored in selRetBenefits and passes the inputs
        // plus the Bundle's strings as extras to the matching details activity.
        btn_Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent details;

                // With no case matching, nothing is launched; the default value of selRetBenefits
                // is the pension case.
                switch (selRetBenefits) {
                    case Datas.PENSION_BENEFITS:
                        details = new Intent(MainActivity.this, ShowDetailsMonthlyPension.class);
                        // send additional details here
                        RetirementBenefitsComputation getComp = new RetirementBenefitsComputation();
                        // populate other details
                        getComp.getRetirementData(selRank, selRankStatus, selModeRet,
                                selYr, selMonth, selDay, selLongPay, selLeaveCredits,
                                selRetBenefits);
                        // The detail Bundle below is read only after computeRetirementBenefits,
                        // which fills the values that it returns.
                        getComp.computeRetirementBenefits();
                        // prep parameters to send
                        Bundle bundDetails = getComp.getMonthlyPensionDetails();

                        // sending information to ShowDetails Activity
                        details.putExtra("selRank", selRank);
                        details.putExtra("RetMode", selModeRet);
                        // Years, months and days are sent as one string built by
                        // UIHelper.getYMD_Format, not as three extras.
                        details.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
                        details.putExtra("LongPay", selLongPay);
                        details.putExtra("NextRank", bundDetails.getString("NextRank"));
                        details.putExtra("BasePay",bundDetails.getString("BasePay"));
                        details.putExtra("LongPayAmt",bundDetails.getString("LongPayAmt"));
                        details.putExtra("sumBasePayLongPay",bundDetails.getString("sumBasePayLongPay"));
                        details.putExtra("percentAllocToSvc",bundDetails.getString("percentAllocToSvc"));
                        details.putExtra("monthlyPension",bundDetails.getString("monthlyPension"));

                        startActivity(details);
                        break;
                    // For this benefit, the mode picks the screen: modes 0 and 1 of
                    // Datas.RetirementMode open the lump-sum details, mode 6 opens nothing, and
                    // any other mode opens the gratuity details.
                    case Datas.LUMPSUM_GRATUITY_BENEFITS:
                        // check if ret mode = OPT or Comp then detail lumpsum else Gratuity

                        if (selModeRet.equalsIgnoreCase(Datas.RetirementMode[0]) |
                                selModeRet.equalsIgnoreCase(Datas.RetirementMode[1])) // Compulsory and Optional
                        {
                            // Sends the same extras as the pension case plus "lumpSum", all read
                            // from getMonthlyPensionDetails.
                            details = new Intent(MainActivity.this, ShowDetailsLumpSum.class);
                            RetirementBenefitsComputation complump = new RetirementBenefitsComputation();
                            complump.getRetirementData(selRank, selRankStatus, selModeRet,
                                    selYr, selMonth, selDay, selLongPay, selLeaveCredits,
                                    selRetBenefits);
                            complump.computeRetirementBenefits();
                            // prep parameters to send
                            Bundle bundDetails1 = complump.getMonthlyPensionDetails();

                            // sending information to ShowDetails Activity
                            details.putExtra("selRank", selRank);
                            details.putExtra("RetMode", selModeRet);
                            details.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
                            details.putExtra("LongPay", selLongPay);
                            details.putExtra("NextRank", bundDetails1.getString("NextRank"));
                            details.putExtra("BasePay",bundDetails1.getString("BasePay"));
                            details.putExtra("LongPayAmt",bundDetails1.getString("LongPayAmt"));
                            details.putExtra("sumBasePayLongPay",bundDetails1.getString("sumBasePayLongPay"));
                            details.putExtra("percentAllocToSvc",bundDetails1.getString("percentAllocToSvc"));
                            details.putExtra("monthlyPension",bundDetails1.getString("monthlyPension"));
                            details.putExtra("lumpSum",bundDetails1.getString("lumpSum"));

                            startActivity(details);
                        } else {
                            // With mode 6 no details screen opens; isCompleteParam also hides the
                            // details button for that mode outside CAL.
                            if (!selModeRet.equalsIgnoreCase(Datas.RetirementMode[6]))
                            {
                                // launch activity for gratuity
                                details = new Intent(MainActivity.this, ShowDetailsGratuity.class);
                                RetirementBenefitsComputation compGratuity = new RetirementBenefitsComputation();
                                compGratuity.getRetirementData(selRank, selRankStatus, selModeRet,
                                        selYr, selMonth, selDay, selLongPay, selLeaveCredits,
                                        selRetBenefits);
                                compGratuity.computeRetirementBenefits();
                                // prep parameters to send
                                // The gratuity bundle is read without monthlyPension or
                                // percentAllocToSvc, so those extras are not sent.
                                Bundle bundDetails2 = compGratuity.getGrauityDetails();

                                // sending information to ShowDetails Activity
                                details.putExtra("selRank", selRank);
                                details.putExtra("RetMode", selModeRet);
                                details.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
                                details.putExtra("LongPay", selLongPay);
                                details.putExtra("NextRank", bundDetails2.getString("NextRank"));
                                details.putExtra("BasePay",bundDetails2.getString("BasePay"));
                                details.putExtra("LongPayAmt",bundDetails2.getString("LongPayAmt"));
                                details.putExtra("sumBasePayLongPay",bundDetails2.getString("sumBasePayLongPay"));
                                details.putExtra("gratuityAmount", bundDetails2.getString("gratuityAmount"));

                                startActivity(details);
                            }

                        }
                        break;
                    // The CAL details get the raw leave-credits text as typed, together with the
                    // computed "CALAmt" string.
                    case Datas.CAL_BENEFITS:
                        details = new Intent(MainActivity.this, ShowDetailsCAL.class);
                        RetirementBenefitsComputation compCAl = new RetirementBenefitsComputation();
                        compCAl.getRetirementData(selRank, selRankStatus, selModeRet,
                                selYr, selMonth, selDay, selLongPay, selLeaveCredits,
                                selRetBenefits);
                        compCAl.computeRetirementBenefits();
                        // prep parameters to send
                        Bundle bundDetails2 = compCAl.getCALDetails();

                        // sending information to ShowDetails Activity
                        details.putExtra("selRank", selRank);
                        details.putExtra("RetMode", selModeRet);
                        details.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
                        details.putExtra("LongPay", selLongPay);
                        details.putExtra("NextRank", bundDetails2.getString("NextRank"));
                        details.putExtra("BasePay",bundDetails2.getString("BasePay"));
                        details.putExtra("LongPayAmt",bundDetails2.getString("LongPayAmt"));
                        details.putExtra("sumBasePayLongPay",bundDetails2.getString("sumBasePayLongPay"));
                        details.putExtra("LeaveCredits",selLeaveCredits);
                        details.putExtra("CALAmt", bundDetails2.getString("CALAmt"));

                        startActivity(details);
                        break;
                }

            }
        });

        btn_LOS = (Button) findViewById(R.id.btn_LOS);
        btn_LOS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent LOSForm = new Intent(MainActivity.this, SecondFormActivity.class);
                // The result comes back through onActivityResult, which fills the
                // length-of-service spinners, leave credits and long pay.
                startActivityForResult(LOSForm, REQUEST_CODE);
            }
        });


        btn_MonthPen = (Button) findViewById(R.id.btn_MonthPen);
        btn_MonthPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh computation per click, so nothing from an earlier result carries over
                // into this one.
                RetirementBenefitsComputation getComp = new RetirementBenefitsComputation();

                // check if needed elements had already been set
                if (isCompleteParam(selRank, selRankStatus, selModeRet, selYr,
                        selMonth, selDay, selLongPay, selLeaveCredits, Datas.PENSION_BENEFITS)) {
                    // populate other details
                    getComp.getRetirementData(selRank, selRankStatus, selModeRet,
                            selYr, selMonth, selDay, selLongPay, selLeaveCredits,
                            Datas.PENSION_BENEFITS);
                    getComp.computeRetirementBenefits();
                    // prep parameters to send
                    Bundle bundDetails = getComp.getRetBenefitsResults();
                    // The three result lines come from getRetBenefitsResults under the keys
                    // "1stLineMsg", "2ndLineMsg" and "3rdLineMsg".
                    tvYouWillRcv.setText(bundDetails.getString("1stLineMsg")) ;
                    tvBenefits.setText(bundDetails.getString("2ndLineMsg"));
                    tvBenefitsAmt.setText(bundDetails.getString("3rdLineMsg"));
                    // Stored only after validation succeeds, so a failed click leaves the details
                    // button tied to the previous benefit; on failure isCompleteParam has hidden
                    // that button anyway.
                    selRetBenefits = Datas.PENSION_BENEFITS;
                }
            }
        });

        btn_LumpSum = (Button) findViewById(R.id.btn_LumpSum);
        btn_LumpSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetirementBenefitsComputation getComp = new RetirementBenefitsComputation();

                // check if needed elements had already been set
                if (isCompleteParam(selRank, selRankStatus, selModeRet, selYr,
                        selMonth, selDay, selLongPay, selLeaveCredits, Datas.LUMPSUM_GRATUITY_BENEFITS)) {
                    // populate other details
                    getComp.getRetirementData(selRank, selRankStatus, selModeRet,
                            selYr, selMonth, selDay, selLongPay, selLeaveCredits,
                            Datas.LUMPSUM_GRATUITY_BENEFITS);
                    getComp.computeRetirementBenefits();
                    // prep parameters to send
                    Bundle bundDetails = getComp.getRetBenefitsResults();
                    tvYouWillRcv.setText(bundDetails.getString("1stLineMsg")) ;
                    tvBenefits.setText(bundDetails.getString("2ndLineMsg"));
                    tvBenefitsAmt.setText(bundDetails.getString("3rdLineMsg"));
                    // Makes the details button take the lump-sum or gratuity path, which then
                    // branches again on the retirement mode.
                    selRetBenefits = Datas.LUMPSUM_GRATUITY_BENEFITS;
                }
            }
        });

        btn_CAL = (Button) findViewById(R.id.btn_CAL);
        btn_CAL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get leave credits;
                selLeaveCredits = tvLvCredits.getText().toString();
                // selLeaveCredits was refreshed from the field just above, so the CAL check sees
                // exactly what is typed even if the text watcher has not yet run.
                RetirementBenefitsComputation  getComp = new RetirementBenefitsComputation();
                // check if needed elements had already been set
                if (isCompleteParam(selRank, selRankStatus, selModeRet, selYr,
                        selMonth, selDay, selLongPay, selLeaveCredits, Datas.CAL_BENEFITS)) {
                    // populate other details
                    getComp.getRetirementData(selRank, selRankStatus, selModeRet,
                            selYr, selMonth, selDay, selLongPay, selLeaveCredits,
                            Datas.CAL_BENEFITS);
                    getComp.computeRetirementBenefits();
                    // prep parameters to send
                    Bundle bundDetails = getComp.getRetBenefitsResults();
                    tvYouWillRcv.setText(bundDetails.getString("1stLineMsg")) ;
                    tvBenefits.setText(bundDetails.getString("2ndLineMsg"));
                    tvBenefitsAmt.setText(bundDetails.getString("3rdLineMsg"));
                    // From here the details button opens ShowDetailsCAL, whose extras include the
                    // leave credits.
                    selRetBenefits = Datas.CAL_BENEFITS;
                }
            }
        });



        // Any edit to leave credits makes the shown result stale, so both the result layout and
        // the details button are hidden.
        tvLvCredits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps selLeaveCredits equal to the field on every change, including changes made
                // by setText in onActivityResult.
                selLeaveCredits = editable.toString();
                // hide resultsLayout and details button
                resLayout.setVisibility(View.INVISIBLE);
                btn_Details.setVisibility(View.INVISIBLE);
            }
        });

        spn_Rank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // The item text is stored, not the position, so validation compares against the
                // placeholder label "Present Rank".
                selRank = spn_Rank.getItemAtPosition(pos).toString();

                // hide resultsLayout and details button
                if (resLayout.isShown()) {
                    resLayout.setVisibility(View.INVISIBLE);
                    btn_Details.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });



        spn_ModeRet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {



                // isOneRankHigher is also written by onCheckedChanged, so it holds whichever of
                // the two listeners ran last.
                selModeRet = spn_ModeRet.getItemAtPosition(pos).toString();

                // isOneRankHigher is false only for RetirementMode[6]
                if (selModeRet.equalsIgnoreCase(Datas.RetirementMode[6]) )
                    isOneRankHigher = false;
                else isOneRankHigher = true;

                // hide resultsLayout if shown
                if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        spn_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // A real year value also moves the long pay spinner to the label that
                // Datas.LongPayType.toString gives for that number of years.
                selYr = spn_Year.getItemAtPosition(pos).toString();

                // will change the Long Pay value here once Year is changed
                if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);
                // check if selYr is not Years
                if (!selYr.equalsIgnoreCase("Years")) {
                    // get the appropriate LongPayType based on the value
                    String selComLP = Datas.LongPayType.toString(Integer.parseInt(selYr));
                    // Only a differing label is reselected. setSelection then fires the long pay
                    // listener, which finds the same label as the one for the years, gets a
                    // compareTo of 0 and so leaves years, months and days as they are.
                    if (!selComLP.equalsIgnoreCase(selLongPay)) {
                        spn_LongPay.setSelection(getIndex(spn_LongPay,selComLP));
                        selLongPay = selComLP;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        spn_Month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Month and day are kept as text; "Months" and "Days" are the placeholders tested
                // in the CAL leave-credit check.
                selMonth = spn_Month.getItemAtPosition(pos).toString();

                if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        spn_Day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                selDay = spn_Day.getItemAtPosition(pos).toString();

                if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // hide keyboard / soft keys
        tvLvCredits.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the soft keyboard when the leave-credits field loses focus.
                if (!hasFocus)
                    hideKeyboard(v);
            }
        });


        spn_LongPay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // When both long pay and years hold real values, a long pay that the enum ranks
                // above the one implied by the years resets years, months and days to their
                // placeholders.
                selLongPay = spn_LongPay.getItemAtPosition(pos).toString();
                // reset Years, Months and Days once the selected Long Pay is incompatible with the selected Year
                if (!selLongPay.equalsIgnoreCase("Longevity Pay") & !selYr.equalsIgnoreCase("Years"))
                {
                    // check if LongPay is greater than appropriate Year
                    if (Datas.LongPayType.toOrd(selLongPay).compareTo(Datas.LongPayType.toOrd(Datas.LongPayType.toString(Integer.parseInt(selYr)))) > 0) {
                        // Enum compareTo compares declaration order: a long pay declared two
                        // places after the year's label gives 2, which is above 0 and triggers
                        // this reset; the same label gives 0 and does not.
                        spn_Year.setSelection(getIndex(spn_Year, "Years"));
                        spn_Month.setSelection(getIndex(spn_Month,"Months"));
                        spn_Day.setSelection(getIndex(spn_Day,"Days"));
                    }
                }
                // Runs whether or not the reset happened, so any long pay change clears the shown
                // result.
                if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // isOneRankHigher is true only for the permanent one-year-up button; the other two set it
        // false. An id that matches none of the cases still hides the result.
        switch (i) {
            case R.id.rad_PermLess1yr:
                isOneRankHigher = false;
                selRankStatus = rad_PermLess1yr.getText().toString();
                break;
            case R.id.rad_PermOneUp:
                isOneRankHigher = true;
                selRankStatus = rad_PermOneUp.getText().toString();
                break;
            case R.id.rad_Temp:
                isOneRankHigher = false;
                selRankStatus = rad_Temp.getText().toString();
                break;
        }
        // hide resultLayout if shown
        final View resLayout = findViewById(R.id.resultLayout);
        if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);
    }

    // fill Mode of Retirement, Years, Months, Days fields based on user's input from Second Form
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the second form with RESULT_OK are applied; cancelled or other results
        // fall through to super unchanged.
        if (requestCode == REQUEST_CODE)
            if (resultCode == RESULT_OK) {


                // Each key is read with no null check, so the second form must put all six extras.
                selAge = data.getExtras().getString("resAge").toString();
                selYr = data.getExtras().getString("resYr").toString();
                selMonth = data.getExtras().getString("resMn").toString();
                selDay = data.getExtras().getString("resDy").toString();
                selLeaveCredits = data.getExtras().getString("resLvCr").toString();
                selLongPay = data.getExtras().getString("resLP").toString();

                // Age 57 with 12 years selects "Compulsory"; age 57 with 8 years, or age 50 with
                // any years, leaves the mode as it was.
                if (!(TextUtils.isEmpty(selAge) ) & !(TextUtils.isEmpty(selYr)))
                    if (Integer.parseInt(selAge) >= 56 && Integer.parseInt(selYr) >= 10) {
                        // set selected spinner to compulsory
                        spn_ModeRet.setSelection(getIndex(spn_ModeRet, "Compulsory"));
                    }
                // A value not found in a spinner makes getIndex return 0, so that spinner moves to
                // its first item.
                spn_Year.setSelection(getIndex(spn_Year, selYr));
                spn_Month.setSelection(getIndex(spn_Month,selMonth));
                spn_Day.setSelection(getIndex(spn_Day,selDay));


                // setText fires the text watcher, which stores the text in selLeaveCredits again
                // and hides the result and details button.
                tvLvCredits.setText(selLeaveCredits);
                spn_LongPay.setSelection(getIndex(spn_LongPay, selLongPay));
                // hide resultLayout if shown
                final View resLayout = findViewById(R.id.resultLayout);
                if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);
            }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // check and get spinner index of item
    private int getIndex(Spinner spinner, String findValue) {
        // Case-insensitive linear search that returns the first matching position. With items
        // "Years", "10", "20", finding "20" gives 2, and finding "25" gives 0 because 0 is also
        // the not-found result.
        int index = 0;
        String compValue = "";

        for (int i = 0; i < spinner.getCount(); i++) {
            compValue = spinner.getItemAtPosition(i).toString();
            if (compValue.equalsIgnoreCase(findValue)) {
                index = i;
                break;
            }
        }
        return index;
    }

    // check if all parameter requirements are met
    private boolean isCompleteParam(String rank, String rankStatus,
                                    String modeRet, String yr,
                                    String month, String day,
                                    String longPay, String leaveCredits,
                                    int benefitsId) {
        // Besides returning the verdict, this shows the error dialog or the result layout and sets
        // the details button's visibility, so callers only need to fill the result text on
        // success.
        boolean retval = true;
        String message = "Please fill up and/or correct: ";
        int errCount = 0;
        final View resLayout = findViewById(R.id.resultLayout);
        // show dialog error message
        AlertDialog.Builder errBoxBuilder = new AlertDialog.Builder(this);



        // validate modeRet and Length of Service
        if ((!TextUtils.isEmpty(modeRet))  & !selYr.equalsIgnoreCase("Years") &&
                (modeRet.equalsIgnoreCase(Datas.RetirementMode[1]) | modeRet.equalsIgnoreCase(Datas.RetirementMode[2])
                | modeRet.equalsIgnoreCase(Datas.RetirementMode[4]))) {
            // check if Length Of Service = 20 and above
            if (Integer.parseInt(selYr) < 20) {
                // For modes 1, 2 and 4 of Datas.RetirementMode, fewer than 20 years is an error:
                // "15" adds this message, and "20" passes. The test runs for every benefit type.
                message += "\nIf Mode of Retirement is Optional or TPPD Retired or " +
                        " Posthumously Retired\n then Length of Service must be 20 yrs and above";
                errCount ++;
            }
        }

        // Pension and lump sum both need rank, mode, years and long pay; CAL needs rank, mode and
        // long pay, with years checked only through the leave credits.
        switch  (benefitsId) {
            case Datas.PENSION_BENEFITS:

                if (TextUtils.isEmpty(rank) | rank.equalsIgnoreCase("Present Rank")) {
                    message += "\n Rank is Empty";
                    errCount++;
                }
                if (TextUtils.isEmpty(modeRet) | modeRet.equalsIgnoreCase("Mode of Retirement")) {
                    message += "\n Mode of Retirement is Empty";
                    errCount++;
                }

                if (TextUtils.isEmpty(yr) | yr.equalsIgnoreCase("Years")) {
                    message += "\n Length of Service in Years is Empty";
                    errCount++;
                }
                if (TextUtils.isEmpty(longPay) | longPay.equalsIgnoreCase("Longevity Pay")) {
                    message += "\n Long Pay is Empty";
                    errCount++;
                }
                break;
            case Datas.LUMPSUM_GRATUITY_BENEFITS:
                if (TextUtils.isEmpty(rank) | rank.equalsIgnoreCase("Present Rank")){
                    message += "\n Rank is Empty";
                    errCount++;
                }
                if (TextUtils.isEmpty(modeRet) | modeRet.equalsIgnoreCase("Mode of Retirement")) {
                    message += "\n Mode of Retirement is Empty";
                    errCount++;
                }

                if (TextUtils.isEmpty(yr) | yr.equalsIgnoreCase("Years")) {
                    message += "\n Length of Service in Years is Empty";
                    errCount++;
                }
                if (TextUtils.isEmpty(longPay) | longPay.equalsIgnoreCase("Longevity Pay")) {
                    message += "\n Long Pay is Empty";
                    errCount++;
                }
                break;
            case Datas.CAL_BENEFITS:
                if (TextUtils.isEmpty(rank) | rank.equalsIgnoreCase("Present Rank")) {
                    message += "\n Rank is Empty";
                    errCount++;
                }
                if (TextUtils.isEmpty(modeRet) | modeRet.equalsIgnoreCase("Mode of Retirement")) {
                    message += "\n Mode of Retirement is Empty";
                    errCount++;
                }

                if (TextUtils.isEmpty(longPay) | longPay.equalsIgnoreCase("Longevity Pay")) {
                    message += "\n Long Pay is Empty";
                    errCount++;
                }

                // check if leave credits is empty else check if it exceeds maximum value based on length of service
                if (!TextUtils.isEmpty(leaveCredits.trim())) {
                    // validate Leave Credits based on selected Length of Service
                    if (!selYr.equalsIgnoreCase("Years")
                            | !selMonth.equalsIgnoreCase("Months")
                            | !selDay.equalsIgnoreCase("Days"))
                    {
                        Datas getLC = new Datas();
                        // When any of years, months or days holds a real value, the typed credits
                        // may not exceed the maximum Datas.getLeaveCredits gives for that service
                        // length.
                        if (!isValidLeaveCreditBasedOnLOS(selYr, selMonth, selDay, leaveCredits)) {
                            message += "\nEarned Leave Credits must be " + getLC.getLeaveCredits(selYr, selMonth, selDay)
                                    + " or below for the selected Length of Service";
                            errCount += 1;
                        }
                    } else {
                        // With all three service fields at placeholders, only the long pay bands
                        // apply, and only once a long pay is chosen.
                        if (!longPay.equalsIgnoreCase("Longevity Pay")) { // if selected value is other than default
                            if (!isValidLeaveCreditBasedOnLongPay(longPay, leaveCredits)) {
                                message += "\nEarned Leave Credits is invalid for the selected Long Pay" +
                                        "\n\tValid Entries are the following:" +
                                        "\n\t\tNo Long Pay: Leave Credits between 0 to 149.90" +
                                        "\n\t\t1st Long Pay: Leave Credits between 150 to 299.90" +
                                        "\n\t\t2nd Long Pay: Leave Credits between 300 to 449.90" +
                                        "\n\t\t3rd Long Pay: Leave Credits between 450 to 599.90" +
                                        "\n\t\t4th Long Pay: Leave Credits between 600 to 749.90" +
                                        "\n\t\t5th Long Pay: Leave Credits between 750 to 1229.90\n";
                                errCount += 1;
                            }
                        } else if (!yr.equalsIgnoreCase("Years") & !month.equalsIgnoreCase("Months") & !day.equalsIgnoreCase("Days")) {
                            Datas getLC = new Datas();
                            // match maximum leave credit here, notify if not equal
                            if (!getLC.getLeaveCredits(yr, month, day).equalsIgnoreCase(leaveCredits)) {
                                message += "\n Earned Leave Credits is invalid for the selected Length of Service";
                                errCount += 1;
                            }
                        }
                    }
                }   //  end
                break;
        }

        // display count of errors here
        // check if errCount > 0
        if (errCount > 0) {
           // More than one error switches the heading to the plural form; the individual messages
           // stay as they are.
           if (errCount > 1)
                message = message.replace("Please fill up and/or correct: ", "Please fill up and/or correct the following entries: ");
           // format dialog build
           errBoxBuilder.setMessage(message);
           // Cancelable, with an Ok button that just dismisses the dialog; nothing else happens
           // when it closes.
           errBoxBuilder.setTitle("Input Error");
           errBoxBuilder.setIcon(R.drawable.error);
           errBoxBuilder.setCancelable(true);
           errBoxBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int i) {
                   dialogInterface.cancel();
               }
           });
           AlertDialog errBox = errBoxBuilder.create();
           errBox.show();
           // hide result layout
           resLayout.setVisibility(View.INVISIBLE);
           btn_Details.setVisibility(View.INVISIBLE);
       } else {
            // show result layout
            resLayout.setVisibility(View.VISIBLE);
            // hide details button for RetirementMode[6] unless the benefit is CAL
            if (selModeRet.equalsIgnoreCase(Datas.RetirementMode[6]) & (benefitsId != Datas.CAL_BENEFITS))
                btn_Details.setVisibility(View.INVISIBLE);
            else btn_Details.setVisibility(View.VISIBLE);

        }
        // Any recorded error makes this false, and callers then skip the computation entirely.
        retval = errCount == 0;
        return retval;
    }

    // check if leave credit allowed limit based on length of service
    private boolean isValidLeaveCreditBasedOnLOS(String selected_yr, String selected_mon,
                                                 String selected_day, String selected_lv) {
        // Used for CAL when at least one of years, months or days is set; the maximum comes from
        // Datas.getLeaveCredits for those three values.
        Datas dtGetLeaveCredits = new Datas();
        boolean retval = false;
        // A value equal to the maximum counts as valid. With a maximum of 150, 120 and 150 both
        // pass and 150.5 fails. Text that is not a number, such as a lone ".", is invalid.
        try {
            // The maximum string is also parsed with Double.valueOf, so a non-numeric maximum
            // lands in the same catch and returns false.
            if (Double.valueOf(selected_lv).compareTo(Double.valueOf(dtGetLeaveCredits.getLeaveCredits(selected_yr, selected_mon, selected_day))) <= 0)
            {
                retval = true;
            }
        } catch (NumberFormatException e) {
            retval = false;
        }
        return retval;
    }

    // check if leave credit loosely matches Longevity Pay Rank
    private boolean isValidLeaveCreditBasedOnLongPay(String selected_longpay, String selected_lv) {
        // Tests only an upper bound per long pay band after cutting off the decimals, so a
        // negative entry passes for every band.
        Datas.LongPayType longPayVal = Datas.LongPayType.toOrd(selected_longpay);
        boolean retval = false;
        // check if entry is less than the max leave credit value based on appropriate long pay
        int lv;
        try {
            // The cast drops the fraction toward zero: "299.9" becomes 299 and "300.2" becomes
            // 300.
            lv = (int)Double.parseDouble(selected_lv);
        } catch (NumberFormatException e) {
            return false;
        }
        switch (longPayVal) {
            case LP0:
                // "149.9" truncates to 149 and passes for LP0; "150" does not.
                if (lv < 150) retval = true;
                break;
            case LP1:
                // With LP1, 299 passes and 300 fails; each band's upper limit is 150 above the
                // previous one, up to LP4's 750.
                if (lv < 300) retval = true;
                break;
            case LP2:
                if (lv < 450) retval = true;
                break;
            case LP3:
                if (lv < 600) retval = true;
                break;
            case LP4:
                if (lv < 750) retval = true;
                break;
            case LP5:
                // LP5 allows up to 1229.9, since it truncates to 1229, but 1230.0 fails.
                if (lv < 1230) retval = true;
                break;
        }
        return retval;
    }

    public void hideKeyboard(View view) {
        // Asks the input method service to close the soft keyboard tied to the given view's
        // window; flags 0 means no special hide options.
        InputMethodManager imm = (InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // not used; each spinner has its own listener
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // not used; each spinner has its own listener
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen before opening HomeActivity, so going back from home does not
        // return here.
        this.finish();
        Intent home = new Intent(MainActivity.this, HomeActivity.class);
        startActivity(home);
    }
}
