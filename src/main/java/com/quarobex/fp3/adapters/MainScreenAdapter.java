/*
 * Builds main-screen menu rows from ListItems and styles them from global app state. Each getView
 * inflates list_mainscreen through the shared FP3Holder, sets the title and icon, and recolours
 * the icon background. It then reads AppState for an update badge on the info row, and Bike and
 * Slots to grey out rows unavailable in the current state. When the adapter was created for an
 * unpaired bike, the lookup row gets an endless background fade whose animator is kept in a static
 * field.
 */
package com.quarobex.fp3.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

/**
 * Array adapter for the main screen list
 */
public class MainScreenAdapter extends ArrayAdapter<ListItems> {
	private Context c;
	private int layoutResourceId = R.layout.list_mainscreen;
    private ListItems data[] = null;
	private ListItems status;
    /**
     * Set at construction; it only gates the lookup-row animation.
     */
    private Boolean isUnpaired = false;
    /**
     * Static, so a single animator reference is shared by every instance of this adapter.
     */
    private static ObjectAnimator lookupFade;

	public MainScreenAdapter(Context context, ListItems[] objects, Boolean isUnpaired) {
		super(context, R.layout.list_mainscreen, objects);
		this.c = context;
		this.data = objects;
        this.isUnpaired = isUnpaired;

	}

	@Override
   	public View getView(final int position, View convertView, ViewGroup parent) {

        FP3Holder.getInstance().inflater = ((Activity) c).getLayoutInflater();
        FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent, false);
        FP3Holder.getInstance().view = (RelativeLayout) FP3Holder.getInstance().row.findViewById(R.id.list_item_layout_id);
        FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.flag_1);
        FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row.findViewById(R.id.txt);
        FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());

		status = data[position];

		if (status.title != null)
			FP3Holder.getInstance().txtTitle.setText(status.title);

		if (status.icon != 0)
			FP3Holder.getInstance().imgIcon.setImageResource(status.icon);

		try {
            FP3Holder.getInstance().viewbackground = FP3Holder.getInstance().row
                    .findViewById(R.id.icon_background);
			FP3Holder.getInstance().myGrad = (GradientDrawable) FP3Holder.getInstance().viewbackground
					.getBackground();
			// Any failure finding or casting the icon_background drawable is discarded, leaving
			// its layout colour.
			FP3Holder.getInstance().myGrad.setColor(c.getResources().getColor(R.color.fp3_color));
		} catch (Exception e) {	};

		FP3Holder.getInstance().viewbackground = FP3Holder.getInstance().row
                .findViewById(R.id.icon_background);

        // Compared against the displayed title, so it must run after the setText above; with a
        // null item title the layout text is compared instead.
        if (FP3Holder.getInstance().txtTitle.getText().equals(c.getString(R.string.main_txt_info))) {
            FP3Holder.getInstance().badge = (TextView) FP3Holder.getInstance().row.findViewById(R.id.pendingupdate);
                 if( AppState.getInstance().getUpdatePending() ) {
                    FP3Holder.getInstance().badge.setText(AppState.getInstance().getUpdateBadge());
                    FP3Holder.getInstance().badge.setVisibility(View.VISIBLE);
                } else {
                    FP3Holder.getInstance().badge.setVisibility(View.INVISIBLE);
                }
        }
        // Greying is one-way: nothing here resets colour or typeface, which holds only because
        // every row is freshly inflated.
        if (FP3Holder.getInstance().txtTitle.getText().equals(c.getString(R.string.main_dealer_tools))
                && Bike.getInstance().getOtherBikePaired()) {
            FP3Holder.getInstance().txtTitle.setTextColor(c.getResources().getColor(R.color.grey));
            FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
        }

        // status.title is dereferenced without a null check, so every item given to this adapter
        // needs a title. The last slot index is getSlotsSize() - 1; with 4 slots, these rows grey
        // out when the active slot is 3.
        if (status.title.equalsIgnoreCase(App.getContext().getString(R.string.main_txt_map_optimization))
                && Bike.getInstance().getActiveSlot() == Slots.getInstance().getSlotsSize() - 1){
            FP3Holder.getInstance().txtTitle.setTextColor(c.getResources().getColor(R.color.grey));
            FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
        }else if (status.title.equalsIgnoreCase(App.getContext().getString(R.string.main_txt_editmap))
                && Bike.getInstance().getActiveSlot() == Slots.getInstance().getSlotsSize() - 1){
            FP3Holder.getInstance().txtTitle.setTextColor(c.getResources().getColor(R.color.grey));
            FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
        }else if (status.title.equalsIgnoreCase(App.getContext().getString(R.string.main_txt_autotune))
                && Bike.getInstance().getOtherBikePaired()) {
            // The chain stops at the first match, so the other-bike check for autotune wins: with
            // another bike paired and the last slot active, the row is greyed, not relabelled.
            FP3Holder.getInstance().txtTitle.setTextColor(c.getResources().getColor(R.color.grey));
            FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
        }else if (status.title.equalsIgnoreCase(App.getContext().getString(R.string.main_txt_autotune))
                && Bike.getInstance().getActiveSlot() == Slots.getInstance().getSlotsSize() - 1){
            // Only this branch recolours to fp3_color and replaces the text with the active label;
            // the typeface stays normal.
            FP3Holder.getInstance().txtTitle.setTextColor(c.getResources().getColor(R.color.fp3_color));
            FP3Holder.getInstance().txtTitle.setText(App.getContext().getString(R.string.main_txt_autotune_active));
        }else if (status.title.equalsIgnoreCase(App.getContext().getString(R.string.main_txt_mapsearch))
                && Bike.getInstance().getActiveSlot() == Slots.getInstance().getSlotsSize() - 1){
            FP3Holder.getInstance().txtTitle.setTextColor(c.getResources().getColor(R.color.grey));
            FP3Holder.getInstance().txtTitle.setTypeface(null, Typeface.ITALIC);
        }

        //This animation is triggered only if the bike is unpaired
        if (isUnpaired && status.title.equalsIgnoreCase(App.getContext().getString(R.string.main_txt_lookup))) {
            // Fades the row background from black to dark grey and back, 3.5 seconds each way,
            // forever; each getView on the lookup row, in this or a newer adapter, replaces the
            // previous animator.
            if (lookupFade != null) {
                lookupFade.cancel();
            }
            // Targets the RelativeLayout set on the holder at the top of this call. The animator
            // keeps its own reference to it, so it goes on driving this row after the holder is
            // reused. With REVERSE and 3500 ms per leg, one black-grey-black cycle lasts 7
            // seconds.
            ObjectAnimator colorFade = ObjectAnimator.ofObject(FP3Holder.getInstance().view,
                    "backgroundColor", new ArgbEvaluator(), 0xFF000000, 0xFF444444);
            colorFade.setRepeatMode(ValueAnimator.REVERSE);
            colorFade.setRepeatCount(ObjectAnimator.INFINITE);
            colorFade.setDuration(3500);
            colorFade.start();
            lookupFade = colorFade;
        }

		return FP3Holder.getInstance().row;
	}
}
