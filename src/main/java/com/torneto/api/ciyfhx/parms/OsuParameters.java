/*
 * Holds only compile-time constants and no state, so its fields are read statically; the string
 * fields are query keys and command names, and the int fields are small numeric codes.
 */
package com.torneto.api.ciyfhx.parms;

/**
 * URL parameter names, request commands and constant values
 * used with the osu! API.
 */
public class OsuParameters {
    //全局不可更改参数
    public static final String API = "k";

    //http request参数
    public static final String BEATMAPS_DATE = "since";
    public static final String BEATMAP_SET_ID = "s";
    public static final String BEATMAP_ID = "b";
    public static final String USER_ID = "u";
    public static final String USER_TYPE = "type";
    public static final String MODE = "m";
    public static final String CONVERTED_MAPS = "a";
    public static final String HASH = "h";
    public static final String LIMIT = "limit";
    public static final String EVENT_DAYS = "event_days";
    public static final String MODS = "mods";
    public static final String MATCH_ID = "mp";


    //请求命令参数
    public static final String GET_BEAT_MAP = "get_beatmaps";
    public static final String GET_USER = "get_user";
    public static final String GET_SCORES = "get_scores";
    public static final String GET_USER_BEST = "get_user_best";
    public static final String GET_USER_RECENT = "get_user_recent";
    public static final String GET_MATCH = "get_match";
    public static final String GET_REPLAY = "get_replay";

    //游戏模式
    public static final int OSU = 0;
    /**
     * Mode codes run from 0 to 3 in this order, so a mode value outside that range matches none of
     * these constants.
     */
    public static final int TAIKO = 1;
    public static final int CTB = 2;
    public static final int OSU_MANIA = 3;

    //团队
    public static final int TEAM_NONE = 0;
    /**
     * Team codes run from 0 to 2; TEAM_NONE has the same value, 0, as OSU, so an int on its own
     * does not tell which group it belongs to.
     */
    public static final int TEAM_BLUE = 1;
    public static final int TEAM_RED = 2;
}
