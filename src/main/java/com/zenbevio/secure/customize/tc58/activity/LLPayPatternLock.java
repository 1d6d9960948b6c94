/*
 * Lets the user set or reset an unlock pattern by drawing it twice, then registers it with the
 * server and initialises the wallet. step tracks progress: 0 waits for a first drawing, 1 for a
 * confirmation that must equal firstPattern. A matching pair sends a pattern-set request, and its
 * success triggers a wallet-init request built from the current pay request. That request's
 * success saves the response with order details and closes the screen.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.constant.TransCode;
import com.zenbevio.secure.customize.tc58.common.BaseActivity;
import com.zenbevio.secure.customize.tc58.domain.BankCard;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayRequest;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.widget.Cell;
import com.zenbevio.secure.customize.tc58.widget.LLLockPatternUtils;
import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;
import com.zenbevio.secure.customize.tc58.widget.LLToast;

import java.util.List;

import org.json.JSONObject;

public class LLPayPatternLock
  extends BaseActivity
  implements LLLockPatternView.OnPatternListener
{
  private BankCard payCard = null;
  private PayRequest payRequest;
  /**
   * Set to 1 in onPatternDetected after a first drawing; returns to 0 on a short drawing or
   * through disableTouchEvent.
   */
  int step = 0;
  LLLockPatternView lockPatternView;
  private Animation shakeAnimation;
  private TextView returnBtn;
  private TextView titleText;
  private float scaledDensity;
  /**
   * "SET_PATTERN" picks the set title; any other value, null included, picks the reset title.
   */
  private String turnPrepage = "";
  /**
   * String of the accepted first drawing, compared with the confirmation; cleared to "" when a
   * drawing is too short.
   */
  String firstPattern;
  TextView lockTopMsg;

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
    if (TransCode.TRANS_SIGNSPASSWD_SET.getCode().equals(JsonUtils.optString(response, "transcode")))
    {
      // A missing pay request closes the screen and reports a connection error, and no init
      // request is sent.
      this.payRequest = getPayRequest(callingPid);
      if (this.payRequest == null)
      {
        finish();
        overridePendingTransition(getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()), getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
        deliverResult(new PayResult(ErrorCode.CONN_EXCPTION));
        return;
      }
      try
      {
        new JSONObject();
        // The pay request becomes JSON with channel "10" and the init transcode; if building it
        // throws, the trace is printed, nothing is sent and the screen stays open.
        JSONObject request = JsonUtils.toJsonObject(this.payRequest);
        request.put("pay_chnl", "10");
        request.put("transcode", TransCode.TRANS_LLWALLET_INIT.code);
        sendRequest(request, getResources().getString(getStringId("ll_savepwd_processing")));
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
    }
    if (TransCode.TRANS_LLWALLET_INIT.getCode().equals(JsonUtils.optString(response, "transcode")))
    {
      // Five order fields from the trader info are copied into the init response before
      // saveResponse, so the saved copy holds both.
      LLToast.makeText(this, getResources().getString(getStringId("ll_pattern_set_success")), 1, 17).show();
      JsonUtils.putString(response, "name_goods", JsonUtils.optString(getTraderInfo(), "name_goods"));
      JsonUtils.putString(response, "money_order", JsonUtils.optString(getTraderInfo(), "money_order"));
      JsonUtils.putString(response, "no_order", JsonUtils.optString(getTraderInfo(), "no_order"));
      JsonUtils.putString(response, "info_order", JsonUtils.optString(getTraderInfo(), "info_order"));
      JsonUtils.putString(response, "dt_order", JsonUtils.optString(getTraderInfo(), "dt_order"));
      saveResponse(response);
      finish();
      overridePendingTransition(getResources().getIdentifier("ll_slide_close_enter", "anim", getPackageName()), getResources().getIdentifier("ll_slide_close_exit", "anim", getPackageName()));
    }
  }

  @Override
  public final void onFailure(JSONObject response)
  {
    super.onFailure(response);
    // This ret_code is checked before the transcode: it reports a timeout and calls
    // ActivityStack.closeAll.
    if ("999998".equals(JsonUtils.optString(response, "ret_code")))
    {
      deliverResult(new PayResult(ErrorCode.PAY_TIMEOUT));
      ActivityStack.closeAll();
    }
    else if (TransCode.TRANS_SIGNSPASSWD_SET.getCode().equals(JsonUtils.optString(response, "transcode")))
    {
      // Failures only show a toast; step stays 1, so the next drawing is again compared with the
      // first.
      LLToast.makeText(this, ErrorCode.SYSTEM_EXCEPTION.getRetMsg(), 1, 17).show();
    }
    else if (TransCode.TRANS_LLWALLET_INIT.getCode().equals(JsonUtils.optString(response, "transcode")))
    {
      LLToast.makeText(this, getResources().getString(getStringId("ll_pattern_set_failure")), 1, 17).show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId("ll_privacy_init_pattern"));
    this.scaledDensity = getResources().getDisplayMetrics().scaledDensity;
    this.turnPrepage = getIntent().getStringExtra("turn_prepage");
    this.returnBtn = ((TextView)findViewById(getViewId("ll_return_btn")));
    this.titleText = ((TextView)findViewById(getViewId("ll_title_text")));
    this.lockTopMsg = ((TextView)findViewById(getViewId("ll_lock_top_msg")));
    this.lockPatternView = ((LLLockPatternView)findViewById(getViewId("ll_lockerAni")));
    if ("SET_PATTERN".equals(this.turnPrepage))
      this.titleText.setText(getStringId("ll_setpattern_title"));
    else
      this.titleText.setText(getStringId("ll_resetpattern_title"));
    // With the return button hidden, leaving goes through the back key, which onKeyDown hands to
    // the superclass.
    this.returnBtn.setVisibility(View.GONE);
    this.shakeAnimation = AnimationUtils.loadAnimation(this, getResources().getIdentifier("ll_shake", "anim", getPackageName()));
    this.lockPatternView.setOnPatternListener(this);
    // Card from the "PAY_CARD_REQ" extra; its id-card value is sent with the confirmed pattern.
    this.payCard = ((BankCard)getIntent().getSerializableExtra("PAY_CARD_REQ"));
  }

  /**
   * Returns to the first drawing after a mismatch, so the next pattern is taken as a new first one.
   */
  final void disableTouchEvent()
  {
    this.step = 0;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPatternCellAdded(List<Cell> cells)
  {
  }

  @Override
  public void onPatternCleared()
  {
  }

  @Override
  public void onPatternDetected(List<Cell> cells)
  {
    int longEnough = 0;
    // Example: a five-cell first drawing followed by a three-cell confirmation resets step to 0
    // and clears firstPattern, so the next drawing starts the pair over.
    if (cells.size() < 4)
    {
      CommonUtils.vibrate(this);
      this.lockTopMsg.setText(getResources().getString(getStringId("ll_patternlock_short_desc")));
      this.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Wrong);
      this.lockTopMsg.startAnimation(this.shakeAnimation);
      this.shakeAnimation.setAnimationListener(new PayPatternLockAnimListener(this));
      this.step = 0;
      this.firstPattern = "";
    }
    else
    {
      longEnough = 1;
    }
    if (longEnough != 0)
    {
      if (this.step == 0)
      {
        // First drawing: remember it and ask for confirmation
        this.lockPatternView.savePattern(cells);
        this.firstPattern = LLLockPatternUtils.patternToString(cells);
        this.lockTopMsg.setText(getResources().getString(getStringId("ll_pattern_confirmPattern")));
        this.step = (1 + this.step);
      }
      else if (!this.firstPattern.equals(LLLockPatternUtils.patternToString(cells)))
      {
        CommonUtils.vibrate(this);
        this.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Wrong);
        this.lockTopMsg.setText(getResources().getString(getStringId("ll_pattern_confirmPattern_incorrect")));
        this.lockTopMsg.startAnimation(this.shakeAnimation);
        this.shakeAnimation.setAnimationListener(new PayPatternLockResetAnimListener(this));
      }
      else
      {
        // The set request carries the user number, the pattern string and the card's id-card
        // value; its reply comes to onSuccess or onFailure.
        this.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Correct);
        String signs = LLLockPatternUtils.patternToString(cells);
        JSONObject request = new JSONObject();
        JsonUtils.putString(request, "oid_userno", JsonUtils.optString(getUserInfo(), "oid_userno"));
        JsonUtils.putString(request, "signs", signs);
        JsonUtils.putString(request, "short_idcard", this.payCard.getId_card());
        JsonUtils.putString(request, "transcode", TransCode.TRANS_SIGNSPASSWD_SET.code);
        sendRequest(request, "");
      }
    }
  }

  @Override
  public void onPatternStart()
  {
  }
}
