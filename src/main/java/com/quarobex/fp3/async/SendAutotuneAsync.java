/*
 * Pushes autotune table data to a Bluetooth-connected device on a background task and then sends
 * either the apply code or the finish code, chosen by the tag. The constructor takes the pending
 * autotune changes from the shared Slots instance, clears them there, and starts the task at once.
 * The task shows a progress dialog, sends three setup codes through a Y command, and locates the
 * front and rear tables in the bike's table parameters. It then packs each table of the active
 * slot into two checksummed packets, and reports an error or a warning dialog when it finishes.
 * Each Bluetooth step is followed by a getAbort check that ends the run early and records the
 * failing code.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.WarningDialog;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.AbstractList;
import java.util.ArrayList;

@SuppressWarnings( "FieldCanBeLocal, unused" )
public class SendAutotuneAsync
{
    private final static String TAG = SendAutotune.class.getSimpleName();
    private              int          rows      = 0;
    private              int          columns   = 0;
    private              String       temp;
    private              String       temp2;
    private              String       temp3;
    private              RunDialog    dialog;
    private              String       autotuneSettings;
    private              SingleTableParams params;
    private              boolean      abort_flag;
    private              String       error_code       = "";
    private static float lamdaMin            = 0.5f;
    private static float lamdaMax            = 1.5f;
    public  static float deltaPercentMax     = 15.0f;
    public  static float deltaPercentMin     = -15.0f;
    private              SlotMap      activeslot;
    private String   result;
    private DataManager manager;
    private W _writeCommand;
    private Y _configCommand;
    private H _autotuneCommand;

    private int[][] grid;

//  FRONT VE
    private String[] y_setup      = new String[]{ "0200", "0020", "0070" };
    private String[] y_front      = new String[]{ "0400", "1400", "3400" };
    private String[] h_front      = new String[]{ "87Z0", "88Z0", "89Z0" };   // Header codes

    /**
     * Codes sent through Y after each front packet, one per part, so the number of entries sets
     * how many 320 byte packets send_new_data sends for that table.
     */
    private String[] y_front_send = new String[]{ "0800", "0810" };

