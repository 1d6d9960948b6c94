/*
 * Handles a version check for a MineFragment. It hides the loading indicator and builds dialog
 * text from the VersionVo's name plus each line of its version info, indented. It then compares
 * the server's versionCode with the local one in userInfo: equal or lower shows a fixed toast. A
 * higher code shows a CustomAlertDialog stored in userSession whose positive button uses an
 * ApkDownloadController.
 */
package com.dordebex.hbpay.fragment;

import android.widget.Toast;

import com.dordebex.hbpay.act.ResultCallback;
import com.dordebex.hbpay.update.ApkDownloadController;
import com.dordebex.hbpay.CustomAlertDialog;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.dordebex.hbpay.vo.VersionVo;

import java.util.Iterator;

final class MineVersionCallback
    implements ResultCallback
{

    MineVersionCallback(MineFragment minefragment)
    {
        super();
        fragment = minefragment;
    }

    @Override
    public final void onError(ResponseErrorVo responseerrorvo)
    {
        fragment.activity.hideLoading();
        Toast.makeText(fragment.context, responseerrorvo.getRespInfo(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj)
    {
        VersionVo versionvo = (VersionVo)obj;
        fragment.activity.hideLoading();
        StringBuffer stringbuffer = new StringBuffer("");
        stringbuffer.append((new StringBuilder("\u6700\u65B0\u7248\u672C\u53F7\uFF1A")).append(versionvo.getVersionName()).append("\n").toString());
        stringbuffer.append("\u4F18\u5316\u5185\u5BB9:\n");
        for(Iterator iterator = versionvo.getVersionInfo().iterator(); iterator.hasNext(); stringbuffer.append((new StringBuilder("    ")).append((String)iterator.next()).append("\n").toString()));
        // With a local code of 12, a server code of 12 shows the toast while 13 opens the dialog.
        if(versionvo.getVersionCode() <= fragment.activity.userInfo.getLocalVersionCode())
        {
            Toast.makeText(fragment.context, "\u5DF2\u7ECF\u662F\u6700\u65B0\u7248\u672C\u4E86", Toast.LENGTH_SHORT).show();
        } else
        {
            fragment.userSession = CustomAlertDialog.create(fragment.context, "\u7248\u672C\u5347\u7EA7", stringbuffer.toString());
            fragment.userSession.setPositiveButton("\u5347\u7EA7", new ApkDownloadController(fragment.activity, fragment.userSession));
            // A decline button is added only when versionUpdate is "no" in any letter case, and
            // any other value leaves just the upgrade button.
            if(versionvo.getVersionUpdate().equalsIgnoreCase("no"))
                fragment.userSession.setNegativeButton("\u6682\u4E0D\u5347\u7EA7", new VersionUpdateCancelListener(this));
            fragment.userSession.show();
        }
    }

    final MineFragment fragment;
}
