/*
 * Shows one title per row using a layout chosen by the caller, which is expected to hold a text
 * view with id txt and a view with id icon_background. Each call inflates a new row, points the
 * shared FP3Holder singleton's fields at it and tags the row with that same holder. Because the
 * holder is shared, the tag does not keep per-row views once another row is built.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarobex.fp3.R;

public class SingleItemAdapter extends ArrayAdapter<ListItems> {

    Context context;

    private int layoutResourceId;
    private ListItems data[] = null;

    private ListItems status;

    public SingleItemAdapter(Context context, int layoutResourceId, ListItems[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FP3Holder.getInstance().inflater = ((Activity) context).getLayoutInflater();
        FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent, false);

        FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row.findViewById(R.id.txt);
        FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());

        // A null title leaves the text view as inflated.
        status = data[position];

        if(status.title != null){
            FP3Holder.getInstance().txtTitle.setText(status.title);
        }

        FP3Holder.getInstance().viewbackground =
                FP3Holder.getInstance().row.findViewById(R.id.icon_background);

        return FP3Holder.getInstance().row;
    }

}
