/*
 * Outside demo mode, a background thread posts a message to the mLooper Handler every 2000 ms, and
 * the Handler runs each message on its own thread. UPDATE_LIST refreshes the action bar subtitle,
 * while UPDATE_LIVE_DATA does nothing there. killThread only clears the loop flag.
 */
package com.quarobex.fp3;

import android.os.Handler;
import android.os.Message;

import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;

public class StateHandler {
  private UpdateListThread mThread;
  private RunDialog dialog;

  public static final int UPDATE_LIST         = 1;
  public static final int UPDATE_LIVE_DATA    = 2;

  public void StartStateHandler() {
    if(!AppState.getInstance().inDemoMode()) {
      // Each call creates and starts a new thread and overwrites the reference, so only the latest
      // thread can be cancelled.
      mThread = new UpdateListThread(mLooper);
      mThread.start();
    }
  }

  public void killThread() {
    if(mThread != null) mThread.cancel();
  }

  public class UpdateListThread extends Thread {
    public boolean thread_run = true;
    Handler mHandler;

    public UpdateListThread(Handler handler) { mHandler = handler; }

    public void cancel() {
      this.thread_run = false;
    }

    @Override
    public void run() {
      while (thread_run) {
        // The message type is chosen by whether an ActionBarTitle instance exists when the message
        // is sent.
        if(ActionBarTitle.getInstance() != null)
          mHandler.obtainMessage(UPDATE_LIST).sendToTarget();
        else
          mHandler.obtainMessage(UPDATE_LIVE_DATA).sendToTarget();
        // The loop checks thread_run only after this sleep, so a thread can post one more message
        // after cancel is called.
        App.sleep(2000);
      }
    }
  }

  /**
   * A Handler built with no Looper binds to the thread that constructs this StateHandler.
   */
  public final Handler mLooper = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch(msg.what) {
        case UPDATE_LIST:
          ActionBarTitle.getInstance().updateSubTitle();
          break;
        case UPDATE_LIVE_DATA:
          break;
      }
    }
  };

}
