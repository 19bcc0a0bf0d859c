/*
 * Fills a list from an array of ListItems, inflating a fresh row from the given layout for every
 * position and setting its title and description when they are present. Each row's views are
 * looked up into fields of the object returned by FP3Holder.getInstance(), and the row also
 * carries that object as its tag. Only the item whose screenTitle is the odometer string shows its
 * icon and an fp3_color title, and every other row hides its icon container. update swaps the
 * array that getCount, getItem and getView read.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;

public class BaseMapAdapter extends ArrayAdapter<ListItems> {
	private Context context;
	private int layoutResourceId;
	private ListItems item;
	/**
	 * The array read by getCount, getItem and getView; it starts as the constructor's array and is
	 * replaced by update.
	 */
	private ListItems data[] = null;

	public BaseMapAdapter(Context context, int layoutResourceId, ListItems[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused, so a new row is inflated on every call; the context must be
		// an Activity for this cast to succeed.
		FP3Holder.getInstance().inflater = ((Activity) context).getLayoutInflater();
		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent, false);

		FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row.findViewById(R.id.txt);
		FP3Holder.getInstance().txtDesc = (TextView) FP3Holder.getInstance().row.findViewById(R.id.desc);

		FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());
		FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.flag_1);
		FP3Holder.getInstance().view = (RelativeLayout) FP3Holder.getInstance().row
				.findViewById(R.id.layout_icon_view);
		FP3Holder.getInstance().viewbackground = (View) FP3Holder.getInstance().row
				.findViewById(R.id.layout_view);

		// position indexes this adapter's own array, so it must stay below data.length, which
		// getCount reports.
		item = data[position];

		// If TextView has title available, set it, otherwise skip.
		if (item.title != null) {
			FP3Holder.getInstance().txtTitle.setText(item.title);
		}

		// If TextView has desc available, set it, otherwise skip.
		if (item.desc != null) {
			FP3Holder.getInstance().txtDesc.setText(item.desc);
		}

		// Only the odometer item shows its icon and highlighted title
		if (item.screenTitle != R.string.service_odometer) {
			
			// The icon container may be absent from the layout, so it is hidden only when the
			// lookup found it.
			if (FP3Holder.getInstance().view != null) {
				FP3Holder.getInstance().view.setVisibility(View.GONE);
			}
			
			if(FP3Holder.getInstance().viewbackground != null){
				FP3Holder.getInstance().viewbackground = (View) FP3Holder.getInstance().row
						.findViewById(R.id.icon_background);
			}

		} else {

			FP3Holder.getInstance().imgIcon.setImageResource(item.icon);
			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources().getColor(R.color.fp3_color));
			
			
		}

		return FP3Holder.getInstance().row;

	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public ListItems getItem(int position) {
		return data[position];
	}

	/**
	 * Only this adapter's own array is replaced before the refresh; getCount, getItem and getView
	 * read the new items while the superclass keeps its original list.
	 */
	public void update(ListItems[] items) {
		this.data = items;
		notifyDataSetChanged();
	}
}