//  REAR VE
    private String[] y_rear       = new String[]{ "0410", "1410", "3410" };
    private String[] h_rear       = new String[]{ "90Z0", "91Z0", "92Z0" };   // Header codes

    private String[] y_rear_send  = new String[]{ "1800", "1810" };

    private String[][] y = new String[][]{ y_front, y_rear };
    /**
     * Row 0 serves the front table and row 1 the rear, matching the order of tables and index.
     */
    private String[][] y_send = new String[][]{ y_front_send, y_rear_send };

    private String autotune_apply  =  "0060";   // Apply to actual tables
    private String autotune_finish =  "0000";   // End autotune - do not apply to actual tables

    //data
    private SlotMap changes;
    /**
     * Positions in the bike's table parameter list for the front and rear tables, filled in
     * doInBackground; an entry stays 0 if no title matches.
     */
    private int[]   index  = { 0, 0 };

    /**
     * Title resource ids compared with getTitle to find each table; their order fixes which row of
     * y_send each table uses.
     */
    private int [] tables =
    {
            R.string.table_frontve,
            R.string.table_rearve
    };

    private String[][] h_cmds =
    {
            h_front,
            h_rear
    };

    private String[] original_header =
    {
            "****************************************************Original FrontVE Values****************************************************",
            "****************************************************Original RearVE Values****************************************************"
    };

    private String[] learned_header =
    {
            "****************************************************Adjusted FrontVE Learned Values****************************************************",
            "****************************************************Adjusted RearVE Learned Values****************************************************"
    };

    private String[] nonlearned_header =
    {
            "****************************************************Adjusted FrontVE Non-Learned Values****************************************************",
            "****************************************************Adjusted RearVE Non-Learned Values****************************************************"
    };

    private Activity activity;
    private Constants.name tag;
    private AbstractList<int[][]> y_data;

    /**
     * Because the shared changes are cleared here, a second instance made before they are set
     * again gets null, and its task returns AUTOTUNE_CHANGES_NULL once the setup codes are sent.
     */
    public SendAutotuneAsync( Activity activity, Constants.name tag )
    {
        this.activity = activity;
        this.tag = tag;

        y_data = new ArrayList<int[][]>();
        changes = Slots.getInstance().getAutoTuneChanges();
        Slots.getInstance().setAutoTuneChanges(null);

        abort_flag = false;

        new SendAutotune().execute( "" );
    }

    /**
     * onPreExecute opens the dialog, doInBackground does all Bluetooth work off the UI thread, and
     * onPostExecute closes the dialog and reports the result.
     */
    private class SendAutotune extends AsyncTask<String, Integer, Constants.actionResult>
    {

        @Override
        protected void onPostExecute( Constants.actionResult result )
        {
            dialog.closeDialog();

            // Only a Y failure shows error_code, the code of the step that aborted. Every other
            // result, including AUTOTUNE_CHANGES_NULL, falls through to the warning dialog.
            if ( result == Constants.actionResult.Y_FAILED )
                new ErrorDialog( activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc, error_code );
            else if ( result == Constants.actionResult.H_FAILED )
                new ErrorDialog( activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc );
            else
                new WarningDialog( activity, tag );
        }

        @Override
        protected void onPreExecute()
        {
            dialog = new RunDialog( activity, activity.getString( R.string.dialog_autotune_apply ), activity.getString( R.string.dialog_please_wait_header ), true, 0, null );
        }

        @Override
        protected Constants.actionResult doInBackground( String... params )
        {
            // Demo mode returns before any Bluetooth write, so the user sees the warning dialog
            // with nothing sent.
            if ( AppState.getInstance().inDemoMode() ) return Constants.actionResult.PASSED;

            // send_new_data replaces this Y with a new one, so the final apply or finish write
            // uses the instance made there.
            _configCommand = new Y();

            // SETUP MAPPING TABLES FOR DATA
            for ( String item : y_setup )
            {

                // The four-character code is split into its first three characters and the
                // remainder, so "0200" becomes "0", "2", "0", "0".
                BluetoothSPP.getInstance().write( _configCommand.cmd( item.substring( 0, 1 ), item.substring( 1, 2 ), item.substring( 2, 3 ), item.substring( 3 ) ).getBytes() );
                _configCommand.parse();
                // The first code that aborts is stored, and the remaining setup codes are skipped.
                if ( BluetoothSPP.getInstance().getAbort() )
                {
                    error_code = item;
                    return Constants.actionResult.Y_FAILED;
                }
            }

            // GET CURRENT SLOT
            activeslot = Slots.getInstance().getSlot( Bike.getInstance().getActiveSlot() );

            // This check runs only after the setup codes have gone out and the active slot has
            // been read.
            if ( changes == null )
                return Constants.actionResult.AUTOTUNE_CHANGES_NULL;

            // GET INDEXES FOR TABLE LOCATIONS
            for ( int i = 0; i < index.length; i++ ) // 2 LOOPS
                for ( int j = 0; j < Bike.getInstance().getBikeMaps().getTableParamsSize(); j++ )
                    if ( Bike.getInstance().getBikeMaps().getTableParams( j ).getTitle() == tables[ i ] )
                    {
                        // break keeps the first matching position, so a duplicate title later in
                        // the list is ignored.
                        index[ i ] = j;
                        break;
                    }

            // SEND DATA
            for ( int i = 0; i < index.length; i++ ) // 2 LOOPS
            {
                // Front is sent before rear, so an abort on the front table means the rear table
                // is never sent.
                send_new_data( i );
                if ( abort_flag )
                    return Constants.actionResult.Y_FAILED;
            }

            if ( abort_flag )
            {
                error_code = "Y-Y05";
                return Constants.actionResult.Y_FAILED;
            }

            // With AUTOTUNE_APPLY the apply code is sent; with any other tag the finish code is
            // sent.
            if ( tag == Constants.name.AUTOTUNE_APPLY )
            {
                BluetoothSPP.getInstance().write( _configCommand.cmd( autotune_apply.substring( 0, 1 ), autotune_apply.substring( 1, 2 ), autotune_apply.substring( 2, 3 ), autotune_apply.substring( 3 ) ).getBytes() );
                _configCommand.parse();
                if ( BluetoothSPP.getInstance().getAbort() )
                {
                    error_code = autotune_apply;
                    return Constants.actionResult.Y_FAILED;
                }
            } else
            {
                BluetoothSPP.getInstance().write( _configCommand.cmd( autotune_finish.substring( 0, 1 ), autotune_finish.substring( 1, 2 ), autotune_finish.substring( 2, 3 ), autotune_finish.substring( 3 ) ).getBytes() );
                _configCommand.parse();
                if ( BluetoothSPP.getInstance().getAbort() )
                {
                    error_code = autotune_finish;
                    return Constants.actionResult.Y_FAILED;
                }
            }

            return Constants.actionResult.PASSED;
        }
    }

    private void send_new_data(int table)
    {

        // Kept in a field because the packing loops below read its min and max for scaling.
        params = Bike.getInstance().getBikeMaps().getTableParams( index[ table ] );

        // Columns come from header size divided by pack, so a size of 32 with a pack of 2 gives 16
        // columns.
        columns = params.getXheaderSize() / params.getXheaderPack();

        rows = params.getYHeaderSize() / params.getYHeaderPack();

        // Two 320 byte buffers, one per packet; the last two bytes hold the checksum
        byte[][] data_buffer = new byte[][]{ new byte[ 320 ], new byte[ 320 ] };

        for ( int row = 0; row < rows; row++ )
            for ( int column = 0; column < columns; column++ )
            {


            }

        _writeCommand = new W();
        _configCommand = new Y();

        // One pass per code in this table's y_send row, which gives two passes, one per buffer.
        for ( int part = 0; part < y_send[ table ].length; part++ )
        {
            if ( part == 0 )
            {
                // First buffer holds the first 256 cells
                for ( int i = 0; i < 256; i++ )
                {
                    data_buffer[part][i] = 0;
                    // Cell i maps to row i / columns + 1 and column i % columns; with 16 columns,
                    // i = 37 reads row 3, column 5. The value is scaled by 255 / (max - min), so
                    // 100 with a range of 200 gives 127.
                    data_buffer[part][i] = ( byte ) ( int ) ( activeslot.getGridmap(index[table]).getData(i / columns + 1, i % columns) * 255.0 / ( params.getMax() - params.getMin() ) );
                }
            } else
            {
                // Second buffer holds the remaining cells
                for ( int i = 256; i < columns * rows; i++ )
                {
                    data_buffer[part][ i - 256 ] = 0;
                    data_buffer[part][ i - 256] = ( byte ) ( int ) ( activeslot.getGridmap(index[table]).getData(i / columns + 1, i % columns) * 255.0 / ( params.getMax() - params.getMin() ) );
                }
            }


            // Generate checksum
            int checksum = 0;

            // Sums bytes 0 to 317 as unsigned values, so scaled values that wrapped negative in
            // the byte cast still add as 0 to 255.
            for ( int i = 0; i < data_buffer[ part ].length - 2; i++ )
                checksum += data_buffer[ part ][ i ] & 0xff;

            // Append checksum
            data_buffer[ part ][ data_buffer[ part ].length - 2 ] = ( byte ) ( ( checksum >> 8 ) & 0xff );
            // The high byte comes first, so a sum of 40000 is stored as 156 then 64.
            data_buffer[ part ][ data_buffer[ part ].length - 1 ] = ( byte ) ( checksum & 0xff );

            // The W command with "5" goes out first, then the raw 320 byte buffer, and parse is
            // called only after both writes.
            BluetoothSPP.getInstance().write( _writeCommand.cmd( "5" ).getBytes() );
            BluetoothSPP.getInstance().write( data_buffer[ part ] );
            _writeCommand.parse();


            // After each packet the matching code from y_send is sent through Y, and abort is
            // checked once after that.
            BluetoothSPP.getInstance().write( _configCommand.cmd( y_send[table][ part ].substring( 0, 1 ), y_send[table][ part ].substring( 1, 2 ), y_send[table][ part ].substring( 2, 3 ), y_send[table][ part ].substring( 3 ) ).getBytes() );
            _configCommand.parse();

            if ( BluetoothSPP.getInstance().getAbort() )
            {
                // Records which packet code failed. The abort is reported to the caller through
                // abort_flag.
                error_code = y_send[table][ part ];
                // Returning here skips the remaining parts of this table; doInBackground sees the
                // flag and ends the run.
                abort_flag = true;
                return;
            }
        }
    }
}
