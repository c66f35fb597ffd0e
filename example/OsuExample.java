/*
 * Prints one beatmap set's maps, then the scores on the set's first map, first overall and then
 * only those of one user, then that user's events, then each game and player score of one match.
 * The first map in the set is kept for both score queries. The user is looked up by name, with
 * USER_TYPE set to string, and the same User object is reused for the score filter and for its
 * events.
 */
import java.util.HashMap;
import java.util.Map;

import com.torneto.api.ciyfhx.BeatMap;
import com.torneto.api.ciyfhx.Event;
import com.torneto.api.ciyfhx.Game;
import com.torneto.api.ciyfhx.MapScore;
import com.torneto.api.ciyfhx.Match;
import com.torneto.api.ciyfhx.OsuClient;
import com.torneto.api.ciyfhx.Scores;
import com.torneto.api.ciyfhx.User;
import com.torneto.api.ciyfhx.parms.OsuParameters;

/**
 * Prints a beatmap set, scores, a user's events and a match through the library.
 * Usage: OsuExample <api url> <key> <beatmap set id> <user name> <match id>
 */
public class OsuExample {

	public static void main(String[] args) {
		// The arguments are in a different order here than in the constructor: the key is args[1]
		// and the API address is args[0].
		OsuClient client = new OsuClient(args[1], args[0]);
		BeatMap first = null;
		for (BeatMap map : client.getSetBeatMaps(Long.parseLong(args[2]), new HashMap<String, Object>())) {
			System.out.println("Beatmap " + map.getMapID() + ": " + map.getArtist() + " - " + map.getTitle() + " [" + map.getVersion() + "]");
			if (first == null) first = map;
		}
		// This needs the set to hold at least one map, because first is still null if the loop
		// above ran zero times.
		for (MapScore score : first.getMapScores()) {
			System.out.println("Score on " + first.getMapID() + ": " + score.getUsername() + " " + score.getScore() + " " + score.getEnabledMods());
		}
		Map<String, Object> parms = new HashMap<String, Object>();
		parms.put(OsuParameters.USER_ID, args[3]);
		parms.put(OsuParameters.USER_TYPE, "string");
		// getUser returns null when the API finds no such user, so the name given must exist.
		User user = client.getUser(parms);
		for (MapScore score : first.getMapScores(user)) {
			System.out.println("Score of " + user.getUsername() + ": " + score.getScore() + " " + score.getRank());
		}
		for (Event event : user.getEvents()) {
			System.out.println("Event " + event.getDate() + ": " + event.getDisplayHTML());
		}
		// getMatch returns null for an unknown id, so the match id given must exist.
		Match match = client.getMatch(Long.parseLong(args[4]));
		System.out.println("Match " + match.getMatchID() + ": " + match.getName());
		for (Game game : match.getGames()) {
			System.out.println("Game " + game.getGameID() + " on beatmap " + game.getMapID());
			for (Scores score : game.getScores()) {
				System.out.println("  user " + score.getUserID() + " team " + score.getTeam() + ": " + score.getScore() + " " + score.getEnabledMods());
			}
		}
	}
}
