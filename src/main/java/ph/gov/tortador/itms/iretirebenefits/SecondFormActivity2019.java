/*
 * Collects a birthday, a date entered service and a retirement date through date-picker dialogs,
 * checks each pick, and derives age, length of service, leave credits and longevity pay, which it
 * shows and hands back to the calling screen as string extras. Each pick goes through showDialog,
 * whose listener calls isValidDate, writes the date text and, once both service dates are known,
 * loads both into the shared AgeCalculation and calls calculateAge before updateServiceDetails
 * reads its results. The res* strings are the shared state: listeners fill or clear them,
 * displayResult shows or hides layout groups by which of them are non-empty, and the result button
 * returns them.
 */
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

import ph.gov.tortador.itms.iretirebenefits.db.Datas2019;
import ph.gov.tortador.itms.iretirebenefits.utils.AgeCalculation;
import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class SecondFormActivity2019 extends FragmentActivity {

	private AgeCalculation age = null;
	private Datas2019 db = null;
	TextView resultLabel,tvEnteredSvc,tvBDay,tvDateRetire ;
	Button btnBDay,btnEnteredSvc,btnDateRetire,btnResult;
	/**
	 * Only read in updateServiceDetails, where its toString turns whole years of service into the
	 * longevity pay text.
	 */
	Datas2019.LongPayType LP = Datas2019.LongPayType.LP0;
	
	private View ageLayout;
	private View lenSvcLayout;
	private View longPayLayout;
	private View lvCreditLayout;
	/**
	 * INVISIBLE hides a group but keeps its layout space, so the form does not shift when results
	 * appear or disappear.
	 */
	private static final int VISIBLE = View.VISIBLE;
	private static final int INVISIBLE = View.INVISIBLE;
	
	/**
	 * Captured once here, so the picker defaults are based on the time the activity was created,
	 * not the time of the click.
	 */
	Calendar now;
	MyDatePickerFragment2019 frag;
	
	/**
	 * Empty means not yet computed or cleared after a rejected date; displayResult and the result
	 * button both depend on that emptiness.
	 */
	String resYr = "", resMn ="", resDy="", resLvCr="",resLP="",resAge="";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		db = new Datas2019();
		
		// Puts all six strings on the intent that started this activity and returns it with
		// RESULT_OK, so fields never computed are sent as empty strings.
		btnResult.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View btnVw){
				Intent intent = getIntent();
				intent.putExtra("resYr",resYr);
				intent.putExtra("resMn",resMn);
				intent.putExtra("resDy",resDy);
				intent.putExtra("resLvCr",resLvCr);
				intent.putExtra("resLP",resLP);
				intent.putExtra("resAge",resAge);
				setResult(RESULT_OK,intent);
				finish();				
			}
		});
		
		// Tapping the birthday text, not its button, writes a retirement date with the same month
		// and day and the year raised by 56, without going through isValidDate.
		tvBDay.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
					Bundle date = UIHelper.getDate(tvBDay.getText().toString());
					int tmpDay = date.getInt("DAY");
					int tmpMth = date.getInt("MONTH");
					// retirement date is filled in as the birthday at age 56
					int tmpYr = date.getInt("YEAR")+56;
					UIHelper.displayText(SecondFormActivity2019.this, R.id.tvRetirementDate, UIHelper.displayDate(tmpYr,tmpMth,tmpDay));
					resAge = String.valueOf(age.getAgeInYrs(tvBDay.getText().toString().trim(), tmpYr, tmpMth, tmpDay));
					UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
					UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAge, UIHelper.getSingularity(resAge, "yr")+"old");
					// Service details need both dates, so the retirement date is set on age first,
					// then the entry date, and only then calculateAge, whose results
					// updateServiceDetails reads.
					if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
						age.setRetirementDate(tmpYr,tmpMth,tmpDay);
						date = UIHelper.getDate(tvEnteredSvc.getText().toString());
						age.setEnteredSvcDate(date.getInt("YEAR"),date.getInt("MONTH"),date.getInt("DAY"));
						age.calculateAge();
						updateServiceDetails();
					}	
					displayResult(resultLabel,ageLayout,lenSvcLayout,longPayLayout,lvCreditLayout,btnResult);
				}
			}		
		});
		
		btnBDay.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View btnBDay){
				Bundle date = new Bundle();
			    // With no birthday yet, the picker opens 38 years before the current year on month
			    // 5, day 15.
			    int yr = now.get(Calendar.YEAR)-38;
			    if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){	
					date = UIHelper.getDate(tvBDay.getText().toString().trim());
				}
				else{
					date.putInt("YEAR", yr);	
					date.putInt("MONTH", 5);
					date.putInt("DAY", 15);
				}	
				showDialog(tvBDay, date);
			}
		});
		
		btnEnteredSvc.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View btnEntered){
				Bundle date = new Bundle();
			    // With no entry date yet, the picker opens 21 years before the current year on
			    // month 5, day 15.
			    int yr = now.get(Calendar.YEAR)-21;
		    	if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
					date = UIHelper.getDate(tvEnteredSvc.getText().toString().trim());
				}	
				else{
					date.putInt("YEAR", yr);
					date.putInt("MONTH", 5);
					date.putInt("DAY", 15);
				}
				showDialog(tvEnteredSvc,date);
			}
		});
		
		btnDateRetire.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View btnDateRetire){
				Bundle date = new Bundle();
			    // With no retirement date yet, the picker opens on the current day.
			    int dy = now.get(Calendar.DATE);
			    int mth = now.get(Calendar.MONTH);
			    int yr = now.get(Calendar.YEAR);
		    	if (!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
					date = UIHelper.getDate(tvDateRetire.getText().toString().trim());
				}	
				else{
					date.putInt("YEAR", yr);	
					date.putInt("MONTH", mth);
					date.putInt("DAY", dy);
				}
				showDialog(tvDateRetire,date);
			}
		});
		
		
	}
	
	/**
	 * Each call builds a new picker fragment, replaces frag, and binds a listener to tv; the
	 * listener tells which field was picked by tv's id.
	 */
	public void showDialog(TextView tv, Bundle dateBundle) {
	    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	    frag = MyDatePickerFragment2019.newInstance(SecondFormActivity2019.this, new DateDialogFragmentListener() {
	      @Override
	      public void updateChangedDate(int year, int month, int day) {
	        Bundle date = new Bundle();
	        
	    	// Only the three date fields are handled; a TextView with any other id gets no update.
	    	switch (tv.getId()){
		    	case R.id.tvBday:
		    		if (isValidDate(tv,year,month,day)){
		    			tv.setText(UIHelper.displayDate(year, month, day));
		    			// Without a retirement date, age is measured up to today; otherwise it is
		    			// measured up to the retirement date.
		    			if (TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
		    				//display current age, no need to show the retirement date
		    				UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAgeLabel, "Current Age: ");
		    				resAge =  String.valueOf(age.getAgeInYrs(year, month, day, age.getCurrentDateWithSuffix().trim()));
		    			}
		    			else{
		    				UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
		    				resAge =  String.valueOf(age.getAgeInYrs(year, month, day, tvDateRetire.getText().toString().trim()));
		    			}
		    			UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAge, UIHelper.getSingularity(resAge, "yr")+"old");
		    		}
		    		else{
		    			// A rejected birthday clears only the birthday text and age; service
		    			// results stay as they were.
		    			tv.setText(""); 
		    			resAge =  "";
		    			UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAge, resAge);
		    		}
		    		
		    		displayResult(resultLabel,ageLayout,lenSvcLayout,longPayLayout,lvCreditLayout,btnResult);
		    		break;
		    	case R.id.tvDateEnteredSvc:
		    		if (isValidDate(tv,year,month,day)){
		    			tv.setText(UIHelper.displayDate(year, month, day));
		    			// Service results are recomputed only when a retirement date is already
		    			// shown; otherwise only the text changes.
		    			if (!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
		    				age.setEnteredSvcDate(year,month,day);
		    				date = UIHelper.getDate(tvDateRetire.getText().toString());
							age.setRetirementDate(date.getInt("YEAR"),date.getInt("MONTH"),date.getInt("DAY"));
							age.calculateAge();
							updateServiceDetails();
						}
		    		}
		    		else{
		    			// A rejected entry date clears every service-derived result but keeps
		    			// resAge.
		    			tv.setText(""); 
						resYr = "";
						resMn = "";
						resDy = "";
						resLvCr="";
						resLP="";
		    		}
		    		
		    		displayResult(resultLabel,ageLayout,lenSvcLayout,longPayLayout,lvCreditLayout,btnResult);
		    		break;
		    	case R.id.tvRetirementDate:
		    		if (isValidDate(tv,year,month,day)){
		    			tv.setText(UIHelper.displayDate(year, month, day));
		    			// A new retirement date affects both service results and age, so each is
		    			// recomputed if its other date is filled.
		    			if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
		    				age.setRetirementDate(year,month,day);
		    				date = UIHelper.getDate(tvEnteredSvc.getText().toString());
							age.setEnteredSvcDate(date.getInt("YEAR"),date.getInt("MONTH"),date.getInt("DAY"));
							age.calculateAge();
							updateServiceDetails();
							
						}
		    			if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
							resAge = String.valueOf(age.getAgeInYrs(tvBDay.getText().toString().trim(), year, month, day));
			    			UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
			    			UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAge, UIHelper.getSingularity(resAge, "yr")+"old");
		    			}
		    		}
		    		else{
		    			// A rejected retirement date clears age too, along with all service
		    			// results.
		    			tv.setText(""); 
						resAge =  "";
						resYr = "";
						resMn = "";
						resDy = "";
						resLvCr="";
						resLP="";
		    		}
		    		
		    		displayResult(resultLabel,ageLayout,lenSvcLayout,longPayLayout,lvCreditLayout,btnResult);
		    		break;
		    }
	        
	      }

	    }, dateBundle);
	    frag.show(ft, "DateDialogFragment");
	  }
	/**
	 * Needs calculateAge to have run on age; Integer.parseInt throws NumberFormatException if
	 * getResultYears is not a plain integer string.
	 */
	private void updateServiceDetails(){
		resYr = age.getResultYears();
		resMn = age.getResultMonths();
		resDy = age.getResultDays();
		UIHelper.displayText(SecondFormActivity2019.this, R.id.tvYrsInSvc, UIHelper.getSingularity(resYr, "year"));
		UIHelper.displayText(SecondFormActivity2019.this, R.id.tvMonInSvc, UIHelper.getSingularity(resMn, "month"));
		UIHelper.displayText(SecondFormActivity2019.this, R.id.tvDaysInSvc, UIHelper.getSingularity(resDy, "day"));
		// Leave credits are looked up from the years, months and days strings, not from a total
		// day count.
		resLvCr = db.getLeaveCredits(resYr, resMn, resDy);
		UIHelper.displayText(SecondFormActivity2019.this, R.id.tvLvCredits, resLvCr);
		resLP = LP.toString(Integer.parseInt(resYr));
		UIHelper.displayText(SecondFormActivity2019.this, R.id.tvLongPay, resLP);
	}
	/**
	 * Checks the candidate date against today and whichever other fields are filled, collects
	 * numbered messages, shows them in one alert, and returns false if any check failed; it does
	 * not write the date.
	 */
	public boolean isValidDate(TextView tv,int yr, int mth, int dy){
		boolean flag = true;
		int count = 0;
		String str="";
		AlertDialog.Builder alertbox = new AlertDialog.Builder(SecondFormActivity2019.this);
			
		switch (tv.getId()){
	    	case R.id.tvBday:
	    		// Argument order sets direction: with the date parts first, the result is years
	    		// from the picked date up to the given date text.
	    		int currentAge = age.getAgeInYrs(yr, mth, dy, age.getCurrentDateWithSuffix().trim());
				// Accepts current ages 17 through 56: 16 is rejected, 56 passes, 57 is rejected.
				if (currentAge > 56 ||currentAge <= 16){
					count +=1;
					str +="\t"+count+". Current age must be between 17 years old to 55 years old\n";
					flag = false;
				}
				if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
					int ageAtEntSvc = age.getAgeInYrs(yr, mth, dy, tvEnteredSvc.getText().toString().trim());
					if (ageAtEntSvc > 56 ||ageAtEntSvc <= 16){
					count +=1;
					str +="\t"+count+". Age at date entered service must be between 17 years old to 55 years old\n";
					flag = false;
					}
				}
				if (!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
					int ageAtRetire = age.getAgeInYrs(yr, mth, dy, tvDateRetire.getText().toString().trim());
					if (ageAtRetire > 56 ||ageAtRetire <= 16){
					count +=1;
					str +="\t"+count+". Age at retirement date must be between 17 years old to 56 years old\n";
					flag = false;
					}
				}
	    		break;
	    	case R.id.tvDateEnteredSvc:
	    		int ageEntSvc =age.getAgeInYrs(yr, mth, dy, age.getCurrentDateWithSuffix().trim());
	    		// A result of 0 or less means under one full year before today, so an entry date
	    		// within the past year, or in the future, is rejected.
	    		if (ageEntSvc <= 0){
					count +=1;
					str +="\t"+count+". Date entered service must be at least one year from the current date\n";
					flag = false;
				}
	    		if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
					// With the text first, the result is years from the shown birthday up to the
					// picked date.
					int currentEntAge = age.getAgeInYrs(tvBDay.getText().toString().trim(), yr, mth, dy);
	    			// The single & evaluates both sides, so both parseInt calls always run; the
	    			// out-of-range age is flagged only when months and days read from the shared
	    			// AgeCalculation are both 0.
	    			if ((currentEntAge > 56 ||currentEntAge <= 16) & (Integer.parseInt(age.getResultMonths()) == 0 & Integer.parseInt(age.getResultDays()) == 0)){
					count +=1;
					str +="\t"+count+". Age at date entered service must be between 17 years old to 55 years old\n";
					flag = false;
					}
		    	}
	    		if (!TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
	    			if (age.getAgeInYrs(yr, mth, dy, tvDateRetire.getText().toString().trim()) <= 0){
					count +=1;
					str +="\t"+count+". Date entered service must be at least one year on the date of retirement\n";
					flag = false;
					}
	    		}
	    		break;
	    	case R.id.tvRetirementDate:
	    		int ageRetire;
	    		// Years from today to the picked date: a past date gives a negative value and is
	    		// rejected, while today gives 0 and passes.
	    		if (age.getAgeInYrs(age.getCurrentDateWithSuffix().trim(), yr, mth, dy) < 0){
					count +=1;
					str +="\t"+count+". Retirement Date should be the current date onwards\n";
					flag = false;
				}
	    		if (!TextUtils.isEmpty(tvBDay.getText().toString().trim())){
					ageRetire = age.getAgeInYrs(tvBDay.getText().toString().trim(), yr, mth, dy);

					if ((ageRetire > 56 ||ageRetire <= 16) & (Integer.parseInt(age.getResultMonths()) == 0 & Integer.parseInt(age.getResultDays()) == 0)){
					
	    			count +=1;
					str +="\t"+count+". Age at retirement date must be between 17 years old to 56 years old\n";
					flag = false;
					
					}
				}
	    		if (!TextUtils.isEmpty(tvEnteredSvc.getText().toString().trim())){
	    			// Fewer than one full year from the entry date to the picked retirement date
	    			// is rejected.
	    			if (age.getAgeInYrs(tvEnteredSvc.getText().toString().trim(), yr, mth, dy) <= 0){
					count +=1;
					str +="\t"+count+". Must be at least one year in the service before Retirement/Separation Date\n";
					flag = false;
					}
	    		}
	    		break;
	    }
		
		// count numbers the messages in the order the checks ran, so two failures read 1. and 2.
		if (count >0){
			alertbox.setMessage("There are some error/s in your entry. Pls correct them:\n"+str);
					alertbox.setCancelable(true);
					alertbox.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
			});
			alertbox.create().show();
		}
		
		return flag;
	}
	
	/**
	 * If all six results are empty, every group and the label are hidden; otherwise each group is
	 * shown only if its own string is non-empty.
	 */
	private void displayResult(TextView tvResultLabel, View ageLay, View lenSvcLay, View longPayLay, View lvCreditLay, Button btnResBut) {

		String tmpResult = resYr+resMn+resDy+resLvCr+resLP+resAge;
		
		String tmpLenSvc = resYr+resMn+resDy;
		String tmpSvcData = tmpLenSvc+resLvCr+resLP;
		
		if (!TextUtils.isEmpty(tmpResult.trim())){
			tvResultLabel.setVisibility(VISIBLE);
			
			if (TextUtils.isEmpty(resAge.trim())){
				ageLay.setVisibility(INVISIBLE);
			}
			else{
				// The age label is reset here because age may come from today or from the
				// retirement date, depending on whether one is shown.
				if (TextUtils.isEmpty(tvDateRetire.getText().toString().trim())){
					UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAgeLabel, "Current Age:");
				}
				else{
					UIHelper.displayText(SecondFormActivity2019.this, R.id.tvAgeLabel, "Age at Retirement Date: ");
				}
    			ageLay.setVisibility(VISIBLE);			
			}
			
			if (TextUtils.isEmpty(tmpLenSvc.trim())){
				lenSvcLay.setVisibility(INVISIBLE);			
			}
			else{
    			lenSvcLay.setVisibility(VISIBLE);			
			}
			
			if (TextUtils.isEmpty(resLP.trim())){
				longPayLay.setVisibility(INVISIBLE);			
			}
			else{
    			longPayLay.setVisibility(VISIBLE);			
			}
			
			if (TextUtils.isEmpty(resLvCr.trim())){
				lvCreditLay.setVisibility(INVISIBLE);			
			}
			else{
    			lvCreditLay.setVisibility(VISIBLE);			
			}
			
			// The result button depends only on service-derived strings, so an age by itself does
			// not enable returning.
			if (TextUtils.isEmpty(tmpSvcData.trim())){
				btnResBut.setVisibility(INVISIBLE);			
			}
			else{
    			btnResBut.setVisibility(VISIBLE);			
			}
		}
		else{
			tvResultLabel.setVisibility(INVISIBLE);			
			ageLay.setVisibility(INVISIBLE);			
			lenSvcLay.setVisibility(INVISIBLE);			
			longPayLay.setVisibility(INVISIBLE);			
			lvCreditLay.setVisibility(INVISIBLE);			
			btnResBut.setVisibility(INVISIBLE);			
		}
		
	}


	/**
	 * Passed to MyDatePickerFragment2019.newInstance, which calls it with the chosen year, month
	 * and day.
	 */
	public interface DateDialogFragmentListener {
	    void updateChangedDate(int year, int month, int day);

	  }
	
}
