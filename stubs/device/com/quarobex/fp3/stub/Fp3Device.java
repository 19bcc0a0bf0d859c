package com.quarobex.fp3.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the FP3 device (the Bluetooth tuner between the app and the bike's ECU), which the
 * tests cannot have. It reads the app's bytes from one stream (commands of 6 ASCII characters
 * "U....", some followed by a raw block) and writes one reply line per command to the other:
 * "ECHO,STATUS,DATA,CHECKSUM\n", DATA as upper-case hex, CHECKSUM (H and S only) the 16-bit sum of
 * the DATA bytes. It keeps the device's state and changes it as the commands say.
 *
 * The bike behind it: VIN {@value #VIN} (a 2020 touring model), ECU version 942 (a CAN ECU), engine
 * stopped; a test may put the device on another bike (setVin, setEcuVersion) or start the engine.
 *
 * The wideband sensor's firmware changes when it has taken the OTA image of target B (U13100) and
 * flashes it (U13200).
 *
 * A flash (F) resets the ECU and an OTA commit (UOTA20) restarts the device: from then the ECU
 * commands (or, after an OTA commit, all commands) get no reply until the app has connected again
 * (attach is called again) and the restart delay has passed since the flash or commit.
 */
public class Fp3Device {

	public static final String VIN = "1HD1KTC11LB652346";

	private static final int SLOTS = 8, SECTORS = 96, SECTOR = 256, LAST = SLOTS - 1;
	/** Dealer id and access byte in sector 0 of a map of a CAN ECU; "FP3:" is a free map. */
	private static final int DEALER_OFFSET = 20;
	private static final byte[] FREE_DEALER = {'F', 'P', '3', ':'};
	/** Front and rear VE tables of the version 942 layout: sectors 18-20 and 19-21, 21 x 15 cells. */
	private static final int VE_SECTOR = 18, VE_ROWS = 21, VE_COLUMNS = 15, VE_CELLS = VE_ROWS * VE_COLUMNS;
	/** Where the cells of the front and rear VE table start: sector 18 byte 182, sector 19 byte 241. */
	private static final int[] VE_START = {18 * SECTOR + 182, 19 * SECTOR + 241};
	private static final int TRIP_SECTOR = 0x12, TRIPS = 6;

	private final byte[][][] slots = new byte[SLOTS][SECTORS][SECTOR];
	private final byte[][] ecu = new byte[SECTORS][SECTOR];
	private final byte[][] trips = new byte[TRIPS][SECTOR];
	private byte[] writeBuffer = new byte[320];
	private byte[] block64 = new byte[64];
	private final Map<String, byte[]> ota = new HashMap<>();
	private char otaTarget = 'A';
	private final List<List<String>> troubleCodes = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

	private String vin = VIN;
	private int ecuVersion = 942;
	private boolean idling;
	private int liveReads;
	private String linkedVin;
	private boolean paired;
	private int activeSlot;
	private int baseSlot;
	private boolean autotune;
	/** Cells the autotune has learned (row * columns + column) and their correction in percent. */
	private final Map<Integer, Integer> learned = new HashMap<>();
	/** The front and rear VE tables the app sent after an autotune (Y08x0, Y18x0), not yet applied. */
	private final byte[][] tuned = new byte[2][];
	private boolean wideband;
	/** The unlock key the ECU expects for its seed; known to no one here, so only a right key pairs. */
	private final int expectedKey = 1 + new SecureRandom().nextInt(0xFFFE);
	private boolean keyAccepted;
	private String firmware = "6.1.3.0";
	private String updateFirmware = "6.1.4.0";
	private String widebandFirmware = "0.1.0.2";
	private final String updateWidebandFirmware = "0.1.0.3";
	/** The wideband sensor has taken the OTA image (U13100) and flashes it on U13200. */
	private boolean widebandImage;
	private boolean bootLoadersReady = true;
	private long odometer = 12345678;
	private int speed;
	private long lastFlashedOdometer;
	private int flashCount;

	private boolean restarting, restartAll, reconnected;
	private long restartEnd;
	private long restartDelay = 2000;

	private Link link;

	/** A device with the stock map in slot 0, the other slots empty, not paired to any bike. */
	public Fp3Device() {
		for (int s = 0; s < SECTORS; s++) {
			for (int i = 0; i < SECTOR; i++) slots[0][s][i] = (byte) (s + i);
		}
		System.arraycopy(FREE_DEALER, 0, slots[0][0], DEALER_OFFSET, 4);
		slots[0][95] = new byte[SECTOR];
		byte[] name = "Stock Map\0Stock ECU calibration\0".getBytes(StandardCharsets.UTF_8);
		System.arraycopy(name, 0, slots[0][95], 0, name.length);
		copy(slots[0], ecu);
		for (byte[] trip : trips) putInt(trip, 0, odometer);
	}

	// ---------------------------------------------------------------- link

	/**
	 * Serves a new link: reads commands from fromApp and writes the replies to toApp on a thread of
	 * its own, which lives until stop() or the next attach (it must outlive the app's writers, or
	 * the app's piped stream reports "Write end dead"). The state is kept across links.
	 */
	public void attach(InputStream fromApp, OutputStream toApp) {
		stop();
		synchronized (this) {
			if (restarting) reconnected = true;
			link = new Link(fromApp, toApp);
		}
		link.start();
	}

	/** Ends the current link's thread; the streams are left open. */
	public void stop() {
		Link l;
		synchronized (this) {
			l = link;
			link = null;
		}
		if (l != null) {
			l.alive = false;
			l.interrupt();
		}
	}

	private class Link extends Thread {
		private final InputStream in;
		private final OutputStream out;
		private volatile boolean alive = true;

		Link(InputStream in, OutputStream out) {
			super("Fp3Device");
			setDaemon(true);
			this.in = in;
			this.out = out;
		}

		@Override
		public void run() {
			while (alive) {
				byte[] u = read(1);
				if (u == null) return;
				if (u[0] != 'U') continue; // out of step: skip to the next command
				byte[] rest = read(5);
				if (rest == null) return;
				String cmd = "U" + new String(rest, StandardCharsets.ISO_8859_1);
				// the boot loader sector flash UG{R|W|C}{sector in hex}10 is 6 or 7 characters
				while (cmd.matches("UG[RWC].*") && !cmd.endsWith("10") && cmd.length() < 8) {
					byte[] b = read(1);
					if (b == null) return;
					cmd += (char) (b[0] & 0xFF);
				}
				String id = null;
				int size = cmd.equals("UWRM05") ? 320 : cmd.equals("UWRM01") ? 64 : 0;
				if (cmd.equals("UOTA10") || cmd.equals("UOTB10")) {
					byte[] b = read(4); // sector id, then the sector
					if (b == null) return;
					id = new String(b, StandardCharsets.ISO_8859_1);
					size = 192;
				}
				byte[] block = size > 0 ? read(size) : null;
				if (size > 0 && block == null) return;
				String line = handle(cmd, id, block);
				if (line == null) continue;
				try {
					out.write(line.getBytes(StandardCharsets.ISO_8859_1));
					out.flush();
				} catch (IOException e) {
					// the app has given up this link; the reply is lost as it would be over the air
				}
			}
		}

		/**
		 * Reads n bytes; null when the link ends. A piped stream whose last writer thread has ended
		 * throws ("Write end dead", "Pipe broken") while no data waits: that only means no data yet.
		 */
		private byte[] read(int n) {
			byte[] b = new byte[n];
			int got = 0;
			while (got < n) {
				if (!alive) return null;
				try {
					int r = in.read(b, got, n - got);
					if (r < 0) return null;
					got += r;
				} catch (InterruptedIOException e) {
					return null;
				} catch (IOException e) {
					if ("Pipe closed".equals(e.getMessage())) return null;
					try {
						Thread.sleep(10);
					} catch (InterruptedException ie) {
						return null;
					}
				}
			}
			return b;
		}
	}

	// ---------------------------------------------------------------- commands

	/** The reply line to one command, or null for none. */
	private synchronized String handle(String cmd, String id, byte[] block) {
		char c = cmd.charAt(1);
		if (restarting) {
			if (reconnected && System.currentTimeMillis() >= restartEnd) {
				restarting = false;
			} else if (restartAll || "DEVLTKFGPZ".indexOf(c) >= 0) {
				return null;
			}
		}
		switch (c) {
			case 'D':
				return reply(cmd, "", deviceInfo());
			case 'E':
				return reply(cmd, "ECM000", ecuInfo());
			case 'V':
				return reply(cmd, "VIN000", ascii(vin, 17));
			case 'L':
				return reply(cmd, "", liveData());
			case 'T': {
				int g = group(cmd.charAt(3));
				if (g < 0) return reply(cmd, "TT0001", new byte[0]);
				List<String> codes = troubleCodes.get(g);
				String text = g + " " + codes.size() + (codes.isEmpty() ? "" : " " + String.join("_", codes));
				return reply(cmd, "TT0000", text.getBytes(StandardCharsets.ISO_8859_1));
			}
			case 'K': {
				int g = group(cmd.charAt(3));
				if (g < 0) return reply(cmd, "KT0001", new byte[0]);
				troubleCodes.get(g).clear();
				return reply(cmd, "KT0000", new byte[0]);
			}
			case 'W':
				if ("UWRM05".equals(cmd)) writeBuffer = block;
				else if ("UWRM01".equals(cmd)) block64 = block;
				return reply(cmd, "", new byte[0]);
			case 'C': {
				int s = slot(cmd.charAt(4));
				if (!cmd.startsWith("UCP") || s < 0) return reply(cmd, "CPY001", new byte[0]);
				apply(writeBuffer, slots[s], 0);
				return reply(cmd, "CPY000", new byte[0]);
			}
			case 'H': {
				int s = slot(cmd.charAt(4));
				int sector = number(cmd.substring(2, 4));
				byte[] data = s < 0 || sector < 0 || sector >= SECTORS ? new byte[0] : slots[s][sector];
				return reply(cmd, "", data, true);
			}
			case 'M':
				return reply(cmd, move(cmd) ? "MPY000" : "MPY001", new byte[0]);
			case 'F':
				return flash(cmd);
			case 'G':
				if (cmd.equals("UGSD00")) {
					keyAccepted = keyBlockKey() == expectedKey;
					return reply(cmd, keyAccepted ? "GSD000" : "GSD001", new byte[0]);
				}
				return reply(cmd, "GSD000", new byte[0]); // erase, boot loader sector flash
			case 'P':
				return pair(cmd);
			case 'X':
				if (cmd.equals("UXPR00")) { // restore: unpair, put the stock map (slot 0) on the ECU and reset
					paired = false;
					linkedVin = null;
					copy(slots[0], ecu);
					activeSlot = 0;
					restart(false);
					return reply(cmd, "XPR000", new byte[0]);
				} else {
					int s = slot(cmd.charAt(4));
					byte[] dealer = s < 0 ? new byte[0] : Arrays.copyOfRange(slots[s][0], DEALER_OFFSET, DEALER_OFFSET + 4);
					return reply(cmd, "", dealer);
				}
			case 'I': {
				int t = number(cmd.substring(3, 5)) - TRIP_SECTOR;
				if (t < 0 || t >= TRIPS) return reply(cmd, "", new byte[0]);
				if (cmd.charAt(2) == '1') apply(writeBuffer, new byte[][]{trips[t]}, TRIP_SECTOR + t);
				return reply(cmd, "", cmd.charAt(2) == '0' ? trips[t] : new byte[0]);
			}
			case 'O':
				return otaStep(cmd, id, block);
			case 'S': {
				byte[] sector = ota.get(cmd.substring(2));
				return reply(cmd, "", sector == null ? new byte[0] : sector, true);
			}
			case 'Y':
				return reply(cmd, "", autotuneStep(cmd.substring(2)));
			case 'Z':
				if (cmd.charAt(4) == '1') {
					autotune = true;
					activeSlot = LAST;
					learnFromVe();
				} else {
					autotune = false;
				}
				return reply(cmd, "ZT0000", new byte[0]);
			case 'A':
				return reply(cmd, "A00000", new byte[16]);
			case 'B':
				return reply(cmd, "B00000", new byte[0]);
			case 'J':
				return reply(cmd, "JCR000", new byte[0]);
			case '1':
				if (cmd.equals("U13100")) {
					widebandImage = otaTarget == 'B' && !ota.isEmpty();
				} else if (cmd.equals("U13200") && widebandImage) {
					widebandFirmware = updateWidebandFirmware;
					widebandImage = false;
					ota.clear();
				}
				return reply(cmd, "", new byte[0]);
			case 'R':
				return reply(cmd, "", new byte[0]);
			default:
				return null;
		}
	}

	/** UM{src}{dst}{proc}0: proc 2 copies src to dst, proc 1 with src = dst erases it (not slot A). */
	private boolean move(String cmd) {
		int src = slot(cmd.charAt(2)), dst = slot(cmd.charAt(3));
		if (src < 0 || dst < 0) return false;
		if (cmd.charAt(4) == '1' && src == dst && dst != 0) {
			for (byte[] sector : slots[dst]) Arrays.fill(sector, (byte) 0);
			return true;
		}
		if (cmd.charAt(4) == '2' && src != dst) {
			copy(slots[src], slots[dst]);
			return true;
		}
		return false;
	}

	/** UFL{type}{slot}0: type 0 a map, type 1 the autotune slot. Only to the paired bike. */
	private String flash(String cmd) {
		int s = slot(cmd.charAt(4));
		if (!paired || !vin.equals(linkedVin)) return reply(cmd, "ECM001", ascii("NOT PAIRED TO THIS BIKE", 0));
		if (s < 0 || s != 0 && slots[s][95][0] == 0) return reply(cmd, "ECM002", ascii("EMPTY SLOT", 0));
		copy(slots[s], ecu);
		activeSlot = s;
		autotune = cmd.charAt(3) == '1';
		lastFlashedOdometer = odometer;
		flashCount++;
		restart(false);
		return reply(cmd, "ECM000", new byte[0]);
	}

	/** UPAR00 pairs to the bike, UPAR10 also reads the ECU's map into the last slot; both need the key. */
	private String pair(String cmd) {
		if (!keyAccepted) return reply(cmd, "PAR001", ascii("SECURITY KEY REJECTED", 0));
		keyAccepted = false;
		paired = true;
		linkedVin = vin;
		if (cmd.equals("UPAR10")) {
			copy(ecu, slots[LAST]);
		} else {
			activeSlot = 0;
		}
		return reply(cmd, "PAR000", new byte[0]);
	}

	/** UOT{A|B}{0|1|2}0: start, sector (id and 192 bytes follow), commit (the device restarts). */
	private String otaStep(String cmd, String id, byte[] block) {
		char step = cmd.charAt(4);
		if (step == '0') {
			ota.clear();
			otaTarget = cmd.charAt(3);
		} else if (step == '1') {
			ota.put(id, block);
		} else if (step == '2' && otaTarget == 'A' && !ota.isEmpty()) {
			firmware = updateFirmware;
			ota.clear();
			String line = reply(cmd, "", new byte[0]);
			restart(true);
			return line;
		}
		return reply(cmd, "", new byte[0]);
	}

	/** UY + four characters: autotune set-up, progress and learned data. */
	private byte[] autotuneStep(String a) {
		int s = slot(a.charAt(2));
		if (a.startsWith("00") && s >= 0 && s < LAST) {
			baseSlot = s; // base map for the autotune
		} else if (a.equals("0300")) {
			copy(slots[baseSlot], slots[LAST]);
			System.arraycopy(block64, 0, slots[LAST][93], 0, 64);
			slots[LAST][95] = new byte[SECTOR];
			byte[] name = ("AutoTune\0Base [" + baseSlot + "]\0").getBytes(StandardCharsets.UTF_8);
			System.arraycopy(name, 0, slots[LAST][95], 0, name.length);
		} else if (a.startsWith("09") && s > 0 && s < LAST) {
			copy(slots[LAST], slots[s]); // autotune ends into this slot, with the tables sent
			applyTuned(s);
			autotune = false;
		} else if (a.equals("0000")) {
			autotune = false;
		} else if (a.matches("[01]8[01]0")) {
			// part 0 (cells 0-255) or 1 (the rest) of the front (08x0) or rear (18x0) VE table
			int t = a.charAt(0) - '0', from = a.charAt(2) == '0' ? 0 : 256;
			if (tuned[t] == null) tuned[t] = new byte[VE_CELLS];
			System.arraycopy(writeBuffer, 0, tuned[t], from, Math.min(256, VE_CELLS - from));
		} else if (a.equals("0060")) {
			applyTuned(LAST); // the tables sent become the autotune map's tables
			learnFromVe();
		} else if (a.equals("2400")) {
			// header (TPS, RPM, cells learned, columns, rows), 2-bit cell states (3: learned in
			// both tables), then engine temperature, current column and row, and the O2 status
			int cells = (VE_CELLS + 3) / 4;
			byte[] p = new byte[9 + cells + 4];
			p[5] = (byte) (learned.size() >> 8);
			p[6] = (byte) learned.size();
			p[7] = VE_COLUMNS;
			p[8] = VE_ROWS;
			for (int cell : learned.keySet()) p[9 + cell / 4] |= 3 << (6 - 2 * (cell % 4));
			p[9 + cells] = 0x50;
			p[9 + cells + 3] = (byte) 0xE2;
			return p;
		} else if (a.matches("[013]4[01]0")) {
			// learned data of the front (x4x0) or rear (x4x1) VE table: in buffer 0 the correction
			// (128 + percent), in buffer 1 zero where learned, buffer 3 (3x4x0) at 128
			byte[] t = new byte[9 + VE_CELLS];
			t[7] = VE_COLUMNS;
			t[8] = VE_ROWS;
			Arrays.fill(t, 9, t.length, (byte) (a.charAt(0) == '1' ? 0xFF : 0x80));
			for (Map.Entry<Integer, Integer> e : learned.entrySet()) {
				t[9 + e.getKey()] = (byte) (a.charAt(0) == '0' ? 128 + e.getValue() : a.charAt(0) == '1' ? 0 : 0x80);
			}
			return t;
		}
		return new byte[0];
	}

	/** The learned tables (sectors 87-92 of the autotune slot) start as its VE tables. */
	private void learnFromVe() {
		for (int i = 0; i < 3; i++) {
			slots[LAST][87 + i] = slots[LAST][VE_SECTOR + i].clone();
			slots[LAST][90 + i] = slots[LAST][VE_SECTOR + 1 + i].clone();
		}
	}

	/** Writes the VE tables the app sent into the slot's VE tables. */
	private void applyTuned(int slot) {
		for (int t = 0; t < 2; t++) {
			if (tuned[t] == null) continue;
			for (int i = 0; i < VE_CELLS; i++) {
				int at = VE_START[t] + i;
				slots[slot][at / SECTOR][at % SECTOR] = tuned[t][i];
			}
			tuned[t] = null;
		}
	}

	// ---------------------------------------------------------------- replies

	private byte[] deviceInfo() {
		byte[] d = new byte[188];
		d[3] = paired ? (byte) (activeSlot == LAST ? 'Z' : 'A' + activeSlot) : (byte) 0xFF;
		d[4] = '0'; // no hardware failure
		d[6] = (byte) (paired && vin.equals(linkedVin) ? '1' : '0');
		d[9] = (byte) (autotune ? '1' : '0');
		d[10] = d[11] = d[12] = '0'; // calibration id changed, CAN live, CARB unit
		d[13] = d[14] = d[15] = (byte) (bootLoadersReady ? '0' : '1'); // read, write and config boot loaders
		put(d, 21, ascii(firmware, 21));
		put(d, 42, ascii("1.2.0", 21));
		put(d, 63, ascii("1.0.0", 21));
		putInt(d, 105, odometer);
		putInt(d, 109, lastFlashedOdometer);
		putInt(d, 113, flashCount);
		put(d, 128, paired ? ascii(linkedVin, 17) : ascii("                 ", 17));
		put(d, 145, ascii("02F3D0000001", 12));
		if (wideband) {
			d[157] = 1;
			put(d, 158, ascii(widebandFirmware.replace(".", ""), 4));
			put(d, 162, ascii("101", 3));
		}
		return d;
	}

	private byte[] ecuInfo() {
		byte[] e = new byte[40];
		put(e, 0, ascii("SIMECU" + ecuVersion + "-01", 12));
		e[12] = (byte) (ecuVersion >> 8);
		e[13] = (byte) ecuVersion;
		put(e, 14, ascii("CAL" + ecuVersion + "A00017", 12));
		e[26] = 0x5A; // security seed
		e[27] = 0x3C;
		// 28-29: no key stored in the ECU; 30-39: security mask
		Arrays.fill(e, 30, 40, (byte) 0xA5);
		return e;
	}

	/**
	 * Live sensors; the engine stopped (RPM 0) or idling warm (950 RPM, about 96 °C, the manifold
	 * pressure wavering around 32 kPa from one reading to the next), the bike at the speed set (0 unless set).
	 */
	private byte[] liveData() {
		byte[] l = new byte[108];
		l[0] = (byte) 0xB4; // battery
		l[1] = (byte) (idling ? 0x3A + liveReads++ % 5 : 0x64); // MAP
		l[6] = (byte) (idling ? 0x70 : 0x50); // engine temperature
		l[22] = (byte) (idling ? 950 >> 8 : 0); // RPM
		l[23] = (byte) (idling ? 950 & 0xFF : 0);
		l[9] = 0x40; // intake air temperature
		l[50] = l[51] = (byte) 0x80; // O2 front and rear
		l[58] = (byte) speed;
		putInt(l, 80, odometer);
		Arrays.fill(l, 93, 97, (byte) 0xFF); // no value
		l[105] = (byte) 0xE2; // heater maintain
		return l;
	}

	private static String reply(String echo, String status, byte[] data) {
		return reply(echo, status, data, false);
	}

	private static String reply(String echo, String status, byte[] data, boolean checksum) {
		StringBuilder hex = new StringBuilder();
		int sum = 0;
		for (byte b : data) {
			hex.append(String.format(Locale.US, "%02X", b & 0xFF));
			sum += b & 0xFF;
		}
		return echo + "," + status + "," + hex + "," + (checksum ? String.format(Locale.US, "%04X", sum & 0xFFFF) : "") + "\n";
	}

	// ---------------------------------------------------------------- helpers

	/**
	 * Applies a 320-byte write-buffer frame: [0] entry count, then entries [sector | 0x80 on the
	 * last][start][length][bytes]; dest[i] is sector base + i. Entries beyond the frame are dropped.
	 */
	private static void apply(byte[] frame, byte[][] dest, int base) {
		int pos = 1;
		for (int n = frame[0] & 0xFF; n > 0 && pos + 3 <= 318; n--) {
			int index = (frame[pos] & 0x7F) - base, start = frame[pos + 1] & 0xFF, len = frame[pos + 2] & 0xFF;
			pos += 3;
			if (pos + len > 318 || start + len > SECTOR) return;
			if (index >= 0 && index < dest.length) System.arraycopy(frame, pos, dest[index], start, len);
			pos += len;
		}
	}

	/** The key in the last 64-byte block: [0..1] = [32..33] = key, [62..63] = 2 * sum; else -1. */
	private int keyBlockKey() {
		int k0 = block64[0] & 0xFF, k1 = block64[1] & 0xFF, sum = 2 * k0 + 2 * k1;
		boolean valid = block64[32] == block64[0] && block64[33] == block64[1]
				&& (block64[62] & 0xFF) == (sum >> 8 & 0xFF) && (block64[63] & 0xFF) == (sum & 0xFF);
		return valid ? k0 << 8 | k1 : -1;
	}

	private void restart(boolean all) {
		restarting = true;
		restartAll = all;
		reconnected = false;
		restartEnd = System.currentTimeMillis() + restartDelay;
	}

	/** Slot letters: A..G are slots 0..6; H, Y and Z the last slot. */
	private static int slot(char c) {
		if (c >= 'A' && c <= 'G') return c - 'A';
		return c == 'H' || c == 'Y' || c == 'Z' ? LAST : -1;
	}

	private static int group(char c) {
		return c >= '0' && c <= '2' ? c - '0' : -1;
	}

	private static int number(String digits) {
		try {
			return Integer.parseInt(digits);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static void copy(byte[][] from, byte[][] to) {
		for (int s = 0; s < SECTORS; s++) to[s] = from[s].clone();
	}

	/** text as ASCII bytes, zero padded or cut to size (size 0: as long as the text). */
	private static byte[] ascii(String text, int size) {
		byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
		return size == 0 ? b : Arrays.copyOf(b, size);
	}

	private static void put(byte[] to, int at, byte[] bytes) {
		System.arraycopy(bytes, 0, to, at, bytes.length);
	}

	private static void putInt(byte[] to, int at, long value) {
		for (int i = 0; i < 4; i++) to[at + i] = (byte) (value >> (24 - 8 * i));
	}

	// ---------------------------------------------------------------- for the tests

	public synchronized byte[] sector(int slot, int sector) {
		return slots[slot][sector].clone();
	}

	/** The title in the slot's name sector (95); "" for an empty slot. */
	public synchronized String slotName(int slot) {
		byte[] s = slots[slot][95];
		int end = 0;
		while (end < 240 && s[end] != 0) end++;
		return new String(s, 0, end, StandardCharsets.UTF_8);
	}

	public synchronized int activeSlot() {
		return activeSlot;
	}

	/** The last 64-byte block written with UWRM01. */
	public synchronized byte[] block64() {
		return block64.clone();
	}

	/**
	 * Stores a map in the slot: the stock calibration under this name, a dealer's map (its id and
	 * access byte at byte 20, as the dealer server writes them) for a dealer id above 0, else free.
	 */
	public synchronized void putMap(int slot, String name, int dealerId, int access) {
		copy(slots[0], slots[slot]);
		byte[] dealer = dealerId > 0 ? new byte[]{(byte) (dealerId >> 16), (byte) (dealerId >> 8), (byte) dealerId, (byte) access}
				: FREE_DEALER;
		System.arraycopy(dealer, 0, slots[slot][0], DEALER_OFFSET, 4);
		slots[slot][95] = new byte[SECTOR];
		byte[] text = (name + "\0\0").getBytes(StandardCharsets.UTF_8);
		System.arraycopy(text, 0, slots[slot][95], 0, text.length);
	}

	/** The bike runs the slot's map, as after a flash of it. */
	public synchronized void runMap(int slot) {
		copy(slots[slot], ecu);
		activeSlot = slot;
	}

	public synchronized boolean paired() {
		return paired && vin.equals(linkedVin);
	}

	/** Pairs the device to its bike (as a pairing with the right key would), or unpairs it. */
	public synchronized void setPaired(boolean paired) {
		this.paired = paired;
		linkedVin = paired ? vin : null;
	}

	/** The layout version the ECU reports (default 942); the map layout the app uses follows it. */
	public synchronized void setEcuVersion(int version) {
		ecuVersion = version;
	}

	/** Puts the device on another bike; a pairing to the old one then counts as another bike's. */
	public synchronized void setVin(String vin) {
		this.vin = vin;
	}

	/** Starts the engine at a warm idle, or stops it. */
	public synchronized void setEngineIdling(boolean idling) {
		this.idling = idling;
	}

	public synchronized boolean autotune() {
		return autotune;
	}

	/** An autotune running on the given base slot, as the app's set-up (Y, W, Z) and flash leave it. */
	public synchronized void setAutotune(int baseSlot) {
		this.baseSlot = baseSlot;
		autotuneStep("0300");
		autotune = true;
		learnFromVe();
		copy(slots[LAST], ecu);
		activeSlot = LAST;
	}

	/** The autotune has learned the cell (VE table row and column) with this correction (percent). */
	public synchronized void setLearned(int row, int column, int percent) {
		learned.put(row * VE_COLUMNS + column, percent);
	}

	/** The raw value of a VE table cell (0 front, 1 rear) in a slot. */
	public synchronized int veCell(int slot, int table, int row, int column) {
		int at = VE_START[table] + row * VE_COLUMNS + column;
		return slots[slot][at / SECTOR][at % SECTOR] & 0xFF;
	}

	/** The odometer the bike reports (meters). */
	public synchronized void setOdometer(long meters) {
		odometer = meters;
	}

	public synchronized String firmware() {
		return firmware;
	}

	/** The firmware version a committed OTA update installs (default "6.1.4.0"). */
	public synchronized void setUpdateFirmware(String version) {
		updateFirmware = version;
	}

	/** Trouble codes of group 0, 1 or 2, each 5 digits, the first 0..3 for P, C, B, U. */
	public synchronized void setTroubleCodes(int group, String... codes) {
		troubleCodes.set(group, new ArrayList<>(Arrays.asList(codes)));
	}

	/** The speed the ECU reports, as its raw byte (255 is 158.45 mph). */
	public synchronized void setSpeed(int raw) {
		speed = raw;
	}

	/** The odometer reading (meters) at the start of trip t (trip sector 0x12 + t). */
	public synchronized long tripStart(int t) {
		long v = 0;
		for (int i = 0; i < 4; i++) v = v << 8 | (trips[t][i] & 0xFF);
		return v;
	}

	/** The name of trip t. */
	public synchronized String tripName(int t) {
		int end = 128;
		while (end < SECTOR && trips[t][end] != 0) end++;
		return new String(trips[t], 128, end - 128, StandardCharsets.UTF_8);
	}

	public synchronized void setWideband(boolean present) {
		wideband = present;
	}

	public synchronized String widebandFirmware() {
		return widebandFirmware;
	}

	/** An autotune running in the last slot (as after an autotune start), or none with slot 0 active. */
	public synchronized void setAutotuneActive(boolean active) {
		autotune = active;
		activeSlot = active ? LAST : 0;
	}

	/** Whether the read, write and config boot loaders are ready (default true). */
	public synchronized void setBootLoadersReady(boolean ready) {
		bootLoadersReady = ready;
	}

	/** How long the ECU reset after a flash and the restart after an OTA commit last (ms). */
	public synchronized void setRestartDelay(long ms) {
		restartDelay = ms;
	}
}
