/*
 * start loads the data file once. Each request then passes the key check, and answer looks up the
 * command, with filter matching request values against entry fields. A wrong key gives a 401 error
 * body and an unknown command gives a 404 error body.
 */
package osustub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

/**
 * A stand-in for the osu! API (v1) server, which can't be reached from here. It answers
 * GET /api/get_beatmaps, get_scores, get_user and get_match on localhost from a JSON data file
 * holding "beatmaps", "scores" (each with its beatmap_id and mode), "users" and "matches".
 * Usage: OsuApiStub <data file> <port, 0 for any> <accepted key>
 */
public class OsuApiStub {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args[0], Integer.parseInt(args[1]), args[2]);
		System.out.println("osu! API stand-in at http://localhost:" + server.getAddress().getPort() + "/api/");
	}

	public static HttpServer start(String dataFile, int port, final String key) throws IOException {
		final JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/", exchange -> {
			Map<String, String> q = new HashMap<String, String>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			String command = exchange.getRequestURI().getPath().substring("/api/".length());
			int status = 200;
			Object body;
			if (!key.equals(q.get("k"))) {
				status = 401;
				body = new JSONObject().put("error", "Please provide a valid API key.");
			} else if ((body = answer(data, command, q)) == null) {
				status = 404;
				body = new JSONObject().put("error", "Unknown command.");
			}
			byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}

	private static Object answer(JSONObject data, String command, Map<String, String> q) {
		switch (command) {
		case "get_beatmaps":
			return filter(data.getJSONArray("beatmaps"), q, "s", "beatmapset_id", "b", "beatmap_id");
		case "get_scores":
			if (!q.containsKey("m")) q.put("m", "0");
			return filter(data.getJSONArray("scores"), q, "b", "beatmap_id", "m", "mode", "u", "user_id");
		case "get_user":
			JSONArray users = new JSONArray();
			for (Object user : data.getJSONArray("users")) {
				JSONObject u = (JSONObject) user;
				// This matches u against either user_id or username whatever the type parameter
				// says. The real API instead uses type to choose how u is read.
				if (u.getString("user_id").equals(q.get("u")) || u.getString("username").equalsIgnoreCase(q.get("u"))) {
					users.put(u);
				}
			}
			return users;
		case "get_match":
			for (Object match : data.getJSONArray("matches")) {
				if (((JSONObject) match).getJSONObject("match").getString("match_id").equals(q.get("mp"))) return match;
			}
			return new JSONObject().put("match", 0).put("games", new JSONArray());
		default:
			return null;
		}
	}

	/**
	 * The entries whose fields equal the request's parameters; pairs are parameter and field names.
	 */
	private static JSONArray filter(JSONArray entries, Map<String, String> q, String... pairs) {
		JSONArray result = new JSONArray();
		for (Object entry : entries) {
			boolean keep = true;
			for (int i = 0; i < pairs.length; i += 2) {
				String value = q.get(pairs[i]);
				if (value != null && !value.equals(((JSONObject) entry).getString(pairs[i + 1]))) keep = false;
			}
			if (keep) result.put(entry);
		}
		return result;
	}
}
