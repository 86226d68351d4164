/*
 * Inflates tab1_activity_layout without attaching it to the container, leaving the fragment
 * machinery to add the view; it defines no other behaviour.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Tab1Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab1_activity_layout, container, false);
    }
}
