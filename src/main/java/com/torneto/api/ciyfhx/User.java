package com.torneto.api.ciyfhx;

import java.util.List;

/**
 * One user as returned by get_user, with its recent events.
 */
public class User {
	
	private long user_id;
	private String username;
	private List<Event> events;
	
	public User(long user_id, String username, List<Event> events) {
		this.user_id = user_id;
		this.username = username;
		this.events = events;
	}

	public long getUserID() {
		return user_id;
	}

	public String getUsername() {
		return username;
	}

	public List<Event> getEvents() {
		return events;
	}

}
