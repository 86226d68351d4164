/*
 * Shows an information screen as an expandable list of three headings, each with one block of
 * text, plus a button that returns to HomeActivity. onCreate inflates the layout, calls
 * prepareListData to fill the shared header list and header-to-text map, then passes both to
 * ExpandableListAdapter and attaches it along with the list listeners. The child-click listener
 * reads those same fields, so prepareListData has to run before the adapter is built. Tapping a
 * text entry shows a short toast naming its heading and text.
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

public class AppInfo extends Activity{
	Button btnHome;
	ExpandableListAdapter listAdapter;
	ExpandableListView expListView;
	List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_info_layout);
		
		// Home Button
		Button btnHome =(Button) findViewById (R.id.btnReachUs);
		
		btnHome.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View arg0) {
				// No intent flags are set, so how this affects the back stack depends on
				// HomeActivity's launch mode.
				Intent i = new Intent (AppInfo.this, HomeActivity.class);
				startActivity(i);
			}
		});
		
		// get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
 
        // preparing list data
        prepareListData();
 
        // The adapter receives the lists filled just above; building it before prepareListData
        // would hand it null fields.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
 
        // setting list adapter
        expListView.setAdapter(listAdapter);
 
        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
 
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                    int groupPosition, long id) {
                // Returning false leaves the click unhandled, so ExpandableListView still expands
                // or collapses the group itself.
                return false;
            }
        });
 
        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
 
            // Expanding a group triggers no extra action.
            @Override
            public void onGroupExpand(int groupPosition) {
               
            }
        });
 
        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
 
            // Collapsing a group triggers no extra action.
            @Override
            public void onGroupCollapse(int groupPosition) {
                
            }
        });
 
        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
 
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                    int groupPosition, int childPosition, long id) {
                 // The text is looked up through the heading string, as heading + " : " + child
                 // text, e.g. group 2, child 0 gives "About this App : " followed by the feature
                 // description.
                 Toast.makeText(
                 getApplicationContext(),
                 listDataHeader.get(groupPosition)
                 + " : "
                 + listDataChild.get(
                 listDataHeader.get(groupPosition)).get(
                 childPosition), Toast.LENGTH_SHORT)
                 .show();
                // Returning false reports the child click as not consumed.
                return false;
            }
	});
	}
	
	/**
	 * Header order here is display order, and the map is keyed by heading text, so headings must
	 * be unique: a repeated heading would replace the earlier entry's list in the map.
	 */
	private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
 
        // Adding header data
        listDataHeader.add("About PRBS");
        listDataHeader.add("Objective of this App");
        listDataHeader.add("About this App");
        
 
        // Adding child data
        List<String> about_us = new ArrayList<String>();
        // The leading tab character indents the paragraph when it is shown.
        about_us.add("	PRBS is established as a one-stop shop National Administrative Support Unit to administer the retirement, separation and death benefits of PNP personnel & to implement the plans and programs to uplift the morale & welfare of PNP Pensioners & beneficiaries.");
        
        List<String> objective = new ArrayList<String>();
        objective.add("	The Project is an initiative of PCSUPT MARIO LOPEZ SANTOS, Director, ITMS addressing the concern of active and retired PNP personnel assigned outside Camp Crame queuing to PRBS to inquire about retirement benefits and status of claims. The instruction was translated into doable action by PSSUPT RAMON DIAZ VILLA, Deputy Director, ITMS. He organized a small group led by PCINSP CARLOS GOMEZ RIVERA and three (3) Android application developers.They created an Android Application for the PRBS that will provide retirement benefits information. The utilization of OJT students paved the way for the completion of the project.");
        
        List<String> app = new ArrayList<String>();
        // Embedded "\n" plus tab sequences turn this single child entry into a multi-line bulleted
        // list.
        app.add("The PNP Pension App is an Android application for smartphones that will provide information about PNP uniformed personnel retirement benefits with the following features:\n	-Retirement Benefits Computation;" +
        		"\n	-Information about Retirement Processing;" +
        		"\n	-Procedures and Requirement and" +
        		"\n	-Pertinent Laws and Provision on PNP Retirement.");
        
        // Keys come from listDataHeader.get(0..2), so each put must use the index of the matching
        // add above.
        listDataChild.put(listDataHeader.get(0), about_us); // Header, Child data
        listDataChild.put(listDataHeader.get(1), objective);
        listDataChild.put(listDataHeader.get(2), app);
}
		
}
