package com.torneto.api.ciyfhx;

import java.util.List;

/**
 * Read-only score fields shared by a score on a beatmap (MapScore) and a player's score in a match
 * game (Scores).
 */
public interface Score {
	
	public long getScore();
	public long getUserID();
	public long getCount300();
	public long getCount100();
	public long getCount50();
	public long getCountMiss();
	public long getMaxCombo();
	public long getCountKatu();
	public long getCountGeki();
	public boolean getPerfect();
	public List<Mod> getEnabledMods();
	
}
