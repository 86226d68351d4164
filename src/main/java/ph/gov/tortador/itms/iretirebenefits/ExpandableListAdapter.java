/*
 * Backs an ExpandableListView with string rows. Group i is the i-th header string, and its
 * children are the list that the map holds under that exact string. Every count, group and child
 * lookup goes through the header list first, so the map needs a list under each header's text for
 * the two to line up. Group and child rows are inflated from list_group and list_item when no
 * convertView is given; a reused row only gets its text set.
 */
package ph.gov.tortador.itms.iretirebenefits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter of the information screens' expandable lists. Group i is header i, and its children are
 * the list stored under that header's text.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to get a LayoutInflater when a row view has to be created.
     */
    private Context context;
    /**
     * Both collections are kept as passed, so changes made to them elsewhere show through this
     * adapter on its next call.
     */
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no list in the map makes get return null, and this line then throws a
        // NullPointerException.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids start again at 0 in every group, so they are unique only within one group;
        // hasStableIds returning false matches that.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false lets the list add the row itself while the
            // parent's layout params still apply.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_group, parent, false);
        }
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item, parent, false);
        }
        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        txtListChild.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    /**
     * Every screen shows a toast from its OnChildClickListener, which fires only for selectable
     * children.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
