/*
 * Shows fourteen numbered processing steps, each expanding to a "Function: " label and one
 * description line. This is a standalone Activity that sets tab3_activity_layout itself in
 * onCreate. It then finds the ExpandableListView, builds the headers and the header-to-lines map
 * with prepareListData, gives both to ExpandableListAdapter and installs listeners. The
 * child-click listener reads the same two fields, so they must be filled before the adapter exists
 * and must stay consistent with each other.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab3Activity extends Activity {
    /**
     * Step titles in order. The child-click listener indexes this list by groupPosition, so the
     * order must match the adapter's groups.
     */
    List<String> listDataHeader;
    /**
     * Keyed by the full step title. "Step 5: DILG" and "Step 7: DILG" stay separate keys only
     * because of their step prefixes; equal titles would overwrite one another.
     */
    HashMap<String, List<String>> listDataChild;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab3_activity_layout);

        // findViewById finds lvExp only because setContentView ran first. Without it the lookup
        // returns null and setAdapter throws.
        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        // prepare list data
        prepareListData();

        // The Activity itself serves as the context. prepareListData must run before this line
        // because it creates both fields.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
              // false lets the list perform its own expand or collapse when a group is tapped.
              return false;
            }
        });
        
        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // Empty handler; expanding a group triggers nothing else.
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
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Builds the toast text from the header at groupPosition and the line at
                    // childPosition. For example, group 0, child 1 gives "Step 1: PRBS :
                    // Consolidation of complete documents and preparation of DVs and computation
                    // sheet".
                    Toast.makeText(getApplicationContext(), listDataHeader.get(groupPosition) + " : " + 
                        listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition), Toast.LENGTH_SHORT).show();
                    // Returning false leaves the child click unconsumed.
                    return false;
                }
            });
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // New collections are created on each call, so calling it again replaces the data instead
        // of appending to it.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("Step 1: PRBS");
        listDataHeader.add("Step 2: Accounting Division");
        listDataHeader.add("Step 3: Management Division");
        listDataHeader.add("Step 4: RPBS; Fiscal Division");
        listDataHeader.add("Step 5: DILG");
        listDataHeader.add("Step 6: DBM");
        listDataHeader.add("Step 7: DILG");
        listDataHeader.add("Step 8: RPBS,FD,ODC");
        listDataHeader.add("Step 9: NCA Section, Budget Division, ODC");
        listDataHeader.add("Step 10: AD, DC");
        listDataHeader.add("Step 11: Checking Section, FS");
        listDataHeader.add("Step 12: TDC");
        listDataHeader.add("Step 13: D, FS");
        listDataHeader.add("Step 14: Checking Section, FS");

        // Adding child data
        List<String> step1 = new ArrayList<String>();
        // Every step list holds exactly two children: the "Function: " label and one indented
        // description.
        step1.add("Function: ");
        step1.add("       Consolidation of complete documents and preparation of DVs and computation sheet");

        List<String> step2 = new ArrayList<String>();
        step2.add("Function: ");
        step2.add("       Check entitlement, computation, deduction and completeness of requirements");

        List<String> step3 = new ArrayList<String>();
        step3.add("Function: ");
        step3.add("       Pre-audit");

        List<String> step4 = new ArrayList<String>();
        step4.add("Function: ");
        step4.add("       Batching and preparation of Fund Request to DBM thru DILG");        

        List<String> step5 = new ArrayList<String>();
        step5.add("Function: ");
        step5.add("       Endorses to DBM");

        List<String> step6 = new ArrayList<String>();
        step6.add("Function: ");
        step6.add("       Approval and Fund Release");

        List<String> step7 = new ArrayList<String>();
        step7.add("Function: ");
        step7.add("       Endorses to PNP the availability of fund as approved and released by DBM");

        List<String> step8 = new ArrayList<String>();
        step8.add("Function: ");
        step8.add("       Preparation of NFA and processing of DVs");

        List<String> step9 = new ArrayList<String>();
        step9.add("Function: ");
        step9.add("       Charging of NCA");

        List<String> step10 = new ArrayList<String>();
        step10.add("Function: ");
        step10.add("       Issuance of Journal Entry Voucher(JEV)");

        List<String> step11 = new ArrayList<String>();
        step11.add("Function: ");
        step11.add("       Preparation of Advice to Debit Account (ADA)");

        List<String> step12 = new ArrayList<String>();
        step12.add("Function: ");
        step12.add("       Approval and signing of ADA");

        // Steps 12 and 13 carry the same description text. They remain separate groups because
        // their list objects and header keys differ.
        List<String> step13 = new ArrayList<String>();
        step13.add("Function: ");
        step13.add("       Approval and signing of ADA");

        List<String> step14 = new ArrayList<String>();
        step14.add("Function: ");
        step14.add("       Submits ADA to LBP for crediting to retirees PNP ATM Pension Account. Inform concerned retiree that his/her Retirement Benefits was credited to his PNP Pension Account");

        // Header i is paired with list step(i+1) by index, so the fourteen puts must follow the
        // order of the adds above. For example, get(4) is "Step 5: DILG" and receives step5.
        listDataChild.put(listDataHeader.get(0), step1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), step2);
        listDataChild.put(listDataHeader.get(2), step3);
        listDataChild.put(listDataHeader.get(3), step4);        
        listDataChild.put(listDataHeader.get(4), step5);
        listDataChild.put(listDataHeader.get(5), step6);
        listDataChild.put(listDataHeader.get(6), step7);
        listDataChild.put(listDataHeader.get(7), step8);
        listDataChild.put(listDataHeader.get(8), step9);
        listDataChild.put(listDataHeader.get(9), step10);
        listDataChild.put(listDataHeader.get(10), step11);
        listDataChild.put(listDataHeader.get(11), step12);
        listDataChild.put(listDataHeader.get(12), step13);
        listDataChild.put(listDataHeader.get(13), step14);

    }
}
