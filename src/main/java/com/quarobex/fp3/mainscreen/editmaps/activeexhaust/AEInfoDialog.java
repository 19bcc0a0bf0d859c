/*
 * Shows a read-only help list for the active exhaust settings. onCreate builds five fixed rows,
 * each pairing an icon resource with a localized description, and hands them to a
 * GenericTableInfoAdapter on the activity's list view. onStart places the title in the shared
 * ActionBarTitle and wires the back control and the layout's button so that each one finishes the
 * activity. onStop clears that title again, so the title layout exists only while this screen is
 * visible.
 */
package com.quarobex.fp3.mainscreen.editmaps.activeexhaust;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.GenericTableInfoAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.structures.ActionBarTitle;

import java.util.ArrayList;

public class AEInfoDialog extends ListActivity implements Handler.Callback
{

    private ListView listView1;
    private GenericTableInfoAdapter adapter;
    /**
     * The order of the items here is the order of the rows on screen, because update_adapter
     * copies them into an array in the same sequence.
     */
    private ArrayList<ListItems> info_ArrayList;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_generic_table_info);

        info_ArrayList = new ArrayList<>();
        // Each row passes the same drawable for both icon arguments and 0 for the float argument,
        // so only the icon and the text differ from one setting to the next.
        info_ArrayList.add(new ListItems(R.drawable.wheel_icon_closed, R.drawable.wheel_icon_closed, 0.f, App.getContext().getString(R.string.ae_overview_off)));
        info_ArrayList.add(new ListItems(R.drawable.wheel_icon_stock, R.drawable.wheel_icon_stock, 0.f, App.getContext().getString(R.string.ae_overview_stock)));
        info_ArrayList.add(new ListItems(R.drawable.wheel_icon_open, R.drawable.wheel_icon_open, 0.f, App.getContext().getString(R.string.ae_overview_open)));
        info_ArrayList.add(new ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, 0.f, App.getContext().getString(R.string.ae_overview_custom)));
        info_ArrayList.add(new ListItems(R.drawable.icon_advancedsettings, R.drawable.icon_advancedsettings, 0.f, App.getContext().getString(R.string.ae_overview_advance)));

        if (mHandler == null) //If mHandler be instantiated multiple times, over-write the pointer, thus create garbage
            mHandler = new Handler(this);

        // findViewById can only find this list because setContentView has already run above;
        // before that call it would return null.
        if(listView1 == null)
            listView1 = (ListView)findViewById(android.R.id.list);

        // This has to come after listView1 is assigned, because update_adapter calls setAdapter on
        // it.
        update_adapter();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The title is set on every start and removed in onStop, so it is rebuilt when the user
        // comes back from another screen.
        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.table_ae_info), this, true);

        //Set up a listener on back button!
        if (Build.VERSION.SDK_INT > 20) //back button is only set up above API 20
        {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    finishActivity(view);
                }
            });
        }

        // listview_button comes from the layout set in onCreate, and it closes the screen in the
        // same way as the back control.
        findViewById(R.id.listview_button).setOnClickListener
            (
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        CloseInfo(view);
                    }
                }
            );
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ActionBarTitle.getInstance().clearTitleLayout();
    }

    public void CloseInfo(View view)
    {
        finish();
    }

    public void finishActivity(View view)
    {
        finish();
    }


    /**
     * Builds a new adapter from whatever info_ArrayList holds when it runs, so calling it again
     * after the list changes replaces the rows that are shown.
     */
    public void update_adapter()
    {
        adapter = null; //ensure old adapter is deleted!

        adapter = new GenericTableInfoAdapter(this, info_ArrayList.toArray(new ListItems[info_ArrayList.size()]));
        listView1.setAdapter(adapter); //Creates the list view!

    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // Returning false reports every message as unhandled, so the Handler's own handling still
        // runs.
        return false;
    }
}
