/*
 * Gives Gson the generic Map<String, Object> type for parsing JSON objects.
 */
package com.dordebex.hbpay.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
