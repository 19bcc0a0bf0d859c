/*
 * Builds category rows from an array of ListItems, inflating list_editselectedmapcategories for
 * each position. Each row stacks a background image, the item's icon, and a copy of that icon
 * multiplied with fp3_color inside a wrapper whose alpha comes from the item, giving a faded
 * colour overlay. A second icon, note and description are filled when present. All views are
 * looked up into fields of the FP3Holder instance, which also becomes the row's tag.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;

public class EditSelectedMapCategoryAdapter extends ArrayAdapter<ListItems> {
	private Context context;
	private int layoutResourceId = R.layout.list_editselectedmapcategories;
	private ListItems status;
	private ListItems data[] = null;

	public EditSelectedMapCategoryAdapter(Context context, ListItems[] data) {
		super(context, R.layout.list_editselectedmapcategories, data);
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated each call instead of reusing convertView; the cast requires the
		// context to be an Activity.
		FP3Holder.getInstance().inflater = ((Activity) context)
				.getLayoutInflater();

		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(
				layoutResourceId, parent, false);

		FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row
				.findViewById(R.id.flag_1);

		FP3Holder.getInstance().imgIcon2 = (ImageView) FP3Holder.getInstance().row
				.findViewById(R.id.flag_2);

		FP3Holder.getInstance().imgIcon_background = (ImageView) FP3Holder
				.getInstance().row.findViewById(R.id.background_flag);

		FP3Holder.getInstance().imgIcon_color = (ImageView) FP3Holder
				.getInstance().row.findViewById(R.id.color_flag);

		// declare the color block
		FP3Holder.getInstance().imgIcon_color_wrapper = (RelativeLayout) FP3Holder
				.getInstance().row.findViewById(R.id.color_flag_wrapper);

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
			// set the icon, icon background and the faded colored icon
			FP3Holder.getInstance().imgIcon.setImageResource(status.icon);
			// status.background and status.alpha are applied only inside this branch, so with icon
			// 0 none of the four icon views change, whatever those fields hold.
			FP3Holder.getInstance().imgIcon_background.setImageResource(status.background);
			FP3Holder.getInstance().imgIcon_color.setImageResource(status.icon);
			// MULTIPLY multiplies each colour channel: white areas of the icon become fp3_color,
			// black stays black, and transparent pixels stay transparent.
			FP3Holder.getInstance().imgIcon_color.setColorFilter(context.getResources().getColor(R.color.fp3_color),
					PorterDuff.Mode.MULTIPLY);
			// alpha is cast to float for setAlpha, where 0 is fully transparent and 1 is opaque;
			// 0.5 shows the wrapper and the tinted icon inside it at half strength.
			FP3Holder.getInstance().imgIcon_color_wrapper.setAlpha((float) status.alpha);
		}

		// icon2 is checked apart from icon; zero keeps the layout's own second image.
		if (status.icon2 != 0) {
			FP3Holder.getInstance().imgIcon2.setImageResource(status.icon2);
		}

		// If TextView has note available, set it, otherwise skip.
		if (status.note != null) {
			FP3Holder.getInstance().txtNote.setText(status.note);
		}

		// If TextView has desc available, set it, otherwise skip.
		if (status.desc != null) {
			FP3Holder.getInstance().txtDesc.setText(status.desc);
		}

		return FP3Holder.getInstance().row;

	}

}
