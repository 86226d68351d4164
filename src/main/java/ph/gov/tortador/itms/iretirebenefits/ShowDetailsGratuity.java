/*
 * Shows the gratuity breakdown handed over by the launching screen. After setting the
 * show_details_gratuity layout, onCreate passes eight string extras from the Intent to
 * UIHelper.displayText, each paired with a view id of that layout, without any calculation.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.os.Bundle;

import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class ShowDetailsGratuity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_details_gratuity);

        // Keys must match what the sender put in. An absent key yields null from getString, which
        // appears as "null" after String.valueOf, and an Intent with no extras at all makes
        // getExtras() return null.
        UIHelper.displayText(this, R.id.tvGRAT_Rank, String.valueOf(this.getIntent().getExtras().getString("selRank")));
        UIHelper.displayText(this, R.id.tvGRAT_RankPurpose, String.valueOf(this.getIntent().getExtras().getString("NextRank")));
        UIHelper.displayText(this, R.id.tvGRAT_RetMode, String.valueOf(this.getIntent().getExtras().getString("RetMode")));
        UIHelper.displayText(this, R.id.tvGRAT_LongevityPay, String.valueOf(this.getIntent().getExtras().getString("LongPay")));
        UIHelper.displayText(this, R.id.tvGRAT_BasePay, String.valueOf(this.getIntent().getExtras().getString("BasePay")));
        UIHelper.displayText(this, R.id.tvGRAT_LongPay, String.valueOf(this.getIntent().getExtras().getString("LongPayAmt")));
        UIHelper.displayText(this, R.id.tvGRAT_BasePayLongPay, String.valueOf(this.getIntent().getExtras().getString("sumBasePayLongPay")));
        UIHelper.displayText(this, R.id.tvGRAT_Gratuity_Result, String.valueOf(this.getIntent().getExtras().getString("gratuityAmount")));

        }
}
