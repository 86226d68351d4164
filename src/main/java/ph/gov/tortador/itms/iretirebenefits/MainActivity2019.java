/*
 * Collects a retiree's rank, rank status, mode of retirement, length of service, longevity pay and
 * leave credits from spinners, a radio group and a text field, and keeps each as display text in
 * the sel* fields. The Monthly Pension, Lump Sum and CAL buttons first run isCompleteParam, then
 * call RetirementBenefitsComputation2019 in the order getRetirementData,
 * computeRetirementBenefits, getRetBenefitsResults, and show three result lines. A successful
 * compute records the benefit in selRetBenefits, which the Details button uses to pick a detail
 * screen and compute again. The LOS button opens a second form whose reply refills the selections,
 * and every input change hides the result layout.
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import ph.gov.tortador.itms.iretirebenefits.db.Datas2019;
import ph.gov.tortador.itms.iretirebenefits.utils.RetirementBenefitsComputation2019;
import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

/**
 * Implements both listener interfaces, but only the radio group is wired to this instance; each
 * spinner gets its own anonymous listener in onCreate.
 */
public class MainActivity2019 extends Activity implements	RadioGroup.OnCheckedChangeListener, OnItemSelectedListener{

	/**
	 * Tags the SecondFormActivity2019 launch so that onActivityResult handles only that reply.
	 */
	protected static final int REQUEST_CODE = 0;
    public Boolean isOneRankHigher =true;
	/**
	 * Inputs are stored as display text. Spinner placeholders such as "Present Rank", "Mode of
	 * Retirement", "Years", "Months", "Days" and "Longevity Pay" are stored as they are, and
	 * isCompleteParam treats them as empty.
	 */
	public String  selRank="",selRankStatus="",selModeRet="", selYr="",selMonth="",selDay="",selLongPay="",
		   selLeaveCredits="",selAge="";
	
	public  String[][] RankArray = new String[16][3];

	public String[] LongPayArray = new String[5];
	Spinner spn_ModeRet,spn_Rank,spn_Year, spn_Month, spn_Day,spn_LongPay;
	Button  btn_Details,btn_LOS, btn_MonthPen, btn_LumpSum, btn_CAL,
		rad_PermOneUp,rad_Temp,rad_PermLess1yr;
	RadioGroup rad_rankStat;
	TextView tvBenefits,tvBenefitsAmt, tvYouWillRcv; 
	EditText tvLvCredits;

	
	/**
	 * Holds the benefit of the last compute that passed validation, and the Details handler
	 * switches on it. Its starting value is pension.
	 */
	private int selRetBenefits = Datas2019.PENSION_BENEFITS;
	
    View resLayout ;
 
