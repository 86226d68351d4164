/*
 * Shows the lump-sum breakdown sent by the launching screen. onCreate sets the
 * show_details_lumpsum layout and passes eleven string extras from the Intent to
 * UIHelper.displayText, each with its own view id. The first ten keys are the same ones
 * ShowDetailsMonthlyPension reads; lumpSum is the only extra key.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.os.Bundle;

import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class ShowDetailsLumpSum extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_details_lumpsum);

        // Each line fetches its value by key again. A missing key shows as "null" because
        // String.valueOf of a null String returns that text.
        UIHelper.displayText(this, R.id.tvLS_Rank, String.valueOf(this.getIntent().getExtras().getString("selRank")));
        UIHelper.displayText(this, R.id.tvLS_RankPurpose, String.valueOf(this.getIntent().getExtras().getString("NextRank")));
        UIHelper.displayText(this, R.id.tvLS_RetMode, String.valueOf(this.getIntent().getExtras().getString("RetMode")));
        UIHelper.displayText(this, R.id.tvLS_LongevityPay, String.valueOf(this.getIntent().getExtras().getString("LongPay")));
        UIHelper.displayText(this, R.id.tvLS_BasePay, String.valueOf(this.getIntent().getExtras().getString("BasePay")));
        UIHelper.displayText(this, R.id.tvLS_LongPay, String.valueOf(this.getIntent().getExtras().getString("LongPayAmt")));
        UIHelper.displayText(this, R.id.tvLS_BasePayLongPay, String.valueOf(this.getIntent().getExtras().getString("sumBasePayLongPay")));
        UIHelper.displayText(this, R.id.tvLS_PercentAlloc, String.valueOf(this.getIntent().getExtras().getString("percentAllocToSvc")));
        UIHelper.displayText(this, R.id.tvLS_LOS, String.valueOf(this.getIntent().getExtras().getString("LOS")));
        // monthlyPension is displayed here next to the lump-sum result, so the sender must include
        // it as well as lumpSum.
        UIHelper.displayText(this, R.id.tvLS_MonthlyPension, String.valueOf(this.getIntent().getExtras().getString("monthlyPension")));
        UIHelper.displayText(this, R.id.tvLS_LumpSum_Result, String.valueOf(this.getIntent().getExtras().getString("lumpSum")));

        }
}
