/*
 * Shows a tab of six headers, each expanding to the purpose lines stored for it. onCreateView only
 * inflates tab2_activity_layout. onViewCreated then finds the ExpandableListView, builds the data
 * with prepareListData, hands the header list and the header-to-lines map to
 * ExpandableListAdapter, and installs listeners. The adapter setup and the child-click listener
 * share the two collection fields, so the fields must be filled before the adapter is built. They
 * must also stay in step, since each header string is the map key for its children.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Tab2Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab2_activity_layout, container, false);
    }

    /**
     * Group titles in display order. The child-click listener indexes this list by groupPosition,
     * so its order must match the adapter's group order.
     */
    List<String> listDataHeader;
    /**
     * Maps each header string to its lines. Because the keys are the strings themselves, two equal
     * headers would share one entry, and the later put would replace the earlier list.
     */
    HashMap<String, List<String>> listDataChild;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view passed here is the one inflated in onCreateView. If lvExp is absent from
        // tab2_activity_layout, findViewById returns null and the setAdapter call below throws.
        expListView = (ExpandableListView) view.findViewById(R.id.lvExp);

        // prepare list data
        prepareListData();

        // prepareListData must have run first; before that, both collection fields are null.
        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // Returning false leaves the click unconsumed, so the list still expands or collapses
            // the group itself.
            return false;
            }
        });
        
        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // The expand and collapse listeners have empty bodies and change nothing.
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
                    // Looks up the tapped line through the header at groupPosition. For example,
                    // group 1, child 2 gives "DC :      b. To issue Certificate of Money
                    // Accountability".
                    Toast.makeText(getActivity().getApplicationContext(), listDataHeader.get(groupPosition) + " : " + 
                        listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition), Toast.LENGTH_SHORT).show();
                    // false means the child click is not marked as handled.
                    return false;
                }
            });

    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Both collections are replaced on every call, so a repeated onViewCreated rebuilds them
        // instead of appending duplicates.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("DL");
        // The index of each add here is what the put calls at the end rely on.
        listDataHeader.add("DC");
        listDataHeader.add("FS");
        listDataHeader.add("PNP Provident Fund");
        listDataHeader.add("PRBS");
        listDataHeader.add("RPHRDD/ADMO");

        // Adding child data
        List<String> DL = new ArrayList<String>();
        // Each child list starts with a "Purpose: " label line; every string, the label included,
        // is one child entry.
        DL.add("Purpose: ");
        DL.add("     a. To issue DL Clearance/Certificate of Non-Property Accountability;");
        DL.add("     b. To direct concerted Logistics Officers/Units to convene the Board of Survey to determine the amount of property accountability of Retiring PNP personnel; and");
        DL.add("     c. To issue Certificate of Property Accountability");

        List<String> DC = new ArrayList<String>();
        DC.add("Purpose: ");
        DC.add("     a. To issue DC Clearance / Certificate of Non - Money accountability; and ");
        DC.add("     b. To issue Certificate of Money Accountability");

        List<String> FS = new ArrayList<String>();
        FS.add("Purpose: ");
        FS.add("     To issue Certificate of Last Payment with amount of salary over payment (if there is any)");

        List<String> pnpProvidentFund = new ArrayList<String>();
        pnpProvidentFund.add("Purpose: ");
        pnpProvidentFund.add("     a. To inform retiring PNP personnel with remaining outstanding loan obligation on how to settle the same; and");
        pnpProvidentFund.add("     b. To issue certification to DC as to the settlement or remaining outstanding loan obligation");
        
        List<String> PRBS = new ArrayList<String>();
        PRBS.add("Purpose: ");
        PRBS.add("     a. To update the data of Master List of Retiring PNP personnel to include the timeline of completing the documentary requirements and processing of retirement benefits; and");
        PRBS.add("     b. To provide the retiring PNP personnel the Letter of Introduction (LOI) to open their PNP ATM Pension Account with the nearest LBP.");

        List<String> ADMO = new ArrayList<String>();
        ADMO.add("Purpose: ");
        // Sub-items are separate strings marked only by deeper leading spaces; the data itself has
        // no nesting beyond header and child.
        ADMO.add("     a. To attach to the 2 Retirement Folders copies of each of the following documents submitted by the retiring PNP Personnel:");
        ADMO.add("          1. 2 extra copies of SALN;");
        ADMO.add("          2. 2 photo copies of Appointment or Absorption Order;");
        ADMO.add("          3. 4pcs. of 2x2 ID picture;");
        ADMO.add("          4. Promotion Order (to be aunthenticated by ADMOs)");    
        ADMO.add("     b. To direct the retiring PNP Personnel to submit the following within 15 days to be attached to the RFs: ");
        ADMO.add("          1. Affidavit of Authorization to Deduct (for those with accountabilities)");
        ADMO.add("          2. Affidavit of Undertaking of Legal Beneficiaries with documentary requirements (to facilitate immediate transfer of pension to beneficiaries)");
        ADMO.add("          3. Affidavit of Undertaking that he/she has no pending criminal investigation or prosecution in relation to R.A No. 3019 or the Anti-Graft and Corruption Practices Act(COA requirement)"); 
        ADMO.add("     c. To submit the 2 Retirement Folders to PRBS");

        // Pairs headers with children by index. Reordering the header adds without changing these
        // puts to match would attach the wrong purposes.
        listDataChild.put(listDataHeader.get(0), DL); // Header, Child data
        listDataChild.put(listDataHeader.get(1), DC);
        listDataChild.put(listDataHeader.get(2), FS);
        listDataChild.put(listDataHeader.get(3), pnpProvidentFund);
        listDataChild.put(listDataHeader.get(4), PRBS);
        listDataChild.put(listDataHeader.get(5), ADMO);
    }

}