    /**
     * Opens HomeActivity without finishing this screen, unlike onBackPressed.
     */
    public void goHome(View v){
        Intent home = new Intent(MainActivity2019.this, HomeActivity.class);
         startActivity(home);
        }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.computation_layout2019);
		
		// Seeds the status before the radio group reports any change; later values come from the
		// checked button's text.
		selRankStatus="Permanent 1 year Up";
		
		tvLvCredits = (EditText)findViewById(R.id.tvLvCredit);
		spn_Rank = (Spinner)findViewById(R.id.spin_Rank);
		rad_rankStat = (RadioGroup)findViewById(R.id.radGrpRankStat);
		rad_PermLess1yr = (Button)findViewById(R.id.rad_PermLess1yr);
		rad_PermOneUp= (Button)findViewById(R.id.rad_PermOneUp);
		rad_Temp = (Button)findViewById(R.id.rad_Temp);
		spn_ModeRet = (Spinner)findViewById(R.id.spin_modeRet);
		spn_Year = (Spinner)findViewById(R.id.spin_Year);
		spn_Month = (Spinner)findViewById(R.id.spin_Months);
		spn_Day = (Spinner)findViewById(R.id.spin_Days);
		spn_LongPay = (Spinner)findViewById(R.id.spin_LongPay);
		tvBenefits = (TextView)findViewById(R.id.tvBenefits);
		tvBenefitsAmt = (TextView)findViewById(R.id.tvBenefitsAmt);
		tvYouWillRcv =  (TextView)findViewById(R.id.tvYouWillRcv);
		rad_rankStat.setOnCheckedChangeListener(this);

		// The listeners below capture this local view; methods outside onCreate look the same id
		// up again.
		final View resLayout = findViewById(R.id.resultLayout);

		  Spinner spinner = (Spinner) findViewById(R.id.spinner);
		  spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				  // Position 1 switches to MainActivity; every other position is ignored.
				  if(i ==1){
					  Intent intent = new Intent(MainActivity2019.this, MainActivity.class);
					  startActivity(intent);
				  }
			  }

			  @Override
			  public void onNothingSelected(AdapterView<?> arg0) {
			  }
		  });

		    btn_Details = (Button)findViewById(R.id.btn_Detail);
			btn_Details.setOnClickListener(new OnClickListener() {
		        @Override
		    	public void onClick(View v) {
		        	
		        	
		        	// Details does not validate again. It builds a new computation from the
		        	// current sel* fields, so it uses whatever the fields hold at the moment of
		        	// the click.
		        	Intent intent = null;
		        	RetirementBenefitsComputation2019 retBenefitsComp= null; 
		        	switch(selRetBenefits)
		            {
		                // Uses the same call order as the buttons, but reads the detailed pension
		                // bundle instead of the three-line summary.
		                case Datas2019.PENSION_BENEFITS: {
		            	
		            	intent = new Intent(
		            			MainActivity2019.this,
		                		ShowDetailsMonthlyPension.class);
		            	retBenefitsComp= new RetirementBenefitsComputation2019();
		            	retBenefitsComp.getRetirementData(
									selRank,
									selRankStatus,
									selModeRet,
									selYr,
									selMonth,
									selDay,
									selLongPay,
									selLeaveCredits,
									selRetBenefits);


		            	retBenefitsComp.computeRetirementBenefits();
		            	Bundle retirementBenefitsDetails = retBenefitsComp.getMonthlyPensionDetails();
		            	
		            	intent.putExtra("selRank", selRank);
		            	intent.putExtra("RetMode", selModeRet);
		            	// LOS is the year, month and day strings combined by UIHelper into one
		            	// value.
		            	intent.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
		            	intent.putExtra("LongPay", selLongPay);
		            	intent.putExtra("NextRank", retirementBenefitsDetails.getString("NextRank"));
		            	intent.putExtra("BasePay", retirementBenefitsDetails.getString("BasePay"));
		            	intent.putExtra("LongPayAmt", retirementBenefitsDetails.getString("LongPayAmt"));
		            	intent.putExtra("sumBasePayLongPay", retirementBenefitsDetails.getString("sumBasePayLongPay"));
		            	intent.putExtra("percentAllocToSvc", retirementBenefitsDetails.getString("percentAllocToSvc"));
		            	intent.putExtra("monthlyPension", retirementBenefitsDetails.getString("monthlyPension"));
			            
	            startActivity(intent);
		                    break;
		                }
		                case Datas2019.LUMPSUM_GRATUITY_BENEFITS:
		                	// Modes 0 and 1 open the lump-sum screen, which receives the pension
		                	// fields plus lumpSum. Mode 6 opens nothing. Any other mode opens the
		                	// gratuity screen.
		                	if(selModeRet.equalsIgnoreCase(Datas2019.RetirementMode[0])				 					    
		                		| selModeRet.equalsIgnoreCase(Datas2019.RetirementMode[1]))
		                		{
		                		 
		                		 
		             	intent = new Intent(
		            			MainActivity2019.this,
		                		ShowDetailsLumpSum.class);
		            	retBenefitsComp= new RetirementBenefitsComputation2019();
		            	retBenefitsComp.getRetirementData(
		            			selRank,
								selRankStatus,
								selModeRet,
								selYr,
								selMonth,
								selDay,
								selLongPay,
								selLeaveCredits,
								selRetBenefits);

						retBenefitsComp.computeRetirementBenefits();
		            	Bundle retirementBenefitsDetails = retBenefitsComp.getMonthlyPensionDetails();
		            	
		            	intent.putExtra("selRank", selRank);
		            	intent.putExtra("RetMode", selModeRet);
		            	intent.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
		            	intent.putExtra("LongPay", selLongPay);
		            	intent.putExtra("NextRank", retirementBenefitsDetails.getString("NextRank"));
		            	intent.putExtra("BasePay",  retirementBenefitsDetails.getString("BasePay"));
		            	intent.putExtra("LongPayAmt", retirementBenefitsDetails.getString("LongPayAmt"));
		            	intent.putExtra("sumBasePayLongPay", retirementBenefitsDetails.getString("sumBasePayLongPay"));
		            	intent.putExtra("percentAllocToSvc", retirementBenefitsDetails.getString("percentAllocToSvc"));
		            	intent.putExtra("monthlyPension", retirementBenefitsDetails.getString("monthlyPension"));
		            	intent.putExtra("lumpSum", retirementBenefitsDetails.getString("lumpSum"));
		            	
	            	
	            startActivity(intent);
		                		
		                		
		                		}
		                	else if(!selModeRet.equalsIgnoreCase(Datas2019.RetirementMode[6]))
		                		{
		                		
				                	 intent = new Intent(
				             			MainActivity2019.this,
		                		ShowDetailsGratuity.class);
		            	retBenefitsComp= new RetirementBenefitsComputation2019();
		            	retBenefitsComp.getRetirementData(
		            			selRank,
								selRankStatus,
								selModeRet,
								selYr,
								selMonth,
								selDay,
								selLongPay,
								selLeaveCredits,
								selRetBenefits);
		            	retBenefitsComp.computeRetirementBenefits();
		            	// Gratuity reads its own result bundle, so it passes gratuityAmount
		            	// instead of the pension fields.
		            	Bundle retirementBenefitsDetails = retBenefitsComp.getGrauityDetails();
		            	
		            	intent.putExtra("selRank", selRank);
		            	intent.putExtra("RetMode", selModeRet);
		            	intent.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
		            	intent.putExtra("LongPay", selLongPay);
		            	intent.putExtra("NextRank", retirementBenefitsDetails.getString("NextRank"));
		            	intent.putExtra("BasePay", retirementBenefitsDetails.getString("BasePay"));
		            	intent.putExtra("LongPayAmt", retirementBenefitsDetails.getString("LongPayAmt"));
		            	intent.putExtra("sumBasePayLongPay", retirementBenefitsDetails.getString("sumBasePayLongPay"));
		            	intent.putExtra("gratuityAmount", retirementBenefitsDetails.getString("gratuityAmount"));
			            
	            startActivity(intent);
		                		}
		                	
		                    break;
		                case Datas2019.CAL_BENEFITS: {

					intent = new Intent(
							MainActivity2019.this,
							ShowDetailsCAL2019.class);
					retBenefitsComp= new RetirementBenefitsComputation2019 ();

					retBenefitsComp.getRetirementData(
							selRank,
							selRankStatus,
							selModeRet,
							selYr,
							selMonth,
							selDay,
							selLongPay,
							selLeaveCredits,
							selRetBenefits);
					retBenefitsComp.computeRetirementBenefits();
					Bundle retirementBenefitsDetails = retBenefitsComp.getCALDetails();

					intent.putExtra("selRank", selRank);
					intent.putExtra("RetMode", selModeRet);
					intent.putExtra("LOS", UIHelper.getYMD_Format(selYr, selMonth, selDay));
					intent.putExtra("LongPay", selLongPay);
					intent.putExtra("NextRank", retirementBenefitsDetails.getString("NextRank"));
					intent.putExtra("BasePay", retirementBenefitsDetails.getString("BasePay"));
					intent.putExtra("LongPayAmt", retirementBenefitsDetails.getString("LongPayAmt"));
					intent.putExtra("sumBasePayLongPay", retirementBenefitsDetails.getString("sumBasePayLongPay"));
					// Leave credits are passed as entered, not taken from the result bundle.
					intent.putExtra("LeaveCredits", selLeaveCredits);
					intent.putExtra("CALAmt", retirementBenefitsDetails.getString("CALAmt"));

					startActivity(intent);



		                break;
		                }
		                
		            }
		        }

			});
		
		btn_LOS = (Button)findViewById(R.id.btn_LOS);
		btn_LOS.setOnClickListener(new OnClickListener()
			{
		        @Override
		    	public void onClick(View v) {
		        	
		             Intent intent = new Intent(MainActivity2019.this, 	SecondFormActivity2019.class);
		             // The reply arrives in onActivityResult with REQUEST_CODE.
		             startActivityForResult(intent, REQUEST_CODE);

		        
		        }

			    	
			});
		
		btn_MonthPen = (Button)findViewById(R.id.btn_MonthPen);

		btn_MonthPen.setOnClickListener(new OnClickListener()
			{
		        @Override
		    	public void onClick(View v) {
		        	RetirementBenefitsComputation2019 retBenefitsComp= new RetirementBenefitsComputation2019();

					// Validation runs first. On failure it has already shown the error dialog,
					// nothing is computed, and selRetBenefits keeps its old value.
					if(isCompleteParam( selRank,selRankStatus,selModeRet,selYr,
							 selMonth, selDay, selLongPay, selLeaveCredits, Datas2019.PENSION_BENEFITS))		        	
					{
						retBenefitsComp.getRetirementData(
								selRank,
								selRankStatus,
								selModeRet,
								selYr,
								selMonth,
								selDay,
								selLongPay,
								selLeaveCredits,
								Datas2019.PENSION_BENEFITS);

						retBenefitsComp.computeRetirementBenefits();
						// The summary bundle carries three display lines, keyed 1stLineMsg,
						// 2ndLineMsg and 3rdLineMsg.
						Bundle retirementBenefitsDetails = retBenefitsComp.getRetBenefitsResults();

						tvYouWillRcv.setText(retirementBenefitsDetails.getString("1stLineMsg"));
						tvBenefits.setText(retirementBenefitsDetails.getString("2ndLineMsg"));

						tvBenefitsAmt.setText(retirementBenefitsDetails.getString("3rdLineMsg"));
						// Set only after success, so Details follows the last benefit that was
						// actually shown.
						selRetBenefits=Datas2019.PENSION_BENEFITS;
					}

		        }

			    	
			});
		

		
		
		btn_LumpSum = (Button)findViewById(R.id.btn_LumpSum);

		btn_LumpSum.setOnClickListener(new OnClickListener()
			{
		        @Override
		    	public void onClick(View v) {
		        	RetirementBenefitsComputation2019 retBenefitsComp= new RetirementBenefitsComputation2019();

					if(isCompleteParam( selRank,selRankStatus,selModeRet,selYr,
							 selMonth, selDay, selLongPay, selLeaveCredits, Datas2019.LUMPSUM_GRATUITY_BENEFITS))		        	
					{
						retBenefitsComp.getRetirementData(
								selRank,
								selRankStatus,
								selModeRet,
								selYr,
								selMonth,
								selDay,
								selLongPay,
								selLeaveCredits,
								Datas2019.LUMPSUM_GRATUITY_BENEFITS);

						retBenefitsComp.computeRetirementBenefits();
						Bundle retirementBenefitsDetails = retBenefitsComp.getRetBenefitsResults();
						
						tvYouWillRcv.setText(retirementBenefitsDetails.getString("1stLineMsg"));
						tvBenefits.setText(retirementBenefitsDetails.getString("2ndLineMsg"));
						
						tvBenefitsAmt.setText(retirementBenefitsDetails.getString("3rdLineMsg"));
						selRetBenefits=Datas2019.LUMPSUM_GRATUITY_BENEFITS;
					}		        
					

		        }

			    	
			});
		

			
			btn_CAL = (Button)findViewById(R.id.btn_CAL);

			btn_CAL.setOnClickListener(new OnClickListener()
				{
			        @Override
			    	public void onClick(View v) {
			        	// Reads the field directly before validating, so the check uses the text
			        	// that is visible.
			        	selLeaveCredits = tvLvCredits.getText().toString();
			        	RetirementBenefitsComputation2019 retBenefitsComp= new RetirementBenefitsComputation2019 ();

						if(isCompleteParam( selRank,selRankStatus,selModeRet,selYr,
								 selMonth, selDay, selLongPay, selLeaveCredits, Datas2019.CAL_BENEFITS))		        	
						{
							retBenefitsComp.getRetirementData(
									selRank,
									selRankStatus,
									selModeRet,
									selYr,
									selMonth,
									selDay,
									selLongPay,
									selLeaveCredits,
									Datas2019.CAL_BENEFITS);

							retBenefitsComp.computeRetirementBenefits();
							Bundle retirementBenefitsDetails = retBenefitsComp.getRetBenefitsResults();
							
							tvYouWillRcv.setText(retirementBenefitsDetails.getString("1stLineMsg"));
							tvBenefits.setText(retirementBenefitsDetails.getString("2ndLineMsg"));
							
							tvBenefitsAmt.setText(retirementBenefitsDetails.getString("3rdLineMsg"));
							selRetBenefits=Datas2019.CAL_BENEFITS;

						}

			        }

				    	
				});
			
						
			tvLvCredits.addTextChangedListener(new TextWatcher() {
		        public void afterTextChanged(Editable s) {
		        	
		        	selLeaveCredits = s.toString();
	        	    // Any edit makes the shown result stale, so the watcher hides both the result
	        	    // and Details.
	        	    resLayout.setVisibility(View.INVISIBLE);
					btn_Details.setVisibility(View.INVISIBLE);
		        	
		        }
		        public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }
		        public void onTextChanged(CharSequence s, int start, int before, int count) { }
		    }); 

			
		spn_Rank.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {
					
					selRank = spn_Rank.getItemAtPosition(position).toString();
					// A rank change also hides Details, while the other spinners hide only the
					// result layout.
					if (resLayout.isShown()){
						resLayout.setVisibility(View.INVISIBLE);
						btn_Details.setVisibility(View.INVISIBLE);
					}
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}		
		});
		
