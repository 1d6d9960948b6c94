/*
 * Verifies a drawn unlock pattern with the server before a card payment, then hands off to SMS
 * confirmation. onCreate binds views and reads the card from the intent. onPatternDetected rejects
 * drawings under four cells locally; otherwise it sends a pattern-verify request and keeps the
 * drawn string in patternSigns. onSuccess and onFailure branch on the response's transcode. A
 * verified pattern either opens LLPayAuthSMS at once or first asks for an SMS code, while a
 * rejected one updates the attempts counter and, at zero, offers the reset dialog.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.DensityScaler;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.widget.Cell;
import com.zenbevio.secure.customize.tc58.widget.LLLockPatternUtils;
import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

import java.util.List;

import org.json.JSONObject;

public class LLPayCheckPatternLock
  extends BaseActivity
  implements LLLockPatternView.OnPatternListener
{
  /**
   * Card from the "PAY_CARD_REQ" extra; it receives the verified pattern as its pay password and
   * is passed whole to LLPayAuthSMS.
   */
  private BankCard payCard = null;
  BankCard firstBindCard;
  LLLockPatternView lockPatternView;
  private Animation inUpAnimation;
  private Animation outDownAnimation;
  private Animation shakeAnimation;
  /**
   * Attempts still allowed; it starts at 1 so the first drawing is sent, and is later recomputed
   * from the server's error_count.
   */
  private int remainingAttempts = 1;
  private TextView returnBtn;
  private TextView titleText;
  private TextView forgetPassword;
  private View unlockBgTop;
  private View unlockBgBottom;
  private float scaledDensity;
  private LayoutInflater inflater;
  /**
   * String of the last drawing sent for verification, kept so the success path can copy it into
   * the card.
   */
  private String patternSigns = "";
  TextView lockTopMsg;

  /**
   * Text sizes depend on scaledDensity, so this may run only after onCreate has set that field and
   * inflater. Cancel gets PayCheckDialogCloseListener and reset gets
   * PayCheckDialogAuthCardListener, both holding the dialog, which is returned unshown.
   */
  private Dialog createForgotPatternDialog(Context context, LayoutInflater layoutInflater)
  {
    View dialogView = layoutInflater.inflate(getLayoutId("ll_confirm_dialog"), (ViewGroup)findViewById(getViewId("ll_confirm_parentPanel")));
    TextView titleView = (TextView)dialogView.findViewById(getViewId("ll_confirm_dialog_title"));
    Button resetButton = (Button)dialogView.findViewById(getViewId("ll_confirm_button1"));
    Button cancelButton = (Button)dialogView.findViewById(getViewId("ll_confirm_button2"));
    TextView messageView = (TextView)dialogView.findViewById(getViewId("ll_confirm_message"));
    messageView.setText(getResources().getString(getStringId("ll_find_gesture_msg")));
    cancelButton.setText(getStringId("ll_btn_cancel"));
    resetButton.setText(getStringId("ll_reset_btn"));
    titleView.setTextSize(DensityScaler.scaleForDensity(30.0F, this.scaledDensity));
    messageView.setTextSize(DensityScaler.scaleForDensity(27.0F, this.scaledDensity));
    cancelButton.setTextSize(DensityScaler.scaleForDensity(27.0F, this.scaledDensity));
    resetButton.setTextSize(DensityScaler.scaleForDensity(27.0F, this.scaledDensity));
    Dialog dialog = new Dialog(context, getStyleId("ll_accredit_popupwindow_Dialog"));
    dialog.setContentView(dialogView);
    cancelButton.setOnClickListener(new PayCheckDialogCloseListener(this, dialog));
    resetButton.setOnClickListener(new PayCheckDialogAuthCardListener(this, dialog));
    return dialog;
  }

  /**
   * An empty response yields null rather than a parse attempt; the superclass still sees every
   * response first.
   */
  @Override
  public final JSONObject parseResponse(String response)
  {
    super.parseResponse(response);
    if (CommonUtils.isEmpty(response))
      return null;
    return JsonUtils.parseJson(response);
  }

  @Override
  public final void onSuccess(JSONObject response)
  {
    if (TransCode.TRANS_SIGNSPASSWD_VERIFY.getCode().equals(JsonUtils.optString(response, "transcode")))
    {
      // An SMS code requested within the last minute is reused instead of sending a new one
      long smsSentAt = getSharedPreferences("local_cache", Context.MODE_PRIVATE).getLong("send_sms_by_minitus", 0L);
      // The stored time is compared with SystemClock.elapsedRealtime, so whatever writes
      // "send_sms_by_minitus" must use that clock, and a stored 0 counts as no code sent. Example:
      // stored 100000 and now 150000 gives 50000 ms, within 60000, so no new code is requested.
      if ((smsSentAt != 0L) && (SystemClock.elapsedRealtime() - smsSentAt <= 60000L))
      {
        // This branch, the send-code success and the send-code failure all end alike: patternSigns
        // goes into the card, LLPayAuthSMS opens with the bound phone, "pattern_pay" and the card,
        // and this screen finishes.
        Intent intent = new Intent(this, LLPayAuthSMS.class);
        this.payCard.setPay_passwd(this.patternSigns);
        intent.putExtra("intent_bound_phonenumb", this.payCard.getBind_phone());
        intent.putExtra("pay_type", "pattern_pay");
        intent.putExtra("PAY_CARD_REQ", this.payCard);
        startActivity(intent);
        finish();
      }
      else
      {
        String bindPhone = this.payCard.getBind_phone();
        // Spaces are stripped before taking the last four digits, so "6222 0000 1234" gives
        // "1234".
        String shortCard = CommonUtils.getLastFour(this.payCard.getCard_no().replaceAll(" ", ""));
        JSONObject request = new JSONObject();
        JsonUtils.putString(request, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
        JsonUtils.putString(request, "tno_smscd", bindPhone);
        JsonUtils.putString(request, "short_bankcard", shortCard);
        JsonUtils.putString(request, "transcode", TransCode.TRANS_VERIFYCODE_SEND.code);
        JsonUtils.putString(request, "id_msg", "nocard_pay");
        // The reply returns through onSuccess or onFailure with the send-code transcode, and both
        // lead to LLPayAuthSMS.
        sendRequest(request, "");
      }
    }
    else if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(response, "transcode")))
    {
      Intent intent = new Intent(this, LLPayAuthSMS.class);
      this.payCard.setPay_passwd(this.patternSigns);
      intent.putExtra("intent_bound_phonenumb", this.payCard.getBind_phone());
      intent.putExtra("pay_type", "pattern_pay");
      intent.putExtra("PAY_CARD_REQ", this.payCard);
      startActivity(intent);
      finish();
    }
  }

  @Override
  public final void onFailure(JSONObject response)
  {
    super.onFailure(response);
    // This ret_code is checked before the transcode, so whichever request it answers, it reports a
    // timeout and calls ActivityStack.closeAll.
    if ("999998".equals(JsonUtils.optString(response, "ret_code")))
    {
      deliverResult(new PayResult(ErrorCode.PAY_TIMEOUT));
      ActivityStack.closeAll();
    }
    else if (TransCode.TRANS_SIGNSPASSWD_VERIFY.getCode().equals(JsonUtils.optString(response, "transcode")))
    {
      CommonUtils.vibrate(this);
      if (!CommonUtils.isEmpty(JsonUtils.optString(response, "error_count")))
        this.remainingAttempts = (3 - Integer.parseInt(JsonUtils.optString(response, "error_count")));
      String message = String.format(getResources().getString(getStringId("ll_pattern_authPattern_incorrect")), new Object[] { Integer.valueOf(this.remainingAttempts) });
      this.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Wrong);
      this.lockTopMsg.startAnimation(this.shakeAnimation);
      this.shakeAnimation.setAnimationListener(new PayCheckPatternSettingRetryAnimListener(this));
      this.lockTopMsg.setText(message);
      // At zero the reset dialog opens at once, and later drawings take the local zero-attempts
      // branch in onPatternDetected.
      if (this.remainingAttempts == 0)
        createForgotPatternDialog(this, this.inflater).show();
    }
    else if (TransCode.TRANS_VERIFYCODE_SEND.code.equals(JsonUtils.optString(response, "transcode")))
    {
      // Failing to send a code still moves on to the SMS screen, after a toast.
      LLToast.makeText(this, ErrorCode.SYSTEM_EXCEPTION.getRetMsg(), 1, 17).show();
      Intent intent = new Intent(this, LLPayAuthSMS.class);
      this.payCard.setPay_passwd(this.patternSigns);
      intent.putExtra("intent_bound_phonenumb", this.payCard.getBind_phone());
      intent.putExtra("pay_type", "pattern_pay");
      intent.putExtra("PAY_CARD_REQ", this.payCard);
      startActivity(intent);
      finish();
    }
  }

  /**
   * scaledDensity and inflater are set here because the dialog builder relies on them; registering
   * the listener routes drawings to onPatternDetected.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId("ll_privacy_check_pattern"));
    this.inflater = getLayoutInflater();
    this.scaledDensity = getResources().getDisplayMetrics().scaledDensity;
    this.payCard = ((BankCard)getIntent().getSerializableExtra("PAY_CARD_REQ"));
    this.firstBindCard = ((BankCard)getIntent().getSerializableExtra("BIND_FIRSTCARD"));
    this.returnBtn = ((TextView)findViewById(getViewId("ll_return_btn")));
    this.titleText = ((TextView)findViewById(getViewId("ll_title_text")));
    this.lockPatternView = ((LLLockPatternView)findViewById(getViewId("ll_lockerAni")));
    this.lockTopMsg = ((TextView)findViewById(getViewId("ll_lock_top_msg")));
    this.unlockBgTop = findViewById(getViewId("ll_unlock_bg_top"));
    this.unlockBgBottom = findViewById(getViewId("ll_unlock_bg_bottom"));
    this.forgetPassword = ((TextView)findViewById(getViewId("ll_forget_password")));
    this.titleText.setText(getStringId("ll_checkpattern_title"));
    this.inUpAnimation = AnimationUtils.loadAnimation(this, getAnimId("ll_pattern_in_up"));
    this.inUpAnimation.setDuration(1000L);
    this.outDownAnimation = AnimationUtils.loadAnimation(this, getAnimId("ll_pattern_out_down"));
    this.outDownAnimation.setDuration(1000L);
    this.shakeAnimation = AnimationUtils.loadAnimation(this, getResources().getIdentifier("ll_shake", "anim", getPackageName()));
    this.lockPatternView.setOnPatternListener(this);
    this.forgetPassword.setOnClickListener(new FindPatternAuthListener(this));
    this.returnBtn.setOnClickListener(new PayCheckPatternLockCloseListener(this));
  }

  @Override
  public void onPatternCellAdded(List<Cell> cells)
  {
  }

  @Override
  public void onPatternCleared()
  {
  }

  /**
   * Three or fewer cells show the too-short message and send nothing, so no attempt is used.
   */
  @Override
  public void onPatternDetected(List<Cell> cells)
  {
    int longEnough = 0;
    if (cells.size() < 4)
    {
      CommonUtils.vibrate(this);
      this.lockTopMsg.setText(getResources().getString(getStringId("ll_patternlock_short_desc")));
      this.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Wrong);
      this.lockTopMsg.startAnimation(this.shakeAnimation);
      this.shakeAnimation.setAnimationListener(new PayCheckPatternSettingAnimListener(this));
    }
    else
    {
      longEnough = 1;
    }
    if (longEnough != 0)
    {
      // The server check runs only while attempts remain; at zero the drawing is refused locally
      // with a zero-count message and the reset dialog.
      if (this.remainingAttempts > 0)
      {
        // The same string is sent as "signs" and kept in patternSigns for the card.
        String signs = LLLockPatternUtils.patternToString(cells);
        this.patternSigns = signs;
        JSONObject request = new JSONObject();
        JsonUtils.putString(request, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
        JsonUtils.putString(request, "signs", signs);
        JsonUtils.putString(request, "transcode", TransCode.TRANS_SIGNSPASSWD_VERIFY.code);
        sendRequest(request, "");
      }
      else
      {
        CommonUtils.vibrate(this);
        LLToast.makeText(this, String.format(getResources().getString(getStringId("ll_pattern_authPattern_incorrect")), new Object[] { Integer.valueOf(0) }), 1, 17).show();
        this.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Wrong);
        this.lockTopMsg.startAnimation(this.shakeAnimation);
        this.shakeAnimation.setAnimationListener(new PayCheckPatternLockResetAnimListener(this));
        createForgotPatternDialog(this, this.inflater).show();
      }
    }
  }

  @Override
  public void onPatternStart()
  {
  }
}
