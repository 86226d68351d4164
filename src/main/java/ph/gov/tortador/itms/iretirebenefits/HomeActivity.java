/*
 * Runs the main menu screen. onCreate parses three web Uris into static fields and routes three
 * link buttons to this activity's own onClick, which picks the Uri by view id and opens it with
 * ACTION_VIEW. Six other buttons get anonymous listeners that start other screens. Five of them
 * also switch to a "clicked" drawable first, and onResume puts those five back to their default
 * drawables when the user returns. onBackPressed exits only on a second press within two seconds,
 * using a static flag that a delayed Handler task clears.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class HomeActivity extends Activity implements View.OnClickListener{
	
	/**
	 * These static Uri fields are shared by all instances and are parsed again on every onCreate.
	 */
	private static Uri LinkTextFB;
	private static Uri LinkTextTwitter;
	private static Uri LinkPRBSWeb;
	Button btnFB;
	Button btnTwitter;
	Button btnPRBS;
	/**
	 * This flag is static, so it outlives a single instance until the delayed reset clears it.
	 */
	private static boolean back_pressed;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		// PRBS social media Links
		LinkTextFB = Uri.parse("https://www.facebook.com/pension.office?fref=ts");
		LinkTextTwitter = Uri.parse("https://twitter.com/pensionoffice");
		LinkPRBSWeb = Uri.parse("http://www.pension-office.example");
		
		btnFB = (Button) findViewById(R.id.btnFB);
		btnTwitter = (Button) findViewById(R.id.btnTwitter);
		btnPRBS = (Button) findViewById(R.id.btnPRBS);
		
		btnFB.setOnClickListener(this);
		btnTwitter.setOnClickListener(this);
		btnPRBS.setOnClickListener(this);
		
		final Button btnCompute =(Button) findViewById (R.id.btnCalculator);
		final Button btnProcess = (Button) findViewById(R.id.btnRetProcessing);
		final Button btnProcReq = (Button) findViewById(R.id.btnProcRqmt);
		final Button btnLawsProv = (Button) findViewById(R.id.btnLawsProvision);
		final Button btnReachUs = (Button) findViewById(R.id.btnReachUs);
		final Button btnAppInfo = (Button) findViewById(R.id.btnAppInfo);
		btnCompute.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The "clicked" background stays on until onResume replaces it.
				btnCompute.setBackgroundResource(R.drawable.btn_computation_clicked);
				Intent i = new Intent(HomeActivity.this, MainActivity.class);
				startActivity(i);
			}		
		});
		
		btnProcess.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				btnProcess.setBackgroundResource(R.drawable.btn_retproc_clicked);
				Intent i = new Intent(HomeActivity.this, RetProc.class);
				startActivity(i);			}
		});
		
		btnProcReq.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				btnProcReq.setBackgroundResource(R.drawable.btn_procrqmt_clicked);
				Intent i = new Intent(HomeActivity.this, ProcReq.class);
				startActivity(i);			}
		});
		
		btnLawsProv.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				btnLawsProv.setBackgroundResource(R.drawable.btn_lawsprov_clicked);
				Intent i = new Intent(HomeActivity.this, LawsProv.class);
				startActivity(i);				
			}
		});
		
		btnReachUs.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				btnReachUs.setBackgroundResource(R.drawable.btn_you_may_contact_us_clicked);
				Intent i = new Intent(HomeActivity.this, HowToReachUS.class);
				startActivity(i);				
			}
		});
		
		// This button keeps its background, so onResume has nothing to reset for it.
		btnAppInfo.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View arg0) {
				Intent i = new Intent (HomeActivity.this, AppInfo.class);
				startActivity(i);
			}
		});
		
	
    }
	
	@Override
	public void onClick(View v) {
		Intent Browser;
		// Only the three link buttons are registered with this listener, and any other id falls
		// through the switch with no action.
		int x = v.getId();
		
		switch (x){
		case R.id.btnFB:
			// If no app on the device can handle ACTION_VIEW for the Uri, startActivity throws
			// ActivityNotFoundException.
			Browser = new Intent(Intent.ACTION_VIEW, LinkTextFB);
			startActivity(Browser);
			break;
		case R.id.btnTwitter:
			Browser = new Intent(Intent.ACTION_VIEW, LinkTextTwitter);
			startActivity(Browser);
			break;
		case R.id.btnPRBS:
			Browser = new Intent(Intent.ACTION_VIEW, LinkPRBSWeb);
			startActivity(Browser);
			break;
		}		
	}	
	@Override
	protected void onResume() {
	    super.onResume();

	    final Button btnCompute = (Button) findViewById(R.id.btnCalculator);
	    // The buttons are looked up by id again because onCreate kept them only as local
	    // variables.
	    btnCompute.setBackgroundResource(R.drawable.btn_computation_def);	     
	    final Button btnProcess = (Button) findViewById(R.id.btnRetProcessing);
	    btnProcess.setBackgroundResource(R.drawable.btn_retproc_def);
	    final Button btnProcReq = (Button) findViewById(R.id.btnProcRqmt);
	    btnProcReq.setBackgroundResource(R.drawable.btn_procrqmt_def);
	    final Button btnLawsProv = (Button) findViewById(R.id.btnLawsProvision);
	    btnLawsProv.setBackgroundResource(R.drawable.btn_lawsprov_def);
	    final Button btnReachUs = (Button) findViewById(R.id.btnReachUs);
	    btnReachUs.setBackgroundResource(R.drawable.btn_you_may_contact_us_def);
	}

	@Override
	public void onBackPressed()
	{
	    // A second press while the flag is still set lets the default back behaviour finish the
	    // activity.
	    if (back_pressed)
	    {
	        super.onBackPressed();
	        return;
	    }
	    back_pressed = true;
	    Toast.makeText (this, "Press again to exit.", Toast.LENGTH_SHORT).show ();
	    // For example, a press at 0 s shows the toast and a press at 1.5 s exits, but a press at
	    // 2.5 s finds the flag cleared and only shows the toast again.
	    new Handler().postDelayed (new Runnable() { public void run () { back_pressed = false; } }, 2000);
	}
}