spn_ModeRet.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {
					
					selModeRet = spn_ModeRet.getItemAtPosition(position).toString();

					if(selModeRet.equalsIgnoreCase(Datas2019.RetirementMode[6] ))
						{
						
						isOneRankHigher =false;
						

						}
					else{
					
						isOneRankHigher = true;
					}
					
					if (resLayout.isShown())
						resLayout.setVisibility(View.INVISIBLE);
				
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}		
			});
			
			
			spn_Year.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {

					
					selYr = spn_Year.getItemAtPosition(position).toString();
					if (resLayout.isShown())resLayout.setVisibility(View.INVISIBLE);
					
					// The placeholder "Years" means no service length has been chosen, so no long
					// pay can be derived.
					if(!selYr.equalsIgnoreCase("Years"))
						{
						// Derives the long pay label for this many years. When it differs from the
						// current one, the long pay spinner is moved to it, and that selection
						// later fires the long pay listener with the new label. If no item
						// matches, getIndex falls back to position 0.
						String stY = Datas2019.LongPayType.toString(Integer.parseInt(selYr));
						if (!stY.equalsIgnoreCase(selLongPay))
						 {
						 	 spn_LongPay.setSelection(getIndex(spn_LongPay, stY));	
							 selLongPay =stY;
			 			
						 	}
						}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}		
			});
			
			spn_Month.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {
					
					selMonth = spn_Month.getItemAtPosition(position).toString();									
					if (resLayout.isShown())resLayout.setVisibility(View.INVISIBLE);
				
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}		
			});
			
		
			spn_Day.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {
					
					selDay = spn_Day.getItemAtPosition(position).toString();									
					if (resLayout.isShown()) resLayout.setVisibility(View.INVISIBLE);
				
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}		
			});
			
			
			spn_LongPay.setOnItemSelectedListener(new OnItemSelectedListener(){

				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view,
						int position, long id) {
					
					selLongPay = spn_LongPay.getItemAtPosition(position).toString();									
				
					// Compares ordinals. If the chosen long pay ranks above the one the chosen
					// years imply, the year, month and day spinners are reset to their
					// placeholders. For example, years that imply LP1 with LP3 chosen clear the
					// service length.
					if(!selLongPay.equalsIgnoreCase("Longevity Pay") & !selYr.equalsIgnoreCase("Years") )
					{
						Datas2019.LongPayType ltLP = Datas2019.LongPayType.toOrd(selLongPay);
						Datas2019.LongPayType currLP = Datas2019.LongPayType.toOrd(Datas2019.LongPayType.toString(Integer.parseInt(selYr)));
						if( ltLP.compareTo(currLP) > 0)
						{
						
						 	// Resetting the year fires its listener, which stores "Years" and
						 	// skips the long pay derivation, so the two listeners do not keep
						 	// resetting each other.
						 	spn_Year.setSelection(getIndex(spn_Year, "Years"));	
						 	spn_Month.setSelection(getIndex(spn_Month, "Months"));	
						 	spn_Day.setSelection(getIndex(spn_Day, "Days"));	
							
						}
					}
					
					if (resLayout.isShown())resLayout.setVisibility(View.INVISIBLE);
				
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}		
			});
		
		tvLvCredits.setOnFocusChangeListener(new OnFocusChangeListener() {
	          public void onFocusChange(View v, boolean hasFocus) {
	              // Closes the soft keyboard once the leave-credit field loses focus.
	              if (!hasFocus) {
	                  hideKeyboard(v);
	              }
	          }
	      });
		
	  }


	
	
	
