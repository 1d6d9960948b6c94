/*
 * Lets the signed-in user name a recommended person by phone number, either typed or picked from
 * the contacts app, and submits it. A PhoneNumberTextWatcher built around this activity and the
 * input field watches typing. The package-level helpers switch the contact row background and the
 * field's error text. A contact pick returns through onActivityResult with request code 2, is
 * looked up through the contacts provider, normalized and placed in the field. Submitting strips
 * spaces, checks the format, locks the button for a second and sends both the user's number and
 * the recommended number.
 */
package com.dordebex.hbpay.act;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.response.RespInfoParser;
import com.dordebex.hbpay.util.PhoneNormalizer;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.ConfirmDialog;
import com.zenbevio.ytmall.widget.YT_InputEditText;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 推荐人输入界面
 */
public class RecommendorActivity extends ShareActivity implements
        View.OnClickListener {

    String recommendCode = "";

    LinearLayout contactLayout;
    YT_InputEditText phoneInput;
    private TextView tipText;
    private Button submitButton;
    private Button pickContactButton;
    ConfirmDialog confirmDialog;
    String lastPhone = "";

    private PhoneNumberTextWatcher contactWatcher;
    private int unusedCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommendor_activity);
        setCustomTitle(true);
        if (hasCustomTitle()) {
            showBackButton();
            setTitleMode(0);
            showTitleText();
            setTitleText("推荐人");
            showRightButton();
            setRightButtonImage(R.drawable.rising_logo);
        }
        setShareEnabled(false);
        phoneInput = (YT_InputEditText) findViewById(R.id.phone);
        contactWatcher = new PhoneNumberTextWatcher(this, phoneInput);
        phoneInput.addTextChangedListener(contactWatcher);
        tipText = (TextView) findViewById(R.id.be_recommended_txt);
        submitButton = (Button) findViewById(R.id.submit_bt);
        pickContactButton = (Button) findViewById(R.id.contact_bt);
        contactLayout = (LinearLayout) findViewById(R.id.relLayout);
        submitButton.setOnClickListener(this);
        pickContactButton.setOnClickListener(this);
        //获取传入的推荐提示信息
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The tip arrives as HTML in the recommendMessage extra and is rendered as formatted
            // text, not shown raw.
            String recommendQuotID = bundle
                    .getString("recommendMessage");
            tipText.setText(Html.fromHtml(recommendQuotID));
        }
    }

    /*
     * 从联系人中获取手机号码方法
     */
    private String getContactPhone(Cursor cursor) {
        // Expects a cursor already positioned on a contact row. A null cursor yields "", and so
        // does a contact whose has-phone value is 0.
        if (cursor == null) {
            return "";
        }
        int phoneColumn = cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
        int phoneCount = cursor.getInt(phoneColumn);
        String result = "";
        if (phoneCount > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            // The contact ID links the picked row to its phone entries; when there are several,
            // only the first row returned is used.
            String contactId = cursor.getString(idColumn);
            // 获得联系人电话的cursor
            Cursor phone = getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = ?",
                            new String[]{contactId}, null);
            if (phone != null && phone.moveToFirst()) {
                int phoneNumberColumn = phone
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                result = phone.getString(phoneNumberColumn);
            }
            // This cursor comes from a plain query, so it is closed here; the managed cursor
            // passed in is left open.
            if (phone != null && !phone.isClosed()) {
                phone.close();
            }
        }
        return result;
    }

    /*
     * 设置联系人选择布局为有效号码背景
     */
    static void applyValidBackground(RecommendorActivity activity) {
        // Static and reached through the argument, so it needs an activity whose contactLayout was
        // already set in onCreate.
        activity.contactLayout.setBackgroundDrawable(activity.getResources().getDrawable(
                R.drawable.rc_input_2_bg));
    }

    /*
     * 恢复联系人选择布局背景方法
     */
    final void resetContactBackground() {
        // Restores the normal background; the counterpart of applyValidBackground, which sets the
        // valid-number one.
        contactLayout.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.rc_input_bg));
    }

    /*
     * 号码有效：联系人选择布局显示有效号码背景
     */
    final void onPhoneValid() {
        applyValidBackground(this);
    }

    /*
     * 号码开头有误时提示
     */
    final void onPhoneInvalid() {
        // The error text appears on the field itself; hidePhoneTip removes it by passing null.
        phoneInput.setError("请输入正确的手机号码！！");
    }

    /*
     * 隐藏号码提示并恢复背景
     */
    final void hidePhoneTip() {
        phoneInput.setError(null);
        resetContactBackground();
    }

    /*
     * 提交后按钮停用一秒，防止重复提交
     */
    final void preventRepeatSubmit() {
        // Called before the number is checked, so even a rejected submit locks the button for 1000
        // ms. The runnable posted to the button turns it back on afterwards.
        submitButton.setEnabled(false);
        submitButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                submitButton.setEnabled(true);
            }
        }, 1000);
    }

    /*
     * 关闭已打开的提示框
     */
    final void dismissConfirm() {
        // Setting the field to null makes a repeated call a no-op; onDestroy calls this before
        // tearing down the activity.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 2 is the request code the contact button passes to startActivityForResult. A
            // cancelled pick, or one with no data, does nothing.
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    // 查询选中的联系人
                    Cursor cursor = this.managedQuery(data.getData(), null, null,
                            null, null);
                    if (cursor.moveToFirst()) {
                        String phone = getContactPhone(cursor);
                        phone = PhoneNormalizer.normalizePhone(phone);
                        // A normalized number longer than 11 characters is rejected: the field is
                        // cleared and the background reset. Anything of 11 or fewer characters, an
                        // empty result included, takes the other branch, which looks the number up
                        // again and normalizes it a second time.
                        if (phone.length() > 11) {
                            phoneInput.setText("");
                            this.resetContactBackground();
                        } else {
                            contactLayout
                                    .setBackgroundDrawable(getResources()
                                            .getDrawable(R.drawable.rc_input_2_bg));
                            phoneInput.setText(PhoneNormalizer
                                    .normalizePhone(getContactPhone(cursor)));
                        }
                    }
                }
                break;
        }
    }

    /*
     * 页面点击事件回调函数
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_bt:
                // 从通讯录中选择被推荐人
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                // setData repeats the URI already given to the constructor, so the picker opens on
                // the contacts list.
                Uri temp = ContactsContract.Contacts.CONTENT_URI;
                intent.setData(temp);
                this.startActivityForResult(intent, 2);
                break;
            case R.id.submit_bt:
                // 确定,提交手机号码
                String number = phoneInput.getText().toString().trim()
                        .replaceAll(" ", "");
                // Accepts an optional dx prefix in any letter case, then 1 followed by 3, 4, 5 or
                // 8, then nine more digits, 11 digits in all. Example: "138 0012 3456" becomes
                // "13800123456" and matches. "DX13800123456" matches and is sent with its prefix.
                // "17012345678" fails on the second digit.
                String regex = "^(dx){0,1}(1[3458])\\d{9}$";
                Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                Matcher m = pattern.matcher(number);
                preventRepeatSubmit();
                //校验手机号码
                if (m.matches()) {
                    showProgress("提交中...");
                    HashMap<String, String> recommend = new HashMap<String, String>();
                    // The user's own number comes from userInfo and the checked number goes as
                    // RecommendPhoneNumber; RecommendorCallback receives the parsed reply.
                    recommend.put("PhoneNumber", userInfo.getPhoneNumber());
                    recommend.put("RecommendPhoneNumber", number);
                    loadData(new RequestConfig(R.string.url_Submit_Recommend, this, recommend, new RespInfoParser()), new RecommendorCallback(this));
                } else {
                    //弹出提示信息
                    Toast.makeText(this, "请输入正确的手机号码！！", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes an open confirm dialog before super.onDestroy, so it is not left attached to a
        // finished activity.
        dismissConfirm();
        super.onDestroy();
    }

}
