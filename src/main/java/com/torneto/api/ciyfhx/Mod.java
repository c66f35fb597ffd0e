package com.torneto.api.ciyfhx;

import java.util.ArrayList;
import java.util.List;

/**
 * The mods of a score, each with its bit in the API's enabled_mods and mods fields.
 */
public enum Mod {
	
	NO_FAIL(1), EASY(2), TOUCH_DEVICE(4), HIDDEN(8), HARD_ROCK(16), SUDDEN_DEATH(32), DOUBLE_TIME(64),
	RELAX(128), HALF_TIME(256), NIGHTCORE(512), FLASHLIGHT(1024), AUTOPLAY(2048), SPUN_OUT(4096),
	AUTOPILOT(8192), PERFECT(16384), KEY4(32768), KEY5(65536), KEY6(131072), KEY7(262144), KEY8(524288),
	FADE_IN(1048576), RANDOM(2097152), CINEMA(4194304), TARGET(8388608), KEY9(16777216),
	KEY_COOP(33554432), KEY1(67108864), KEY3(134217728), KEY2(268435456), SCORE_V2(536870912),
	MIRROR(1073741824);
	
	private int bit;
	
	private Mod(int bit) {
		this.bit = bit;
	}
	
	/**
	 * The mods whose bits are set, in bit order. 0 gives an empty list.
	 */
	public static List<Mod> getMods(int mods) {
		List<Mod> list = new ArrayList<Mod>();
		for (Mod mod : values()) {
			if ((mods & mod.bit) != 0) list.add(mod);
		}
		return list;
	}

}