@Override
public void onCheckedChanged(RadioGroup group, int checkedId) {
	switch(checkedId)
    {
        case R.id.rad_PermLess1yr:
        	isOneRankHigher = false;
            // The status is the button's displayed text, which is passed unchanged to the
            // computation.
            selRankStatus=rad_PermLess1yr.getText().toString();
            
            break;
        case R.id.rad_PermOneUp:
        	isOneRankHigher = true;
            selRankStatus=rad_PermOneUp.getText().toString();
            break;
        case R.id.rad_Temp:
        	isOneRankHigher = false;
            selRankStatus=rad_Temp.getText().toString();
            break;
    }
    // Looked up by id because the view captured in onCreate is local to that method.
    View lnresLayout = findViewById(R.id.resultLayout);
    
	if(lnresLayout.isShown()) lnresLayout.setVisibility(View.INVISIBLE);
	
}


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   // Cancelled replies and other request codes leave all selections unchanged.
	   if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
		   // Each of the six extras must be present, because getString returns null for a missing
		   // key and toString on null throws.
		   selAge = data.getExtras().getString("resAge").toString();
		   selYr = data.getExtras().getString("resYr").toString();
		   selMonth = data.getExtras().getString("resMn").toString();
		   selDay = data.getExtras().getString("resDy").toString();
		   selLeaveCredits = data.getExtras().getString("resLvCr").toString();
		   selLongPay = data.getExtras().getString("resLP").toString();

		   // The single & evaluates both emptiness checks, and parseInt below needs both values to
		   // be numeric.
		   if(!TextUtils.isEmpty(selAge) &	!TextUtils.isEmpty(selYr))
		   {
			   // Age 56 or more with at least 10 years preselects the "Compulsory" mode. For
			   // example, age 57 with 12 years selects it, while age 55 or 9 years leaves the mode
			   // as it is.
			   if ((Integer.parseInt(selAge)>=56)
						    && (Integer.parseInt(selYr)>=10 ))
		   
			   {
				   spn_ModeRet.setSelection(getIndex(spn_ModeRet, "Compulsory"));
			   }				
		   }
 		// These selections fire the spinner listeners, which store the same strings and may also
 		// adjust long pay or clear the service length, as those listeners do.
 		spn_Year.setSelection(getIndex(spn_Year, selYr));
  		spn_Month.setSelection(getIndex(spn_Month, selMonth));
 	    spn_Day.setSelection(getIndex(spn_Day, selDay));
 	    // setText triggers the text watcher, which hides the result and Details.
 	    tvLvCredits.setText(selLeaveCredits);
 		spn_LongPay.setSelection(getIndex(spn_LongPay, selLongPay));
 		View lnresLayout = findViewById(R.id.resultLayout);
 	    if(lnresLayout.isShown()) lnresLayout.setVisibility(View.INVISIBLE);
	   }
	   super.onActivityResult(requestCode, resultCode, data);
	}
 
