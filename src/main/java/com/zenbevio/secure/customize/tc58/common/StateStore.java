/*
 * Holds one static map shared by all callers. BaseActivity reads pid-keyed entries from it, and
 * setCache swaps in a whole new map.
 */
package com.zenbevio.secure.customize.tc58.common;

import java.util.HashMap;
import java.util.Map;

public final class StateStore {

	private static Map<String, Object> cache = new HashMap<String, Object>();

	public static Map<String, Object> getCache() {
		return cache;
	}

	public static void setCache(Map<String, Object> cache) {
		StateStore.cache = cache;
	}
}
