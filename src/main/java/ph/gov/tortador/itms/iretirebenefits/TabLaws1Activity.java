/*
 * Displays seven statutory provisions on police retirement and related pay as an expandable list.
 * Each group is titled with a section and act number and holds one child with the provision's
 * title and full text. onCreate sets the layout, finds the list and builds the header list and
 * header-to-children map through prepareListData. It then gives both to the adapter and installs
 * the listeners. Tapping a child toasts the section header together with the provision text.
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

/*This dropdown contains the legal provisions on retirement and related benefits
* */

public class TabLaws1Activity extends Activity implements View.OnClickListener {
    ExpandableListView expListView;
    /**
     * Section titles in display order; both the adapter and the child-click toast read it by group
     * position.
     */
    List<String> listDataHeader;
    /**
     * Keyed by header text; the seven headers all differ, so the map ends up with seven entries.
     */
    HashMap<String, List<String>> listDataChild;
    ExpandableListAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which searches the current content view and
        // would find no list otherwise.
        setContentView(R.layout.tab_laws1_layout);

        /*
        * Getting the expandable list view
         */
        expListView = (ExpandableListView)findViewById(R.id.lvExpLawsProv);

        /*
        * Preparing the list data for expandable listview
         */
        prepareListData();

        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // False leaves the click unhandled, so the list still expands or collapses the
                // group itself.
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

                // Each group has exactly one child, so childPosition is always 0 here and the
                // toast shows the header, " : ", then the whole provision text including its title
                // line.
                Toast.makeText(getApplicationContext(), listDataHeader.get(groupPosition)+" : "+listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition), Toast.LENGTH_SHORT).show();
                // Returning false keeps the list's default child-click handling after the toast.
                return false;
            }

        });
    }

    @Override
    public void onClick(View v)
    {

    }

    /*
    * Preparing the list data
    */
    private void prepareListData() {

        // New collections on each call, so rebuilding the data replaces it instead of adding a
        // second copy of every section.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // Adding header data
        listDataHeader.add("Sec. 39, RA 6975");
        listDataHeader.add("Sec. 40, RA 6975");
        listDataHeader.add("Sec. 35, RA 8551");
        listDataHeader.add("Sec. 74, RA 6975");
        listDataHeader.add("Sec. 34, RA 8551");
        listDataHeader.add("Sec. 76, RA 6975");
        listDataHeader.add("Sec. 71, RA 6975");


        // Adding child data
        List<String> CompulsoryRetirement = new ArrayList<>();
        // Each provision's text starts with a title, then "\n\t" so the body begins on a new,
        // tab-indented line inside the same child.
        CompulsoryRetirement.add("Compulsory Retirement\n\tCompulsory retirement, for officer and non-officer, shall be upon the attainment of age fifty-six (56): Provided, That, in case of any officer with the rank of chief superintendent, director or deputy director general, the Commission may allow his retention in the service for an unextendible period of one (1) year.");



        List<String> OptionalRetirement = new ArrayList<>();
        OptionalRetirement.add("Optional Retirement\n\tUpon accumulation of at least twenty (20) years of satisfactory active service, an officer or non-officer, at his own request and with the approval of the Commission, shall be retired from the service and entitled to receive benefits provided by law.");

        List<String> TPPDRetirement = new ArrayList<>();
        // Two literals are joined into one string; the first ends in "\n" so the survivor clause
        // starts on its own line within the single child entry.
        TPPDRetirement.add("Total Permanent Physical Disability (TPPD) Retirement (Sec.73, RA 6975 as amended)\n\tAn officer or non-officer who is permanently and totally disabled as a result of injuries suffered or sickness contracted in the performance of his duty as duly certified by the National Police Commission, upon finding and certification by the appropriate medical officer, that the extent of the disability or sickness renders such member unfit or unable to further perform the duties of his position, shall be entitled to one year's salary and to lifetime pension equivalent to eighty percent (80%) of his last salary, in addition to other benefits as provided under existing laws.\n" +
                "Should such member who has been retired under permanent total disability under this section die within five (5) years from his retirement, his surviving legal spouse or if there be none, the surviving dependent legitimate children shall be entitled to the pension for the remainder of the five (5) years guaranteed period.");


        List<String> RetirementInNextHigherGrade = new ArrayList<>();
        RetirementInNextHigherGrade.add("Retirement in the Next Higher Grade\n\tUniformed personnel covered under this Act shall, for purposes of retirement pay, be retired in one (1) grade higher than the permanent grade last held: Provided, That they have served for at least one (1) year of active service in the permanent grade.");


        List<String> RetBenefits = new ArrayList<>();
        RetBenefits.add("Retirement Benefits (Sec.75, RA 6975 as amended) \n\tSEC. 75.\tRetirement Benefits.  Monthly retirement pay shall be fifty percent (50%) of the base pay and longevity pay of the retired grade in case of twenty (20) years of active service, increasing by two and one-half percent (2.5%) for every year of active service rendered beyond twenty (20) years to a maximum of ninety percent (90%) for thirty-six (36) years of active service and over: Provided, That, the uniformed personnel shall have the option to receive in advance and in lump sum his retirement pay for the first five (5) years: Provided, further, That payment of the retirement benefits in lump sum shall be made within six (6) months from effectivity date of retirement and/or completion: Provided, finally, That retirement pay of the officers/non-officers of the PNP shall be subject to adjustments based on the prevailing scale of base pay of police personnel in the active service.");


        List<String> DeathInLineOfDuty = new ArrayList<>();
        DeathInLineOfDuty.add("Death and Disability Benefits\n\tA uniformed personnel and/or his heirs shall be entitled to all benefits relative to the death or permanent incapacity of said personnel, as provided for under this Act, and/or other existing laws.");


        List<String> LongevityPayBenefit = new ArrayList<>();
        LongevityPayBenefit.add("Longevity Pay Benefits\n\tUniformed personnel of the Department shall be entitled to a longevity pay of ten percent (10%) of their basic monthly salaries for every five (5) years of service, which shall be reckoned from the date of the personnel's original appointment in the AFP, or appointment in the police, fire jail or other allied services to the integration of the PC and the INP: Provided, That the totality of such longevity pay shall not exceed fifty percent (50%) of the basic pay. They shall also continue to enjoy the subsistence allowance, quarters allowance, clothing allowance cost of living allowance, hazard pay, and all other allowances as provided by existing laws.");

        // Pairing is by header index, so these puts must follow header order; e.g. index 4, "Sec.
        // 34, RA 8551", receives the retirement benefits text.
        listDataChild.put(listDataHeader.get(0), CompulsoryRetirement);
        listDataChild.put(listDataHeader.get(1), OptionalRetirement);
        listDataChild.put(listDataHeader.get(2), TPPDRetirement);
        listDataChild.put(listDataHeader.get(3), RetirementInNextHigherGrade);
        listDataChild.put(listDataHeader.get(4), RetBenefits);
        listDataChild.put(listDataHeader.get(5), DeathInLineOfDuty);
        listDataChild.put(listDataHeader.get(6), LongevityPayBenefit);


    }
}
