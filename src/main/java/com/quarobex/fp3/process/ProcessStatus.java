/*
 * Shows the result screen for a bike operation chosen by a numeric "flag" extra, and starts the
 * matching work: a warning or save dialog, or an async task that talks to the device. In demo mode
 * many branches skip the device work. Instead they reveal the completion text and button at once,
 * sometimes changing the shared bike and slot state to mimic the result. Tasks and dialogs that
 * are given mHandler can post messages to handleMessage, which either opens the autotune tutorial
 * or closes the screen. On API level 21 and above, the completion button and the back arrow both
 * lead to GoToMain. GoToMain picks between an info read and the autotune page from the Bluetooth
 * state and the active slot.
 */
package com.quarobex.fp3.process;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.ApplyAutotuneAsync;
import com.quarobex.fp3.async.DownloadMapAsync;
import com.quarobex.fp3.async.InfoAsync;
import com.quarobex.fp3.async.LinkBikeAsync;
import com.quarobex.fp3.async.ReadAllSlotsNameAsync;
import com.quarobex.fp3.async.SendAutotuneAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.dialog.SaveMapDialog;
import com.quarobex.fp3.dialog.WarningDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePageViewController;
import com.quarobex.fp3.mainscreen.autotune.AutoTuneTutorial;
import com.quarobex.fp3.mainscreen.autotune.AutoTuneTutorialDialog;
import com.quarobex.fp3.oldcode.ResetStockAsync;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

@SuppressWarnings("deprecation")
public class ProcessStatus extends Activity implements Handler.Callback{

    /**
     * Wraps this activity as its callback, so dialogs and tasks handed this handler deliver their
     * messages to handleMessage on the thread that created it.
     */
    private Handler mHandler;
    /**
     * Numeric process id from the launching intent; handleMessage reads it again to choose the
     * result code.
     */
    private int flag;
    /**
     * Intent extra key under which callers pass the MapInfo used by the map lookup and save cases.
     */
    public static final String MAP_PARCELABLE = "map_parcelable";

