/*
 * Shows the CAL breakdown passed in by the launching screen. onCreate loads the
 * show_details_cal2019 layout, then reads nine string extras from the Intent and hands each one to
 * UIHelper.displayText with a view id from that layout. Nothing is computed here; every value
 * arrives as a string and is shown as sent.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.os.Bundle;

import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class ShowDetailsCAL2019 extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_details_cal2019);

        // The Intent must carry extras, because getExtras() returns null when there are none. A
        // key absent from the extras makes getString return null, which String.valueOf turns into
        // the text "null" rather than passing null on.
        UIHelper.displayText(this, R.id.tvCAL_Rank, String.valueOf(this.getIntent().getExtras().getString("selRank")));
        UIHelper.displayText(this, R.id.tvCAL_RankPurpose, String.valueOf(this.getIntent().getExtras().getString("NextRank")));
        UIHelper.displayText(this, R.id.tvCAL_LongevityPay, String.valueOf(this.getIntent().getExtras().getString("LongPay")));
        UIHelper.displayText(this, R.id.tvCAL_BasePay, String.valueOf(this.getIntent().getExtras().getString("BasePay")));
        UIHelper.displayText(this, R.id.tvCAL_LongPay, String.valueOf(this.getIntent().getExtras().getString("LongPayAmt")));
        UIHelper.displayText(this, R.id.tvCAL_BasePayLongPay, String.valueOf(this.getIntent().getExtras().getString("sumBasePayLongPay")));
        UIHelper.displayText(this, R.id.tvCAL_LOS, String.valueOf(this.getIntent().getExtras().getString("LOS")));
        UIHelper.displayText(this, R.id.tvCAL_LeaveCredits, String.valueOf(this.getIntent().getExtras().getString("LeaveCredits")));
        UIHelper.displayText(this, R.id.tvCAL_CAL_Result, String.valueOf(this.getIntent().getExtras().getString("CALAmt")));

        }
}
