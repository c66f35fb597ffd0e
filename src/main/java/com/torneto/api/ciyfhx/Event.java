/*
 * Holds one event record as five values fixed at construction and read back through getters;
 * nothing here parses or validates them, so the date and display HTML stay the raw strings passed
 * in.
 */
package com.torneto.api.ciyfhx;

public class Event {
	
	private String displayhtml;
	private long beatmap_id;
	private long beatmapset_id;
	private String date;
	private int epicfactor;
	
	public Event(String displayhtml, long beatmap_id, long beatmapset_id, String date, int epicfactor) {
		this.displayhtml = displayhtml;
		this.beatmap_id = beatmap_id;
		this.beatmapset_id = beatmapset_id;
		this.date = date;
		this.epicfactor = epicfactor;
	}
	
	public String getDisplayHTML() {
		return displayhtml;
	}

	public long getMapID() {
		return beatmap_id;
	}

	public long getMapSetID() {
		return beatmapset_id;
	}

	public String getDate() {
		return date;
	}

	public int getEpicFactor() {
		return epicfactor;
	}

}
