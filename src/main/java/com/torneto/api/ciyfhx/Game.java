/*
 * Holds one game's values as fields set in the constructor, plus a scores list that is attached
 * afterwards through the protected setScores, so only code in this package or in subclasses can
 * fill it.
 */
package com.torneto.api.ciyfhx;

import java.util.List;

public class Game {
	
	private long game_id;
	private String start_time;
	private String end_time;
	private long beatmap_id;
	private int play_mode;
	private int match_type;
	private int scoring_type;
	private int team_type;
	private int mods;
	private List<Scores> scores;
	
	public Game(long game_id, String start_time, String end_time, long beatmap_id, int play_mode, int match_type,
			int scoring_type, int team_type, int mods) {
		this.game_id = game_id;
		this.start_time = start_time;
		this.end_time = end_time;
		this.beatmap_id = beatmap_id;
		this.play_mode = play_mode;
		this.match_type = match_type;
		this.scoring_type = scoring_type;
		this.team_type = team_type;
		this.mods = mods;
	}
	
	/**
	 * Stores the caller's list reference as given, so later changes to that list show through
	 * getScores.
	 */
	protected void setScores(List<Scores> scores) {
		this.scores = scores;
	}

	/**
	 * Returns null until setScores has been called, and otherwise the very list object that was
	 * stored.
	 */
	public List<Scores> getScores() {
		return scores;
	}

	public long getGameID() {
		return game_id;
	}

	public String getStartTime() {
		return start_time;
	}
	
	public String getEndTime() {
		return end_time;
	}

	public long getMapID() {
		return beatmap_id;
	}

	public int getPlayMode() {
		return play_mode;
	}

	public int getMatchType() {
		return match_type;
	}

	public int getScoringType() {
		return scoring_type;
	}

	public int getTeamType() {
		return team_type;
	}
	
	public int getMods() {
		return mods;
	}

}
