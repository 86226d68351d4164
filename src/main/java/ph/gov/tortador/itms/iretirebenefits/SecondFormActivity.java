package ph.gov.tortador.itms.iretirebenefits;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import ph.gov.tortador.itms.iretirebenefits.db.Datas;
import ph.gov.tortador.itms.iretirebenefits.utils.AgeCalculation;
import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class SecondFormActivity extends FragmentActivity
{
	TextView 			tvBDay, tvEnteredSvc, tvDateRetire, resultLabel;
	Button				btnBDay, btnEnteredSvc, btnDateRetire;
	private Button		btnResult;
	private View		ageLayout, lenSvcLayout, longPayLayout, lvCreditLayout;
	private static final int VISIBLE = View.VISIBLE;
	private static final int INVISIBLE = View.INVISIBLE;
	/**
	 * Taken once in onCreate, so the picker defaults below stay fixed while the activity stays
	 * open.
	 */
	Calendar 			now;
	MyDatePickerFragment frag;
	private AgeCalculation age = null;
	private Datas		db = null;
	Datas.LongPayType 	LP = Datas.LongPayType.LP0;
	/**
	 * An empty string means "not computed yet"; displayResult decides which sections to show from
	 * which of these are empty.
	 */
	String 				resYr = "", resMn="", resDy="", resLvCr="", resLP="", resAge ="";

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		setContentView(R.layout.secondform);
		resultLabel = (TextView) findViewById(R.id.tvResultsLabel);
		ageLayout = findViewById(R.id.age_layout);
		lenSvcLayout = findViewById(R.id.lengthOfSvc_layout);
		longPayLayout = findViewById(R.id.longpay_layout);
		lvCreditLayout = findViewById(R.id.leaveCredits_layout);
		now = Calendar.getInstance();
		
		tvBDay = (TextView) findViewById(R.id.tvBday);
		tvEnteredSvc = (TextView) findViewById(R.id.tvDateEnteredSvc);
		tvDateRetire = (TextView) findViewById(R.id.tvRetirementDate);
		btnBDay = (Button) findViewById(R.id.btnBday);
		btnEnteredSvc = (Button) findViewById(R.id.btnDateEnteredSvc);
		btnDateRetire = (Button) findViewById(R.id.btnRetirementDate);
		btnResult = (Button) findViewById(R.id.btnResult);
		
		age = new AgeCalculation();
		db = new Datas();
		
		btnResult.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
			    // The launching intent is returned, so any extras it already carried come back
			    // along with these results.
			    Intent intent = getIntent();
			    intent.putExtra("resYr", resYr);
			    intent.putExtra("resMn", resMn);
			    intent.putExtra("resDy", resDy);
			    intent.putExtra("resLvCr", resLvCr);
			    intent.putExtra("resLP", resLP);
			    intent.putExtra("resAge", resAge);
			    setResult(RESULT_OK, intent);
			    finish();
			}
		});
		
		tvBDay.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
					//set the date of retirement
					int retYr, retMn, retDy;
					// The field text must be in the format UIHelper.displayDate writes, because it
					// is parsed back into YEAR/MONTH/DAY here.
					Bundle b = UIHelper.getDate(tvBDay.getText().toString());
					retDy = b.getInt("DAY");
					retMn = b.getInt("MONTH");
					// The retirement date is the birthday moved 56 years ahead, with the same
					// month and day: a birth year Y gives Y + 56.
					retYr = (b.getInt("YEAR") + 56);
					UIHelper.displayText(SecondFormActivity.this, R.id.tvRetirementDate, UIHelper.displayDate(retYr, retMn, retDy) );
					//set the age at retirement
					resAge = String.valueOf(age.getAgeInYrs(tvBDay.getText().toString().trim(), retYr, retMn, retDy) );
					UIHelper.displayText(SecondFormActivity.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
					UIHelper.displayText(SecondFormActivity.this, R.id.tvAge, UIHelper.getSingularity(resAge, "yr") + "old" );
					// Service length needs both the entered-service date and the retirement date,
					// so it is only recomputed when the entered-service date is present.
					if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
						//set the date entered service
						age.setRetirementDate(retYr, retMn, retDy);
						b = UIHelper.getDate(tvEnteredSvc.getText().toString());
						age.setEnteredSvcDate(b.getInt("YEAR"), b.getInt("MONTH"), b.getInt("DAY"));
						age.calculateAge();
						updateServiceDetails();
					}
					displayResult(resultLabel, ageLayout, lenSvcLayout, longPayLayout, lvCreditLayout, btnResult);
				}
			}
		});
		
		btnBDay.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				Bundle b = new Bundle();
				// The default birth year is 38 years before the current year, on day 15 of month
				// 5. Month 5 goes into the same key that the retirement button fills from
				// Calendar.MONTH.
				int 	year = now.get(Calendar.YEAR) - 38;
				
				//use the date in the field if there is one, otherwise a default date
				if(!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
					b = UIHelper.getDate(tvBDay.getText().toString().trim());
				}else{
					b.putInt("YEAR", year);
					b.putInt("MONTH", 5);
					b.putInt("DAY", 15);
				}
				
				showDialog(tvBDay, b);
			}
		});

		btnEnteredSvc.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				Bundle b = new Bundle();
				// The default entered-service year is 21 years before the current year.
				int 	year = now.get(Calendar.YEAR) - 21;
				
				//use the date in the field if there is one, otherwise a default date
				if(!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
					b = UIHelper.getDate(tvEnteredSvc.getText().toString().trim());
				}else{
					b.putInt("YEAR", year);
					b.putInt("MONTH", 5);
					b.putInt("DAY", 15);
				}
				
				showDialog(tvEnteredSvc, b);
			}
		});
		
		btnDateRetire.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				Bundle b = new Bundle();
				int 	day = now.get(Calendar.DAY_OF_MONTH);
				int     month = now.get(Calendar.MONTH);
				int 	year = now.get(Calendar.YEAR);
				
				//use the date in the field if there is one, otherwise the current date
				if(!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
					b = UIHelper.getDate(tvDateRetire.getText().toString().trim());
				}else{
					b.putInt("YEAR", year);
					b.putInt("MONTH", month);
					b.putInt("DAY", day);
				}
				
				showDialog(tvDateRetire, b);
			}
		});
	}
	
	public void showDialog(final TextView tv, final Bundle b) {
		// DialogFragment.show() will take care of adding the fragment
	    // in a transaction.
	    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	    frag = MyDatePickerFragment.newInstance(SecondFormActivity.this, 
	    			new DateDialogFragmentListener() {

		public void updateChangedDate(int yr, int mn,
				int dy) {
			Bundle bndl;
			//figure out which text view is currently fired
			switch (tv.getId()) {
				case R.id.tvBday:
					if (!isValidDate(tv, yr, mn, dy)) {
						tv.setText("");
						resAge = "";
						UIHelper.displayText(SecondFormActivity.this, R.id.tvAge, resAge);
					} else {
						tv.setText(UIHelper.displayDate(yr, mn, dy));
						//compute the age now just the same
						if (TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
							//update the current age on bday first
							UIHelper.displayText(SecondFormActivity.this, R.id.tvAgeLabel, "Current Age: ");
							// With no retirement date yet, the age is measured up to today.
							// Otherwise it is measured up to the retirement date.
							resAge = String.valueOf(age.getAgeInYrs(yr, mn, dy, age.getCurrentDateWithSuffix().trim()) );
						} else {
							//if retirement date is in done setting, update the age accordingly
							UIHelper.displayText(SecondFormActivity.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
							resAge = String.valueOf(age.getAgeInYrs(yr, mn, dy, tvDateRetire.getText().toString().trim()) );
						}
						UIHelper.displayText(SecondFormActivity.this, R.id.tvAge, UIHelper.getSingularity(resAge, "yr") + "old" );
					}
					displayResult(resultLabel, ageLayout, lenSvcLayout, longPayLayout, lvCreditLayout, btnResult);
					break;
				case R.id.tvDateEnteredSvc:
					if (!isValidDate(tv, yr, mn, dy)) {
						tv.setText("");
						// The service results all come from one calculation, so they are cleared
						// together.
						resYr = ""; resMn = ""; resDy = ""; resLvCr = ""; resLP = "";
					} else {
						tv.setText(UIHelper.displayDate(yr, mn, dy));
						//compute the length of service now just the same
						if (!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
							//set the date entered service
							age.setEnteredSvcDate(yr, mn, dy);
							bndl = UIHelper.getDate(tvDateRetire.getText().toString());
							age.setRetirementDate(bndl.getInt("YEAR"), bndl.getInt("MONTH"), bndl.getInt("DAY"));
							age.calculateAge();
							updateServiceDetails();
						}
					}
					displayResult(resultLabel, ageLayout, lenSvcLayout, longPayLayout, lvCreditLayout, btnResult);
					break;
				case R.id.tvRetirementDate:
					if (!isValidDate(tv, yr, mn, dy)) {
						tv.setText("");
						resAge = "";
						resYr = ""; resMn = ""; resDy = ""; resLvCr = ""; resLP = "";
					} else {
						tv.setText(UIHelper.displayDate(yr, mn, dy));
						//set the date of retirement
						if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
							//set the date of retirement
							age.setRetirementDate(yr, mn, dy);
							bndl = UIHelper.getDate(tvEnteredSvc.getText().toString());
							age.setEnteredSvcDate(bndl.getInt("YEAR"), bndl.getInt("MONTH"), bndl.getInt("DAY"));
							age.calculateAge();
							updateServiceDetails();
						}
						//update the age the same
						if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
							resAge = String.valueOf(age.getAgeInYrs(tvBDay.getText().toString().trim(), yr, mn, dy) );
							UIHelper.displayText(SecondFormActivity.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
							UIHelper.displayText(SecondFormActivity.this, R.id.tvAge, UIHelper.getSingularity(resAge, "yr") + "old" );
						}
					}
					displayResult(resultLabel, ageLayout, lenSvcLayout, longPayLayout, lvCreditLayout, btnResult);
					break;
			}
		}
	} , b);
	frag.show(ft, "DateDialogFragment");
	}
	
	//interface for the class
	public interface DateDialogFragmentListener {
		void updateChangedDate(int yr, int mn, int dy);
	}
	
	/**
	 * Call this only after calculateAge() has run on both dates; every caller sets the retirement
	 * and entered-service dates first.
	 */
	private void updateServiceDetails(){
		//compute for the length of service
		resYr = age.getResultYears();
		resMn = age.getResultMonths();
		resDy = age.getResultDays();
		UIHelper.displayText(SecondFormActivity.this, R.id.tvYrsInSvc, 
				UIHelper.getSingularity(resYr, "year"));
		UIHelper.displayText(SecondFormActivity.this, R.id.tvMonInSvc, 
				UIHelper.getSingularity(resMn, "month"));
		UIHelper.displayText(SecondFormActivity.this, R.id.tvDaysInSvc, 
				UIHelper.getSingularity(resDy, "day"));
		//compute the accumulated leave credits
		resLvCr = db.getLeaveCredits(resYr, resMn, resDy);
		UIHelper.displayText(SecondFormActivity.this, R.id.tvLvCredits, resLvCr);
		//long pay from the years in service
			resLP = Datas.LongPayType.toString(Integer.parseInt(resYr));
			UIHelper.displayText(SecondFormActivity.this, R.id.tvLongPay, resLP);
	}
	
	/**
	 * Returns false and shows one numbered alert when any check fails. The first check assigns err
	 * = 1 and later checks increment it, so the messages are numbered 1, 2, 3 whichever ones fail.
	 */
	public boolean isValidDate(TextView tvDate, int Yr, int Mn, int Dy) {
		String errmsg="";
		int err = 0;
		int yrs;
		
		boolean retval = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(SecondFormActivity.this);

		//err counts the errors found so the messages can be numbered
		//check which date field is being validated
		switch (tvDate.getId()) {
			case R.id.tvBday:
				//bday, check the current age
				yrs = age.getAgeInYrs(Yr, Mn, Dy, age.getCurrentDateWithSuffix().trim());
				// Accepted ages are 17 to 56 inclusive. The | operator evaluates both sides; with
				// plain comparisons the result is the same as ||.
				if ((yrs > 56) | (yrs <= 16)) {
					err = 1;
					errmsg += "\t" + err + ". Current age must be between 17 years old to 55 years old\n";
					retval = false;
				}
				//if there's already information in the fields for date entered service or retirement
				if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
					yrs = age.getAgeInYrs(Yr, Mn, Dy, tvEnteredSvc.getText().toString().trim());
					if ((yrs > 56) | (yrs <= 16)) {
						err++; //utilize 'err' variable as list counter
						errmsg += "\t" + err + ". Age at date entered service must be between 17 years old to 55 years old\n";
						retval = false;
					}
				}
				if (!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
					yrs = age.getAgeInYrs(Yr, Mn, Dy, tvDateRetire.getText().toString().trim());
					if ((yrs > 56) | (yrs <= 16)) {
						err++; //utilize 'err' variable as list counter
						errmsg += "\t" + err + ". Age at retirement date must be between 17 years old to 56 years old\n";
						retval = false;
					}
				}
				break;
			case R.id.tvDateEnteredSvc:
				//enteredsvc, ensure that it is at least one year before the current date
				yrs = age.getAgeInYrs(Yr, Mn, Dy, age.getCurrentDateWithSuffix().trim());
				// yrs <= 0 means less than one full year has passed since the date entered
				// service.
				if (yrs <= 0) { //must be at least 1 year from the current date
					err = 1;
					errmsg += "\t" + err + ". Date entered service must be at least one year from the current date\n";
					retval = false;
				}
				if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
					yrs = age.getAgeInYrs(tvBDay.getText().toString().trim(), Yr, Mn, Dy);
					// An out-of-range year count rejects the date only when the month and day
					// parts read from age are both zero.
					if (((yrs > 56) | (yrs <= 16)) & 
							(Integer.parseInt(age.getResultMonths()) == 0) & 
							(Integer.parseInt(age.getResultDays()) == 0)) {
						err++; //utilize 'err' variable as list counter
						errmsg += "\t" + err + ". Age at date entered service must be between 17 years old to 55 years old\n";
						retval = false;
					}
				}
				if (!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
					yrs = age.getAgeInYrs(Yr, Mn, Dy, tvDateRetire.getText().toString().trim());
					if (yrs <= 0) { //must be at least 1 year on the date of retirement
						err++; //utilize 'err' variable as list counter
						errmsg += "\t" + err + ". Date entered service must be at least one year on the date of retirement\n";
						retval = false;
					}
				}
				break;
			case R.id.tvRetirementDate:
				//retirement date, ensure that it is not before the current date
				yrs = age.getAgeInYrs(age.getCurrentDateWithSuffix().trim(), Yr, Mn, Dy);
				// yrs < 0 rejects only past dates, so today is accepted.
				if (yrs < 0) { //must be at the current date onwards
					err = 1;
					errmsg += "\t" + err + ". Retirement Date should be the current date onwards\n";
					retval = false;
				}
				if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
					yrs = age.getAgeInYrs(tvBDay.getText().toString().trim(), Yr, Mn, Dy);
					//check if retirement can be by mandatory retirement which means that no month or
					//day ahead should contain inside length of service on both bdate or enteredservice
					if(((yrs > 56) | (yrs <= 16)) & 
							(Integer.parseInt(age.getResultMonths()) == 0) & 
							(Integer.parseInt(age.getResultDays()) == 0)) {
						err++; //utilize 'err' variable as list counter
						errmsg += "\t" + err + ". Age at retirement date must be between 17 years old to 56 years old\n";
						retval = false;
					}
				}
				if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
					yrs = age.getAgeInYrs(tvEnteredSvc.getText().toString().trim(), Yr, Mn, Dy);
					// The retirement date must come at least one full year after the date entered
					// service.
					if (yrs <= 0) { //must contain at least one year in the service before reaching mandatory retirement age
						err++; //utilize 'err' variable as list counter
						errmsg += "\t" + err + ". Must be at least one year in the service before Retirement/Separation Date\n";
						retval = false;
					}
				}
				break;
		}
		
		// err > 0 exactly when retval is false, so a rejected date always comes with an
		// explanation.
		if (err > 0) {
			// pop up an alert box for the user
			// set dialog message
			errmsg = "There are some error/s in your entry. Pls correct them:\n" + errmsg;
			builder
				.setMessage(errmsg)
				.setCancelable(true)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});
	
			// create alert dialog
			AlertDialog alertDialog = builder.create();
	
			// show it
			alertDialog.show();
		}
		return retval;
	}
	
	private void displayResult(TextView tv, View ages, View len, View pay, View credit, Button button) {
		// tmpResult covers every result, tmpLenSvc only service length, and tmpSvcData service
		// length plus leave credits and long pay. An age on its own therefore shows the age section
		// but not the result button.
		String tmpResult = resYr + resMn + resDy + resLvCr + resLP + resAge;
		
		String tmpLenSvc = resYr + resMn + resDy;
		String tmpSvcData = tmpLenSvc + resLvCr + resLP;
		// When nothing has been computed, the label, every section and the button are all hidden.
		if (TextUtils.isEmpty(tmpResult.trim())) {
			tv.setVisibility(INVISIBLE);
			ages.setVisibility(INVISIBLE);
			len.setVisibility(INVISIBLE);
			pay.setVisibility(INVISIBLE);
			credit.setVisibility(INVISIBLE);
			button.setVisibility(INVISIBLE);
		} else {
			tv.setVisibility(VISIBLE);
			//age
			if (TextUtils.isEmpty(resAge.trim())) {
				ages.setVisibility(INVISIBLE);
			} else {
				// The age label follows whether a retirement date is set, matching which date the
				// age was measured to.
				if (TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
					//update the current age on bday first
					UIHelper.displayText(SecondFormActivity.this, R.id.tvAgeLabel, "Current Age:");
				} else {
					UIHelper.displayText(SecondFormActivity.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
				}
				ages.setVisibility(VISIBLE);
			}
			//length of svc
			if (TextUtils.isEmpty(tmpLenSvc.trim())) {
				len.setVisibility(INVISIBLE);
			} else {
				len.setVisibility(VISIBLE);
			}
			//longpay
			if (TextUtils.isEmpty(resLP.trim())) {
				pay.setVisibility(INVISIBLE);
			} else {
				pay.setVisibility(VISIBLE);
			}
			//leave credits
			if (TextUtils.isEmpty(resLvCr.trim())) {
				credit.setVisibility(INVISIBLE);
			} else {
				credit.setVisibility(VISIBLE);
			}
			//button
			if (TextUtils.isEmpty(tmpSvcData.trim())) {
				button.setVisibility(INVISIBLE);
			} else {
				button.setVisibility(VISIBLE);
			}
		}
	}
	
}
