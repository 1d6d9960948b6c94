package com.dordebex.hbpay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.dordebex.hbpay.model.MessageObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns an SMS_RECEIVED broadcast into MessageObject items and hands them to the callback given at
 * construction.
 */
public class SMSReceiver extends BroadcastReceiver {

	private SmsCallback listener ;
	
	public SMSReceiver(SmsCallback listener){
		this.listener = listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action=intent.getAction();  
		// Throws NullPointerException if the intent has no action.
		if(action.equals("android.provider.Telephony.SMS_RECEIVED")){  
			// parseMessages returns null when there are no pdus. The loop below then throws, and
			// array slots that could not be parsed can also be null.
			SmsMessage [] msgs = parseMessages(intent); 
			List<MessageObject> list = new ArrayList<MessageObject>();
			for(SmsMessage sms : msgs){
				MessageObject msgObj = new MessageObject();
				msgObj.setAddress(sms.getDisplayOriginatingAddress());
				msgObj.setContent(sms.getDisplayMessageBody());
				list.add(msgObj);
			}
			// Called once per broadcast with every part in pdu order, so a long SMS arrives as
			// several entries.
			listener.onSmsReceived(list);
		}  
	}

	/**
	 * Builds the internal GSM or CDMA message type by reflection and wraps it in the public
	 * SmsMessage through its hidden constructor. This relies on internal platform classes, so any
	 * reflective failure is thrown to the caller.
	 */
	private static SmsMessage createMessageFromClass(byte[] pdu, String typeClass)
			throws ClassNotFoundException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		Class<?> messageClass = Class.forName(typeClass);
		// createFromPdu is invoked on a fresh instance, so the class needs an accessible no-arg
		// constructor.
		Object messageObject = messageClass.getMethod("createFromPdu", byte[].class).invoke(
				messageClass.newInstance(), pdu);
		SmsMessage sms_message = null;
		if (messageObject != null) {
			Constructor<SmsMessage> smsMessageConstructor = SmsMessage.class.getDeclaredConstructor(Class
					.forName("com.android.internal.telephony.SmsMessageBase"));
			// Required because the wrapping constructor is not public.
			smsMessageConstructor.setAccessible(true);
			sms_message = smsMessageConstructor.newInstance(messageObject);
		}

		return sms_message;
	}
	
	/**
	 * 接收短信广播时，解析发送者的短信信息
	 * @param intent  广播接收intent
	 * @return 短信实体
	 * */
	 private static SmsMessage[] parseMessages(Intent intent) {
	    SmsMessage[] messages=null;
	    // Each element of the pdus array is cast to byte[] below; any other type throws
	    // ClassCastException.
	    Object[] pdus = (Object[])intent.getSerializableExtra("pdus");
	    if (pdus != null) {
	        final int pduCount = pdus.length;
	        if (pduCount > 0) {
	            messages = new SmsMessage[pduCount];
	            try {
	                for (int i = 0; i < pduCount; i++) {
	                    final SmsMessage message;
	                    // A "from" extra of exactly "GSM" or "CDMA" selects the format directly.
	                    // Any other value falls back to autodetection.
	                    if ("GSM".equals(intent.getStringExtra("from"))) {
	                        message = createMessageFromClass((byte[]) pdus[i], "com.android.internal.telephony.gsm.SmsMessage");
	                    } else if ("CDMA".equals(intent.getStringExtra("from"))) {
	                        message = createMessageFromClass((byte[]) pdus[i], "com.android.internal.telephony.cdma.SmsMessage");
	                    } else {
	                        // If the caller doesn't tell us the type, attempt to autodetect
	                        message = SmsMessage.createFromPdu((byte[]) pdus[i]);
	                    }
	                    // A null result means the chosen format did not fit, so GSM and then CDMA
	                    // are tried in that order.
	                    if (message != null) {
	                        messages[i] = message;
	                    } else {
	                        // If we autodetected the wrong type, try again with the other one
	                        SmsMessage gsmOrCdmaMessage;
	                        gsmOrCdmaMessage = createMessageFromClass((byte[]) pdus[i], "com.android.internal.telephony.gsm.SmsMessage");
	                        if ( gsmOrCdmaMessage == null ){
	                        	gsmOrCdmaMessage = createMessageFromClass((byte[]) pdus[i], "com.android.internal.telephony.cdma.SmsMessage");
	                        }
	                        messages[i] = gsmOrCdmaMessage;
	                    }
	                }
	            } catch(Exception e) {
	                e.printStackTrace();
	                return parseMessagesReflectively(intent);
	            } catch(Error e) {
	                e.printStackTrace();
	                return parseMessagesReflectively(intent);
	            }
	        }
	    }
	    return messages;
	 }
		
	 /**
	  * Tries GSM and then CDMA for each pdu. On the first failure it returns the array as filled
	  * so far, leaving later slots null.
	  */
	 private static SmsMessage[] parseMessagesReflectively(Intent intent) {
	        SmsMessage[] messages = null;
	        Object[] pdus = (Object[])intent.getSerializableExtra("pdus");
	        if (pdus != null && pdus.length > 0) {
	            messages = new SmsMessage[pdus.length];
	            for (int i = 0; i < pdus.length; i++) {
	                try {
	                    SmsMessage gsmOrCdmaMessage;
                        gsmOrCdmaMessage = createMessageFromClass((byte[]) pdus[i], "com.android.internal.telephony.gsm.SmsMessage");
                        if ( gsmOrCdmaMessage == null ){
                        	gsmOrCdmaMessage = createMessageFromClass((byte[]) pdus[i], "com.android.internal.telephony.cdma.SmsMessage");
                        }
                        messages[i] = gsmOrCdmaMessage;
	                } catch (SecurityException e) {
	                    e.printStackTrace();
	                    return messages;
	                } catch (IllegalArgumentException e) {
	                    e.printStackTrace();
	                    return messages;
	                } catch (ClassNotFoundException e) {
	                    e.printStackTrace();
	                    return messages;
	                } catch (NoSuchMethodException e) {
	                    e.printStackTrace();
	                    return messages;
	                } catch (IllegalAccessException e) {
	                    e.printStackTrace();
	                    return messages;
	                } catch (InvocationTargetException e) {
	                    e.printStackTrace();
	                    return messages;
	                } catch (InstantiationException e) {
	                    e.printStackTrace();
	                    return messages;
	                }
	            }
	        }
	        return messages;
	    }

}