/**
 * Does a case-insensitive linear search and returns the first matching position, or 0 when nothing
 * matches. For items Years, 1, 2, searching for "2" gives 2 and searching for "40" gives 0.
 * Setting i to the count ends the loop after the first match.
 */
private int getIndex(Spinner spinner, String stringToFind) {
	
		int index = 0;
		for (int i=0;i<spinner.getCount();i++){
			if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(stringToFind)){
				index = i;
				i=spinner.getCount();
			}
		}
			return index;
  }
 
/**
 * flag is the benefit, as in selRetBenefits. Each failed rule adds a line and bumps noTxtfield. On
 * any failure it shows one dialog, hides the result and Details, and returns false. On success it
 * shows the result layout. Some rules read the selYr, selMonth and selDay fields instead of the
 * parameters.
 */
private boolean isCompleteParam(String rank, 
		String rankStatus, 
		String modeRet, 
		String yr, 
		String month, 
		String day,
		String longPay,
		String leaveCredits,
		int flag){
	
	String cr="Please fill up and/or correct: ";						
	boolean bReturnVal= true;
	int noTxtfield=0;
	String Err= "";
	
	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
	
	// This rule applies to every benefit: modes 1, 2 and 4 need at least 20 years. It reads the
	// field selYr, not the parameter; for example, 15 years in mode 2 adds one error.
	if(!TextUtils.isEmpty(modeRet)& !selYr.equalsIgnoreCase("Years") ){
		if((modeRet.equalsIgnoreCase( Datas2019.RetirementMode[1])
		| modeRet.equalsIgnoreCase(Datas2019.RetirementMode[2] )
		| modeRet.equalsIgnoreCase(Datas2019.RetirementMode[4])
				))
			if(Integer.parseInt(selYr)<20){
				Err+= "\nIf Mode of Retirement is Optional or TPPD Retired or " +
						" Posthumously Retired\n then Length of Service must be 20 yrs and above"; 
				noTxtfield++;
			}
		
		}
	
	
	// Pension and lump sum run the same four checks. CAL skips the years check and adds the
	// leave-credit rules.
	switch(flag)
	{
	case Datas2019.PENSION_BENEFITS:
		
		boolean blnRank= TextUtils.isEmpty(rank);
		
		if(rank.equalsIgnoreCase("Present Rank") |(blnRank)){

			Err+=  "\n Rank is Empty";
			noTxtfield++;
			
		}
		
		if(TextUtils.isEmpty(modeRet)|
		   modeRet.equalsIgnoreCase("Mode of Retirement")){
			Err+= "\n Mode of Retirement is Empty";
			noTxtfield++;
		}
		
		
		if(TextUtils.isEmpty(yr)|
		   yr.equalsIgnoreCase("Years")){
			Err+= "\n Length of Service in Years is Empty";
			noTxtfield++;
		}
	    if(TextUtils.isEmpty(longPay)|
	    		longPay.equalsIgnoreCase("Longevity Pay")){
				Err+= "\n Long Pay is Empty";
				noTxtfield++;
			}
		
		break;
	case Datas2019.LUMPSUM_GRATUITY_BENEFITS:

		blnRank= TextUtils.isEmpty(rank);
		
		if(rank.equalsIgnoreCase("Present Rank") |(blnRank)){

			Err+=  "\n Rank is Empty";
			noTxtfield++;
			
		}

		if(TextUtils.isEmpty(modeRet)|
		   modeRet.equalsIgnoreCase("Mode of Retirement")){
			Err+= "\n Mode of Retirement is Empty";
			noTxtfield++;
		}
	    
		if(TextUtils.isEmpty(yr)|
		   yr.equalsIgnoreCase("Years")){
			Err+= "\n Length of Service in Years is Empty";
			noTxtfield++;
		}
	    if(TextUtils.isEmpty(longPay)|
	    		longPay.equalsIgnoreCase("Longevity Pay")){
				Err+= "\n Long Pay is Empty";
				noTxtfield++;
			}
					
		break;
	case Datas2019.CAL_BENEFITS:
	
		blnRank= TextUtils.isEmpty(rank);
		
		if(rank.equalsIgnoreCase("Present Rank") |(blnRank)){

			Err+=  "\n Rank is Empty";
			noTxtfield++;
			
		}
		
		if(TextUtils.isEmpty(modeRet)|
		   modeRet.equalsIgnoreCase("Mode of Retirement")){
			Err+= "\n Mode of Retirement is Empty";
			noTxtfield++;
		}
	    
		if(TextUtils.isEmpty(longPay)|
	    		longPay.equalsIgnoreCase("Longevity Pay")){
				Err+= "\n Long Pay is Empty";
				noTxtfield++;
			}
		// Blank or whitespace-only leave credits skip all leave-credit rules.
		if(!(TextUtils.isEmpty(leaveCredits.trim()))){
		
			// With no service length chosen at all, the entry is checked against the long pay band
			// instead of the length of service.
			if(selYr.equalsIgnoreCase("Years") & selMonth.equalsIgnoreCase("Months") & selDay.equalsIgnoreCase("Days"))
				{
					if(!longPay.equalsIgnoreCase("Longevity Pay"))
					{	
						boolean blnLongPay = isValidLeaveCreditBasedOnLongPay(longPay,leaveCredits);
						if(!blnLongPay){
								Err+="\nEarned Leave Credits is invalid for the selected Long Pay\n";
								Err+="\tValid Entries are the following:\n";
								Err+="\t\tNo Long Pay: Leave Credits between 0 to 149.90\n";
								Err+="\t\t1st Long Pay: Leave Credits between 150 to 299.90\n";
								Err+="\t\t2nd Long Pay: Leave Credits between 300 to 449.90\n";
								Err+="\t\t3rd Long Pay: Leave Credits between 450 to 599.90\n";
								Err+="\t\t4th Long Pay: Leave Credits between 600 to 749.90\n";
								Err+="\t\t5th Long Pay: Leave Credits between 750 to 1229.90\n";
							
								noTxtfield++;	
								}
					}

					else {			
						if(!(!yr.equalsIgnoreCase("Years") &
						   !month.equalsIgnoreCase("Months") &
						   !day.equalsIgnoreCase("Days")) ) 
							{
							}else{
					
									Datas2019 data =new Datas2019();
									String lc = data.getLeaveCredits(yr,month,day);
									if(!lc.equalsIgnoreCase(leaveCredits)) {
																			
										noTxtfield++;	
										Err+="\n Earned Leave Credits is invalid for the selected Length of Service";
										}	
							}
						}
					
				}else 
				{
						// If any part of the service length is chosen, the entry must not exceed
						// the table value for that length, and the error message quotes that
						// value.
						if(!isValidLeaveCreditBasedOnLOS(selYr,selMonth,selDay, leaveCredits))
						{
							Datas2019 data =new Datas2019();
							leaveCredits=data.getLeaveCredits(selYr,selMonth,selDay);
							Err+="\nEarned Leave Credits must be "  + 
									leaveCredits + " or below for the selected Length of Service";
							noTxtfield++;	

						}
				}
		}
		break;	
	}
	
	if(noTxtfield>0) {
		
		// For example, three failures give the plural header followed by three lines, while one
		// failure keeps the singular header.
		if(noTxtfield>1) cr = "Please fill up and/or correct the following entries: ";
		Err = cr + Err;
		
		dialogBuilder.setMessage(Err);
	  	dialogBuilder.setTitle("Input Error");
		dialogBuilder.setIcon(R.drawable.error);
		dialogBuilder.setCancelable(true);
	   
		 dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
			     	 public void onClick(DialogInterface dialog,int id)
			     		{
			     		 	dialog.cancel();
			     		}
			    	});
			    
		AlertDialog alert = dialogBuilder.create();
		alert.show();
		View lnresLayout = findViewById(R.id.resultLayout);
		
		lnresLayout.setVisibility(View.INVISIBLE);
		btn_Details.setVisibility(View.INVISIBLE);
		bReturnVal= false;
		
	}else{
 		
		View lnresLayout = findViewById(R.id.resultLayout);
		lnresLayout.setVisibility(View.VISIBLE);
		// Details stays hidden for mode 6 unless the benefit is CAL, matching the Details handler,
		// which opens no lump-sum or gratuity screen in mode 6.
		if(selModeRet.equalsIgnoreCase( Datas2019.RetirementMode[6])
			    	& flag!=Datas2019.CAL_BENEFITS){
			btn_Details.setVisibility(View.INVISIBLE);
		}else
			btn_Details.setVisibility(View.VISIBLE);
		bReturnVal= true;
	}
	return (bReturnVal);
	}


