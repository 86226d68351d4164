/*
 * Shows three icon-only tabs kept in step with a ViewPager whose pages come from TabsPagerAdapter,
 * plus a button that opens HomeActivity. Selecting a tab moves the pager to the same index, and
 * scrolling the pager sets the tab to the pager's current item. The tab position and page position
 * are treated as the same number.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

public class RetProc extends FragmentActivity implements TabHost.OnTabChangeListener,
ViewPager.OnPageChangeListener {


	/**
	 * Tabs here only select pages; each tab's own content comes from MyTabFactory.
	 */
	private TabHost mTabHost;
	private ViewPager mViewPager;
	private TabsPagerAdapter mAdapter;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ret_proc_layout);
		// Starts HomeActivity without finishing this screen.
		Button btnStart = (Button) findViewById(R.id.btnReachUs);
		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RetProc.this, HomeActivity.class);
				startActivity(intent);

			}
		});
		// Initialise ViewPager
		this.mViewPager = (ViewPager) findViewById(R.id.viewpager);
		// mViewPager is assigned just above, before tab setup, because onTabChanged reads it once
		// the listener is registered.
		this.initialiseTabHost();

		this.mAdapter = new TabsPagerAdapter(super.getSupportFragmentManager());
		this.mViewPager.setAdapter(this.mAdapter);
		this.mViewPager.setOnPageChangeListener(this); 
	}
	/**
	 * Adds a tab to the Tab Host
	 */
	private static void AddTab(RetProc activity, TabHost tabHost, TabHost.TabSpec tabSpec) {

		// Each tab receives its own MyTabFactory built from the activity; a TabSpec needs content
		// before addTab accepts it.
		tabSpec.setContent(new MyTabFactory(activity));
		tabHost.addTab(tabSpec);
	}

	@Override
	public void onTabChanged(String arg0) {
		//Tab changed, let's update the ViewPager accordingly
		int pos = this.mTabHost.getCurrentTab();
		this.mViewPager.setCurrentItem(pos);

	}

	/**
	 * TabsPageChangeListener
	 */
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// This runs repeatedly during a swipe and uses the pager's current item rather than the
		// callback arguments, so the tab follows the page that the pager reports as current.
		int pos = this.mViewPager.getCurrentItem();
		mTabHost.setCurrentTab(pos);
	}

	@Override
	public void onPageSelected(int arg0) {
	}

	private void initialiseTabHost() {
		Resources res = getResources();
		this.mTabHost = (TabHost)findViewById(android.R.id.tabhost);
		// A TabHost obtained through findViewById needs setup() before tabs can be added.
		mTabHost.setup();  
		// Each tab has an empty label and only an icon, and all three use the same tag " ". The
		// order of the three adds fixes tab indexes 0, 1 and 2, which map to the pager pages.
		AddTab(this, this.mTabHost, this.mTabHost.newTabSpec(" ").setIndicator("",
				res.getDrawable(R.drawable.icon_docreq_config))); 
		AddTab(this, this.mTabHost, this.mTabHost.newTabSpec(" ").setIndicator("",
				res.getDrawable(R.drawable.icon_officers_config)));
		AddTab(this, this.mTabHost, this.mTabHost.newTabSpec(" ").setIndicator("",
				res.getDrawable(R.drawable.icon_atm_conf)));

		// Registered after the three tabs are added, so onTabChanged, which moves the pager, runs
		// only on later tab changes.
		this.mTabHost.setOnTabChangedListener(this);
	}
}
