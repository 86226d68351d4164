/*
 * Shows a static checklist of retirement-benefit requirements as an expandable list and offers a
 * button that opens HomeActivity. onCreate inflates the layout, wires the button, calls
 * prepareListData to fill the header list and the header-to-rows map, and then hands both to
 * ExpandableListAdapter for the list view. The two collections are shared state: the adapter and
 * the child-click handler read the same objects that prepareListData builds. A child click looks
 * up the header text at the group position, then uses that text as the key for the row list.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProcReq extends Activity {
	
	/**
	 * Built once in onCreate from listDataHeader and listDataChild, so it needs both filled before
	 * it is constructed.
	 */
	ExpandableListAdapter listAdapter;
	ExpandableListView expListView;
	/**
	 * Group titles in display order; a group's position in the list view equals its index here.
	 */
	List<String> listDataHeader;
	/**
	 * Keyed by the exact header string, so each key must match its entry in listDataHeader
	 * character for character or the child lookup returns null.
	 */
	HashMap<String, List<String>> listDataChild;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated layout must contain both btnReachUs and lvExp, since both are looked up by
		// id below without a null check.
		setContentView(R.layout.proc_req_layout);

		Button btnStart = (Button) findViewById(R.id.btnReachUs);
		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts HomeActivity with a plain intent and does not call finish, so this screen
				// stays on the back stack.
				Intent intent = new Intent(ProcReq.this, HomeActivity.class);
				startActivity(intent);

			}
		});
		
		expListView = (ExpandableListView) findViewById(R.id.lvExp);

		// preparing list data
		prepareListData();

		// prepareListData must run first because it assigns the two fields; before that call they
		// are null.
		listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

		// setting list adapter
		expListView.setAdapter(listAdapter);
		
		// Listview Group click listener
		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
						int groupPosition, long id) {
					// Returning false leaves the click unconsumed, so the list still does its own
					// expand and collapse of the group.
					return false;
				}
			});

			// Listview Group expanded listener
			expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				// Registered with an empty body, so expanding a group triggers nothing beyond the
				// list's own behaviour.
				@Override
				public void onGroupExpand(int groupPosition) {
				}
			});

			// Listview Group collapsed listener
			expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
				@Override
				public void onGroupCollapse(int groupPosition) {
				}
			});

			// Listview on child click listener
			expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView parent, View v,
						int groupPosition, int childPosition, long id) {
					// Joins header and row with " : "; for group 0, row 0 the toast reads
					// "LUMPSUM/GRATUITY(COMPULSORY/OPTIONAL/TPPD) : 1.  Retirement Order ". Blank
					// rows and label rows are clickable too and produce the same kind of toast.
					Toast.makeText(
							getApplicationContext(),
							listDataHeader.get(groupPosition)
									+ " : "
									+ listDataChild.get(
											listDataHeader.get(groupPosition)).get(
											childPosition), Toast.LENGTH_SHORT)
							.show();
					// Not consumed, so any default handling of the child click still runs after
					// the toast.
					return false;
				}
			});
			
		// Same view id as btnStart, so this setOnClickListener replaces the listener set earlier;
		// both open HomeActivity.
		Button btnReachUs = (Button) findViewById(R.id.btnReachUs);
		btnReachUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ProcReq.this, HomeActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/*
	 * Preparing the list data
	 */
	private void prepareListData() {
		// New collections on every call, so running this again replaces the previous content
		// rather than appending to it.
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeader.add("LUMPSUM/GRATUITY(COMPULSORY/OPTIONAL/TPPD)");
		listDataHeader.add("COMMUTATION OF ACCUMULATED LEAVE (COMPULSORY/OPTIONAL/TPPD/SEPARATION)");
		listDataHeader.add("OUTRIGHT PENSION (COMPULSORY/OPTIONAL/TPPD)");
		listDataHeader.add("SURVIVORSHIP (POSTHUMOUSLY RETIRED/SEPARATED)");
		listDataHeader.add("TRANSFER OF PENSION (DECEASED RETIREE)");

		// Adding child data
		List<String> lumpsum = new ArrayList<String>();
		// The item numbers are part of the display text, not computed, so inserting a requirement
		// means renumbering the later strings by hand.
		lumpsum.add("1.  Retirement Order ");
		lumpsum.add("2.  Updated Service Record ");
		lumpsum.add("3.  Latest Promotion Order ");
		lumpsum.add("4.  DC Clearance");
		lumpsum.add("5.  DL Clearance ");
		lumpsum.add("6.  RSAO Clearance (Turn-In Slip) ");
		lumpsum.add("7.  LSS Clearance ");
		lumpsum.add("8.  FED Clearance ");
		lumpsum.add("9.  DLOD Clearance ");
		lumpsum.add("10. NAPOLCOM Clearance ");
		lumpsum.add("11. OMBUDSMAN Clearance ");
		lumpsum.add("12. Certificate of Last Payment (CLP) ");
		lumpsum.add("13. Latest Statement of Assets, Liabilities and Net Worth (SALN) ");
		lumpsum.add("14. Two(2) 2x2 ID Picture with name tag ");
		lumpsum.add("15. Account Information from Land Bank of the Philippines (ST 1) ");
		
		// Adding child data
		List<String> commutation = new ArrayList<String>();
		// Leading spaces pad single-digit numbers so they line up with the two-digit ones further
		// down.
		commutation.add("  1.  Retirement/Phosthumous Order ");
		commutation.add("  2.  Commutation Order ");
		commutation.add("  3.  Updated Service Record ");
		commutation.add("  4.  Breakdown of Leave Credits  ");
		commutation.add("  5.  Latest Promotion Order ");
		commutation.add("  6.  DC Clearance ");
		commutation.add("  7.  DL Clearance ");
		commutation.add("  8.  Non-Money and Property Accountability ");
		commutation.add("  9.  Authorization (Affidavit Form) to deduct all financial obligation ");
		commutation.add(" 10. Two(2) 2x2 ID Picture with name tag (submitted by the Retiree/PNP member ");
		commutation.add(" 11. Statement of Assets, Liabilities and Net Worth (SALN) of Preceding Year ");
		commutation.add(" 12. Certificate of Last Payment (CLP) ");
		// A blank string still becomes a row; it serves as a visual gap before the following label
		// row.
		commutation.add(" ");
		// Label rows such as this are ordinary children, with no different treatment from numbered
		// items.
		commutation.add("For Deceased PNP Personnel: ");
		commutation.add(" 13. Death Certificate (with O.R.) ");
		commutation.add(" 14. Approved LOD Board Proceedings ");
		commutation.add(" ");
		commutation.add("If Single: ");
		commutation.add(" 15. Marriage Contract of Parents (with O.R.) ");
		commutation.add(" 16. Certificate of Singleness (with O.R.) ");

		// Adding child data
		List<String> transfer = new ArrayList<String>();
		// Despite its name, this list is stored under the third header, "OUTRIGHT PENSION", by the
		// put calls at the end.
		transfer.add("1.  Retirement Order ");
		transfer.add("2.  Updated Service Record ");
		transfer.add("3.  Latest Promotion Order ");
		transfer.add("4.  DC Clearance");
		transfer.add("5.  DL Clearance ");
		transfer.add("6.  RSAO Clearance (Turn-In Slip) ");
		transfer.add("7.  LSS Clearance ");
		transfer.add("8.  FED Clearance ");
		transfer.add("9.  DLOD Clearance ");
		transfer.add("10. NAPOLCOM Clearance ");
		transfer.add("11. OMBUDSMAN Clearance ");
		transfer.add("12. Certificate of Last Payment (CLP) ");
		transfer.add("13. Latest Statement of Assets, Liabilities and Net Worth (SALN) ");
		transfer.add("14. Two(2) 2x2 ID Picture with name tag ");
		transfer.add("15. TAffidavit stating that he/she is waiving his/her right to payment of the three (3) years lumpsum and opting to be paid through outright/direct pension ");
		transfer.add("16. Account Information from Land Bank of the Philippines (ST 1) ");
	
		// Adding child data
		List<String> surv = new ArrayList<String>();
		surv.add("  1.  Posthumous Order ");
		surv.add("  2.  Updated Service Record ");
		surv.add("  3.  Approved LOD Board Proceedings ");
		surv.add("  4.  Investigation Report re Death of PNP Personnel  ");
		surv.add("  5.  Latest Promotion Order ");
		surv.add("  6.  Certificate of Last Payment (CLP) ");
		surv.add("  7.  Latest Statement of Assets, Liabilities and Net Worth (SALN) ");
		surv.add("  8.  Two(2) 2x2 ID Picture of PNP personnel & Dependents (with signature at the back) ");
		surv.add("  9.  Certificate of Legal Beneficiary (CLB) ");
		// The tab characters only indent the text; the data stays a flat list with two levels
		// (group and row), so sub-requirements are not real children of item 9.
		surv.add(" \t\tSub-requirements ");
		surv.add(" \t\tIf Single: ");
		surv.add(" \t\t - Marriage Contract of Parents (with O.R.)  ");
		surv.add(" \t\t - Certificate of Singleness (with O.R.) ");
		surv.add(" \t\tIf Married: ");
		surv.add(" \t\t - Certificate of No Marriage (CENOMAR) of PNP personnel (with O.R.)  ");
		surv.add(" \t\t - Certificate of No Marriage (CENOMAR) of Wife/Husband (with O.R.)  ");
		surv.add(" \t\t - Death Certificate (with O.R.)  ");
		surv.add(" \t\t - Marriage Contract (with O.R.)  ");
		surv.add(" \t\t - Birth Certificate of Wife/Husband (with O.R.)  ");
		surv.add(" \t\t - Birth Certificate of Dependent Children (with O.R.)  ");
		surv.add(" 10. Decree of Entitlement and Distribution ");
		surv.add(" \t\tSub-requirements ");
		surv.add(" \t\t - Certificate of Legal Beneficiary (CLB) ");
		surv.add(" \t\tIf Married: ");
		surv.add(" \t\t - Certificate of No Marriage (CENOMAR) of PNP personnel (with O.R.)  ");
		surv.add(" \t\t - Certificate of No Marriage (CENOMAR) of Wife/Husband (with O.R.)  ");
		surv.add(" \t\t - Death Certificate (with O.R.)  ");
		surv.add(" \t\t - Marriage Contract (with O.R.)  ");
		surv.add(" \t\t - Birth Certificate of Wife/Husband (with O.R.)  ");
		surv.add(" \t\t - Birth Certificate of Dependent Children (with O.R.)  ");
	
		// Adding child data
		List<String> transfer2 = new ArrayList<String>();
		transfer2.add("  1.  Affidavit of Authenticity on the submitted documents (Notarized)  ");
		transfer2.add("  2.  Retirement Order ");
		transfer2.add("  3.  Service Record ");
		transfer2.add("  4.  Lump Sum Voucher/ Retirement Gratuity Voucher ");
		transfer2.add("  5.  Computation of Lump Sum/Retirement Gratuity ");
		transfer2.add("  6.  Certificate of Last Payment (CLP)  ");
		transfer2.add("  7.  Certificate of Legal Beneficiary (CLB) ");
		transfer2.add(" \t\tSub-requirements ");
		transfer2.add(" \t\tIf Single: ");
		transfer2.add(" \t\t - Marriage Contract of Parents (with O.R.)  ");
		transfer2.add(" \t\t - Certificate of Singleness (with O.R.) ");
		transfer2.add(" \t\tIf Married: ");
		transfer2.add(" \t\t - Certificate of No Marriage (CENOMAR) of PNP personnel (with O.R.)  ");
		transfer2.add(" \t\t - Certificate of No Marriage (CENOMAR) of Wife/Husband (with O.R.)  ");
		transfer2.add(" \t\t - Death Certificate (with O.R.)  ");
		transfer2.add(" \t\t - Marriage Contract (with O.R.)  ");
		transfer2.add(" \t\t - Birth Certificate of Wife/Husband (with O.R.)  ");
		transfer2.add(" \t\t - Birth Certificate of Dependent Children (with O.R.)  ");
		transfer2.add("   8. Decree of Entitlement and Distribution ");
		transfer2.add(" \t\tSub-requirements ");
		transfer2.add(" \t\t - Certificate of Legal Beneficiary (CLB) ");
		transfer2.add("   9.  Photocopy of any valid IDs (SSS, GSIS, Postal ID, Passport, Voter's ID, PNP Dependent ID, Senior Citizen's ID and other Government issued IDs) ");
		transfer2.add("  10.  Two(2) 2x2 ID Picture of Retiree  ");
		transfer2.add("  11.  Two(2) 2x2 ID Picture of Husband/Wife  ");
		// A note shown as a plain row; it refers to the numbered items above only by its text.
		transfer2.add(" \tNote: Requirements 2-6 will be provided by PRBS ");
		transfer2.add("  ");
		transfer2.add(" For Deceased PNP Personnel: ");
		transfer2.add("  12.  Death Certificate (with O.R.)  ");
		transfer2.add("  13.  Approved LOD Board Proceedings  ");
		transfer2.add(" \t\tIf Single: ");
		transfer2.add(" \t\t - Marriage Contract of Parents (with O.R.)  ");
		transfer2.add(" \t\t - Certificate of Singleness (with O.R.) ");
		transfer2.add(" \t\tIf Married: ");
		transfer2.add(" \t\t - Certificate of No Marriage (CENOMAR) of PNP personnel (with O.R.)  ");
		transfer2.add(" \t\t - Certificate of No Marriage (CENOMAR) of Wife/Husband (with O.R.)  ");
		transfer2.add(" \t\t - Death Certificate (with O.R.)  ");
		transfer2.add(" \t\t - Marriage Contract (with O.R.)  ");
		transfer2.add(" \t\t - Birth Certificate of Wife/Husband (with O.R.)  ");
		transfer2.add(" \t\t - Birth Certificate of Dependent Children (with O.R.)  ");
	
		
		// Pairs each list with a header by index, so the order of the header adds above decides
		// which checklist appears under which title. Two identical header strings would share one
		// key, and the later put would overwrite the earlier list.
		listDataChild.put(listDataHeader.get(0), lumpsum);
		listDataChild.put(listDataHeader.get(1), commutation);
		listDataChild.put(listDataHeader.get(2), transfer);
		listDataChild.put(listDataHeader.get(3), surv);
		listDataChild.put(listDataHeader.get(4), transfer2);
	}
}
