/*
 * Adapter for an ExpandableListView that lists HelpBean entries as groups. Each group has exactly
 * one child, which holds the entry's introduction. getGroupView and getChildView reuse convertView
 * when they are given one, and only inflate a layout when it is null. Every call then rebinds the
 * text from listBeen by groupPosition, so a recycled view always shows the current entry.
 */
package com.ralrevia.kn.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.mine.HelpBean;

import java.util.List;

/**
 * 客户Adapter
 */

public class ExpandableKeHu_Adapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Held by reference and indexed directly by groupPosition during binding.
     */
    private List<HelpBean.ListBean> listBeen;
    private LayoutInflater inflater;
    public ExpandableKeHu_Adapter(Context context, List<HelpBean.ListBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null list and an empty list both give 0 groups.
        return listBeen != null && listBeen.size() > 0 ? listBeen.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group, whatever its data, has a single child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position boxed as an Integer, not the list entry.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Like getGroup, this returns the position, not data.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        View result = convertView;
        // A null convertView means no view can be reused, so a new one is inflated. Either way the
        // view is bound below.
        if (result == null) {
            result = newGroupView(viewGroup);
        }
        bindGroupView(groupPosition, result);
        return result;
    }

    private View newGroupView(ViewGroup viewGroup) {
        // Inflated with no parent, so the layout_* attributes on the root element are ignored.
        return inflater.inflate(R.layout.group_item_layout,null);
    }

    private void bindGroupView(int groupPosition, View view) {
        TextView tv_Grouptext = (TextView) view.findViewById(R.id.tv_Grouptext);
        // The group row shows the entry's title.
        tv_Grouptext.setText(listBeen.get(groupPosition).getTitle());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        View result = convertView;
        if (result == null) {
            // The groupPosition argument is not used by newChildView.
            result = newChildView(viewGroup,groupPosition);
        }
        bindChildView( groupPosition, childPosition, result);
        return result;
    }

    private View newChildView(ViewGroup viewGroup, int groupPosition) {
        return inflater.inflate(R.layout.childlist_layout,null);
    }

    private void bindChildView( int groupPosition, int childPosition, View view) {
        TextView tv_childTitle = (TextView) view.findViewById(R.id.tv_childTitle);
        // The child shows the group entry's introduce text. childPosition goes unused because each
        // group has only one child.
        tv_childTitle.setText(listBeen.get(groupPosition).getIntroduce());
    }

}
