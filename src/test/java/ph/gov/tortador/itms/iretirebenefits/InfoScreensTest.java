/*
 * Robolectric tests for the information screens: the retirement processing tabs and pager, the
 * procedures and requirements list, the laws and provisions tab, app info, the processing steps
 * screen and the contact links. Lists are checked through their adapter's group count and first
 * and last group, and by tapping a child and reading the toast its click listener shows. open and
 * idle come from CalculatorTest, so each screen is built and its looper flushed the same way as
 * there.
 */
package ph.gov.tortador.itms.iretirebenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.gov.tortador.itms.iretirebenefits.CalculatorTest.idle;
import static ph.gov.tortador.itms.iretirebenefits.CalculatorTest.open;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ph.gov.tortador.itms.iretirebenefits.db.Datas;

/**
 * Retirement processing, procedures and requirements, laws, app info and contact screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /** Expands the group, taps its child as a user would, and returns the toast it shows. */
    private static String tapChild(ExpandableListView list, int group, int child) {
        // Children exist as rows only while their group is expanded.
        list.expandGroup(group);
        // Robolectric does no layout pass, so populateItems makes the list create its rows before
        // positions are looked up.
        shadowOf(list).populateItems();
        // Turns group and child into a position among the visible rows; with only group 2
        // expanded, child 1 comes after headers 0, 1 and 2 and child 0, giving 4.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // The row comes from the list's flat adapter, so the click is made on a real row view.
        View row = list.getAdapter().getView(flat, null, list);
        // ExpandableListView turns an item click on a child row into a call to its child click
        // listener, which shows the toast.
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertGroups(ExpandableListView list, String first, int count, String last) {
        // This is android.widget.ExpandableListAdapter, the interface that the app's adapter
        // implements through BaseExpandableListAdapter.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(count, adapter.getGroupCount());
        assertEquals(first, adapter.getGroup(0));
        assertEquals(last, adapter.getGroup(count - 1));
    }

    private static int tabIcon(TabHost tabs) {
        // Reaches the current tab's icon through three shadows: tab host to tab spec, tab spec to
        // indicator drawable, and drawable to the resource it was created from.
        return shadowOf(shadowOf(shadowOf(tabs).getCurrentTabSpec()).getIndicatorIcon()).getCreatedFromResId();
    }

    @Test
    public void retirementProcessingTabsFollowThePager() {
        RetProc screen = open(RetProc.class);
        TabHost tabs = screen.findViewById(android.R.id.tabhost);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        int[] icons = {R.drawable.icon_docreq_config, R.drawable.icon_officers_config, R.drawable.icon_atm_conf};
        // Counting down from the last tab makes every call change the tab, since TabHost does
        // nothing when the requested tab is already current, and tab 0 comes last.
        for (int tab = 2; tab >= 0; tab--) {
            tabs.setCurrentTab(tab);
            idle();
            assertEquals(icons[tab], tabIcon(tabs));
            // The screen moves the pager to the page of each tab.
            assertEquals(tab, pager.getCurrentItem());
        }
        tabs.setCurrentTab(2);
        idle();
        // instantiateItem returns the fragment the pager already holds for that position, which
        // gives access to its list field.
        assertGroups(((Tab3Fragment) pager.getAdapter().instantiateItem(pager, 2)).expListView,
                "Step 1: PRBS", 14, "Step 14: Checking Section, FS");

        pager.setCurrentItem(1);
        // Robolectric draws no frames, in which the pager reports its scroll to its listener.
        screen.onPageScrolled(1, 0f, 0);
        // Scrolling the pager to page 1 has moved the tab host to tab 1, the reverse of the loop
        // above.
        assertEquals(1, tabs.getCurrentTab());
        Tab2Fragment offices = (Tab2Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertGroups(offices.expListView, "DL", 6, "RPHRDD/ADMO");
        assertEquals("FS :      To issue Certificate of Last Payment with amount of salary over payment (if there is any)",
                tapChild(offices.expListView, 2, 1));
    }

    @Test
    public void proceduresAndRequirementsExpandToTheirRequirements() {
        ProcReq screen = open(ProcReq.class);
        ExpandableListView list = screen.findViewById(R.id.lvExp);
        assertGroups(list, "LUMPSUM/GRATUITY(COMPULSORY/OPTIONAL/TPPD)", 5, "TRANSFER OF PENSION (DECEASED RETIREE)");
        assertEquals("LUMPSUM/GRATUITY(COMPULSORY/OPTIONAL/TPPD) : 1.  Retirement Order ", tapChild(list, 0, 0));
    }

    @Test
    public void lawsAndProvisionsTabListsTheProvisions() {
        LawsProv screen = open(LawsProv.class);
        TabHost tabs = screen.getTabHost();
        assertEquals(R.drawable.icon_docreq_config, tabIcon(tabs));
        Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
        // The laws screen's first tab hosts TabLaws1Activity through an intent, so that activity
        // is opened on its own to check its list.
        assertEquals(TabLaws1Activity.class.getName(), content.getComponent().getClassName());

        TabLaws1Activity laws = open(TabLaws1Activity.class);
        ExpandableListView list = laws.findViewById(R.id.lvExpLawsProv);
        assertGroups(list, "Sec. 39, RA 6975", 7, "Sec. 71, RA 6975");
        assertTrue(tapChild(list, 6, 0).startsWith("Sec. 71, RA 6975 : Longevity Pay Benefits"));
    }

    @Test
    public void appInfoShowsItsThreeGroups() {
        AppInfo screen = open(AppInfo.class);
        ExpandableListView list = screen.findViewById(R.id.lvExp);
        assertGroups(list, "About PRBS", 3, "About this App");
        assertTrue(tapChild(list, 1, 0).startsWith("Objective of this App : \tThe Project is an initiative"));
    }

    @Test
    public void processingStepsAsAnActivity() {
        Tab3Activity screen = open(Tab3Activity.class);
        ExpandableListView list = screen.findViewById(R.id.lvExp);
        assertGroups(list, "Step 1: PRBS", 14, "Step 14: Checking Section, FS");
        // Tab3Activity shows the same fourteen steps as Tab3Fragment in the pager.
        assertEquals("Step 3: Management Division :        Pre-audit", tapChild(list, 2, 1));
    }

    @Test
    public void contactScreenLinksOpen() {
        HowToReachUS screen = open(HowToReachUS.class);
        int[] ids = {R.id.tvWebsite, R.id.tvFacebook, R.id.tvTwitter};
        String[] links = {Datas.PRBS_Website, Datas.PRBS_FB, Datas.PRBS_Twitter};
        for (int i = 0; i < ids.length; i++) {
            TextView link = screen.findViewById(ids[i]);
            assertEquals(links[i], link.getText().toString());
            URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
            // Each field's text is the address itself, and clicking its first URLSpan starts a
            // view intent for it, as a tap on the link would.
            spans[0].onClick(link);
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(links[i]), opened.getData());
        }
    }

    @Test
    public void everySubScreenHomeButtonGoesHome() {
        Class<?>[] screens = {RetProc.class, ProcReq.class, LawsProv.class, AppInfo.class, HowToReachUS.class};
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            // Every one of these screens gives its home button the id btnReachUs, so one lookup
            // serves them all.
            activity.findViewById(R.id.btnReachUs).performClick();
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
