/*
 * Declares the read-only beatmap getters that BeatMap implements, so code can take a beatmap by
 * this interface type without depending on the client-backed score and set lookups, which it
 * leaves out.
 */
package com.torneto.api.ciyfhx;

public interface Maps {
	
	public int getApproved();
	public String getApprovedDate();
	public String getLastUpdate();
	public String getArtist();
	public long getMapID();
	public long getMapSetID();
	public double getBPM();
	public String getCreator();
	public double getDifficultyRating();
	public double getDifficultySize();
	public double getDifficultyOverall();
	public double getDifficultyApproach();
	public double getDifficultyDrain();
	public int getHitLength();
	public String getSource();
	public int getGenreID();
	public int getLanguageID();
	public String getTitle();
	public int getTotalLength();
	public String getVersion();
	public String getFileMd5();
	public int getMode();
	public String getTags();
	public long getFavouriteCount();
	public long getPlayCount();
	public long getPassCount();
	public long getMaxCombo();
	
}