    private ImageView shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processcomplete);// layout file processcomplete
        // Keeps the display on while this window is visible, so the screen does not sleep during a
        // long operation.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Set Screen On Mode Keep Screen On

        TextView process_complete = (TextView) findViewById(R.id.process_complete);
        // The completion text and its button both start hidden; only the demo-mode branches below
        // reveal them here.
        process_complete.setVisibility(View.INVISIBLE);
        Button button = (Button) findViewById(R.id.processcomplete_button);
        button.setVisibility(View.INVISIBLE);

        shareButton = (ImageView) findViewById(R.id.share_button_id2);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActionBarTitle.getInstance().shareText(ProcessStatus.this,
                    ProcessStatus.this.getResources().getString(R.string.flashmap_message));
            }
        });

        Intent intent = getIntent();
        String message = intent.getStringExtra("flag");
        // The extra arrives as a string; Integer.parseInt throws NumberFormatException if it is
        // missing or not a number, which ends onCreate.
        flag = Integer.parseInt(message);

        if(mHandler == null)
            mHandler = new Handler(this);

        final MapInfo map = intent.getParcelableExtra(MAP_PARCELABLE);
        // OK is the default result; handleMessage switches it to RESULT_CANCELED only for the
        // AUTOTUNE_END flag.
        setResult(RESULT_OK);
        // Each case sets the completion text before anything reveals it, so the right message is
        // already in place when it becomes visible.
        switch (Constants.name.getById(flag)){//Go through each one and determine what text needs to be displayed on the finished screen
            case MAPLOOKUP_NOTPAIRED:
                new WarningDialog(this, Constants.name.MAPLOOKUP_NOTPAIRED, map);
                break;
            case MAPLOOKUP_PAIRED:
                new WarningDialog(this, Constants.name.MAPLOOKUP_PAIRED, map);
                break;
            case EDITMAPS:
                process_complete.setText(this.getString(R.string.flashmap_message));
                new WarningDialog(this, Constants.name.EDITMAPS);
                break;
            case EDITSELECTEDMAP:
                process_complete.setText(this.getString(R.string.flashmap_message));
                new WarningDialog(this, Constants.name.EDITSELECTEDMAP);
                break;
            case CSRDOWNLOAD:
                process_complete.setText(this.getString(R.string.flashmap_message));
                if(AppState.getInstance().inDemoMode()){
                    process_complete.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                }else
                    new WarningDialog(this, Constants.name.CSRDOWNLOAD);
                break;
            case AUTOTUNE:
                process_complete.setText(this.getString(R.string.autotune_setup_ready));
                // Unlike the other slot reads in this switch, this one is given mHandler, so it
                // can report back through handleMessage.
                new ReadAllSlotsNameAsync(this, mHandler, Constants.name.AUTOTUNE);
                break;
            case AUTOTUNE_APPLY:
                process_complete.setText(this.getString(R.string.autotune_apply_changes));
                if(AppState.getInstance().inDemoMode()){
                    process_complete.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                }else{
                    new SendAutotuneAsync(this, Constants.name.AUTOTUNE_APPLY);
                }
                break;
            case AUTOTUNE_END:
                process_complete.setText(this.getString(R.string.autotune_complete));
                if(AppState.getInstance().inDemoMode()){
                    process_complete.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                    // Demo mode mimics the finished run by making slot 1 the active slot on the
                    // shared bike.
                    Bike.getInstance().setActiveSlot(1);
                }else{
                    new ReadAllSlotsNameAsync(this, Constants.name.AUTOTUNE_END);
                }
                break;
            case AUTOTUNE_APPLY_DIRECTLY:
                process_complete.setText(this.getString(R.string.autotune_apply_changes));
                if(AppState.getInstance().inDemoMode()){
                    process_complete.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                }else{
                    new ApplyAutotuneAsync(this, Constants.name.AUTOTUNE_APPLY_DIRECTLY);
                }
                break;
            case AUTOTUNE_END_DIRECTLY:
                process_complete.setText(this.getString(R.string.autotune_complete));
                if(AppState.getInstance().inDemoMode()){
                    process_complete.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                    Bike.getInstance().setActiveSlot(1);
                }else{
                    new ReadAllSlotsNameAsync(this, Constants.name.AUTOTUNE_END_DIRECTLY);
                }
                break;
            case RESETSTOCK:
                process_complete.setText(this.getString(R.string.bike_restoredstock));
                if(AppState.getInstance().inDemoMode()){
                    process_complete.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                    // The demo reset mimics a return to stock: the bike is unpaired and every slot
                    // is marked empty.
                    Bike.getInstance().setPaired(false);

                    for(int x=0; x < Slots.getInstance().getSlotsSize(); x++){
                        Slots.getInstance().getSlot(x).setEmptySlot(true);
                    }
                }else{
                    new ResetStockAsync(this);
                }
                break;
            case SAVEMAP:
                new DownloadMapAsync(this, map, false); // no install on the bike, just download
                break;
            case SAVEMAP_LOCAL:
                new SaveMapDialog(this);
                break;
            case MAINSCREEN://used when linking bike
                new LinkBikeAsync(this);
            case TURNOFF_AUTOTUNE:
                process_complete.setText(this.getString(R.string.autotune_inactive));
                if(AppState.getInstance().inDemoMode()){
                    process_complete.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                    Bike.getInstance().setActiveSlot(1);
                }else{
                    Util.getInstance().devCommandTimedOut(20, 0);
                    new ReadAllSlotsNameAsync(this, Constants.name.TURNOFF_AUTOTUNE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch(Constants.name.getById(msg.what)){
            case AUTOTUNE_TUTORIAL:
                // Uses the tutorial-dialog code as the request code, so onActivityResult can show
                // the dialog when the tutorial screen returns OK.
                startActivityForResult(new Intent(this, AutoTuneTutorial.class), Constants.name.AUTOTUNE_TUTORIAL_DIALOG.getValue());
                return true;
            case AUTOTUNE_TUTORIAL_DIALOG:
                // Returns without finishing, so this screen stays open behind the dialog.
                new AutoTuneTutorialDialog(this, Constants.name.AUTOTUNE_TUTORIAL_DIALOG, mHandler);
                return true;
            case INFO_ASYNC:
                // Closes this screen and, when an autotune page instance exists, that page as
                // well; the shared tail below then runs too.
                finish();
                if (AutoTunePageViewController.getInstance()!=null) {//if user is in autotune then exit out
                    AutoTunePageViewController.getInstance().finish();
                }
                break;
            default:
                break;
        }
        
        // Every message not taken by the two tutorial cases reaches here; for AUTOTUNE_END the
        // caller gets RESULT_CANCELED instead of the OK set in onCreate.
        if(flag == Constants.name.AUTOTUNE_END.getValue()){
            setResult(RESULT_CANCELED);
        }
        finish();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Installs the custom title bar with its back control; onStop clears it again.
        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.title_processcomplete), this, true);
        // The back and completion-button listeners are attached only on API level 21 and above.
        if(Build.VERSION.SDK_INT > 20){
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finishActivity(v);
                }
            });
            final Button button = (Button)findViewById(R.id.processcomplete_button);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GoToMain(v);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ActionBarTitle.getInstance().clearTitleLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands this activity to BluetoothSPP each time it comes back to the foreground.
        BluetoothSPP.setActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Back-arrow handler; it ignores its view and goes through GoToMain.
     */
    public void finishActivity(View v){
        GoToMain(null);
    }

    public void RightIcon(View v){}

    public void GoToMain(View v){
        // Worked case: with 5 slots the last index is 4. If the device is connected and slot 4 is
        // active, the screen closes and the autotune page comes up. Any other slot, or no
        // connection, starts InfoAsync with code 6, reporting to mHandler.
        if(BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED){
            if(Bike.getInstance().getActiveSlot() != (Slots.getInstance().getSlotsSize() -1))
                new InfoAsync(mHandler, this, 6);
            else{
                finish();
                Intent intent = new Intent(this, AutoTunePageViewController.class);
                // CLEAR_TOP closes any activities sitting above an existing autotune page in the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        else
            new InfoAsync(mHandler, this, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The tutorial screen returning OK leads to the tutorial dialog, which shares mHandler so
        // its outcome reaches handleMessage.
        if(resultCode == RESULT_OK)
            if(requestCode == Constants.name.AUTOTUNE_TUTORIAL_DIALOG.getValue())
                new AutoTuneTutorialDialog(this, Constants.name.AUTOTUNE_TUTORIAL_DIALOG, mHandler);
    }
}
