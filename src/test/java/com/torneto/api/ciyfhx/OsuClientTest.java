/*
 * Tests OsuClient end to end over real HTTP against OsuApiStub, which serves
 * stubs/osu-api-data.json on a loopback port. One server and one client are created before all
 * tests and shared by them, and the server is stopped after the last test. Expected values such as
 * set 500, maps 1001 and 1002, user 11 and match 7000 come from that data file, so editing the
 * file means editing these assertions.
 */
package com.torneto.api.ciyfhx;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import com.torneto.api.ciyfhx.exceptions.OsuConnectionException;
import com.torneto.api.ciyfhx.exceptions.OsuException;
import com.torneto.api.ciyfhx.parms.OsuParameters;

import osustub.OsuApiStub;

/**
 * Runs the library against the stand-in API server and its data file in stubs/.
 */
public class OsuClientTest {

	private static HttpServer server;
	private static String url;
	private static OsuClient client;

	@BeforeClass
	public static void startStandIn() throws IOException {
		// Port 0 lets the system pick a free port. The accepted key here must equal the key the
		// client sends.
		server = OsuApiStub.start("stubs/osu-api-data.json", 0, "test-key");
		// The address is built from the port actually bound, which is only known after start.
		url = "http://localhost:" + server.getAddress().getPort() + "/api/";
		client = new OsuClient("test-key", url);
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop(0);
	}

	/**
	 * Each call sends a new get_beatmaps request with a fresh parameter map, because
	 * getSetBeatMaps adds the set id to the map it is given.
	 */
	private static List<BeatMap> set() {
		return client.getSetBeatMaps(500, new HashMap<String, Object>());
	}

	private static User user(String name) {
		Map<String, Object> parms = new HashMap<String, Object>();
		parms.put(OsuParameters.USER_ID, name);
		parms.put(OsuParameters.USER_TYPE, "string");
		return client.getUser(parms);
	}

	@Test
	public void beatMapsOfASet() {
		List<BeatMap> maps = set();
		assertEquals(2, maps.size());
		BeatMap insane = maps.get(0);
		assertEquals(1001, insane.getMapID());
		assertEquals(500, insane.getMapSetID());
		assertEquals("Insane", insane.getVersion());
		assertEquals("0123456789abcdef0123456789abcdef", insane.getFileMd5());
		assertEquals("2020-03-01 10:00:00", insane.getApprovedDate());
		assertEquals(5.25, insane.getDifficultyRating(), 0);
		assertEquals(800, insane.getMaxCombo());
		// getBeatMaps reads approved_date with optString and a null default, and max_combo with
		// optLong, so this map gives null and 0.
		assertNull(maps.get(1).getApprovedDate());
		assertEquals(0, maps.get(1).getMaxCombo());
		List<BeatMap> again = maps.get(1).getSetBeatMaps();
		assertEquals(2, again.size());
		assertEquals(1002, again.get(1).getMapID());
	}

	@Test
	public void scoresOnABeatMap() {
		BeatMap insane = set().get(0);
		List<MapScore> scores = insane.getMapScores();
		assertEquals(2, scores.size());
		MapScore alice = scores.get(0);
		assertEquals("alice", alice.getUsername());
		assertEquals(2500000, alice.getScore());
		assertTrue(alice.getPerfect());
		// The mods come back in enum order, not in the order the bits are written in the data.
		assertEquals(Arrays.asList(Mod.HIDDEN, Mod.DOUBLE_TIME), alice.getEnabledMods());
		assertEquals(310.5, alice.getPP(), 0);
		// This score has no pp field, so optFloat gives the default of 0.
		assertEquals(0, scores.get(1).getPP(), 0);
		assertFalse(scores.get(1).getPerfect());

		List<MapScore> own = insane.getMapScores(user("alice"));
		assertEquals(1, own.size());
		assertEquals(11, own.get(0).getUserID());

		// The stub filters scores by mode, and only one score on map 1001 has the taiko mode.
		List<MapScore> taiko = insane.getMapScores(new HashMap<String, Object>(), OsuParameters.TAIKO);
		assertEquals(1, taiko.size());
		assertEquals(Arrays.asList(Mod.HARD_ROCK), taiko.get(0).getEnabledMods());

		// A map with no scores gives an empty list, not null.
		assertTrue(set().get(1).getMapScores().isEmpty());
	}

	@Test
	public void modsFromBits() {
		// MIRROR, the highest bit, comes last because getMods walks values() in declaration order.
		assertEquals(Arrays.asList(Mod.NO_FAIL, Mod.DOUBLE_TIME, Mod.NIGHTCORE, Mod.MIRROR), Mod.getMods(1 | 64 | 512 | 1073741824));
		assertTrue(Mod.getMods(0).isEmpty());
	}

	@Test
	public void userWithEvents() {
		User alice = user("alice");
		assertEquals(11, alice.getUserID());
		Event event = alice.getEvents().get(0);
		assertEquals(1, alice.getEvents().size());
		assertEquals(1001, event.getMapID());
		assertEquals(500, event.getMapSetID());
		assertEquals(2, event.getEpicFactor());
		assertTrue(event.getDisplayHTML().contains("rank #1"));
		// An unknown name gives an empty array, for which getUser returns null.
		assertNull(user("nobody"));
	}

	@Test
	public void matchWithGamesAndScores() {
		Match match = client.getMatch(7000);
		assertEquals("Test Cup: (red) vs (blue)", match.getName());
		Game game = match.getGames().get(0);
		assertEquals(70001, game.getGameID());
		// end_time is read with optString and a null default.
		assertNull(game.getEndTime());
		assertEquals(2, game.getTeamType());
		assertEquals(1, game.getMods());
		Scores red = game.getScores().get(0);
		Scores blue = game.getScores().get(1);
		assertEquals(OsuParameters.TEAM_RED, red.getTeam());
		assertTrue(red.getPass());
		assertEquals(Arrays.asList(Mod.HIDDEN), red.getEnabledMods());
		assertEquals(OsuParameters.TEAM_BLUE, blue.getTeam());
		assertFalse(blue.getPass());
		assertTrue(blue.getEnabledMods().isEmpty());
		// For an unknown id the stub answers with match set to 0. optJSONObject gives null for a
		// value that is not an object, so getMatch returns null.
		assertNull(client.getMatch(1));
	}

	@Test
	public void rawCommandsAndErrors() throws IOException {
		Map<String, Object> parms = new HashMap<String, Object>();
		// The value may be any object, because getResponse writes it with String.valueOf.
		parms.put(OsuParameters.USER_ID, 11);
		assertTrue(client.getResponse(parms, OsuParameters.GET_USER).contains("\"username\":\"alice\""));
		try {
			// The stub answers 401 with an error body. getResponse reads it from the error stream
			// and throws OsuException before any array is parsed.
			new OsuClient("wrong-key", url).getBeatMaps(parms);
			fail();
		} catch (OsuConnectionException e) {
			fail();
		} catch (OsuException e) {
			assertEquals("Please provide a valid API key.", e.getMessage());
		}
		// The port is bound and then closed again, so nothing is listening on it and the
		// connection should fail with an IOException.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		try {
			new OsuClient("test-key", "http://localhost:" + socket.getLocalPort() + "/api/").getBeatMaps(parms);
			fail();
		} catch (OsuConnectionException e) {
			// The cause is the IOException that getResponse wrapped.
			assertNotNull(e.getCause());
		}
	}
}
