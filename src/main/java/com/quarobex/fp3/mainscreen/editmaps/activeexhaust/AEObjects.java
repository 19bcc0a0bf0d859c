/*
 * Keeps references to the views of the active exhaust map screen so that different pieces of code
 * can reach them through one accessor. getInstance creates a single object on demand, but every
 * view reference is a static field, so setters and getters on any instance share the same storage.
 * A screen fills these fields with its views and uses them while it is shown. It then calls
 * release, which nulls each reference and drops the instance so that the next getInstance starts
 * with a new object.
 */
package com.quarobex.fp3.mainscreen.editmaps.activeexhaust;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AEObjects
{
    /**
     * Holds null until the first getInstance call, and release sets it back to null.
     */
    private static AEObjects prgobj = null;

    /**
     * Being protected rather than private, the constructor can also be called by subclasses and by
     * classes in this package, not only through getInstance.
     */
    protected AEObjects()
    {

    }

    /**
     * On the first call prgobj is null, so a new object is stored and returned; later calls return
     * that same object until release clears prgobj.
     */
    public static AEObjects getInstance()
    {
        if(prgobj == null)
        {
            prgobj = new AEObjects();
        }
        return prgobj;
    }

    //-----------------------------OBJECTS-----------------------------------------------
    private static RelativeLayout mainview = null;
    /**
     * Because the field is static, its value outlives any one instance and is cleared only by
     * release or by a setter called with null.
     */
    public void setMainView(RelativeLayout rl) { mainview = rl; }
    public RelativeLayout getMainView() { return mainview; }

    private static RelativeLayout dialview = null;
    public void setDialItems(RelativeLayout rl) { dialview = rl; }
    public RelativeLayout getDialItems() {return dialview; }

    private static RelativeLayout homebutton_wrapper = null;
    public void setHomeButtonWrapper(RelativeLayout rl) { homebutton_wrapper = rl; }
    public RelativeLayout getHomeButtonWrapper() {return homebutton_wrapper; }

    private static ImageView homebutton = null;
    public void setHomeButton(ImageView iv) { homebutton = iv; }
    public ImageView getHomeButton() {return homebutton; }

    private static RelativeLayout advancebutton_wrapper = null;
    public void setAdvanceButtonWrapper(RelativeLayout rl) { advancebutton_wrapper = rl; }
    public RelativeLayout getAdvanceButtonWrapper() {return advancebutton_wrapper; }

    private static ImageView advancebutton = null;
    public void setAdvanceButton(ImageView iv) { advancebutton = iv; }
    public ImageView getAdvanceButton() {return advancebutton; }

    private static RelativeLayout infobutton_wrapper = null;
    public void setInfoButtonWrapper(RelativeLayout rl) { infobutton_wrapper = rl; }
    public RelativeLayout getInfoButtonWrapper() {return infobutton_wrapper; }

    private static ImageView infobutton = null;
    public void setInfoButton(ImageView iv) { infobutton = iv; }
    public ImageView getInfoButton() { return infobutton; }

    /**
     * The four wheel images are separate references, so setting one of them leaves the other three
     * unchanged.
     */
    private static ImageView rotorwheel = null;
    public void setRotorWheel(ImageView iv) {rotorwheel = iv;}
    public ImageView getRotorWheel() {return rotorwheel; }

    private static ImageView rotorwheel_white = null;
    public void setRotorWheelNoColor(ImageView iv) { rotorwheel_white = iv; }
    public ImageView getRotorWheelNoColor() { return rotorwheel_white; }

    private static ImageView rotorwheel_border = null;
    public void setRotorWheelBorder(ImageView iv) { rotorwheel_border = iv; }
    public ImageView getRotorWheelBorder() { return rotorwheel_border; }

    private static ImageView statorwheel_nocolor = null;
    public void setStatorWheelNoColor(ImageView iv) { statorwheel_nocolor = iv; }
    public ImageView getStatorWheelNoColor() { return statorwheel_nocolor; }

    /**
     * The wrapper, image, outline and background of the selected setting are stored separately, so
     * each one has to be nulled on its own in release.
     */
    private static RelativeLayout selected_setting_wrapper = null;
    public void setSelectedSettingWrapper(RelativeLayout rl) { selected_setting_wrapper = rl; }
    public RelativeLayout getSelectedSettingWrapper() { return selected_setting_wrapper; }

    private static ImageView selected_setting = null;
    public void setSelectedSetting(ImageView iv) { selected_setting = iv; }
    public ImageView getSelectedSetting() { return selected_setting; }

    private static ImageView selected_setting_outline = null;
    public void setSelectedSettingOutline(ImageView iv) {selected_setting_outline = iv;}
    public ImageView getSelectedSettingOutline() { return selected_setting_outline; }

    private static ImageView selected_setting_background = null;
    public void setSelectedSettingBackground(ImageView iv) { selected_setting_background = iv; }
    public ImageView getSelectedSettingBackground() { return selected_setting_background; }

    private static RelativeLayout prog_setting_wrapper = null;
    public void setProgSettingDescriptionWrapper(RelativeLayout rl) { prog_setting_wrapper = rl; }
    public RelativeLayout getProgSettingDescriptionWrapper() { return prog_setting_wrapper; }

    /**
     * The description is stored as a TextView rather than as a string, so callers change the shown
     * text through this view.
     */
    private static TextView prog_setting_desc = null;
    public void setProgSettingDescription(TextView tv) { prog_setting_desc = tv; }
    public TextView getProgSettingDescription() { return prog_setting_desc; }

    /*-------------------------------END OBJECT------------------------------------*/

    public void release()
    {
        // These setters are called on prgobj, so getInstance must have run since the last release.
        // Each of the eighteen view references is nulled so that the views, and the Context they
        // hold, can be garbage collected.
        prgobj.setHomeButtonWrapper(null);
        prgobj.setHomeButton(null);
        prgobj.setAdvanceButtonWrapper(null);
        prgobj.setAdvanceButton(null);
        prgobj.setInfoButtonWrapper(null);
        prgobj.setInfoButton(null);
        prgobj.setDialItems(null);
        prgobj.setRotorWheel(null);
        prgobj.setRotorWheelNoColor(null);
        prgobj.setRotorWheelBorder(null);
        prgobj.setStatorWheelNoColor(null);
        prgobj.setSelectedSettingWrapper(null);
        prgobj.setSelectedSetting(null);
        prgobj.setSelectedSettingOutline(null);
        prgobj.setSelectedSettingBackground(null);
        prgobj.setProgSettingDescriptionWrapper(null);
        prgobj.setProgSettingDescription(null);
        prgobj.setMainView(null);

        // The instance is dropped last. Because the fields are static, a later getInstance returns
        // a new object that sees the nulled fields rather than the old views.
        prgobj = null;
    }
}
