/*
 * Keeps one RFCOMM link to the FP3 and turns its byte stream into reply lines that waiting
 * commands take. connect opens the socket on a thread of its own, and that thread then stays in
 * read, queueing four-field replies and waking every waiter. A caller sends with write, then calls
 * process_result with the same command text to take the matching reply. Link fields are guarded by
 * this object's monitor and the reply queue by its own.
 */
package com.quarobex.fp3.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

/**
 * The link to the FP3 over Bluetooth classic RFCOMM (serial port profile).
 *
 * write() sends its bytes as they are: commands are ASCII text ("UDEV00") with no terminator, and
 * raw blocks follow them in the same or a later write.
 *
 * The FP3 answers each command with one line of ASCII text ended by LF (CR before it is dropped):
 * "ECHO,STATUS,DATA,CHECKSUM". ECHO is the command answered, exactly as the caller passes it to
 * process_result; STATUS a status code such as "ECM000" (empty if the command has none); DATA the
 * reply bytes as upper-case hex text, two characters a byte; CHECKSUM the 16-bit sum of the DATA
 * bytes as four upper-case hex digits (empty if the command has none). Fields left empty at the
 * end may be left out.
 */
public class BluetoothSPP {

	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private static BluetoothSPP instance;
	private static Activity activity;

	/**
	 * Volatile because the UI, reader and command threads read these without taking the lock.
	 */
	private volatile Constants.blue btState = Constants.blue.NO_ACTION;
	private volatile Constants.bluehw btHardware = Constants.bluehw.HW_UNAVAILABLE;
	private volatile boolean paused = false;
	private Handler handler;
	private volatile BluetoothSocket socket;
	private volatile OutputStream output;
	/**
	 * Counts connect attempts, so that a late one that was given up is closed.
	 */
	private int attempt = 0;
	/**
	 * Reply lines read and not yet taken, each split into its four fields.
	 */
	private final ArrayList<String[]> replies = new ArrayList<>();
	/**
	 * Set by each process_result for the thread that called it.
	 */
	private final ThreadLocal<Boolean> abort = new ThreadLocal<Boolean>() {
		@Override
		protected Boolean initialValue() {
			// A thread that has never called process_result reads false from getAbort.
			return false;
		}
	};

	public static synchronized BluetoothSPP getInstance() {
		// Created lazily under the class lock, so concurrent first callers share one instance.
		if (instance == null) instance = new BluetoothSPP();
		return instance;
	}

	/**
	 * The screen in front, which shows the toast when the link is lost.
	 */
	public static void setActivity(Activity a) {
		activity = a;
	}

	public Constants.blue getBtState() {
		return btState;
	}

	public void setBtState(Constants.blue state) {
		btState = state;
	}

	public Constants.bluehw getBtHardware() {
		return btHardware;
	}

	void setBtHardware(Constants.bluehw hardware) {
		btHardware = hardware;
	}

	/**
	 * While paused no new connection is made, and a lost link is not reported: the device list is
	 * open, or the FP3 or the ECU is restarting.
	 */
	public void pauseBT(boolean pause) {
		paused = pause;
	}

	/**
	 * True when the last process_result of this thread got no reply (no link, link lost or timed
	 * out), or a reply without the status its command has.
	 */
	public boolean getAbort() {
		return abort.get();
	}

