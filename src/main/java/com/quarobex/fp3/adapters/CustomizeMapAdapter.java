/*
 * Builds main-screen rows from an array of ListItems, inflating list_mainscreen for each position
 * and setting the title and icon. Every icon background is tinted fp3_color, and the row titled
 * main_txt_info shows a pending-update badge from AppState. Rows are then styled by comparing the
 * shown title with string resources and by reading the bike's state. While the active slot is the
 * last slot, edit-map and import-table rows are greyed and italic. Position 0 is greyed while
 * another bike is paired, and otherwise shows the autotune-active text in fp3_color when the last
 * slot is active.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

public class CustomizeMapAdapter extends ArrayAdapter<ListItems> {
	private Context context;
	private int layoutResourceId = R.layout.list_mainscreen;
	private ListItems status;
	private ListItems data[] = null;
	private Boolean isUnpaired;

	public CustomizeMapAdapter(Context context, ListItems[] data,
			Boolean isUnpaired) {
		super(context, R.layout.list_mainscreen, data);
		this.context = context;
		this.data = data;
		this.isUnpaired = isUnpaired;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused, so a fresh row is inflated each time; the context has to be
		// an Activity for the cast.
		FP3Holder.getInstance().inflater = ((Activity) context)
				.getLayoutInflater();

		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(
				layoutResourceId, parent, false);

		FP3Holder.getInstance().view = (RelativeLayout) FP3Holder.getInstance().row
				.findViewById(R.id.list_item_layout_id);

		FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row
				.findViewById(R.id.flag_1);

		FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row
				.findViewById(R.id.txt);

		FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());
		// status is a field shared by all calls and holds the item of the row built last.
		status = data[position];

		// If TextView has title available, set it, otherwise skip.
		if (status.title != null) {
			FP3Holder.getInstance().txtTitle.setText(status.title);
		}

		// Zero means the item has no icon, so the layout's own image stays.
		if (status.icon != 0) {
			FP3Holder.getInstance().imgIcon.setImageResource(status.icon);
		}

		// the icon background may be missing or not a gradient
		try {
			// declare bright blue flags in the list
			FP3Holder.getInstance().viewbackground = (View) FP3Holder.getInstance().row
					.findViewById(R.id.icon_background);
			// The cast needs the background to be a GradientDrawable; a missing view or any other
			// drawable type throws, and the catch leaves the row untinted.
			FP3Holder.getInstance().myGrad = (GradientDrawable) FP3Holder
					.getInstance().viewbackground.getBackground();
			FP3Holder.getInstance().myGrad.setColor(context.getResources()
					.getColor(R.color.fp3_color));

		} catch (Exception e) {
		}

		FP3Holder.getInstance().viewbackground = (View) FP3Holder.getInstance().row
				.findViewById(R.id.icon_background);

		// If the item is anything but info, don't waste time checking for
		// update pending
		if (FP3Holder.getInstance().txtTitle.getText()
				.equals(context.getString(R.string.main_txt_info))) {

			// if update is pending show badge
			FP3Holder.getInstance().badge = (TextView) FP3Holder.getInstance().row
					.findViewById(R.id.pendingupdate);
			// The badge text comes from AppState only while an update is pending; otherwise the
			// badge is set INVISIBLE, so it keeps its space in the layout.
			if (AppState.getInstance().getUpdatePending()) {
				FP3Holder.getInstance().badge.setText(AppState.getInstance()
						.getUpdateBadge());
				FP3Holder.getInstance().badge.setVisibility(View.VISIBLE);

			} else {
				FP3Holder.getInstance().badge.setVisibility(View.INVISIBLE);
			}
		}

		// gray out stuff we dont want our clients to use while looking for
		// maps... i.e. edit maps, import maps
		if ((FP3Holder.getInstance().txtTitle.getText()
				.equals(context.getString(R.string.main_txt_editmap)) || FP3Holder
				.getInstance().txtTitle.getText()
				.equals(context.getString(R.string.dealer_import_tables)))
				&& Bike.getInstance().getActiveSlot() == Slots.getInstance()
						.getSlotsSize() - 1) {
			// autotune slot is always the last one

			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources()
					.getColor(R.color.grey));
			// getSlotsSize() - 1 is the last slot index: with 4 slots, an active slot of 3 greys
			// these rows, while slots 0 to 2 leave them as set. The title comparisons work because
			// the text was just set from status.title.
			FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
		}

		else if (position == 0 && Bike.getInstance().getOtherBikePaired()) {

			// Reached only when the first branch did not match, so position 0 is greyed while
			// another bike is paired even if the last slot is active.
			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources()
					.getColor(R.color.grey));
			FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);

		} else if (position == 0
				&& Bike.getInstance().getActiveSlot() == Slots.getInstance()
						.getSlotsSize() - 1) {

			// Only when no other bike is paired and the last slot is active does position 0 lose
			// its own title to main_txt_autotune_active, read through App.getContext() rather than
			// this adapter's context.
			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources()
					.getColor(R.color.fp3_color));
			FP3Holder.getInstance().txtTitle.setText(App.getContext().getString(
					R.string.main_txt_autotune_active));
		}

		return FP3Holder.getInstance().row;

	}
}
