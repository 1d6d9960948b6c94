/*
 * Application subclass whose only state is a private map, created empty.
 */
package com.zenbevio.secure.customize.tc58.common;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class YTApp extends Application {

    private Map<String, Object> cache = new HashMap<String, Object>();

}
