/*
 * Fills information rows from ListItems with a title and description. For the row whose displayed
 * title matches the firmware string, it shows or hides a pending-update badge taken from AppState.
 * Views are looked up into the shared FP3Holder, except badge and info_view, which stay local.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.AppState;

/**
 * Array adapter for the information list
 */
public class InformationAdapter extends ArrayAdapter<ListItems> {
	private Context c;
	private int layoutResourceId = R.layout.list_information;
    private ListItems data[] = null;
	private ListItems status;

	public InformationAdapter(Context context, ListItems[] objects) {
		super(context, R.layout.list_information, objects);
		this.c = context;
		this.data = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FP3Holder.getInstance().inflater = ((Activity) c).getLayoutInflater();
		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent,false);
		FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row.findViewById(R.id.txt);
		FP3Holder.getInstance().txtDesc = (TextView) FP3Holder.getInstance().row.findViewById(R.id.desc);
		FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());
		status = data[position];

		if (status.title != null)
			FP3Holder.getInstance().txtTitle.setText(status.title);

		if (status.desc != null)
			FP3Holder.getInstance().txtDesc.setText(status.desc);

        TextView badge = (TextView) FP3Holder.getInstance().row.findViewById(R.id.pendingupdate);
        RelativeLayout view = (RelativeLayout) FP3Holder.getInstance().row.findViewById(R.id.info_view);

        // The match is on the text now shown, so an item with a null title keeps the layout's text
        // and matches only if that text is the firmware string; other rows leave the badge as the
        // layout inflates it.
        if (FP3Holder.getInstance().txtTitle.getText().equals(c.getString(R.string.info_txt_firmware))) {
            if( AppState.getInstance().getUpdatePending() ) {
                badge.setText(AppState.getInstance().getUpdateBadge());
                badge.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space reserved, so the row layout does not shift
                // when the update state changes.
                badge.setVisibility(View.INVISIBLE);
            }
        }

		return FP3Holder.getInstance().row;
	}
}
