/*
 * Builds the system status rows; each item supplies a title, a description, an icon and a drawable
 * for a continuously rotating circle behind the icon. When that drawable is the fp3 colored
 * circle, the circle is recolored by row position. Rows 0 and 1 turn green or red depending on
 * which icon their item holds. Row 2 replaces its item's text and icon with the wideband
 * connection state from Bike. Rows 1 and 2 also get the read-only list item background. Every call
 * inflates a new row into the shared FP3Holder singleton and returns it.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.MapLayout.Bike;

public class SystemStatusAdapter extends ArrayAdapter<ListItems> {

    Context context;

    int layoutResourceId = R.layout.list_systemstatus;
    ListItems data[] = null;

    private ListItems status;
    /**
     * Points at the shared singleton, whose fields are replaced on every getView call.
     */
    private FP3Holder holder;

    public SystemStatusAdapter(Context context, ListItems[] data) {
        super(context, R.layout.list_systemstatus, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        holder = FP3Holder.getInstance();

        holder.inflater = ((Activity) context).getLayoutInflater();
        holder.row = holder.inflater.inflate(layoutResourceId, parent, false);
        holder.imgIcon = (ImageView) holder.row.findViewById(R.id.flag_1);
        holder.txtTitle = (TextView) holder.row.findViewById(R.id.txt);
        holder.txtDesc = (TextView) holder.row.findViewById(R.id.desc);

        holder.row.setTag(holder);

        status = data[position];

        if(status.title != null) {
            holder.txtTitle.setText(status.title);
        }
        if(status.desc != null){
            holder.txtDesc.setText(status.desc);
        }
        if(status.icon != 0){
            holder.imgIcon.setImageResource(status.icon);
        }

        holder.viewbackground = holder.row.findViewById(R.id.icon_background);

        // Rotate the icon background indefinitely.
        Animation rotation = AnimationUtils.loadAnimation(App.getContext(), R.anim.rotate);
        // The rotation loaded from R.anim.rotate is set to repeat without end, so the icon
        // background keeps spinning.
        rotation.setRepeatCount(Animation.INFINITE);
        holder.viewbackground.startAnimation(rotation);

        // setBackground exists from API 16 (Jelly Bean); older versions use setBackgroundDrawable
        // with the same drawables.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){

            holder.viewbackground
                    .setBackground(App.getContext().getResources()
                            .getDrawable(status.background));

            holder.row.setBackground(App.getContext().getResources()
                    .getDrawable(R.drawable.custom_listitem));

        } else {

            holder.viewbackground
                    .setBackgroundDrawable(App.getContext().getResources()
                            .getDrawable(status.background));

            holder.row.setBackgroundDrawable(App.getContext().getResources()
                    .getDrawable(R.drawable.custom_listitem));
        }

        // Position colouring applies only when this item uses the fp3 colored circle; any other
        // background is shown as given.
        if(status.background == R.drawable.icon_circle_fp3color) {
            // mutate() gives this view its own drawable state, so setColor does not recolor other
            // views that load the same drawable resource.
            holder.myGrad = (GradientDrawable)holder.viewbackground.getBackground().mutate();
            // The fp3 color is the default, and the position checks below may replace it.
            holder.myGrad.setColor(context.getResources().getColor(R.color.fp3_color));

            // Connectivity interface.
            if(position == 0) {
                // An icon other than the two checked here keeps the fp3 color.
                if (data[0].icon == R.drawable.icon_unabletofind) {
                    holder.myGrad.setColor(context.getResources().getColor(R.color.red));
                } else if (data[0].icon == R.drawable.icon_okayon){
                    holder.myGrad.setColor(context.getResources().getColor(R.color.green));
                }
            }

            // Internet access.
            else if(position == 1) {

                // The read-only background replaces the custom_listitem background set above.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    holder.row.setBackground(App.getContext().getResources()
                            .getDrawable(R.drawable.custom_listitem_readonly));
                } else {
                    holder.row.setBackgroundDrawable(App.getContext().getResources()
                            .getDrawable(R.drawable.custom_listitem_readonly));
                }

                if(data[1].icon == R.drawable.icon_internetaccess){
                    holder.myGrad.setColor(context.getResources().getColor(R.color.green));
                } else if (data[1].icon == R.drawable.icon_internetaccess_off){
                    holder.myGrad.setColor(context.getResources().getColor(R.color.red));
                }
            }

            // Wideband interface.
            else if(position == 2) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    holder.row.setBackground(App.getContext().getResources()
                            .getDrawable(R.drawable.custom_listitem_readonly));
                } else {
                    holder.row.setBackgroundDrawable(App.getContext().getResources()
                            .getDrawable(R.drawable.custom_listitem_readonly));
                }

                // The item's description and icon are overwritten here with a text and an icon
                // chosen from the current wideband state.
                if(Bike.getInstance().connectedToWideband()) {

                    holder.txtDesc.setText(context.getString(R.string.wideband_state_connected_yes));
                    holder.imgIcon.setImageResource(R.drawable.icon_widebandconnectivity_on);

                } else {

                    holder.txtDesc.setText(context.getString(R.string.wideband_state_connected_no));
                    holder.imgIcon.setImageResource(R.drawable.icon_widebandconnectivity_off);
                }
            }
        }
        return holder.row;

    }
}
