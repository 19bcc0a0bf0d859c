/*
 * Backs an expandable list of map lookup results. Group headers come from the second value of each
 * search pair, and child rows come from the per-group string lists. Group 4 is a composite group:
 * its children are JSON objects shown with a description, a price label and a purchased mark, and
 * its header is forced open and ignores clicks. Other headers toggle on click and show an arrow
 * plus the matching selection entry. Every view call inflates a fresh row rather than reusing
 * convertView, and tapping any child posts the group and child positions to the supplied handler.
 */
package com.quarobex.fp3.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.text.DecimalFormat;
import java.util.AbstractList;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lookup adapter performs differently based on the group being shown.
 * The composite group (position 4) holds JSON entries with purchase information, so we
 * handle price text for these. Other groups only show plain text.
 *
 */
public class MapLookupAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Group headers: only the second value of each pair is shown, and the list's size sets the
     * group count.
     */
    private ArrayList<Pair<String, String>> search;

    /**
     * Indexed by group position; a non-empty entry is shown under its header, so it needs a
     * non-null string for every group other than 4.
     */
    private String[] selection;

    /**
     * The outer index is the group position; group 4's strings are JSON objects, and all other
     * groups' strings are shown as plain text.
     */
    private AbstractList<ArrayList<String>> arrChildElements;

    /**
     * Receives one message per child click, so it must be set before any child row is tapped.
     */
    private Handler mHandler;

    /**
     * Stores the data shown by the adapter.
     *
     * @param elements      Child entries per group (JSON strings for the composite group).
     * @param search        List<Pair<String, String>> whose second values are the group headers.
     * @param selection     at top level (grouped) positions a selected map name/id.
     * @param handler       Receives a message when a child row is clicked.
     */
    public MapLookupAdapter(Context context,
                            AbstractList<ArrayList<String>> elements,
                            ArrayList<Pair<String, String>> search,
                            String[] selection,
                            Handler handler) {

        // Keeps the caller's lists and array by reference; nothing is copied here.
        mHandler = handler;
        this.context = context;
        this.selection = selection;
        this.search = search;
        arrChildElements = elements;
    }

    /**
     * No item objects are exposed; a child is identified only by the positions sent to the
     * handler.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Designed to get (inflate) the top level row.
     *
     * @param groupPosition The position on the top level (group) to build a view.
     * @param isExpanded    Whether to show the top level open or closed.
     * @param convertView   Not used.
     * @param parent        Parent of the view.
     *
     * @return The inflated group row.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        View row;

        ImageView mImageView;
        TextView mTextView;

        // Group 4's header hides the expander indicator and expands the group each time it is
        // drawn, so its children stay visible and the header cannot collapse it.
        if (groupPosition == 4) {

            ((ExpandableListView) parent).expandGroup(groupPosition);

            LayoutInflater mInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = mInflator.inflate(R.layout.article_result_layout, null);

            RelativeLayout ll = (RelativeLayout)row.findViewById(R.id.image_indicator);
            ll.setVisibility(View.INVISIBLE);
        }
        else {
            LayoutInflater mInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = mInflator.inflate(R.layout.article_list_item_layout, null);

            RelativeLayout ll = (RelativeLayout)row.findViewById(R.id.image_indicator);
            ll.setVisibility(View.VISIBLE);

            mImageView = (ImageView) row.findViewById(R.id.explist_indicator);

            // The arrow follows the expanded state passed in by the list: closed when collapsed,
            // open when expanded.
            if (!isExpanded) {

                mImageView.setImageResource(R.drawable.expander_close_holo_dark);
            } else {

                mImageView.setImageResource(R.drawable.expander_open_holo_dark);
            }

            mTextView = (TextView) row.findViewById(R.id.articleHeaderTextView);
            mTextView.setText(search.get(groupPosition).second);

            TextView mTextSelection = (TextView) row.findViewById(R.id.articleHeaderTextView_selection);

            // An empty selection leaves the header's second text view as inflated.
            if(selection[groupPosition].length() > 0) {
                mTextSelection.setText(selection[groupPosition]);
            }
        }

        // Toggles using the isExpanded value captured when this row was built; group 4 skips the
        // toggle so it stays open.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(groupPosition != 4) {
                    ExpandableListView mExpandableListView = (ExpandableListView) parent;

                    if (isExpanded) {
                        mExpandableListView.collapseGroup(groupPosition);
                    } else {
                        mExpandableListView.expandGroup(groupPosition);
                    }
                }
            }
        });

        return row;
    }

    // Number of children in a group.
    @Override
    public int getChildrenCount(int groupPosition) {
        // A position past the end returns 0. A position equal to the size, or a null inner list,
        // throws inside the try and also returns 0.
        if (groupPosition > arrChildElements.size())
            return 0;

        try {
            return arrChildElements.get(groupPosition).size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // One group per search pair, so the selection array needs at least this many entries.
        return search.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition, boolean isLastChild, View convertView, ViewGroup arg4) {

        View result;

        // Inflate composite view.
        if (groupPosition == 4) {
            LayoutInflater mInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            result = mInflator.inflate(R.layout.article_child_result_layout, null);
            TextView mTextView = null;

            // A bad JSON string or a missing description key is swallowed by the outer catch,
            // leaving the row with whatever was set before the failure.
            try {
                String jsonElement = arrChildElements.get(groupPosition).get(childPosition);
                JSONObject jo = new JSONObject(jsonElement);

                String str = jo.getString(Constants.json.DESC.getString());
                // The description is split on two newline characters in a row, and only the text
                // before the first such break is shown, parsed as HTML; a description with no
                // break is shown whole.
                String[] strList = str.split("\\n\\n");

                mTextView = (TextView) result.findViewById(R.id.articleContentTextView);
                mTextView.setText(Html.fromHtml(strList[0]));

                try {
                    // Price is stored in cents: 1250 becomes 12.5f, is formatted with exactly two
                    // decimals as 12.50 and shown as "$: 12.50". A price of 0 shows the free-map
                    // label instead. A missing or non-numeric key only skips this block.
                    long price = jo.getLong("Price");
                    float fvalue = price / (float) 100;
                    // DecimalFormat uses the default locale, so grouping and decimal separators
                    // follow the device; for example 123456 cents may show as 1,234.56.
                    DecimalFormat df = new DecimalFormat();
                    df.setMaximumFractionDigits(2);
                    df.setMinimumFractionDigits(2);

                    String priceText = df.format(fvalue);

                    if (price != 0) {
                        mTextView = (TextView) result.findViewById(R.id.articleContentTextView4);
                        mTextView.setVisibility(View.VISIBLE);
                        String str1 = "$: " + priceText;
                        mTextView.setText(str1);
                    } else {
                        mTextView = (TextView) result.findViewById(R.id.articleContentTextView4);
                        mTextView.setVisibility(View.VISIBLE);
                        mTextView.setText(context.getString(R.string.label_txt_free_map));
                    }
                } catch (Exception e) {
                }

                try {
                    // Same formatting for the key from Constants. Both blocks run independently,
                    // and when both keys parse, this block's text replaces the first one's.
                    long price = jo.getLong(Constants.json.PRICE.getString());
                    DecimalFormat df = new DecimalFormat();
                    df.setMaximumFractionDigits(2);
                    df.setMinimumFractionDigits(2);

                    String priceText = df.format(price / (float) 100);

                    if (price != 0) {
                        mTextView = (TextView) result.findViewById(R.id.articleContentTextView4);
                        mTextView.setVisibility(View.VISIBLE);
                        String str1 = "$: " + priceText;
                        mTextView.setText(str1);
                    } else {
                        mTextView = (TextView) result.findViewById(R.id.articleContentTextView4);
                        mTextView.setVisibility(View.VISIBLE);
                        mTextView.setText(context.getString(R.string.label_txt_free_map));
                    }
                } catch (Exception e) {
                }

                // getBoolean throws when the key is missing, which skips the purchased mark
                // through the outer catch.
                boolean isPurchased = jo.getBoolean(Constants.json.IS_PURCHASED.getString());

                if (isPurchased) {
                    mTextView = (TextView) result.findViewById(R.id.articleContentTextView4);
                    mTextView.setVisibility(View.VISIBLE);

                    // The mark is appended to whatever the price view already shows, e.g. "$:
                    // 12.50 - " followed by the purchased label. With no price set, it is appended
                    // to the view's inflated text.
                    String priceText = String.valueOf(mTextView.getText());
                    priceText = priceText + " - " + context.getResources().getString(R.string.label_purchased);

                    mTextView.setText(priceText);
                }

            } catch (Exception e) {
            }

        } else {

            // Inflate the typical view.
            LayoutInflater mInflator = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            result = mInflator.inflate(R.layout.article_list_child_item_layout, null);

            TextView mTextView = (TextView) result.findViewById(R.id.articleContentTextView);

            try {

                // Plain children are shown as they are; a missing index leaves the text view as
                // inflated.
                String str = arrChildElements.get(groupPosition).get(childPosition);
                mTextView.setText(str);

            } catch (Exception e) {
            }
        }

        result.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The message's what code stays 0, so receivers read the positions from the bundle
                // keys "parent" and "child".
                Message m = new Message();

                Bundle b = new Bundle();
                b.putInt("parent", groupPosition);
                b.putInt("child", childPosition);
                m.setData(b);

                mHandler.sendMessage(m);
            }
        });

        return result;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }
}
