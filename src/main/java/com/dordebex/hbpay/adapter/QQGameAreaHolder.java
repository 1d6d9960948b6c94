/*
 * Caches the area name text view of one GameAreaAdapter row and keeps a reference to that adapter.
 */
package com.dordebex.hbpay.adapter;

import android.widget.TextView;

final class QQGameAreaHolder {
	   
    public TextView areaText;
    
	final GameAreaAdapter adapter;

	QQGameAreaHolder(GameAreaAdapter gameAreaAdapter) {
		this.adapter = gameAreaAdapter;
	}
}
