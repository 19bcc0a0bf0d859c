/*
 * Binds ListItems to generic table-info rows: getView inflates list_generic_table_info and fills
 * the title. For items with an icon it stacks the icon, a background image and a tinted copy of
 * the icon whose wrapper takes the item's alpha. The icon_background shape is then recoloured to
 * fp3_color. All view references pass through the shared FP3Holder, so they hold only until the
 * next getView.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;

/**
 * Array adapter for generic table info list views
 */
public class GenericTableInfoAdapter extends ArrayAdapter<ListItems> {
	private Context c;
	private int layoutResourceId = R.layout.list_generic_table_info;
	private ListItems data[] = null;
	private ListItems status;

	public GenericTableInfoAdapter(Context context, ListItems[] objects) {
		// Rows built by getView come from layoutResourceId, not from the layout id passed here.
		super(context, R.layout.list_mainscreen, objects);
		this.c = context;
		this.data = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FP3Holder.getInstance().inflater = ((Activity) c).getLayoutInflater();
		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent,false);
		FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.flag_1);
		FP3Holder.getInstance().imgIcon_background = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.background_flag);
		FP3Holder.getInstance().imgIcon_color = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.color_flag);
		FP3Holder.getInstance().imgIcon_color_wrapper = (RelativeLayout) FP3Holder.getInstance().row.findViewById(R.id.color_flag_wrapper);
		FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row.findViewById(R.id.txt);
		FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());
		status = data[position];

		if (status.title != null)
			FP3Holder.getInstance().txtTitle.setText(status.title);

		// Background, tint and alpha are applied only when the item has an icon, so items with
		// icon 0 keep the layout's images and wrapper alpha.
		if (status.icon != 0)
		{
			FP3Holder.getInstance().imgIcon.setImageResource(status.icon);
			FP3Holder.getInstance().imgIcon_background.setImageResource(status.background);
			FP3Holder.getInstance().imgIcon_color.setImageResource(status.icon);
			// MULTIPLY tints the second icon copy: each pixel channel is multiplied by fp3_color's
			// channel, so white areas take fp3_color and black stays black.
			FP3Holder.getInstance().imgIcon_color.setColorFilter(c.getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);
			FP3Holder.getInstance().imgIcon_color_wrapper.setAlpha(status.alpha);

		}

		// If icon_background is missing or its background is not a GradientDrawable, the exception
		// is discarded and the row keeps its layout background.
		try {
            FP3Holder.getInstance().viewbackground = FP3Holder.getInstance().row.findViewById(R.id.icon_background);
			FP3Holder.getInstance().myGrad = (GradientDrawable) FP3Holder.getInstance().viewbackground.getBackground();
			FP3Holder.getInstance().myGrad.setColor(c.getResources().getColor(R.color.fp3_color));
		} catch (Exception e) {};
		FP3Holder.getInstance().viewbackground = FP3Holder.getInstance().row.findViewById(R.id.icon_background);

		return FP3Holder.getInstance().row;
	}

}
