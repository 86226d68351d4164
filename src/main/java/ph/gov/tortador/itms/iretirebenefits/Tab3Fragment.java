/*
 * Shows the retirement benefit claim process as fourteen ordered steps in an expandable list. Each
 * step is a group whose children are a "Function:" label and an indented description. onCreateView
 * inflates the layout. onViewCreated then finds the list and fills the header list and the
 * header-to-children map through prepareListData. It hands both to the adapter and installs the
 * listeners. Tapping a child shows a short toast with the step header and the tapped line.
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

public class Tab3Fragment extends Fragment {
    ExpandableListView expListView;
    /**
     * Group titles in display order; the adapter and the child-click toast both index into this
     * list by group position.
     */
    List<String> listDataHeader;
    /**
     * Keyed by the exact header text, so every header must stay unique: a repeated header would
     * make the later put replace the earlier step's children.
     */
    HashMap<String, List<String>> listDataChild;
    ExpandableListAdapter listAdapter;



    @Override
    public View onCreateView(LayoutInflater layoutInflaterObj, ViewGroup viewgroupObj, Bundle savedInstanceObj){

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        return layoutInflaterObj.inflate(R.layout.tab3_activity_layout, viewgroupObj,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        expListView = (ExpandableListView)view.findViewById(R.id.lvExp);

        // Must run before the adapter is built, since both data fields are null until it does.
        prepareListData();

        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning false leaves the click unhandled, so the list still performs its
                // default expand or collapse of the group.
                return false;
            }
        });
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Looks the children up by header text, then by position; e.g. tapping the second
                // child of group 2 shows "Step 3: Management Division : " followed by the indented
                // "Pre-audit" line, leading spaces included.
                Toast.makeText(getActivity().getApplicationContext(), listDataHeader.get(groupPosition)+" : "+listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition), Toast.LENGTH_SHORT).show();
                // False lets the list carry on with its default child-click handling after the
                // toast is shown.
                return false;
            }

        });

    }

    /*
    * Preparing the List Data
    */
    private void prepareListData() {

        // Fresh collections are created on each call, so a second call rebuilds the data rather
        // than appending duplicate steps.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();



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
        List<String> Step1 = new ArrayList<>();
        // Every step has the same two-child shape: the label at index 0 and the step's
        // description, indented with spaces, at index 1.
        Step1.add("Function: ");
        Step1.add("       Consolidation of complete documents and preparation of DVs and computation sheet");



        List<String> Step2 = new ArrayList<>();
        Step2.add("Function: ");
        Step2.add("       Check entitlement, computation, deduction and completeness of requirements");

        List<String> Step3 = new ArrayList<>();
        Step3.add("Function: ");
        Step3.add("       Pre-audit");

        List<String> Step4 = new ArrayList<>();
        Step4.add("Function: ");
        Step4.add("       Batching and preparation of Fund Request to DBM thru DILG");

        List<String> Step5 = new ArrayList<>();
        Step5.add("Function: ");
        Step5.add("       Endorses to DBM");

        List<String> Step6 = new ArrayList<>();
        Step6.add("Function: ");
        Step6.add("       Approval and Fund Release");

        List<String> Step7 = new ArrayList<>();
        Step7.add("Function: ");
        Step7.add("       Endorses to PNP the availability of fund as approved and released by DBM");

        List<String> Step8 = new ArrayList<>();
        Step8.add("Function: ");
        Step8.add("       Preparation of NFA and processing of DVs");

        List<String> Step9 = new ArrayList<>();
        Step9.add("Function: ");
        Step9.add("       Charging of NCA");

        List<String> Step10 = new ArrayList<>();
        Step10.add("Function: ");
        Step10.add("       Issuance of Journal Entry Voucher(JEV)");

        List<String> Step11 = new ArrayList<>();
        Step11.add("Function: ");
        Step11.add("       Preparation of Advice to Debit Account (ADA)");

        List<String> Step12 = new ArrayList<>();
        Step12.add("Function: ");
        Step12.add("       Approval and signing of ADA");

        List<String> Step13 = new ArrayList<>();
        Step13.add("Function: ");
        Step13.add("       Approval and signing of ADA");

        List<String> Step14 = new ArrayList<>();
        Step14.add("Function: ");
        Step14.add("       Submits ADA to LBP for crediting to retirees PNP ATM Pension Account. Inform concerned retiree that his/her Retirement Benefits was credited to his PNP Pension Account");







        // Headers and children are paired by index, so inserting or reordering a header also means
        // moving the matching put; these fourteen puts cover indexes 0 to 13.
        listDataChild.put(listDataHeader.get(0), Step1);
        listDataChild.put(listDataHeader.get(1), Step2);
        listDataChild.put(listDataHeader.get(2), Step3);
        listDataChild.put(listDataHeader.get(3), Step4);
        listDataChild.put(listDataHeader.get(4), Step5);
        listDataChild.put(listDataHeader.get(5), Step6);
        listDataChild.put(listDataHeader.get(6), Step7);
        listDataChild.put(listDataHeader.get(7), Step8);
        listDataChild.put(listDataHeader.get(8), Step9);
        listDataChild.put(listDataHeader.get(9), Step10);
        listDataChild.put(listDataHeader.get(10), Step11);
        listDataChild.put(listDataHeader.get(11), Step12);
        listDataChild.put(listDataHeader.get(12), Step13);
        listDataChild.put(listDataHeader.get(13), Step14);

    }

}
