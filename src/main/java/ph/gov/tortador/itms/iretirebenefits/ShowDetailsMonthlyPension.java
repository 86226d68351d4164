/*
 * Shows the monthly pension breakdown handed over by the launching screen. Once the
 * show_details_monthlypension layout is set, onCreate passes ten string extras from the Intent to
 * UIHelper.displayText, each with a view id from that layout, and the monthlyPension extra is the
 * result shown last.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.os.Bundle;

import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class ShowDetailsMonthlyPension extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_details_monthlypension);

        // The Intent must carry extras, since getExtras() returns null otherwise. Keys absent from
        // them come back null from getString and are shown as the text "null".
        UIHelper.displayText(this, R.id.tvMP_Rank, String.valueOf(this.getIntent().getExtras().getString("selRank")));
        UIHelper.displayText(this, R.id.tvMP_RankPurpose, String.valueOf(this.getIntent().getExtras().getString("NextRank")));
        UIHelper.displayText(this, R.id.tvMP_RetMode, String.valueOf(this.getIntent().getExtras().getString("RetMode")));
        UIHelper.displayText(this, R.id.tvMP_LongevityPay, String.valueOf(this.getIntent().getExtras().getString("LongPay")));
        UIHelper.displayText(this, R.id.tvMP_BasePay, String.valueOf(this.getIntent().getExtras().getString("BasePay")));
        UIHelper.displayText(this, R.id.tvMP_LongPay, String.valueOf(this.getIntent().getExtras().getString("LongPayAmt")));
        UIHelper.displayText(this, R.id.tvMP_BasePayLongPay, String.valueOf(this.getIntent().getExtras().getString("sumBasePayLongPay")));
        // percentAllocToSvc and LOS are shown exactly as sent; no percentage or length is worked
        // out here.
        UIHelper.displayText(this, R.id.tvMP_PercentAlloc, String.valueOf(this.getIntent().getExtras().getString("percentAllocToSvc")));
        UIHelper.displayText(this, R.id.tvMP_LOS, String.valueOf(this.getIntent().getExtras().getString("LOS")));
        UIHelper.displayText(this, R.id.tvMP_MonthlyPension_Result, String.valueOf(this.getIntent().getExtras().getString("monthlyPension")));

        }
}
