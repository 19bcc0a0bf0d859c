/*
 * Fills news rows from a ListItems array, setting the headline, flag icon, date, a picture and a
 * description for each position. Views are reached through the shared FP3Holder singleton, whose
 * fields are overwritten on every getView call, so only the returned row belongs to that position.
 * A picture comes from the item's cached bitmap when present; otherwise DownloadImageAsync is
 * started on the thread pool executor with the item's note.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.DownloadImageAsync;

public class NewsAdapter extends ArrayAdapter<ListItems> {

    Context context;

    private int layoutResourceId = R.layout.list_news_items;
    private ListItems data[] = null;

    private ListItems status;

    public NewsAdapter(Context context, ListItems[] data) {
        super(context, R.layout.list_news_items, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Overwritten on each call; it holds only the item for the row being built.
        status = data[position];

        FP3Holder.getInstance().inflater = ((Activity) context).getLayoutInflater();
        // A new row is inflated on every call, and convertView is never reused.
        FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent, false);

        FP3Holder.getInstance().imgIcon = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.flag_1);
        FP3Holder.getInstance().imgIcon2 = (ImageView) FP3Holder.getInstance().row.findViewById(R.id.news_img);
        FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row.findViewById(R.id.headline);
        FP3Holder.getInstance().txtDesc = (TextView) FP3Holder.getInstance().row.findViewById(R.id.desc);
        FP3Holder.getInstance().txtDate = (TextView) FP3Holder.getInstance().row.findViewById(R.id.date);
        FP3Holder.getInstance().row.setTag(position);

        if(status.title != null){
            FP3Holder.getInstance().txtTitle.setText(status.title);
        }

        // An icon of 0 means none, leaving the layout's image in place.
        if(status.icon != 0){
            FP3Holder.getInstance().imgIcon.setImageResource(status.icon);
        }

        if(status.date != null){
            FP3Holder.getInstance().txtDate.setText(status.date);
        }

        if(status.note != null){
            if(status.bitImage != null){
                FP3Holder.getInstance().imgIcon2.setImageBitmap(status.bitImage);
            } else {
                // The task is given this row's image view, its position and the data array, along
                // with the note string as its argument.
                new DownloadImageAsync((ImageView)FP3Holder.getInstance().row.findViewById(R.id.news_img), position, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, status.note);
            }

        }
        if(status.desc != null){

            // Any description containing "http" is wrapped whole as the href of a link labelled
            // with the news click string. LinkMovementMethod is set so that the link responds to
            // taps.
            if(status.desc.contains("http")){
                String myLink = "<a href=\"" + status.desc + "\">" + getContext().getResources().getString(R.string.news_click_string) + "</a>";
                FP3Holder.getInstance().txtDesc.setMovementMethod(LinkMovementMethod.getInstance());
                FP3Holder.getInstance().txtDesc.setText(Html.fromHtml(myLink));

            } else {
                FP3Holder.getInstance().txtDesc.setText(status.desc);
            }
        }

        return FP3Holder.getInstance().row;
    }
}
