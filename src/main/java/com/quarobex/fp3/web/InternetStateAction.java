/*
 * Turns the device's current connectivity into a status list entry. The active network is read
 * from ConnectivityManager. A present, connected network gives an internet-on item; anything else
 * gives an internet-off item with the off icon. Both items use the same circle icon, and the
 * Activity supplies both the system service and the strings.
 */
package com.quarobex.fp3.web;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;

public class InternetStateAction {
    public InternetStateAction(){
    }

    public ListItems perform_internet_state_action(Activity a){
        ConnectivityManager connMgr = (ConnectivityManager)
                a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network at all (null) is treated the same as a network that exists but is not
        // connected.
        if (networkInfo != null && networkInfo.isConnected()){
            return new ListItems(R.drawable.icon_internetaccess,
                    a.getString(R.string.status_txt_internet),
                    a.getString(R.string.status_desc_internet),
                    R.drawable.icon_circle_fp3color);
        } else {
            return new ListItems(R.drawable.icon_internetaccess_off,
                    a.getString(R.string.status_txt_internet_off),
                    a.getString(R.string.status_desc_internet_off),
                    R.drawable.icon_circle_fp3color);
        }
    }
}