private boolean isValidLeaveCreditBasedOnLOS(String yr,String mnth,String dy,String leaveCr){
	boolean blnRetVal = false;
	Datas2019 data =new Datas2019();
	// Gets the maximum leave credits for the given service length as text from Datas2019. If it is
	// 150, for example, an entry of 120.5 passes and 150.5 fails.
	String lvCredits=data.getLeaveCredits(yr,mnth,dy);
	
	// Text that is not a number, such as a lone ".", is invalid. Equal values count as valid,
	// because the test is <= 0.
	try {
		Double dblLcLOS =Double.parseDouble(lvCredits);
		Double dblLc = Double.parseDouble(leaveCr);
		blnRetVal= dblLc.compareTo(dblLcLOS)<=0;
	} catch (NumberFormatException e) {
		blnRetVal = false;
	}
	
	return blnRetVal;
}

/**
 * Checks only an upper bound per long-pay band, on the integer part of the entry. 149.9 truncates
 * to 149, which is valid for LP0, while 150 is not. No lower bound is tested, so 10 passes for
 * LP3. For LP5, 1229.9 truncates to 1229, which is valid, while 1230 is not. Text that is not a
 * number is invalid.
 */
private boolean isValidLeaveCreditBasedOnLongPay(String longPay, String leaveCr){
	boolean blnRetVal = false;
	
	Datas2019.LongPayType ntrLP = Datas2019.LongPayType.toOrd(longPay);
	int lc;
	try {
		lc = (int)Double.parseDouble(leaveCr);
	} catch (NumberFormatException e) {
		return false;
	}
	
	// Any band not listed here leaves the result false.
	switch(ntrLP){
		case LP0:
			if(lc<150) blnRetVal=true;
			break;
		case LP1:
			if(lc<300) blnRetVal=true;
			break;
		case LP2:
			if(lc<450) blnRetVal=true;
			break;
		case LP3:
			if(lc<600) blnRetVal=true;
			break;
		case LP4:
			if(lc<750) blnRetVal=true;
			break;
		case LP5:
			if(lc<1230) blnRetVal=true;
			break;
			
	}
	return blnRetVal;
}

public void hideKeyboard(View view) {
    InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
    // Uses the window token of the view that lost focus; flag 0 requests no special hide options.
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
}

@Override
public void onBackPressed() {
	// Finishes this screen before going home, so back navigation from home does not return here.
	finish();
	startActivity(new Intent(this, HomeActivity.class));
}

/**
 * Required by the interface the class declares; each spinner gets its own listener in onCreate.
 */
@Override
public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	
}

@Override
public void onNothingSelected(AdapterView<?> arg0) {
	
}
}
