/*
 * Supplies the three fragment pages of the retirement processing pager. Positions 0, 1 and 2 get a
 * new Tab1Fragment, Tab2Fragment or Tab3Fragment when the FragmentManager holds no page for that
 * position yet.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * RetProc's pages. A position is also the index of the tab that shows it.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return new Tab1Fragment();
            case 1:
                return new Tab2Fragment();
            case 2:
                return new Tab3Fragment();
        }
        // Any other position returns null; getCount of 3 keeps the pager from asking for one.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
