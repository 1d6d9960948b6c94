/*
 * Listens for incoming SMS broadcasts between register and unregister. It rebuilds each message
 * from its PDUs, joins parts that share a timestamp, and offers each joined text to the held
 * SmsCallback until one parse reports a match. register sets the callback that onReceive reads,
 * and unregister clears it, so broadcasts that arrive with no callback are dropped.
 */
package com.zenbevio.secure.customize.tc58.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zenbevio.secure.customize.tc58.image.LoaderConfig;

import java.util.ArrayList;
import java.util.List;

public class SmsReceiver extends BroadcastReceiver {
	
	/**
	 * Set by register and cleared by unregister; onReceive returns early while it is null.
	 */
	private SmsCallback callback;
	private Context context;
	
	public SmsReceiver(Context context) {
		this.context = context;
	}
	
	/**
	 * unregisterReceiver throws if this receiver is not registered. The exception is swallowed,
	 * and the callback is then kept, because clearing it comes after that call.
	 */
	final public void unregister() {
		try {
			context.unregisterReceiver(this);
			callback = null;
		} catch (Exception e) {
		}
	}
	
	final public void register(SmsCallback cb) {
		// The callback is stored after registration, so a broadcast delivered in between still
		// finds a null callback and is ignored.
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		context.registerReceiver(this, filter);
		callback = cb;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			return;
		}
		Bundle bundle = intent.getExtras();  
        if (bundle == null || callback == null) {  
            return;  
        }
        Object[] myOBJpdus = (Object[]) bundle.get("pdus");
        SmsMessage[] message = new SmsMessage[myOBJpdus.length];
        for (int i = 0; i < myOBJpdus.length; i++) {
        	message[i] = SmsMessage.createFromPdu((byte[]) myOBJpdus[i]);
        }
        // 时间戳相同的分段短信合并为一条
        List<String> contents = new ArrayList<String>();
        // Example: parts stamped 1000, 1000 and 2000 yield two texts: the first two bodies joined
        // in arrival order, and the third alone.
        long thisTimestamp = 0;
        long lastTimestamp;
        for (SmsMessage msg : message) {
        	String content = msg.getMessageBody();
        	lastTimestamp = thisTimestamp;
        	thisTimestamp = msg.getTimestampMillis();
        	if (LoaderConfig.enabledFlag) {
        		
        	}
        	if (contents.isEmpty()) {
        		contents.add(content);
        		continue;
        	} 
        	if (thisTimestamp == lastTimestamp) {
        		String temp = contents.get(contents.size()-1);
        		contents.set(contents.size()-1, temp + content);
        		thisTimestamp = lastTimestamp;
        	} else {
        		contents.add(content);
        	}
        }
        SmsResult result;
        for (String content : contents) {
        	if (LoaderConfig.enabledFlag) {

        	}
        	// parse must return a non-null SmsResult because its matched flag is read directly;
        	// the break means only the first matching text reaches onMatched.
        	result = callback.parse(content);
        	if (result.matched) {
        		if (LoaderConfig.enabledFlag) {
        			
        		}
				// Checked again because code run by parse may have called unregister, which clears
				// the field.
				if (callback != null) {
					callback.onMatched(result);
				}
        		break;
        	}
        }
	}
	
}
