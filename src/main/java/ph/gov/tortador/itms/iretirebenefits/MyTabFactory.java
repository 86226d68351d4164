package ph.gov.tortador.itms.iretirebenefits;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content of RetProc's tabs: an empty view of no size, since the ViewPager shows the pages.
 */
public class MyTabFactory implements TabHost.TabContentFactory {

    private final Context mContext;

    public MyTabFactory(Context context) {
        mContext = context;
    }

    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
