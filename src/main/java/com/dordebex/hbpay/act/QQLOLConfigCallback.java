/*
 * Response callback that applies the game configuration fetched for QQLOLActivity. Errors become a
 * status message: codes -992 and -991 get fixed texts, and any other code gets the server's text.
 * On success the config is kept in activity.gameConfig. An invalid config shows its refuse tip and
 * finishes the activity. A valid one sets up the prompt and the service-phone button, numbering
 * the phone line after the prompt lines, and then calls refreshOptionsView.
 */
package com.dordebex.hbpay.act;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.QQGameConfigVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

final class QQLOLConfigCallback implements ResponseCallback {
	final QQLOLActivity activity;

	QQLOLConfigCallback(QQLOLActivity qqlolActivity) {
		this.activity=qqlolActivity;
	}
	
	@Override
	public void onError(ResponseErrorVo errorVo) {
		if (errorVo.getRespCode() == -992)
		{
			activity.showStatus("error", "通信出现异常，请联系客服！");
		}
		else if (errorVo.getRespCode() == -991)
		{
			activity.showStatus("error", "您使用的客户端版本过低，请升级后再使用！");
		}
		else
		{
			activity.showStatus("error",errorVo.getRespInfo());								
		}
	}

	@Override
	public void onSuccess(Object result) 
	{
		QQGameConfigVo vo = (QQGameConfigVo)result;
		// The config is stored before the validity check, so gameConfig is set even when the
		// activity then finishes.
		activity.gameConfig = vo;
		
		if (!vo.isValid()) 
		{						
			// The refuse tip is passed through CommonUtils.decodeUrlTrimmed before it is shown.
			activity.showStatus("error", CommonUtils.decodeUrlTrimmed(vo.getRefuseTip()));				
			activity.finish();
		}
		else
		{																		
			// index is the number given to the phone line, one more than the number of prompt
			// lines: a three-line prompt makes it 4, and no prompt leaves it at 1.
			int index = 1;				
			if (!TextUtils.isEmpty(vo.getPrompt())) 
			{
				activity.hintText.setVisibility(View.VISIBLE);
				activity.hintText.setText(vo.getPrompt());
				// String.split drops trailing empty strings, so a newline at the end of the prompt
				// does not add to the count.
				index += vo.getPrompt().split("\n").length;
			}
			else 
			{
				activity.hintText.setVisibility(View.GONE);
			}														
			
			if (!TextUtils.isEmpty(vo.getServicePhone())) 
			{
				activity.dialButton.setVisibility(View.VISIBLE);						
											
				String servicePhone = index + "\u3001客服电话：" +vo.getServicePhone();
				SpannableString prompt = new SpannableString(servicePhone);
				ForegroundColorSpan color = new ForegroundColorSpan(Color.RED);
				// Offset 7 is one digit plus the six-character label, so with index 1 to 9 the red
				// colouring covers exactly the phone number that follows.
				prompt.setSpan(color, 7, prompt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);                    
				activity.dialButton.setText(prompt);										
			}
			else
			{
				activity.dialButton.setVisibility(View.GONE);
			}
						
			activity.refreshOptionsView();								
		}				
	}

}
