/*
 * Flashes each bootloader image found under the app's files directory to the connected device over
 * Bluetooth, sector by sector, then moves to a next step chosen by the action. doInBackground
 * lists the subdirectories of the bootloader directory and takes the first file in each. flashFile
 * maps the directory name to the READ, WRITE or CONFIG kind. flashBootLoaderFile splits the file
 * into 256-byte sectors, wraps each in a 320-byte frame with a 16-bit checksum, and sends it with
 * a W command followed by a G command numbered by sector. The first non-PASSED result stops
 * flashing and is shown by name in an ErrorDialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.G;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlashBootLoaderAsync {
    private static final String TAG = FlashBootLoaderAsync.class.getSimpleName();
    /**
     * Frame layout: 4 header bytes, two 128-byte halves split by 3 fixed bytes, zero padding from
     * offset 263, and a 2-byte checksum at offsets 318 and 319.
     */
    private final static int MSG_SIZE = 320;
    /**
     * This value is sent as the decimal string "5" to W.cmd for every frame.
     */
    private final static int W_COMMAND_SIZE = 5;
    private final static int SECTOR_SIZE = 256;
    /**
     * Each 256-byte sector is sent as two 128-byte halves.
     */
    private final static int CHUNK_SIZE = SECTOR_SIZE / 2;

    private Activity activity;
    private Constants.name action;
    private RunDialog dialog;
    /**
     * May be null; only the SYSTEMSTATUS path uses it, and it is checked for null first.
     */
    private Handler mHandler;

    public FlashBootLoaderAsync(Activity activity, Constants.name action, Handler mHandler) {
        this.activity = activity;
        this.action = action;
        this.mHandler = mHandler;
        FlashBootLoader flashTask = new FlashBootLoader();
        flashTask.execute("");
    }

    private class FlashBootLoader extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            dialog.closeDialog();
            if (result != Constants.actionResult.PASSED) {
                new ErrorDialog(activity, activity.getString(R.string.bootloader_fail_title), result.name());
            } else {
                // CHECK_BOOTLOADER and SYSTEMSTATUS both set the shared static OTA_UPDATE_INFO
                // flag. The first ends the activity; the second sends the value of
                // BOOTLOADER_READY as an empty message to the caller's handler.
                if (action == Constants.name.CHECK_BOOTLOADER) {
                    Constants.OTA_UPDATE_INFO = true;
                    activity.finish();
                } else if (action == Constants.name.SYSTEMSTATUS) {
                    Constants.OTA_UPDATE_INFO = true;
                    if (mHandler != null)
                        mHandler.sendEmptyMessage(Constants.name.BOOTLOADER_READY.getValue());
                } else if (action == Constants.name.UPLOAD_ECU_CONTENT || action == Constants.name.UPLOAD_ECU_CONTENT_DEALER_TO_DEALER || action == Constants.name.UPLOAD_ECU_CONTENT_DEALER_CSR) {
                    // The three upload actions pass the action on to PairBikeAsync; every other
                    // action uses the one-argument constructor.
                    new PairBikeAsync(activity, action);
                } else {
                    new PairBikeAsync(activity);
                }
            }
        }


        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_bootloader_flash), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        @Override
        protected Constants.actionResult doInBackground(String... res) {
            //flash boot
            String bootLoaderDirPath = activity.getFilesDir() + "/" + AppState.getInstance().getBootLoaderDirectory();
            // The path is built by plain concatenation of the files directory and the configured
            // subdirectory name.
            Log.d(TAG, "File Path: " + bootLoaderDirPath);

            //List Files in the path
            File f = new File(bootLoaderDirPath);

            File[] files = f.listFiles();

            // listFiles returns null when the path is missing or is not a directory. An existing
            // but empty directory gives an empty array, so the loop is skipped and PASSED is
            // returned with nothing flashed.
            if (files == null) {
                return Constants.actionResult.BOOTLOADER_FILES_NOTFOUND;
            }
            Log.d(TAG, "Bootloader Files Size: " + files.length);
            // Directories are handled in the order listFiles returns, which is not sorted.
            // Flashing stops at the first failure, and the kinds after it are not sent.
            for (int i = 0; i < files.length; i++) {
                File currentFileDirectory = files[i];
                String bootLoaderKind = currentFileDirectory.getName();
                // Each entry must be a directory holding at least one file, and only the first
                // file listed is flashed. A plain file here returns null from listFiles, and an
                // empty directory has no element 0; both return BOOTLOADER_FILES_NOTFOUND.
                File[] bootLoaderFiles = currentFileDirectory.listFiles();
                if (bootLoaderFiles == null || bootLoaderFiles.length == 0) {
                    return Constants.actionResult.BOOTLOADER_FILES_NOTFOUND;
                }
                File bootLoaderFile = bootLoaderFiles[0];//find the BootLoader BinFile location
                String bootLoaderFileLocation = bootLoaderFile.getAbsolutePath();
                Log.d(TAG, "Bootloader FileName: " + bootLoaderKind);
                // The directory name, not the file name, decides the kind. A name that matches
                // none of the three returns BOOTLOADER_FILES_NOTFOUND and ends the loop.
                Constants.actionResult actionResult = flashFile(bootLoaderFileLocation, bootLoaderKind);
                if (actionResult != Constants.actionResult.PASSED) {
                    return actionResult;
                }
            }
            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            dialog.updateProgress(progress[0]);
        }
    }

    /**
     * Compares the directory name with the three json strings using equals, so the match is exact
     * and case-sensitive.
     */
    private Constants.actionResult flashFile(String filePath, String bootLoaderKind) {
        if (Constants.json.BOOTREAD.getString().equals(bootLoaderKind)) {
            return flashBootLoaderFile(filePath, Constants.BootLoaderFile.READ);
        } else if (Constants.json.BOOTWRITE.getString().equals(bootLoaderKind)) {
            return flashBootLoaderFile(filePath, Constants.BootLoaderFile.WRITE);
        } else if (Constants.json.BOOTCONFIG.getString().equals(bootLoaderKind)) {
            return flashBootLoaderFile(filePath, Constants.BootLoaderFile.CONFIG);
        }
        return Constants.actionResult.BOOTLOADER_FILES_NOTFOUND;
    }

    private Constants.actionResult flashBootLoaderFile(String file_path, Constants.BootLoaderFile file) {
        // An unreadable file gives an empty list, so the loop sends nothing and PASSED is
        // returned.
        List<byte[]> lMap = parseFileToBytes(file_path);
        // Sector number passed to G; it starts at 0 for each file, so each kind is numbered from
        // its own first sector.
        int secNum = 0;
        // Every element is SECTOR_SIZE long, because parseFileToBytes pads the last one, so
        // reading indices 0..255 stays in bounds.
        for (byte[] bytes : lMap) {
            byte[] bLower = new byte[CHUNK_SIZE];
            for (int i = 0; i < CHUNK_SIZE; i++)
                bLower[i] = 0;
            byte[] bUpper = new byte[CHUNK_SIZE];
            for (int i = 0; i < CHUNK_SIZE; i++)
                bUpper[i] = 0;
            int dataLength = bytes.length;
            // Bytes 0..127 of the sector go to bLower, and bytes 128..255 go to bUpper.
            for (int i = 0; i < CHUNK_SIZE; i++) //extract 1st half
                bLower[i] = bytes[i];

            for (int i = 0; i < CHUNK_SIZE; i++) //extract 2nd half
                bUpper[i] = bytes[i + CHUNK_SIZE];

            //MESSAGE FRAME
            byte[] firmMapContent = new byte[MSG_SIZE];
            //header frame
            byte bHeader[] = new byte[4];
            // Fixed four-byte header at offsets 0..3, sent unchanged for every sector.
            bHeader[0] = 0x02;
            bHeader[1] = 0x00;
            bHeader[2] = 0x00;
            bHeader[3] = (byte) 0x80;
            for (int i = 0; i < 4; i++)
                firmMapContent[i] = bHeader[i];

            //1st Chunk
            for (int i = 0; i < CHUNK_SIZE; i++)
                firmMapContent[i + 4] = bLower[i];

            byte bChecksum[] = new byte[3];
            // These three bytes are constant and are not computed from the data; they sit at
            // offsets 132..134 (4 + 128), between the two halves.
            bChecksum[0] = (byte) 0x80;
            bChecksum[1] = (byte) 0x80;
            bChecksum[2] = (byte) 0x80;

            for (int i = 0; i < 3; i++) {
                firmMapContent[i + 4 + CHUNK_SIZE] = bChecksum[i];
            }

            //2nd Chunk
            for (int i = 0; i < CHUNK_SIZE; i++) {
                // The upper half fills offsets 135..262, which is why the padding starts at 263.
                firmMapContent[i + 4 + CHUNK_SIZE + 3] = bUpper[i];
            }

            //zero padding up to the checksum
            for (int i = 263; i < MSG_SIZE - 2; i++) {
                // A new array is already all zero, so this loop only rewrites offsets 263..317
                // with zeros explicitly.
                firmMapContent[i] = 0;
            }

            //16-bit sum over everything before the checksum
            int _checksum = 0;
            // Bytes are added as unsigned values through & 0xff. The sum of 318 bytes is at most
            // 318 * 255 = 81,090, which fits an int and is cut to 16 bits next.
            for (int i = 0; i < MSG_SIZE - 2; i++) {
                _checksum = _checksum + (firmMapContent[i] & 0xff);
            }

            // Keeps the low 16 bits; for example, 81,090 becomes 15,554 (81,090 - 65,536).
            _checksum &= 0xffff;

            // The high byte goes to offset 318 and the low byte to 319. For 15,554 = 0x3CC2, that
            // is 0x3C and then 0xC2; & 0xff undoes the sign from the byte cast.
            int msb_1 = (byte) (_checksum >> 8);
            msb_1 &= 0xff;
            int lsb_1 = (byte) (_checksum);
            lsb_1 &= 0xff;
            firmMapContent[MSG_SIZE - 2] = (byte) msb_1; //checksum
            firmMapContent[MSG_SIZE - 1] = (byte) lsb_1; //checksum

            // The command string is written first and the 320-byte frame right after it, before
            // any reply is read; parse then decides whether this sector passed.
            W wCmd = new W();
            String strCmd = wCmd.cmd(((W_COMMAND_SIZE) + ""));
            BluetoothSPP.getInstance().write(strCmd.getBytes());
            BluetoothSPP.getInstance().write(firmMapContent);
            Constants.actionResult wResult = wCmd.parse();
            if (wResult != Constants.actionResult.PASSED)
                return wResult;


            // G is sent only after the frame is accepted, with the current sector number and file
            // kind. secNum goes up before parse, but a failure returns at once.
            G bootloader_command = new G();
            String strFlashCmd = bootloader_command.getFlashBootLoaderCmd(secNum, file);
            secNum++;
            BluetoothSPP.getInstance().write(strFlashCmd.getBytes());
            Constants.actionResult bootloaderResult = bootloader_command.parse();
            if (bootloaderResult != Constants.actionResult.PASSED) {
                return bootloaderResult;
            }
        }
        return Constants.actionResult.PASSED;
    }

    private List<byte[]> parseFileToBytes(String file_path) {
        //open file
        List<byte[]> lstData = new ArrayList<byte[]>();
        try {

            File file = new File(file_path);
            // The whole file is read into one array sized by file.length().
            byte[] b = new byte[(int) file.length()];
            FileInputStream fis = new FileInputStream(file);
            fis.read(b);
            fis.close();

            byte[] tempArray = new byte[SECTOR_SIZE];
            int arrayIndex = 0;

            for (int _i = 0; _i < SECTOR_SIZE; _i++)
                tempArray[_i] = 0x0;

            // Bytes are copied into the current 256-byte buffer, which is stored at each multiple
            // of 256 and at the last byte. For example, 600 bytes give sectors holding 256, 256
            // and 88 data bytes, and the last one is padded with 168 zeros.
            for (int i = 0; i < b.length; i++) {

                tempArray[arrayIndex] = b[i];
                arrayIndex++;
                if (((i + 1) % SECTOR_SIZE) == 0 || (i + 1 == b.length)) { //accumulate a 256 byte segment
                    lstData.add(tempArray);
                    // A new buffer is allocated after each add because the list keeps a reference
                    // to the old one; reusing it would overwrite sectors already stored.
                    tempArray = new byte[SECTOR_SIZE];
                    arrayIndex = 0;
                    for (int _i = 0; _i < SECTOR_SIZE; _i++)
                        tempArray[_i] = 0x0;
                }

            }
        } catch (FileNotFoundException e1) {
            // On a read failure, any partial list is dropped and an empty one is returned, so the
            // caller sends no frames.
            lstData = new ArrayList<byte[]>();
            e1.printStackTrace();
        } catch (IOException e) {
            lstData = new ArrayList<byte[]>();
            e.printStackTrace();
        }
        return lstData;
    }

    private String getPrettyPrint(byte[] bResult) {
        StringBuffer strBuf = new StringBuffer();
        for (byte rByte : bResult) {
            strBuf.append(" " + String.format(Locale.US, "%02X", rByte) + " ");
        }
        return strBuf.toString();
    }

    private String getPrettyPrint(byte resultData) {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(" " + String.format(Locale.US, "%02X", resultData) + " ");
        return strBuf.toString();
    }
}
