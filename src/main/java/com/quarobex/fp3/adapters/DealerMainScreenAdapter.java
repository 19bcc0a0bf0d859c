/*
 * Builds dealer main-screen rows from an array of ListItems, inflating list_mainscreen per
 * position and setting the title and icon. It also tints the icon background fp3_color and shows
 * the AppState update badge on the main_txt_info row. Position 0 is greyed and italic while
 * another bike is paired; otherwise a dealer_get_a_map row is greyed while the active slot is the
 * last slot. When the adapter was built with isUnpaired true and position 0 is the
 * dealer_get_a_map item, that row's container background fades between black and dark grey with no
 * end.
 */
package com.quarobex.fp3.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

public class DealerMainScreenAdapter extends ArrayAdapter<ListItems> {
	private Context context;
	private int layoutResourceId = R.layout.list_mainscreen;
	private ListItems status;
	private ListItems data[] = null;
	/**
	 * Must not be null, because getView unboxes it on every call as the first test of the
	 * animation condition.
	 */
	private Boolean isUnpaired;

	public DealerMainScreenAdapter(Context context, ListItems[] data,
			Boolean isUnpaired) {
		super(context, R.layout.list_mainscreen, data);
		this.context = context;
		this.data = data;
		this.isUnpaired = isUnpaired;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// No view recycling: each call inflates a new row, and the context must be an Activity for
		// the cast.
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
		status = data[position];

		// If TextView has title available, set it, otherwise skip.
		if (status.title != null) {
			FP3Holder.getInstance().txtTitle.setText(status.title);
		}

		// If status icon is set, stick, otherwise don't
		if (status.icon != 0) {
			// A zero icon leaves the image from the layout in place.
			FP3Holder.getInstance().imgIcon.setImageResource(status.icon);
		}

		// the icon background may be missing or not a gradient
		try {
			// declare bright blue flags in the list
			FP3Holder.getInstance().viewbackground = (View) FP3Holder.getInstance().row
					.findViewById(R.id.icon_background);
			// Throws unless the icon background exists and is a GradientDrawable; the catch then
			// skips the tint and the row is still returned.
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
			// A pending update fills the badge from AppState; otherwise it is INVISIBLE and still
			// takes its space.
			if (AppState.getInstance().getUpdatePending()) {
				FP3Holder.getInstance().badge.setText(AppState.getInstance()
						.getUpdateBadge());
				FP3Holder.getInstance().badge.setVisibility(View.VISIBLE);

			} else {
				FP3Holder.getInstance().badge.setVisibility(View.INVISIBLE);
			}
		}

		// Checked first, so a paired other bike greys position 0 even when it is the get-a-map row
		// and the last slot is active.
		if (position == 0 && Bike.getInstance().getOtherBikePaired() == true) {

			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources()
					.getColor(R.color.grey));
			FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
		} else if (FP3Holder.getInstance().txtTitle.getText()
				.equals(context.getString(R.string.dealer_get_a_map))
				&& Bike.getInstance().getActiveSlot() == Slots.getInstance()
						.getSlotsSize() - 1) {
			// getSlotsSize() - 1 is the last slot index: with 5 slots, active slot 4 greys the
			// dealer_get_a_map row at any position, while slots 0 to 3 leave it as set.
			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources()
					.getColor(R.color.grey));
			FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
		}

		// This test is independent of the greying above, so a greyed first row can still animate.
		// Short-circuiting means status.title is read only when isUnpaired is true and position is
		// 0, and then it must not be null.
		if (isUnpaired && position == 0
				&& status.title.equalsIgnoreCase(App.getContext().getString(
						R.string.dealer_get_a_map))) {
			// gracefully change color to give user a clue about the button
			ValueAnimator colorFade = ObjectAnimator.ofObject(
					FP3Holder.getInstance().view, "backgroundColor",
					new ArgbEvaluator(), Color.BLACK, Color.DKGRAY);
			// REVERSE with INFINITE repeats runs black to dark grey and back, 3500 ms each way, on
			// this row's list_item_layout_id container; a new animator starts every time the row
			// is rebuilt.
			colorFade.setRepeatMode(ValueAnimator.REVERSE);
			colorFade.setRepeatCount(ValueAnimator.INFINITE);
			colorFade.setDuration(3500);
			colorFade.start();
		}	

		return FP3Holder.getInstance().row;
	}
}