	/**
	 * Opens the link on a thread of its own; the state is CONNECTING until it is made, then
	 * CONNECTED and the handler gets CONNECTED_SYS_STATUS. A failed attempt stays CONNECTING,
	 * which the caller times out and retries.
	 */
	public void connect(final String address, Handler h) {
		// While paused nothing happens, not even storing the handler.
		if (paused) return;
		handler = h;
		final int id;
		synchronized (this) {
			// Bumping attempt under the lock makes an older attempt stale. For example, if attempt
			// 1 is still blocked in s.connect() when attempt 2 begins, attempt 1 sees 1 != 2 and
			// closes its own socket.
			closeSocket();
			btState = Constants.blue.CONNECTING;
			id = ++attempt;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				BluetoothSocket s = null;
				try {
					BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
					adapter.cancelDiscovery();
					s = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
					// Blocks until connected or failed, which is why this runs off the caller's
					// thread.
					s.connect();
					InputStream in = s.getInputStream();
					synchronized (BluetoothSPP.this) {
						// Also drops the socket if connectionLost moved the state off CONNECTING
						// while connect blocked.
						if (id != attempt || btState != Constants.blue.CONNECTING) {
							s.close();
							return;
						}
						socket = s;
						output = s.getOutputStream();
						btState = Constants.blue.CONNECTED;
					}
					Timber.d("BluetoothSPP: connected to %s", address);
					// Sent before read starts, so the handler may write commands at once; their
					// replies wait in the list until taken.
					if (handler != null) handler.sendEmptyMessage(Constants.name.CONNECTED_SYS_STATUS.getValue());
					// The connect thread becomes the reader and stays here until the link ends.
					read(s, in);
				} catch (IOException | SecurityException e) {
					Timber.e(e, "BluetoothSPP: connect to %s failed", address);
					if (s != null) {
						try {
							s.close();
						} catch (IOException ignored) {
						}
					}
				}
			}
		}, "BluetoothSPP").start();
	}

	/**
	 * Reads reply lines until the link ends.
	 */
	private void read(BluetoothSocket s, InputStream in) {
		// The line builder persists across reads, because one line can span several reads and one
		// read can hold several lines.
		StringBuilder line = new StringBuilder();
		byte[] buffer = new byte[1024];
		try {
			int n;
			// a link given up may still be read from (its streams stay open on some stacks)
			while ((n = in.read(buffer)) != -1 && s == socket) {
				for (int i = 0; i < n; i++) {
					char c = (char) (buffer[i] & 0xFF);
					if (c == '\n') {
						if (line.length() > 0) {
							// The three extra commas guarantee four fields when trailing ones are
							// left out. For example, "H05,ECM000" becomes
							// ["H05","ECM000","","",""]. Anything past the fourth field is
							// dropped.
							String[] fields = (line + ",,,").split(",", -1);
							synchronized (replies) {
								replies.add(new String[]{fields[0], fields[1], fields[2], fields[3]});
								// Wakes every waiting process_result; each one rescans for its own
								// command.
								replies.notifyAll();
							}
						}
						line.setLength(0);
					} else if (c != '\r') {
						line.append(c);
					}
				}
			}
		} catch (IOException e) {
			Timber.d("BluetoothSPP: link ended: %s", e.getMessage());
		}
		// lost is false when another thread already ended or replaced this socket, so only a link
		// that dropped by itself shows the toast.
		if (lost(s) && !paused) {
			// Copied to a local because the static field can change before the UI runnable runs.
			final Activity a = activity;
			if (a != null) {
				a.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new FP3GeneralToast(a, R.drawable.icon_bluetooth, a.getString(R.string.subtitle_lost_connection));
					}
				});
			}
		}
	}

	/**
	 * Sends bytes to the FP3; without a link (demo mode) they are dropped. Unread replies to the
	 * command being sent are dropped first, so only the new reply answers it.
	 */
	public void write(byte[] data) {
		// ISO-8859-1 maps each byte to one char, so raw bytes decode without error and ASCII
		// commands compare exactly.
		String text = new String(data, StandardCharsets.ISO_8859_1);
		synchronized (replies) {
			Iterator<String[]> it = replies.iterator();
			while (it.hasNext()) {
				// Drops a queued reply when the outgoing data starts with its echo, e.g. an old
				// "UDEV00" reply when "UDEV00" is sent again.
				if (text.startsWith(it.next()[0])) it.remove();
			}
		}
		OutputStream out;
		BluetoothSocket s;
		// The stream and socket are taken together, so a failed write ends the socket this write
		// used and not a newer one.
		synchronized (this) {
			out = output;
			s = socket;
		}
		// With no link the following process_result also returns at once, because output is null.
		if (out == null) return;
		try {
			out.write(data);
			out.flush();
		} catch (IOException e) {
			Timber.e(e, "BluetoothSPP: write failed");
			lost(s);
		}
	}

	/**
	 * Waits up to timeoutMs for the reply to cmd. statusReply: the reply carries a status;
	 * checksumReply: it carries a checksum of its data, which is computed here to compare.
	 *
	 * @return [0] the echoed command, [1] status, [2] data as hex text, [3] the checksum received,
	 * [4] the checksum computed (a copy of [3] if the reply has none), [5] "true" when no reply came
	 */
	public ArrayList<String> process_result(int timeoutMs, String cmd, boolean statusReply, boolean checksumReply) {
		String[] reply = null;
		// The deadline is absolute, so wakeups for other commands do not restart the timeout.
		long end = System.currentTimeMillis() + timeoutMs;
		synchronized (replies) {
			// A cleared output ends the wait, e.g. after lost(), which notifies this queue.
			while (reply == null && output != null) {
				for (String[] r : replies) {
					if (r[0].equals(cmd)) {
						reply = r;
						replies.remove(r);
						break;
					}
				}
				long left = end - System.currentTimeMillis();
				// Waits only for the time left. For example, with timeoutMs 3000, a wakeup at 1200
				// ms for another reply waits again for at most 1800 ms.
				if (reply != null || left <= 0) break;
				try {
					replies.wait(left);
				} catch (InterruptedException e) {
					// An interrupt is treated as no reply.
					break;
				}
			}
		}

		ArrayList<String> result = new ArrayList<>();
		if (reply == null) {
			Timber.d("BluetoothSPP: no reply to %s", cmd);
			abort.set(true);
			// Six entries keep the shape of a real result, so callers index without checks; only
			// [5] is "true".
			for (int i = 0; i < 5; i++) result.add("");
			result.add("true");
			return result;
		}
		// An empty status counts as abort only for commands that carry a status.
		abort.set(statusReply && reply[1].isEmpty());
		result.add(reply[0]);
		result.add(reply[1]);
		result.add(reply[2]);
		result.add(reply[3]);
		// With checksumReply false, [4] copies [3], so a caller comparing them always sees a
		// match.
		result.add(checksumReply ? checksum(reply[2]) : reply[3]);
		result.add("false");
		return result;
	}

	/**
	 * The 16-bit sum of the bytes of hex text, as four upper-case hex digits.
	 */
	private static String checksum(String hex) {
		int sum = 0;
		// Bytes are masked to unsigned values and the sum is cut to 16 bits. For example, "FF01"
		// gives 255+1 = 256, returned as "0100".
		for (byte b : ConvertData.hexStringToByteArray(hex)) sum += b & 0xFF;
		return String.format(Locale.US, "%04X", sum & 0xFFFF);
	}

	/**
	 * Drops the link or the attempt to make it; the state becomes LOST_CONNECTION (NO_ACTION while
	 * Bluetooth is off), after which the link is made again.
	 */
	public void connectionLost() {
		BluetoothSocket s;
		synchronized (this) {
			s = socket;
		}
		// A live socket is ended by lost; otherwise only a pending connect attempt is cancelled.
		if (lost(s)) return;
		synchronized (this) {
			if (btState == Constants.blue.CONNECTING) {
				// Makes the running connect thread close its socket instead of taking it over.
				attempt++;
				btState = lostState();
			}
		}
	}

	/**
	 * Ends link s if it is still the current one; false if it was not.
	 */
	private boolean lost(BluetoothSocket s) {
		synchronized (this) {
			// Only the current socket can be ended, so a stale reader or writer cannot tear down a
			// newer link.
			if (s == null || s != socket) return false;
			closeSocket();
			btState = lostState();
		}
		Timber.d("BluetoothSPP: connection lost");
		synchronized (replies) {
			// Woken waiters find output null and return with no reply.
			replies.notifyAll();
		}
		return true;
	}

	private Constants.blue lostState() {
		return btHardware == Constants.bluehw.HW_ENABLED ? Constants.blue.LOST_CONNECTION : Constants.blue.NO_ACTION;
	}

	/**
	 * Also called from connect and lost while they already hold the lock; the monitor is
	 * reentrant.
	 */
	private synchronized void closeSocket() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				Timber.e(e);
			}
		}
		socket = null;
		output = null;
	}
}
