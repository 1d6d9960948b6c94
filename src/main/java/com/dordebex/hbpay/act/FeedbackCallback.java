/*
 * Reports the outcome of sending feedback through FeedbackActivity.showMessage. Success hides the
 * loading indicator and shows a fixed thanks message; an error shows the given text with the error
 * type.
 */
package com.dordebex.hbpay.act;

import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.util.JsonResponseParser;

final class FeedbackCallback
  implements TextCallback
{
  final FeedbackActivity activity;

  FeedbackCallback(FeedbackActivity paramFeedbackActivity)
  {
    this.activity = paramFeedbackActivity;
  }

  public final void onSuccess(String paramString)
  {
    this.activity.hideLoading();
    JsonResponseParser.parseJson(paramString);
    this.activity.showMessage("correct", "谢谢您的反馈！！");
  }

  public final void onError(String paramString)
  {
    this.activity.showMessage("error", paramString);
  }
}
