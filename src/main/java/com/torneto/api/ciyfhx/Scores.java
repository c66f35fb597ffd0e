/*
 * Holds one player's result in one game of a match. OsuClient.createScore fills it from a
 * get_match score entry, and OsuClient.getMatch attaches it to its Game. Every field is set once
 * in the constructor and there are no setters. The enabled_mods int is decoded into a Mod list
 * there, so readers never see the raw bits.
 */
package com.torneto.api.ciyfhx;

import java.util.List;

/**
 * One player's score in one game of a match, as built from a get_match score entry.
 */
public class Scores implements Score {
	
	private int slot;
	/**
	 * One of OsuParameters TEAM_NONE, TEAM_BLUE and TEAM_RED.
	 */
	private int team;
	private long user_id;
	private long score;
	private long maxcombo;
	private long count300;
	private long count100;
	private long count50;
	private long countmiss;
	private long countkatu;
	private long countgeki;
	/**
	 * createScore sets perfect and pass to true only when the entry's field equals 1.
	 */
	private boolean perfect;
	private boolean pass;
	private List<Mod> enabled_mods;
	
	public Scores(int slot, int team, long user_id, long score, long maxcombo, long count300, long count100,
			long count50, long countmiss, long countkatu, long countgeki, boolean perfect, boolean pass,
			int enabled_mods) {
		this.slot = slot;
		this.team = team;
		this.user_id = user_id;
		this.score = score;
		this.maxcombo = maxcombo;
		this.count300 = count300;
		this.count100 = count100;
		this.count50 = count50;
		this.countmiss = countmiss;
		this.countkatu = countkatu;
		this.countgeki = countgeki;
		this.perfect = perfect;
		this.pass = pass;
		// The bits are decoded in enum order, so 8 | 64 = 72 gives [HIDDEN, DOUBLE_TIME].
		// createScore reads the field with optInt, so an entry without enabled_mods gives 0 and an
		// empty list.
		this.enabled_mods = Mod.getMods(enabled_mods);
	}

	public int getSlot() {
		return slot;
	}

	public int getTeam() {
		return team;
	}

	public long getUserID() {
		return user_id;
	}

	public long getScore() {
		return score;
	}

	public long getMaxCombo() {
		return maxcombo;
	}

	public long getCount300() {
		return count300;
	}

	public long getCount100() {
		return count100;
	}

	public long getCount50() {
		return count50;
	}

	public long getCountMiss() {
		return countmiss;
	}

	public long getCountKatu() {
		return countkatu;
	}

	public long getCountGeki() {
		return countgeki;
	}

	public boolean getPerfect() {
		return perfect;
	}

	public boolean getPass() {
		return pass;
	}

	public List<Mod> getEnabledMods() {
		return enabled_mods;
	}

}
