/*
 * Feeds an ExpandableListView with one group per ListItems entry, where each group shows a title
 * and description and its children are plain text lines. Both row kinds reuse recycled views
 * through holder objects kept in the view tag. Tapping a group toggles it in the parent list and,
 * when expanding, starts a DTCReadDescrAsync for that code unless its title is already in
 * getTbCodeLoaded(). The array is kept by reference, so each redraw shows what its items hold at
 * that moment.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.DTCReadDescrAsync;

public class TroubleCodesAdapter extends BaseExpandableListAdapter {

	private ListItems grpItem;
	private ListItems[] group;
	private String childItem;
	private Activity activity;
	private Context context;

	public TroubleCodesAdapter(Activity activity, ListItems[] list) {
		this.activity = activity;
		this.group = list;
		this.context = activity.getApplicationContext();
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
			// A new holder is made on every call but is replaced by the tagged one when
			// convertView is recycled.
			ChildViewHolder childHolder = new ChildViewHolder();
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.list_troublecodes_child, null);
				childHolder.description = (TextView) convertView
						.findViewById(R.id.childTextView1);
				convertView.setTag(childHolder);
			} else {
				childHolder = (ChildViewHolder) convertView.getTag();
			}
			// The cast assumes getChildren() holds Strings; childItem is only a scratch field
			// reused between calls.
			childItem = (String) group[groupPosition].getChildren().get(childPosition);
			childHolder.description.setText(childItem);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Any exception here, such as a null children list or an out-of-range position, reports
		// zero children, so the group shows as empty.
		try {
			return group[groupPosition].getChildren().size();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return group[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return group.length;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
							 View convertView, final ViewGroup parent) {
		GrpViewHolder grpHolder = new GrpViewHolder();
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.list_troublecodes2, null);
			grpHolder.title = (TextView) convertView.findViewById(R.id.txt);
			grpHolder.titleDetail = (TextView) convertView.findViewById(R.id.desc);
			grpHolder.indicator = (ImageView) convertView.findViewById(R.id.explist_indicator);
			convertView.setTag(grpHolder);
		} else {
			grpHolder = (GrpViewHolder) convertView.getTag();
		}
		// The indicator is set on every bind because a recycled row may still show the other
		// state.
		if (isExpanded)
			grpHolder.indicator.setImageResource(R.drawable.expander_open_holo_dark);
		else
			grpHolder.indicator.setImageResource(R.drawable.expander_close_holo_dark);
		grpItem = group[groupPosition];
		grpHolder.title.setText(grpItem.title);
		grpHolder.titleDetail.setText(grpItem.desc);
		// The listener is replaced on every bind and captures isExpanded and groupPosition from
		// this bind, so a tap acts on the state the row had when it was last drawn.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This cast assumes the parent given to getGroupView is the ExpandableListView
				// itself.
				ExpandableListView parentExpList = (ExpandableListView) parent;
				if (isExpanded) {
					parentExpList.collapseGroup(groupPosition);
				} else {
					parentExpList.expandGroup(groupPosition);
					// Load the code description only once per trouble code
					if(!group[groupPosition].getTbCodeLoaded().contains(group[groupPosition].title))
						new DTCReadDescrAsync(activity, group[groupPosition].title, groupPosition);
				}
			}

		});
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class ChildViewHolder {
		TextView description;
	}

	private class GrpViewHolder {
		TextView title;
		TextView titleDetail;
		ImageView indicator;
	}
}
