/*
 * Holds one score on a beatmap as values fixed at construction and exposes them through the Score
 * interface type. The one conversion done here is the mods value: the constructor takes an int and
 * stores whatever list Mod.getMods returns for it.
 */
package com.torneto.api.ciyfhx;

import java.util.List;

public class MapScore implements Score {
	
	private long score;
	private String username;
	private long count300;
	private long count100;
	private long count50;
	private long countmiss;
	private long maxcombo;
	private long countkatu;
	private long countgeki;
	private boolean perfect;
	private List<Mod> enabled_mods;
	private long user_id;
	private String date;
	private String rank;
	private float pp;
	
	/**
	 * enabled_mods arrives as an int while the getter returns a List<Mod>; the conversion happens
	 * once here, so getEnabledMods does no work per call.
	 */
	public MapScore(long score, String username, long count300, long count100, long count50, long countmiss,
			long maxcombo, long countkatu, long countgeki, boolean perfect, int enabled_mods, long user_id,
			String date, String rank, float pp) {
		this.score = score;
		this.username = username;
		this.count300 = count300;
		this.count100 = count100;
		this.count50 = count50;
		this.countmiss = countmiss;
		this.maxcombo = maxcombo;
		this.countkatu = countkatu;
		this.countgeki = countgeki;
		this.perfect = perfect;
		this.enabled_mods = Mod.getMods(enabled_mods);
		this.user_id = user_id;
		this.date = date;
		this.rank = rank;
		this.pp = pp;
	}

	public long getScore() {
		return score;
	}

	public String getUsername() {
		return username;
	}
	
	public long getUserID() {
		return user_id;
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

	public long getMaxCombo() {
		return maxcombo;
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

	public List<Mod> getEnabledMods() {
		return enabled_mods;
	}

	public String getDate() {
		return date;
	}

	public String getRank() {
		return rank;
	}

	/**
	 * pp is kept as a float and widened to double on return, so the result carries only float
	 * precision; for example 123.456f comes back as about 123.456001.
	 */
	public double getPP() {
		return pp;
	}

}
