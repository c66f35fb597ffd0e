/*
 * Stores one beatmap's metadata, all given to the constructor, and uses the OsuClient it was built
 * with to fetch related data. Each score query builds a parameter map and adds this map's id
 * through putDefaultParameters. Then check sets the mode, sends the map as a GET_SCORES request
 * and parses the reply as a JSON array, which createMapScores turns into MapScore objects. The set
 * lookup instead hands the set id to the client with an empty parameter map.
 */
package com.torneto.api.ciyfhx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import com.torneto.api.ciyfhx.parms.OsuParameters;

public class BeatMap implements Maps {
	
	private int approved;
	private String approved_date;
	private String last_update;
	private String artist;
	private long map_id;
	private long mapset_id;
	private double bpm;
	private String creator;
	private double difficultyrating;
	private double diff_size;
	private double diff_overall;
	private double diff_approach;
	private double diff_drain;
	private int hit_length;
	private String source;
	private int genre_id;
	private int language_id;
	private String title;
	private int total_length;
	private String md5;
	private int mode;
	private String tags;
	private long favourite_count;
	private long playcount;
	private long passcount;
	private long max_combo;
	private String version;
	
	/**
	 * Used by every lookup method below; if it was null, those methods throw NullPointerException,
	 * while the plain getters still work.
	 */
	private OsuClient client;
	
	/**
	 * Parameters are positional and many neighbours share a type, such as the four diff_ doubles
	 * and the count longs, so swapping two compiles silently and only shows up as wrong getter
	 * values.
	 */
	public BeatMap(OsuClient client, int approved, String approved_date, String last_update, String artist, long map_id,
			long mapset_id, double bpm, String creator, double difficultyrating, double diff_size, double diff_overall,
			double diff_approach, double diff_drain, int hit_length, String source, int genre_id, int language_id,
			String title, int total_length, String md5, int mode, String tags, long favourite_count, long playcount, 					long passcount, long max_combo, String version) {
		this.client = client;
		this.approved = approved;
		this.approved_date = approved_date;
		this.last_update = last_update;
		this.artist = artist;
		this.map_id = map_id;
		this.mapset_id = mapset_id;
		this.bpm = bpm;
		this.creator = creator;
		this.difficultyrating = difficultyrating;
		this.diff_size = diff_size;
		this.diff_overall = diff_overall;
		this.diff_approach = diff_approach;
		this.diff_drain = diff_drain;
		this.hit_length = hit_length;
		this.source = source;
		this.genre_id = genre_id;
		this.language_id = language_id;
		this.title = title;
		this.total_length = total_length;
		this.md5 = md5;
		this.mode = mode;
		this.tags = tags;
		this.favourite_count = favourite_count;
		this.playcount = playcount;
		this.passcount = passcount;
		this.max_combo = max_combo;
		this.version = version;
	}

	public int getApproved() {
		return approved;
	}

	public String getApprovedDate() {
		return approved_date;
	}

	public String getLastUpdate() {
		return last_update;
	}

	public String getArtist() {
		return artist;
	}
	
	public long getMapID() {
		return map_id;
	}

	public long getMapSetID() {
		return mapset_id;
	}

	public double getBPM() {
		return bpm;
	}

	public String getCreator() {
		return creator;
	}

	public double getDifficultyRating() {
		return difficultyrating;
	}

	public double getDifficultySize() {
		return diff_size;
	}

	public double getDifficultyOverall() {
		return diff_overall;
	}

	public double getDifficultyApproach() {
		return diff_approach;
	}

	public double getDifficultyDrain() {
		return diff_drain;
	}

	public int getHitLength() {
		return hit_length;
	}

	public String getSource() {
		return source;
	}

	public int getGenreID() {
		return genre_id;
	}

	public int getLanguageID() {
		return language_id;
	}

	public String getTitle() {
		return title;
	}

	public int getTotalLength() {
		return total_length;
	}

	public String getVersion() {
		return version;
	}

	public String getFileMd5() {
		return md5;
	}

	public int getMode() {
		return mode;
	}

	public String getTags() {
		return tags;
	}

	public long getFavouriteCount() {
		return favourite_count;
	}

	public long getPlayCount() {
		return playcount;
	}

	public long getPassCount() {
		return passcount;
	}
	
	public long getMaxCombo() {
		return max_combo;
	}

	/**
	 * Sends only the set id with an empty map; unlike the score queries, no mode is added here.
	 */
	public List<BeatMap> getSetBeatMaps() {
		Map<String, Object> parms = com.google.common.collect.Maps.newHashMap();
		return client.getSetBeatMaps(getMapSetID(), parms);
	}

	public List<MapScore> getMapScores() {
		Map<String, Object> parms = com.google.common.collect.Maps.newHashMap();
		putDefaultParameters(parms);
		// Uses this beatmap's own mode, so the request asks for scores in the mode the map was
		// loaded with.
		return createMapScores(check(parms, getMode()));
	}

	public List<MapScore> getMapScores(User user) {
		Map<String, Object> parms = com.google.common.collect.Maps.newHashMap();
		putDefaultParameters(parms);
		// Adds the user's id to the request next to the beatmap id.
		parms.put(OsuParameters.USER_ID, user.getUserID());
		return createMapScores(check(parms, getMode()));
	}

	/**
	 * The caller's map is reused: any BEATMAP_ID it already holds is replaced with this map's id,
	 * and the mode argument is sent instead of this beatmap's own mode.
	 */
	public List<MapScore> getMapScores(Map<String, Object> parms, int mode) {
		putDefaultParameters(parms);
		return createMapScores(check(parms, mode));
	}

	/**
	 * Converts each array element in order through client.createScore with false; the cast throws
	 * ClassCastException if that call returns a Score of another type. An empty array gives an
	 * empty list.
	 */
	private List<MapScore> createMapScores(JSONArray array) {
		List<MapScore> scores = new ArrayList<MapScore>();
		for (int i = 0; i < array.length(); i++) {
			scores.add((MapScore) client.createScore(array.getJSONObject(i), false));
		}
		return scores;
	}

	private JSONArray check(Map<String, Object> parms, int mode) {
		// "m" is written into the caller's own map, not a copy.
		parms.put(OsuParameters.MODE, mode);
		JSONArray obj = new JSONArray(getResponse(parms));
		// When the reply's first element is JSON null, the same request, already holding the mode,
		// is sent again and that new reply is returned.
		if(checkIfObjectIsNull(obj)) obj = check(parms, mode);
		return obj;
	}

	private String getResponse(Map<String, Object> parms) {
		return client.getResponse(parms, OsuParameters.GET_SCORES);
	}

	private void putDefaultParameters(Map<String, Object> parms) {
		parms.put(OsuParameters.BEATMAP_ID, getMapID());
	}
	
	private boolean checkIfObjectIsNull(JSONArray obj) {
		// org.json's isNull(0) is also true for an empty array, which is a valid answer, not a null.
		return obj.length() > 0 && obj.isNull(0);
	}

}
