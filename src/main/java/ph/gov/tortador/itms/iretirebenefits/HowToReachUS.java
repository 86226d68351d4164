package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ph.gov.tortador.itms.iretirebenefits.db.Datas;
import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

/**
 * Contact screen. The website, Facebook and Twitter addresses show as links (autoLink in the
 * layout) that open in whichever app handles them.
 */
public class HowToReachUS extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to_reach_us_layout);

		// Home Button
		Button btnHome = (Button) findViewById(R.id.btnReachUs);

		btnHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(HowToReachUS.this, HomeActivity.class);
				startActivity(i);
			}
		});

		UIHelper.displayText(this, R.id.tvWebsite, Datas.PRBS_Website);
		UIHelper.displayText(this, R.id.tvFacebook, Datas.PRBS_FB);
		UIHelper.displayText(this, R.id.tvTwitter, Datas.PRBS_Twitter);
	}
}
