/*
 * Serves POST /v1/tokens on a local HttpServer, turning the urlencoded card fields into a token
 * whose ids come from one counter; other requests get 404 with {}.
 */
package com.quarobex.fp3.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Stripe's API (api.stripe.com), which the tests cannot reach, on an HTTP server on 127.0.0.1: the
 * token call (POST /v1/tokens) answers with a card token made from the card sent, its brand and last four digits
 * from the number. Other calls get a 404. It only makes tokens: whether a map is paid is the dealer server's
 * business (ServerStub).
 */
public class StripeStub {

	private final HttpServer http;
	private int nextId = 1;

	private StripeStub(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the server on 127.0.0.1:port (0 picks a free port). */
	public static StripeStub start(int port) throws IOException {
		return new StripeStub(port);
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
			int code = 404;
			if (ex.getRequestMethod().equals("POST") && ex.getRequestURI().getPath().equals("/v1/tokens")) {
				body = token(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).toString()
						.getBytes(StandardCharsets.UTF_8);
				code = 200;
			}
			ex.getResponseHeaders().set("Content-Type", "application/json");
			ex.sendResponseHeaders(code, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		} finally {
			ex.close();
		}
	}

	/**
	 * Unlike Stripe, which rejects a bad card number with a card error, any number gets a token
	 * here.
	 */
	private JsonObject token(Map<String, String> p) {
		String number = p.get("card[number]");
		JsonObject card = new JsonObject();
		card.addProperty("object", "card");
		card.addProperty("id", "card_" + nextId);
		card.addProperty("brand", number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard"
				: number.matches("3[47].*") ? "American Express" : number.startsWith("6") ? "Discover" : "Unknown");
		card.addProperty("last4", number.substring(number.length() - 4));
		card.addProperty("exp_month", Integer.parseInt(p.get("card[exp_month]")));
		card.addProperty("exp_year", Integer.parseInt(p.get("card[exp_year]")));
		JsonObject token = new JsonObject();
		token.addProperty("id", "tok_" + nextId++);
		token.addProperty("object", "token");
		token.addProperty("type", "card");
		token.addProperty("created", System.currentTimeMillis() / 1000);
		token.addProperty("livemode", false);
		token.addProperty("used", false);
		token.add("card", card);
		return token;
	}

	/** A urlencoded form. */
	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> p = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return p;
	}
}
