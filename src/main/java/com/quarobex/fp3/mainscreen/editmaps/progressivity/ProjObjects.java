/*
 * Keeps references to one screen's layouts, image views and text view in static fields and hands
 * them out through a lazily created singleton. Each setter writes one static field and each getter
 * reads one, so the values are shared by every instance rather than held per object. Callers fill
 * the fields through the setters and read them back through getInstance(). Calling release() nulls
 * every view field and drops the instance, so the next getInstance() starts a new object over
 * empty fields.
 */
package com.quarobex.fp3.mainscreen.editmaps.progressivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProjObjects {
    /**
     * Null until the first getInstance() call and again after release(); release() needs it to be
     * non-null.
     */
    private static ProjObjects instance;

    /**
     * All eighteen view fields are static, so their values belong to the class rather than to the
     * object held in instance; release() sets every one of them to null.
     */
    private static RelativeLayout mainView;
    private static RelativeLayout dialItems;
    private static RelativeLayout homeButtonWrapper;
    private static ImageView homeButton;
    private static RelativeLayout advanceButtonWrapper;
    private static ImageView advanceButton;
    private static RelativeLayout infoButtonWrapper;
    private static ImageView infoButton;

    private static ImageView rotorWheel;
    private static ImageView rotorWheelNoColor;
    private static ImageView rotorWheelBorder;
    private static ImageView statorWheelNoColor;

    private static RelativeLayout selectedSettingWrapper;
    private static ImageView selectedSetting;
    private static ImageView selectedSettingOutline;
    private static ImageView selectedSettingBackground;

    private static RelativeLayout progSettingDescriptionWrapper;
    private static TextView progSettingDescription;

    /**
     * Protected, so only this package and subclasses can construct it; getInstance() is the shared
     * entry point.
     */
    protected ProjObjects() {
    }

    /**
     * Creates the object on first use or after release(). Because the fields are static, a newly
     * created instance sees whatever they currently hold, which is all null right after release().
     */
    public static ProjObjects getInstance() {
        if (instance == null) {
            instance = new ProjObjects();
        }
        return instance;
    }

    /**
     * Each accessor pair below is a plain read or write of one static field with no null check, so
     * a getter returns null until its setter has run, and again after release().
     */
    public void setMainView(RelativeLayout aView) { mainView = aView; }
    public RelativeLayout getMainView() { return mainView; }

    public void setDialItems(RelativeLayout aView) { dialItems = aView; }
    public RelativeLayout getDialItems() { return dialItems; }

    public void setHomeButtonWrapper(RelativeLayout aView) { homeButtonWrapper = aView; }
    public RelativeLayout getHomeButtonWrapper() { return homeButtonWrapper; }

    public void setHomeButton(ImageView aView) { homeButton = aView; }
    public ImageView getHomeButton() { return homeButton; }

    public void setAdvanceButtonWrapper(RelativeLayout aView) { advanceButtonWrapper = aView; }
    public RelativeLayout getAdvanceButtonWrapper() { return advanceButtonWrapper; }

    public void setAdvanceButton(ImageView aView) { advanceButton = aView; }
    public ImageView getAdvanceButton() { return advanceButton; }

    public void setInfoButtonWrapper(RelativeLayout aView) { infoButtonWrapper = aView; }
    public RelativeLayout getInfoButtonWrapper() { return infoButtonWrapper; }

    public void setInfoButton(ImageView aView) { infoButton = aView; }
    public ImageView getInfoButton() { return infoButton; }

    public void setRotorWheel(ImageView aView) { rotorWheel = aView; }
    public ImageView getRotorWheel() { return rotorWheel; }

    public void setRotorWheelNoColor(ImageView aView) { rotorWheelNoColor = aView; }
    public ImageView getRotorWheelNoColor() { return rotorWheelNoColor; }

    public void setRotorWheelBorder(ImageView aView) { rotorWheelBorder = aView; }
    public ImageView getRotorWheelBorder() { return rotorWheelBorder; }

    public void setStatorWheelNoColor(ImageView aView) { statorWheelNoColor = aView; }
    public ImageView getStatorWheelNoColor() { return statorWheelNoColor; }

    public void setSelectedSettingWrapper(RelativeLayout aView) { selectedSettingWrapper = aView; }
    public RelativeLayout getSelectedSettingWrapper() { return selectedSettingWrapper; }

    public void setSelectedSetting(ImageView aView) { selectedSetting = aView; }
    public ImageView getSelectedSetting() { return selectedSetting; }

    public void setSelectedSettingOutline(ImageView aView) { selectedSettingOutline = aView; }
    public ImageView getSelectedSettingOutline() { return selectedSettingOutline; }

    public void setSelectedSettingBackground(ImageView aView) { selectedSettingBackground = aView; }
    public ImageView getSelectedSettingBackground() { return selectedSettingBackground; }

    public void setProgSettingDescriptionWrapper(RelativeLayout aView) { progSettingDescriptionWrapper = aView; }
    public RelativeLayout getProgSettingDescriptionWrapper() { return progSettingDescriptionWrapper; }

    public void setProgSettingDescription(TextView aView) { progSettingDescription = aView; }
    public TextView getProgSettingDescription() { return progSettingDescription; }

    /**
     * Must be called while instance is non-null, because each setter call goes through instance. A
     * second call with no getInstance() in between therefore throws NullPointerException. Clearing
     * the fields drops this class's hold on the views and on the Context each view keeps, so they
     * can be garbage collected once nothing else refers to them.
     */
    public void release() {
        instance.setHomeButtonWrapper (null);
        instance.setHomeButton (null);
        instance.setAdvanceButtonWrapper (null);
        instance.setAdvanceButton (null);
        instance.setInfoButtonWrapper (null);
        instance.setInfoButton (null);
        instance.setDialItems(null);
        instance.setRotorWheel (null);
        instance.setRotorWheelNoColor (null);
        instance.setRotorWheelBorder (null);
        instance.setStatorWheelNoColor (null);
        instance.setSelectedSettingWrapper (null);
        instance.setSelectedSetting (null);
        instance.setSelectedSettingOutline (null);
        instance.setSelectedSettingBackground (null);
        instance.setProgSettingDescriptionWrapper (null);
        instance.setProgSettingDescription (null);
        // mainView is cleared after its child views. Every setter call here has to come before
        // instance is set to null.
        instance.setMainView(null);
        // After this, getInstance() builds a new object; a caller still holding the old object
        // reads the same static fields, which are now null.
        instance = null;
    }
}
