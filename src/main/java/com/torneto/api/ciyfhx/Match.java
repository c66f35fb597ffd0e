/*
 * Holds one match's id, name and start time from the constructor; the games list starts null and
 * is filled only through the protected setGames, which stores the caller's list as given.
 */
package com.torneto.api.ciyfhx;

import java.util.List;

public class Match {
	
	private List<Game> games;
	private long match_id;
	private String name;
	private String start_time;
	
	public Match(long match_id, String name, String start_time) {
		this.match_id = match_id;
		this.name = name;
		this.start_time = start_time;
	}
	
	protected void setGames(List<Game> games) {
		this.games = games;
	}
	
	public List<Game> getGames() {
		return games;
	}

	public long getMatchID() {
		return match_id;
	}

	public String getName() {
		return name;
	}

	public String getStartTime() {
		return start_time;
	}

}
