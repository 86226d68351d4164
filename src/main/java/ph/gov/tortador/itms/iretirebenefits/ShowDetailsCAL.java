/*
 * Shows a breakdown screen whose nine text views are filled from string extras on the launching
 * intent, covering rank, next rank, longevity pay, base pay, pay sums, length of service, leave
 * credits and the result amount; nothing is calculated here.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.os.Bundle;

import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class ShowDetailsCAL extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_details_cal);
		
		// The intent must carry extras, or getExtras returns null; String.valueOf turns any single
		// missing key into the text "null".
		UIHelper.displayText(this, R.id.tvCAL_Rank, String.valueOf(getIntent().getExtras().getString("selRank")));
		UIHelper.displayText(this, R.id.tvCAL_RankPurpose, String.valueOf(getIntent().getExtras().getString("NextRank")));
		UIHelper.displayText(this, R.id.tvCAL_LongevityPay, String.valueOf(getIntent().getExtras().getString("LongPay")));
		UIHelper.displayText(this, R.id.tvCAL_BasePay, String.valueOf(getIntent().getExtras().getString("BasePay")));
		UIHelper.displayText(this, R.id.tvCAL_LongPay, String.valueOf(getIntent().getExtras().getString("LongPayAmt")));
		UIHelper.displayText(this, R.id.tvCAL_BasePayLongPay, String.valueOf(getIntent().getExtras().getString("sumBasePayLongPay")));
		UIHelper.displayText(this, R.id.tvCAL_LOS, String.valueOf(getIntent().getExtras().getString("LOS")));
		UIHelper.displayText(this, R.id.tvCAL_LeaveCredits, String.valueOf(getIntent().getExtras().getString("LeaveCredits")));
		UIHelper.displayText(this, R.id.tvCAL_CAL_Result, String.valueOf(getIntent().getExtras().getString("CALAmt")));
	
	}
}
