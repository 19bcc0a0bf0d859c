/*
 * Binds ListItems to FAQ rows. Each getView inflates list_faq and looks up the icon, title,
 * description and note views through the shared FP3Holder. It fills each view from the item at
 * that position, skipping null text and a zero icon so the layout's defaults stay.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.R;

/**
 * ArrayAdapter for the FAQ ListView
 *
 */
public class FAQAdapter extends ArrayAdapter<ListItems> {
	private Context c;
	private int layoutResourceId = R.layout.list_faq;
	private ListItems data[] = null;
	private ListItems status;

	/**
	 * Keeps the array reference for getView, which reads items by index from it; the context must
	 * be an Activity, because getView casts it to get its layout inflater.
	 */
	public FAQAdapter(Context context, ListItems[] objects) {
		super(context, R.layout.list_faq, objects);
		this.c = context;
		this.data = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FP3Holder.getInstance().inflater = ((Activity) c).getLayoutInflater();
		// A fresh row is inflated on every call and convertView is not consulted, so nothing from
		// an earlier binding carries over.
		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent,false);
		FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.flag_1);
		FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row.findViewById(R.id.txt);
		FP3Holder.getInstance().txtDesc = (TextView) FP3Holder.getInstance().row.findViewById(R.id.desc);
		FP3Holder.getInstance().txtNote = (TextView) FP3Holder.getInstance().row.findViewById(R.id.note);
		// Every row gets the same singleton as its tag, so the tag's fields point at whichever row
		// was bound last, not at this row.
		FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());
		status = data[position];

		if (status.title != null)
			FP3Holder.getInstance().txtTitle.setText(status.title);

		if (status.icon != 0)
			FP3Holder.getInstance().imgIcon.setImageResource(status.icon);

		if (status.note != null)
			FP3Holder.getInstance().txtNote.setText(status.note);

		if (status.desc != null)
			FP3Holder.getInstance().txtDesc.setText(status.desc);

		return FP3Holder.getInstance().row;
	}
}
