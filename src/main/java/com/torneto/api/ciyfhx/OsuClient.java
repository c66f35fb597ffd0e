package com.torneto.api.ciyfhx;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import com.torneto.api.ciyfhx.exceptions.OsuConnectionException;
import com.torneto.api.ciyfhx.exceptions.OsuException;
import com.torneto.api.ciyfhx.parms.OsuParameters;

/**
 * Sends requests to the osu! API with one API key and builds the library's objects from the
 * answers.
 */
public class OsuClient {
	
	private String key;
	private String url;
	
	public OsuClient(String key) {
		this(key, "https://osu.ppy.sh/api/");
	}
	
	/**
	 * The url is the API's address up to the command, ending in a slash.
	 */
	public OsuClient(String key, String url) {
		this.key = key;
		this.url = url;
	}
	
	/**
	 * Sends one command with the given parameters and returns the answer's body. An answer holding
	 * an API error throws OsuException; a server that can't be reached throws OsuConnectionException.
	 */
	public String getResponse(Map<String, Object> parms, String command) {
		String body;
		try {
			StringBuilder request = new StringBuilder(url).append(command).append('?')
					.append(OsuParameters.API).append('=').append(URLEncoder.encode(key, "UTF-8"));
			for (Map.Entry<String, Object> parm : parms.entrySet()) {
				request.append('&').append(parm.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(parm.getValue()), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(request.toString()).openConnection();
			// Reading the status first lets an error status's body be read from the error stream.
			connection.getResponseCode();
			InputStream in = connection.getErrorStream();
			if (in == null) in = connection.getInputStream();
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			body = scanner.hasNext() ? scanner.next() : "";
			scanner.close();
		} catch (IOException e) {
			throw new OsuConnectionException(e);
		}
		if (body.trim().startsWith("{")) {
			JSONObject answer = new JSONObject(body);
			if (answer.has("error")) throw new OsuException(answer.getString("error"));
		}
		return body;
	}
	
	public List<BeatMap> getBeatMaps(Map<String, Object> parms) {
		JSONArray array = new JSONArray(getResponse(parms, OsuParameters.GET_BEAT_MAP));
		List<BeatMap> maps = new ArrayList<BeatMap>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			maps.add(new BeatMap(this, o.getInt("approved"), o.optString("approved_date", null),
					o.getString("last_update"), o.getString("artist"), o.getLong("beatmap_id"),
					o.getLong("beatmapset_id"), o.getDouble("bpm"), o.getString("creator"),
					o.getDouble("difficultyrating"), o.getDouble("diff_size"), o.getDouble("diff_overall"),
					o.getDouble("diff_approach"), o.getDouble("diff_drain"), o.getInt("hit_length"),
					o.getString("source"), o.getInt("genre_id"), o.getInt("language_id"), o.getString("title"),
					o.getInt("total_length"), o.getString("file_md5"), o.getInt("mode"), o.getString("tags"),
					o.getLong("favourite_count"), o.getLong("playcount"), o.getLong("passcount"),
					o.optLong("max_combo"), o.getString("version")));
		}
		return maps;
	}
	
	public List<BeatMap> getSetBeatMaps(long mapSetID, Map<String, Object> parms) {
		parms.put(OsuParameters.BEATMAP_SET_ID, mapSetID);
		return getBeatMaps(parms);
	}
	
	/**
	 * Builds a MapScore from a get_scores entry, or with match true a Scores from a get_match score
	 * entry.
	 */
	public Score createScore(JSONObject o, boolean match) {
		if (match) {
			return new Scores(o.getInt("slot"), o.getInt("team"), o.getLong("user_id"), o.getLong("score"),
					o.getLong("maxcombo"), o.getLong("count300"), o.getLong("count100"), o.getLong("count50"),
					o.getLong("countmiss"), o.getLong("countkatu"), o.getLong("countgeki"),
					o.getInt("perfect") == 1, o.getInt("pass") == 1, o.optInt("enabled_mods"));
		}
		return new MapScore(o.getLong("score"), o.getString("username"), o.getLong("count300"),
				o.getLong("count100"), o.getLong("count50"), o.getLong("countmiss"), o.getLong("maxcombo"),
				o.getLong("countkatu"), o.getLong("countgeki"), o.getInt("perfect") == 1, o.getInt("enabled_mods"),
				o.getLong("user_id"), o.getString("date"), o.getString("rank"), o.optFloat("pp", 0));
	}
	
	/**
	 * The user, with its events, or null when the API finds none.
	 */
	public User getUser(Map<String, Object> parms) {
		JSONArray array = new JSONArray(getResponse(parms, OsuParameters.GET_USER));
		if (array.length() == 0) return null;
		JSONObject o = array.getJSONObject(0);
		JSONArray entries = o.getJSONArray("events");
		List<Event> events = new ArrayList<Event>();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject e = entries.getJSONObject(i);
			events.add(new Event(e.getString("display_html"), e.getLong("beatmap_id"), e.getLong("beatmapset_id"),
					e.getString("date"), e.getInt("epicfactor")));
		}
		return new User(o.getLong("user_id"), o.getString("username"), events);
	}
	
	/**
	 * The match with its games and their scores, or null for an unknown id.
	 */
	public Match getMatch(long matchID) {
		Map<String, Object> parms = new HashMap<String, Object>();
		parms.put(OsuParameters.MATCH_ID, matchID);
		JSONObject answer = new JSONObject(getResponse(parms, OsuParameters.GET_MATCH));
		JSONObject m = answer.optJSONObject("match");
		if (m == null) return null;
		Match match = new Match(m.getLong("match_id"), m.getString("name"), m.getString("start_time"));
		JSONArray entries = answer.getJSONArray("games");
		List<Game> games = new ArrayList<Game>();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject g = entries.getJSONObject(i);
			Game game = new Game(g.getLong("game_id"), g.getString("start_time"), g.optString("end_time", null),
					g.getLong("beatmap_id"), g.getInt("play_mode"), g.getInt("match_type"), g.getInt("scoring_type"),
					g.getInt("team_type"), g.getInt("mods"));
			JSONArray entryScores = g.getJSONArray("scores");
			List<Scores> scores = new ArrayList<Scores>();
			for (int j = 0; j < entryScores.length(); j++) {
				scores.add((Scores) createScore(entryScores.getJSONObject(j), true));
			}
			game.setScores(scores);
			games.add(game);
		}
		match.setGames(games);
		return match;
	}

}
