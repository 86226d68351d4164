package ph.gov.tortador.itms.iretirebenefits;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

/**
 * Tab screen holding a single tab that runs TabLaws1Activity, plus a button back to HomeActivity.
 */
public class LawsProv extends TabActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laws_prov_layout);
		
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost();  // The activity TabHost
		TabHost.TabSpec spec;  // Resuable TabSpec for each tab
		Intent intent;  // Reusable Intent for each tab
		
		// Home Button
		Button btnHome =(Button) findViewById (R.id.btnReachUs);
		
		btnHome.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View arg0) {
				Intent i = new Intent (LawsProv.this, HomeActivity.class);
				startActivity(i);
			}
		});
			
		
		// Create an Intent to launch an Activity for the tab (to be reused)
		intent = new Intent().setClass(this, TabLaws1Activity.class);
		
		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("Android").setIndicator("",
				res.getDrawable(R.drawable.icon_docreq_config)).setContent(intent);
		tabHost.addTab(spec);
		
		// Only one tab is added, so 0 is the only valid index here.
		tabHost.setCurrentTab(0);
	}



}
