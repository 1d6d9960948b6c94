/*
 * Caches the views of one flow package row: code, name, size, offer price, struck-through original
 * price and a check icon. The code text is also read back by FlowPackageClickListener to find
 * which package was tapped.
 */
package com.dordebex.hbpay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.widget.ThruTextView;

final class FlowHolder {
	   
    public TextView codeText;
    
    public TextView nameText;
    
    public TextView sizeText;
    
    public TextView priceText;
    
    public ThruTextView originalPriceText;
    
    public ImageView checkedIcon;
    
    final FlowPackageAdapter adapter;
    
    FlowHolder(FlowPackageAdapter adapter) {
    	this.adapter = adapter;
    }
}
