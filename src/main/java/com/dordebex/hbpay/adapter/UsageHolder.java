/*
 * Caches the label and CustomPrograss views of one ItemListAdapter row and keeps a reference to
 * that adapter. The adapter stores it as the row view's tag.
 */
package com.dordebex.hbpay.adapter;

import android.widget.TextView;

import com.dordebex.hbpay.widget.CustomPrograss;

final class UsageHolder {
    
	final ItemListAdapter adapter;
	
    /**
     * 主题
     */
    public TextView labelText;
    
    /**
     * 用量
     */
    public CustomPrograss progressBar;

	UsageHolder(ItemListAdapter itemListAdapter) {
		this.adapter = itemListAdapter;
	}
}
