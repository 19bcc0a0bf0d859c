package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.TextSetup;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.MapLayout.Bike;

/**
 * Edit-maps list adapter; it highlights the active slot and the item chosen by long click.
 */
public class EditMapsAdapter extends ArrayAdapter<ListItems> {
	private Context context;
	private int layoutResourceId = R.layout.list_editmaps;
	private ListItems status;
	private TextSetup txtsetup;
	private ListItems data[] = null;

	public EditMapsAdapter(Context context, ListItems[] data) {
		super(context, R.layout.list_editmaps, data);
		this.context = context;
		this.data = data;
		txtsetup = new TextSetup();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The context must be an Activity; convertView is not reused.
		FP3Holder.getInstance().inflater = ((Activity) context)
				.getLayoutInflater();

		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(
				layoutResourceId, parent, false);

		FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row
				.findViewById(R.id.flag_1);

		FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row
				.findViewById(R.id.txt);

		FP3Holder.getInstance().txtDesc = (TextView) FP3Holder.getInstance().row
				.findViewById(R.id.desc);

		FP3Holder.getInstance().txtNote = (TextView) FP3Holder.getInstance().row
				.findViewById(R.id.note);

		FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());

		status = data[position];

		// If TextView has title available, set it, otherwise skip.
		if (status.title != null) {
			FP3Holder.getInstance().txtTitle.setText(status.title);
		}

		// If status icon is set, stick, otherwise don't
		if (status.icon != 0) {
			FP3Holder.getInstance().imgIcon.setImageResource(status.icon);

		}

		// If TextView has note available, set it, otherwise skip.
		if (status.note != null) {
			FP3Holder.getInstance().txtNote.setText(status.note);
		}

		// If TextView has desc available, set it, otherwise skip.
		if (status.desc != null) {
			FP3Holder.getInstance().txtDesc.setText(status.desc);
		}

		FP3Holder.getInstance().viewbackground = (View) FP3Holder.getInstance().row
				.findViewById(R.id.icon_background);

		// The row index is treated as the slot number, so the list order must match the slot
		// order.
		if (position >= 0 && position == Bike.getInstance().getActiveSlot()) {
			// If items is active, use bright blue
			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources()
					.getColor(R.color.fp3_color));
			FP3Holder.getInstance().txtNote.setTextColor(context.getResources()
					.getColor(R.color.fp3_color));
		}

		/*
		 * LONG CLICK SECTION if any slots are selected an item has been
		 * selected so the rest need to appear readonly
		 */
		if (AppState.getInstance().getLongClick() != -1) {

			// unselected slots should be gray to appear unselectable
			FP3Holder.getInstance().row
					.setBackgroundResource(R.drawable.custom_listitem_readonly);

			// if the current act has been selected make it bright blue and
			// white text
			if (AppState.getInstance().getLongClick() == position
					&& AppState.getInstance().getLongClick() >= 0
					&& AppState.getInstance().getActionBarState()) {

				// A background colour set here overrides the read-only drawable set above.
				FP3Holder.getInstance().row.setBackgroundColor(context
						.getResources().getColor(R.color.fp3_color));
				FP3Holder.getInstance().txtTitle.setTextColor(context
						.getResources().getColor(R.color.white));
				FP3Holder.getInstance().txtNote.setTextColor(context.getResources()
						.getColor(R.color.white));
			}
		}

		return FP3Holder.getInstance().row;

	}
}
