/*
 * Reads the default display's full pixel size and density, then stores density, height and width
 * in the shared AppState singleton. Height and width are stored in density-independent units. It
 * also reports orientation from the app context's current configuration.
 */
package com.quarobex.fp3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.quarobex.fp3.structures.AppState;

public class ScreenSize {

    public void GatherScreenSizeDetails() {
        Display display = ((WindowManager)(App.getContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        int device_width = point.x;
        int device_height = point.y;
        float scale = App.getContext().getResources().getDisplayMetrics().density;

        AppState.getInstance().setScreenDensity(scale);
        // Pixels divided by density give density-independent units; for example, 1080 px at
        // density 3.0 is stored as 360.
        AppState.getInstance().setScreenHeight(device_height / scale);
        AppState.getInstance().setScreenWidth(device_width / scale);
    }

    public static boolean isLandscape() {
        Context context = App.getContext();
        Configuration configuration = context.getResources().getConfiguration();
        // Any orientation other than portrait counts as landscape, including an undefined one.
        return (configuration.orientation != Configuration.ORIENTATION_PORTRAIT);
    }

}
