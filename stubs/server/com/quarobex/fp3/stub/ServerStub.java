package com.quarobex.fp3.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * Stand-in for the FP3 servers, which the tests cannot reach: the main (vehicle-owner) API, the dealer API, the
 * news and FAQ feeds, the SystemSwitches REST call and the YouTube playlist API, all on one HTTP server on
 * 127.0.0.1 (port 18080 unless told otherwise), at the URLs of res/values/settings.xml. It answers from the data
 * files in stubs/server/data and keeps what the app sends (uploads, notes, contact details, reports) in memory.
 *
 * Checks stay in force: the seed-key call always refuses, a purchase is refused (and a priced map's file withheld)
 * until a test marks the map paid, dealer sign-in checks the accounts of dealers.json, and every API call needs the
 * basic-auth credentials of the app's manifest (a 401 with a Basic challenge otherwise). Map files are made at run
 * time from the map descriptions, firmware zips from the version asked for.
 */
public class ServerStub {

	public static final int DEFAULT_PORT = 18080;

	private static final String OWNER = "fp3user:fp3pass", DEALER = "fp3dealer:fp3dealerpass";
	/** The password DownloadFirmwareAsync opens the firmware zip with. */
	private static final String ZIP_PASSWORD = "maxwell";
	private static final int MAP_SIZE = 96 * 256, NAME_OFFSET = 24320, DEALER_OFFSET = 20;

	/** A map the app uploaded (methods SendMap and addMap): its new map id, the form fields and the image. */
	public static final class Upload {
		public final String mapId;
		public final Map<String, String> fields;
		public final byte[] data;

		Upload(String mapId, Map<String, String> fields, byte[] data) {
			this.mapId = mapId;
			this.fields = fields;
			this.data = data;
		}
	}

	private final HttpServer http;
	private final Map<String, JsonObject> maps = new LinkedHashMap<>();
	/** Every uploaded map by its new id (a dealer's addMap is also among the maps). */
	private final Map<String, JsonObject> uploadedMaps = new HashMap<>();
	private final JsonArray dealers;
	private final JsonObject service, feeds;
	private String firmware, widebandFirmware;
	private boolean autoTuneUpdate;

	private final Set<String> paid = new HashSet<>();
	private final Map<String, String> notes = new HashMap<>();
	private final Map<String, String> csrMaps = new HashMap<>();
	private final Map<String, String> slot0Maps = new HashMap<>();
	private final Map<String, Map<String, String>> contacts = new HashMap<>();
	private final List<Upload> uploads = new ArrayList<>();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private String holidayId, holidayMessage;
	private int nextMapId = 5001;

	private ServerStub(int port, File data) throws IOException {
		for (JsonElement m : read(data, "maps.json").getAsJsonObject().getAsJsonArray("maps")) {
			maps.put(m.getAsJsonObject().get("mapID").getAsString(), m.getAsJsonObject());
		}
		dealers = read(data, "dealers.json").getAsJsonObject().getAsJsonArray("dealers");
		service = read(data, "service.json").getAsJsonObject();
		feeds = read(data, "feeds.json").getAsJsonObject();
		firmware = service.get("firmware").getAsString();
		widebandFirmware = service.get("widebandFirmware").getAsString();
		autoTuneUpdate = service.get("autoTuneUpdate").getAsBoolean();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the server on 127.0.0.1:port (0 picks a free port) with the data files of stubs/server/data. */
	public static ServerStub start(int port) throws IOException {
		String dir = System.getProperty("fp3.stub.server.data");
		File data = dir != null ? new File(dir) : null;
		for (File f = new File("").getAbsoluteFile(); data == null && f != null; f = f.getParentFile()) {
			File d = new File(f, "stubs/server/data");
			if (d.isDirectory()) data = d;
		}
		if (data == null) throw new IOException("stubs/server/data not found");
		return new ServerStub(port, data);
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	// ---------------------------------------------------------------- state for the tests

	/** The payment for this map went through: purchaseMap succeeds, searches show it purchased, its file is served. */
	public synchronized void markPaid(String mapId) {
		paid.add(mapId);
	}

	/** The note the note check gives this VIN; null removes it. */
	public synchronized void setNote(String vin, String note) {
		if (note == null) notes.remove(vin);
		else notes.put(vin, note);
	}

	public synchronized String note(String vin) {
		return notes.get(vin);
	}

	/** The holiday note (id and text) every app is shown; a null id removes it. */
	public synchronized void setHolidayNote(String id, String message) {
		holidayId = id;
		holidayMessage = message;
	}

	/** A map waiting for this VIN's customer-support download (what support sent back); null removes it. */
	public synchronized void setCsrMap(String vin, String mapId) {
		if (mapId == null) csrMaps.remove(vin);
		else csrMaps.put(vin, mapId);
	}

	/** Asks this VIN's app to restore slot 0 from the map's file at the next update check; null removes it. */
	public synchronized void setSlot0Restore(String vin, String mapId) {
		if (mapId == null) slot0Maps.remove(vin);
		else slot0Maps.put(vin, mapId);
	}

	/** The newest FP3 and wideband firmware versions (e.g. "6.1.4.0", "0.1.0.3"); a null keeps the present one. */
	public synchronized void setLatestFirmware(String fp3, String wideband) {
		if (fp3 != null) firmware = fp3;
		if (wideband != null) widebandFirmware = wideband;
	}

	/** Whether the OTA check allows a firmware update while autotune is active (autoTuneUpdate). */
	public synchronized void setAutoTuneUpdate(boolean allowed) {
		autoTuneUpdate = allowed;
	}

	public synchronized List<Upload> uploads() {
		return new ArrayList<>(uploads);
	}

	/** Saves contact details for this VIN, as the app's update would (keys as CustomerContactInfo names them). */
	public synchronized void setContactInfo(String vin, Map<String, String> details) {
		contacts.put(vin, new LinkedHashMap<>(details));
	}

	/** The contact details saved for this VIN, or null. */
	public synchronized Map<String, String> contactInfo(String vin) {
		Map<String, String> c = contacts.get(vin);
		return c == null ? null : new LinkedHashMap<>(c);
	}

	/** Every request so far, as "METHOD /path?query". */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<>(requests);
		}
	}

	// ---------------------------------------------------------------- dispatch

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
		try {
			Map<String, String> p = params(query);
			Map<String, byte[]> files = new HashMap<>();
			if (ex.getRequestMethod().equals("POST")) form(ex, p, files);
			synchronized (this) {
				if (path.equals("/api")) {
					if (authorized(ex, OWNER)) api(ex, p, files, false);
				} else if (path.equals("/dealer/api") || path.equals("/dealer/api.php")) {
					if (authorized(ex, DEALER)) api(ex, p, files, true);
				} else if (path.equals("/development/Services/api.php")) {
					if (authorized(ex, OWNER)) restApi(ex, p);
				} else if (path.equals("/youtube/v3/playlistItems")) {
					playlist(ex, p);
				} else if (path.startsWith("/files/")) {
					file(ex, path.substring(7), p);
				} else if (path.startsWith("/dealer/files/")) {
					if (authorized(ex, DEALER)) file(ex, path.substring(14), p);
				} else {
					send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/** Basic credentials, the scheme name in any case; without them a 401 with a Basic challenge. */
	private boolean authorized(HttpExchange ex, String credentials) throws IOException {
		String h = ex.getRequestHeaders().getFirst("Authorization");
		if (h != null && h.regionMatches(true, 0, "basic ", 0, 6)) {
			try {
				if (new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8).equals(credentials))
					return true;
			} catch (IllegalArgumentException ignored) {
			}
		}
		ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"FP3\"");
		send(ex, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
		return false;
	}

	private void api(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files, boolean dealer) throws IOException {
		String method = p.getOrDefault("method", "");
		String vin = p.getOrDefault("vin", "");
		switch (method) {
			case "": // ServerTest: the site answers
				ok(ex, "FP3 server");
				break;
			case "noteCheck": {
				if ("1".equals(p.get("discard"))) notes.remove(vin);
				String note = notes.get(vin);
				ok(ex, obj("noteFlag", note != null ? "1" : "0", "note", note != null ? note : ""));
				break;
			}
			case "holidayNote":
				if (holidayId == null) error(ex, "No holiday note");
				else json(ex, obj("status", "success", "message", holidayMessage, "id", holidayId));
				break;
			case "otaCheck":
				updateCheck(ex, p, firmware, "versions/_");
				break;
			case "otbCheck":
				updateCheck(ex, p, widebandFirmware, "versions/fwb/_");
				break;
			case "updateInfo":
				if ("success".equals(p.get("slot0"))) slot0Maps.remove(vin);
				ok(ex, "Info updated");
				break;
			case "seedKey": // a licence server: no key is ever given out here
				error(ex, "The key server refused the request: no key is available for this ECU.");
				break;
			case "dtc": {
				JsonElement d = service.getAsJsonObject("dtc").get(p.getOrDefault("code", "").toUpperCase());
				if (d == null) error(ex, "No description for this code");
				else ok(ex, obj("description", d.getAsString()));
				break;
			}
			case "camshaftLoad": {
				String type = p.get("type");
				if (type == null) type = bike(vin) != null ? bike(vin).get("type").getAsString() : "can";
				JsonElement cams = service.getAsJsonObject("camshafts").get(type);
				if (cams == null) error(ex, "Unknown bike type");
				else ok(ex, cams);
				break;
			}
			case "csrDownload": {
				String id = csrMaps.get(vin);
				ok(ex, obj("map", obj("mapUrl", id != null && findMap(id) != null ? mapUrl(id, dealer, null) : "")));
				break;
			}
			case "csrLiveData":
				ok(ex, "Live data received");
				break;
			case "shareMap": {
				String id = p.getOrDefault("mapid", "");
				if (findMap(id) == null) {
					error(ex, "Map " + id + " was not found");
				} else {
					csrMaps.put(vin, id);
					ok(ex, "Map " + id + " is ready to download");
				}
				break;
			}
			case "mapSearch":
				mapSearch(ex, p, dealer);
				break;
			case "getMap":
				getMap(ex, p, dealer);
				break;
			case "CustomerContactInfo":
				contactInfo(ex, p, vin);
				break;
			case "SendMap":
			case "addMap":
				upload(ex, p, files, method, dealer);
				break;
			case "vinExist": {
				boolean exists = false;
				for (Upload u : uploads) {
					exists |= u.fields.getOrDefault("vin", "").equals(vin) && "1".equals(u.fields.get("isOriginalMap"))
							&& u.fields.getOrDefault("dealerID", "").equals(p.getOrDefault("dealerID", ""));
				}
				ok(ex, exists);
				break;
			}
			case "dealerInfo": {
				JsonObject d = dealer("dealerID", p.getOrDefault("dealerID", ""));
				if (d == null) error(ex, "Dealer not found");
				else ok(ex, obj("dealerID", d.get("dealerID").getAsString(), "dealerName", d.get("dealerName").getAsString(),
						"email", d.get("email").getAsString(), "phone", d.get("phone").getAsString()));
				break;
			}
			case "login": {
				JsonObject d = dealer("email", p.getOrDefault("email", "").toLowerCase());
				if (d == null || !d.get("password").getAsString().equals(p.get("password"))) error(ex, "Wrong email or password");
				else ok(ex, obj("dealerID", d.get("dealerID").getAsString(), "token", d.get("token").getAsString()));
				break;
			}
			case "purchaseMap":
				purchase(ex, p);
				break;
			case "news": {
				JsonArray news = new JsonArray();
				for (JsonElement e : feeds.getAsJsonArray("news")) {
					JsonObject n = e.getAsJsonObject().deepCopy();
					n.addProperty("thumbnail", base() + "/files/" + n.get("thumbnail").getAsString());
					news.add(n);
				}
				json(ex, news);
				break;
			}
			case "faq": {
				JsonObject faq = feeds.getAsJsonObject("faq");
				json(ex, faq.has(p.getOrDefault("lang", "")) ? faq.get(p.get("lang")) : faq.get("en"));
				break;
			}
			default:
				error(ex, "Unknown method " + method);
		}
	}

	// ---------------------------------------------------------------- main and dealer API calls

	/** OTA check: "success" with the zip URL when the server's version is newer than the one sent, else "none". */
	private void updateCheck(HttpExchange ex, Map<String, String> p, String latest, String folder) throws IOException {
		boolean newer = compareVersions(latest, p.getOrDefault("firmware", "")) > 0;
		String slot0 = slot0Maps.get(p.getOrDefault("vin", ""));
		json(ex, obj("status", newer ? "success" : "none",
				"message", newer ? base() + "/files/" + folder + latest.replace('.', '_') + "_.zip" : "",
				"autoTuneUpdate", autoTuneUpdate,
				"slot0restore", slot0 != null,
				"slot0url", slot0 != null ? mapUrl(slot0, false, null) : ""));
	}

	/**
	 * Filters the maps of this server (the main server's free maps, the dealer server's dealer maps) by every
	 * criterion sent, and answers the values left in each category with the maps themselves.
	 */
	private void mapSearch(HttpExchange ex, Map<String, String> p, boolean dealer) throws IOException {
		String token = p.get("token");
		if (token != null && dealer("token", token) == null) {
			error(ex, "Your sign-in has expired, please sign in again");
			return;
		}
		String third = dealer ? "dealerName" : "eBaffleType";
		String[] categories = {"eManufacturer", "eName", third, "eSize"};
		List<TreeSet<String>> values = new ArrayList<>();
		for (int i = 0; i < 4; i++) values.add(new TreeSet<>());
		JsonArray found = new JsonArray();
		for (JsonObject m : maps.values()) {
			boolean dealerMap = !str(m, "dealerID").isEmpty();
			if (dealerMap != dealer || !matches(m, p)) continue;
			String[] v = {str(m, "eManufacturer"), str(m, "eName"), dealer ? dealerName(m) : str(m, "eBaffleType"), str(m, "eSize")};
			boolean selected = true;
			for (int i = 0; i < 4; i++) {
				String want = p.getOrDefault(categories[i], "");
				selected &= want.isEmpty() || want.equals(v[i]);
			}
			if (!selected) continue;
			for (int i = 0; i < 4; i++) values.get(i).add(v[i]);
			found.add(obj("mapID", str(m, "mapID"), "mDescription", description(m), "price", price(m),
					"isPurchased", paid.contains(str(m, "mapID"))));
		}
		JsonObject message = obj("mapsCount", String.valueOf(found.size()), "maps", found);
		for (int i = 0; i < 4; i++) {
			JsonArray a = new JsonArray();
			for (String s : values.get(i)) a.add(s);
			message.add(categories[i], a);
		}
		ok(ex, message);
	}

	/** Bike make, model year, VIN model code and ECU version, each only when sent and when the map names it. */
	private static boolean matches(JsonObject m, Map<String, String> p) {
		String make = p.getOrDefault("bmake", "");
		if (!make.isEmpty() && m.has("make") && !make.equalsIgnoreCase(str(m, "make"))) return false;
		String ecm = p.getOrDefault("ecmFirmware", "");
		if (!ecm.isEmpty() && m.has("ecm") && !ecm.equals(str(m, "ecm"))) return false;
		String year = p.getOrDefault("bYear", "");
		if (year.matches("\\d+") && m.has("years")) {
			JsonArray y = m.getAsJsonArray("years");
			int n = Integer.parseInt(year);
			if (n < y.get(0).getAsInt() || n > y.get(1).getAsInt()) return false;
		}
		String code = p.getOrDefault("vincode", "");
		if (!code.isEmpty() && m.has("models")) {
			boolean any = false;
			for (JsonElement model : m.getAsJsonArray("models")) any |= code.startsWith(model.getAsString());
			if (!any) return false;
		}
		return true;
	}

	private void getMap(HttpExchange ex, Map<String, String> p, boolean dealer) throws IOException {
		// a rider who is not signed in sends the token "null" (the app formats its missing token)
		String token = "null".equals(p.get("token")) ? null : p.get("token");
		JsonObject signedIn = token != null ? dealer("token", token) : null;
		if (token != null && signedIn == null) {
			error(ex, "Your sign-in has expired, please sign in again");
			return;
		}
		JsonObject m = findMap(p.getOrDefault("mapid", ""));
		if (m == null) {
			error(ex, "Map not found");
			return;
		}
		String id = str(m, "mapID");
		boolean owner = signedIn != null && str(signedIn, "dealerID").equals(str(m, "dealerID"));
		JsonArray flags = m.getAsJsonArray("flags");
		ok(ex, obj("mapID", id, "name", str(m, "name"), "mDescription", description(m), "price", price(m),
				"dealerID", str(m, "dealerID"), "isViewableByCustomer", flags.get(0).getAsInt(),
				"isEditableByCustomer", flags.get(1).getAsInt(), "isShareableByCustomer", flags.get(2).getAsInt(),
				"isAvailableForSale", 1, "mapURL", mapUrl(id, dealer || !str(m, "dealerID").isEmpty(), owner ? token : null),
				"mPhotoUrl", base() + "/files/photos/" + id + ".png"));
	}

	private void contactInfo(HttpExchange ex, Map<String, String> p, String vin) throws IOException {
		String[] keys = {"fullName", "address", "address2", "city", "state", "zip", "country", "phone", "email", "contactPreferences"};
		if ("update".equals(p.get("mode"))) {
			Map<String, String> c = new LinkedHashMap<>();
			for (String k : keys) c.put(k, p.getOrDefault(k, ""));
			contacts.put(vin, c);
			ok(ex, "Contact information saved");
		} else if ("read".equals(p.get("mode"))) {
			Map<String, String> c = contacts.getOrDefault(vin, Collections.emptyMap());
			JsonObject o = new JsonObject();
			for (String k : keys) o.addProperty(k, c.getOrDefault(k, ""));
			ok(ex, o);
		} else {
			error(ex, "Unknown mode");
		}
	}

	/**
	 * Stores an uploaded map under a new map id, which getMap, shareMap and the file URL then know. A dealer's
	 * addMap (with the dealer's own token) also puts it among the dealer server's maps, free and view-only.
	 */
	private void upload(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files, String method, boolean dealer)
			throws IOException {
		byte[] data = files.get("map");
		if (data == null || data.length < MAP_SIZE) {
			error(ex, "No map file");
			return;
		}
		JsonObject signedIn = dealer("token", p.getOrDefault("token", ""));
		if (method.equals("addMap") && (signedIn == null || !str(signedIn, "dealerID").equals(p.get("dealerID")))) {
			error(ex, "Please sign in as a dealer to add maps");
			return;
		}
		String id = String.valueOf(nextMapId++);
		Map<String, String> fields = new LinkedHashMap<>(p);
		uploads.add(new Upload(id, fields, data));
		String vin = p.getOrDefault("vin", "");
		JsonObject m = obj("mapID", id, "name", p.getOrDefault("name", ""), "calID", p.getOrDefault("calID", ""),
				"description", p.getOrDefault("mDescription", ""), "price", 0, "dealerID", p.getOrDefault("dealerID", ""),
				"flags", method.equals("addMap") ? arr(1, 0, 0) : arr(1, 1, 1), "upload", true);
		if (method.equals("addMap")) {
			m.addProperty("ecm", p.getOrDefault("ecmFirmware", ""));
			if (vin.length() >= 6) m.add("models", arr(vin.substring(4, 6)));
			m.addProperty("eManufacturer", "Custom");
			m.addProperty("eName", p.getOrDefault("name", ""));
			m.addProperty("eBaffleType", "Custom");
			m.addProperty("eSize", "Custom");
			maps.put(id, m);
		}
		uploadedMaps.put(id, m);
		json(ex, obj("status", "success", "message", "Map uploaded", "mapID", id));
	}

	/** Refused unless the map was marked paid; the price must be the map's. */
	private void purchase(HttpExchange ex, Map<String, String> p) throws IOException {
		String id = p.getOrDefault("mapID", "");
		JsonObject m = findMap(id);
		if (m == null) error(ex, "Map not found");
		else if (!String.valueOf(price(m)).equals(p.get("price"))) error(ex, "The price does not match the map's price");
		else if (!paid.contains(id)) error(ex, "Payment declined: the map has not been paid for");
		else json(ex, obj("status", "success", "message", "Map purchased", "mapPurchasedID", id));
	}

	// ---------------------------------------------------------------- REST API and YouTube

	private void restApi(HttpExchange ex, Map<String, String> p) throws IOException {
		String method = p.getOrDefault("method", "");
		if (method.equals("SystemSwitches")) {
			JsonObject b = bike(p.getOrDefault("vin", ""));
			if (b == null) error(ex, "No stock switch settings for this VIN");
			else ok(ex, b.get("switches"));
		} else if (method.equals("seedKey")) {
			error(ex, "The key server refused the request: no key is available for this ECU.");
		} else {
			error(ex, "Unknown method " + method);
		}
	}

	/** YouTube Data API v3 playlistItems.list: the playlist's videos, or the API's error shape. */
	private void playlist(HttpExchange ex, Map<String, String> p) throws IOException {
		// Any key that is not empty passes here, while the real API also refuses a key that is not
		// valid. The required part parameter is ignored, and each item always carries its snippet.
		if (p.getOrDefault("key", "").isEmpty()) {
			send(ex, 403, "application/json", obj("error", obj("code", 403, "message",
					"The request is missing a valid API key.")).toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		String id = p.getOrDefault("playlistId", "");
		JsonObject list = feeds.getAsJsonObject("playlists").getAsJsonObject(id);
		if (list == null) {
			send(ex, 404, "application/json", obj("error", obj("code", 404, "message",
					"The playlist identified with the request's playlistId parameter cannot be found."))
					.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		// All of the playlist's videos come back in one response. maxResults and pageToken are
		// ignored, and resultsPerPage is always 50. The real API gives 5 items unless asked for
		// more, at most 50, and a nextPageToken for the rest.
		JsonArray items = new JsonArray();
		int position = 0;
		for (JsonElement e : list.getAsJsonArray("videos")) {
			String video = str(e.getAsJsonObject(), "videoId");
			// The item id here is built from the playlist id and the position, so the first item
			// of playlist P is "P.0". The real API gives each playlist item an opaque id of its
			// own.
			items.add(obj("kind", "youtube#playlistItem", "id", id + "." + position, "snippet", obj(
					"title", str(e.getAsJsonObject(), "title"), "channelTitle", str(list, "channelTitle"),
					"playlistId", id, "position", position++,
					"thumbnails", obj("default", obj("url", base() + "/files/yt/" + video + ".png", "width", 120, "height", 90)),
					"resourceId", obj("kind", "youtube#video", "videoId", video))));
		}
		json(ex, obj("kind", "youtube#playlistItemListResponse",
				"pageInfo", obj("totalResults", items.size(), "resultsPerPage", 50), "items", items));
	}

	// ---------------------------------------------------------------- files

	/** maps/map_ID.bin, versions/_X_Y_Z_.zip, versions/fwb/_X_Y_.zip and any *.png (a small picture). */
	private void file(HttpExchange ex, String name, Map<String, String> p) throws IOException {
		if (name.startsWith("maps/map_") && name.endsWith(".bin")) {
			String id = name.substring(9, name.length() - 4);
			JsonObject m = findMap(id);
			JsonObject signedIn = dealer("token", p.getOrDefault("token", ""));
			boolean owner = signedIn != null && m != null && str(signedIn, "dealerID").equals(str(m, "dealerID"));
			if (m == null) send(ex, 404, "text/plain", "No such map".getBytes(StandardCharsets.UTF_8));
			else if (price(m) > 0 && !paid.contains(id) && !owner)
				send(ex, 403, "text/plain", "The map has not been paid for".getBytes(StandardCharsets.UTF_8));
			else send(ex, 200, "application/octet-stream", mapFile(m));
		} else if (name.equals("versions/_" + firmware.replace('.', '_') + "_.zip")) {
			send(ex, 200, "application/zip", firmwareZip("FP3 firmware", firmware, 32));
		} else if (name.equals("versions/fwb/_" + widebandFirmware.replace('.', '_') + "_.zip")) {
			send(ex, 200, "application/zip", firmwareZip("Wideband firmware", widebandFirmware, 16));
		} else if (name.endsWith(".png")) {
			BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics2D g = image.createGraphics();
			g.setColor(new Color(0x404040 | (name.hashCode() & 0x3F3F3F)));
			g.fillRect(0, 0, 120, 90);
			g.dispose();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			send(ex, 200, "image/png", png.toByteArray());
		} else {
			send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * An uploaded map as it came; a stored map made from its description in the layout DownloadMapAsync reads: a
	 * byte pattern, the CAN header (start 0, end 0x5FFF, checksum in bytes 0-1), "FP3:" or the dealer's id and the
	 * access bits at byte 20, the NUL-terminated name and description at 24320.
	 */
	private byte[] mapFile(JsonObject m) {
		for (Upload u : uploads) {
			if (u.mapId.equals(str(m, "mapID"))) return u.data;
		}
		byte[] b = new byte[MAP_SIZE];
		int shift = str(m, "mapID").hashCode() & 0x0F;
		for (int s = 1; s < 95; s++) {
			for (int i = 0; i < 256; i++) b[s * 256 + i] = (byte) (s + i + shift);
		}
		b[10] = 0x5F;
		b[11] = (byte) 0xFF;
		String dealerId = str(m, "dealerID");
		if (dealerId.isEmpty()) {
			System.arraycopy("FP3:".getBytes(StandardCharsets.US_ASCII), 0, b, DEALER_OFFSET, 4);
		} else {
			int id = Integer.parseInt(dealerId);
			JsonArray f = m.getAsJsonArray("flags");
			b[DEALER_OFFSET] = (byte) (id >> 16);
			b[DEALER_OFFSET + 1] = (byte) (id >> 8);
			b[DEALER_OFFSET + 2] = (byte) id;
			b[DEALER_OFFSET + 3] = (byte) ((f.get(0).getAsInt() > 0 ? 0x08 : 0) | (f.get(1).getAsInt() > 0 ? 0x10 : 0)
					| (f.get(2).getAsInt() > 0 ? 0x20 : 0));
		}
		byte[] text = (str(m, "name") + "\0" + str(m, "description") + "\0").getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(text, 0, b, NAME_OFFSET, Math.min(text.length, 256));
		int sum = 0;
		for (int i = 2; i < MAP_SIZE; i++) sum += b[i] & 0xFF;
		sum = -sum;
		b[0] = (byte) (sum >> 8);
		b[1] = (byte) sum;
		return b;
	}

	/**
	 * The password-protected zip DownloadFirmwareAsync unpacks: readme.txt and "<version without dots>.hex", an
	 * Intel HEX file whose data records carry 3 bytes of every 4 (16 records make one 192-byte OTA sector).
	 */
	private static byte[] firmwareZip(String title, String version, int sectors) throws IOException {
		StringBuilder hex = new StringBuilder(":020000040000FA\n");
		int seed = version.hashCode();
		for (int line = 0; line < sectors * 16; line++) {
			int address = line * 16;
			byte[] rec = new byte[20];
			rec[0] = 16;
			rec[1] = (byte) (address >> 8);
			rec[2] = (byte) address;
			for (int i = 0; i < 16; i++) rec[4 + i] = i % 4 == 3 ? 0 : (byte) (seed + line * 13 + i * 7);
			int sum = 0;
			StringBuilder l = new StringBuilder(":");
			for (byte r : rec) {
				l.append(String.format("%02X", r & 0xFF));
				sum += r & 0xFF;
			}
			hex.append(l).append(String.format("%02X", -sum & 0xFF)).append('\n');
		}
		hex.append(":00000001FF\n");
		String readme = title + " " + version + "\n\n- Faster map transfers.\n- A steadier link.\n";
		File tmp = File.createTempFile("fp3fw", ".zip");
		try {
			tmp.delete();
			ZipFile zip = new ZipFile(tmp);
			zip.addStream(new ByteArrayInputStream(readme.getBytes(StandardCharsets.US_ASCII)), zipEntry("readme.txt"));
			zip.addStream(new ByteArrayInputStream(hex.toString().getBytes(StandardCharsets.US_ASCII)),
					zipEntry(version.replace(".", "") + ".hex"));
			return Files.readAllBytes(tmp.toPath());
		} catch (net.lingala.zip4j.exception.ZipException e) {
			throw new IOException(e);
		} finally {
			tmp.delete();
		}
	}

	private static ZipParameters zipEntry(String name) {
		ZipParameters z = new ZipParameters();
		z.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		z.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
		z.setEncryptFiles(true);
		z.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
		z.setPassword(ZIP_PASSWORD);
		z.setSourceExternalStream(true);
		z.setFileNameInZip(name);
		return z;
	}

	// ---------------------------------------------------------------- helpers

	private String base() {
		return "http://127.0.0.1:" + port();
	}

	/** Dealer maps (and anything fetched through the dealer server) come from the dealer folder. */
	private String mapUrl(String id, boolean dealer, String token) {
		return base() + (dealer ? "/dealer/files/maps/map_" : "/files/maps/map_") + id + ".bin"
				+ (token != null ? "?token=" + token : "");
	}

	private JsonObject findMap(String id) {
		JsonObject m = maps.get(id);
		return m != null ? m : uploadedMaps.get(id);
	}

	/** Title, bike, exhaust, a blank line, the notes and "Map Id: calID" (the preview skips the first four lines). */
	private static String description(JsonObject m) {
		if (m.has("upload")) return str(m, "name") + "\n\n\n\n" + str(m, "description") + "\nMap Id: " + str(m, "calID");
		JsonArray y = m.getAsJsonArray("years");
		return str(m, "name") + "\n" + str(m, "make") + " " + y.get(0).getAsInt() + "-" + y.get(1).getAsInt() + "\n"
				+ str(m, "eManufacturer") + " " + str(m, "eName") + ", " + str(m, "eBaffleType") + " baffles, "
				+ str(m, "eSize") + " ci\n\n" + str(m, "description") + "\nMap Id: " + str(m, "calID");
	}

	private String dealerName(JsonObject m) {
		JsonObject d = dealer("dealerID", str(m, "dealerID"));
		return d != null ? str(d, "dealerName") : "";
	}

	private static long price(JsonObject m) {
		return m.get("price").getAsLong();
	}

	private JsonObject dealer(String key, String value) {
		for (JsonElement d : dealers) {
			if (str(d.getAsJsonObject(), key).equalsIgnoreCase(value)) return d.getAsJsonObject();
		}
		return null;
	}

	private JsonObject bike(String vin) {
		for (JsonElement b : service.getAsJsonArray("bikes")) {
			if (str(b.getAsJsonObject(), "vin").equals(vin)) return b.getAsJsonObject();
		}
		return null;
	}

	/** Compares dotted versions number by number ("6.1.10.0" > "6.1.9.0"); digits only, a missing part is 0. */
	static int compareVersions(String a, String b) {
		String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Long.compare(i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0,
					i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0);
			if (c != 0) return c;
		}
		return 0;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], element(kv[i + 1]));
		return o;
	}

	private static JsonArray arr(Object... values) {
		JsonArray a = new JsonArray();
		for (Object v : values) a.add(element(v));
		return a;
	}

	private static JsonElement element(Object v) {
		if (v instanceof JsonElement) return (JsonElement) v;
		if (v instanceof Number) return new com.google.gson.JsonPrimitive((Number) v);
		if (v instanceof Boolean) return new com.google.gson.JsonPrimitive((Boolean) v);
		return new com.google.gson.JsonPrimitive(String.valueOf(v));
	}

	private void ok(HttpExchange ex, Object message) throws IOException {
		json(ex, obj("status", "success", "message", message));
	}

	private void error(HttpExchange ex, String message) throws IOException {
		json(ex, obj("status", "error", "message", message));
	}

	private void json(HttpExchange ex, JsonElement body) throws IOException {
		send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static JsonElement read(File dir, String name) throws IOException {
		try (Reader r = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(r);
		}
	}

	private static Map<String, String> params(String rawQuery) {
		Map<String, String> p = new LinkedHashMap<>();
		if (rawQuery == null) return p;
		for (String pair : rawQuery.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			} catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
				p.put(k, v);
			}
		}
		return p;
	}

	/** A POST body: multipart/form-data (text fields into p, file parts into files) or a urlencoded form. */
	private static void form(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		int b = type.indexOf("boundary=");
		if (b < 0) {
			p.putAll(params(new String(body, StandardCharsets.UTF_8)));
			return;
		}
		byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length + 2, next = indexOf(body, delimiter, start);
			if (next < 0) break;
			int headersEnd = indexOf(body, blank, start);
			String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
			byte[] value = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
			int n = headers.indexOf("name=\"") + 6;
			String name = headers.substring(n, headers.indexOf('"', n));
			if (headers.contains("filename=")) files.put(name, value);
			else p.put(name, new String(value, StandardCharsets.UTF_8));
			at = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) continue outer;
			}
			return i;
		}
		return -1;
	}
}
