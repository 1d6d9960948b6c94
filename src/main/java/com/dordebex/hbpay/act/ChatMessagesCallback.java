/*
 * Receives a chat page for ChatActivity. On success it hands each ChatVo to the adapter, rebinds
 * the list, sets the selection, advances pageIndex and posts a what-0 message carrying the item
 * count in arg1. On failure it toasts the error and posts an empty what-0 message, so arg1 is 0.
 */
package com.dordebex.hbpay.act;

import android.os.Message;
import android.widget.Toast;

import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.vo.ChatVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;

import java.util.List;

/**
 * Puts a loaded page of older chat messages above the shown ones and reports how many arrived.
 */
final class ChatMessagesCallback implements ResponseCallback {

    final ChatActivity activity;

    ChatMessagesCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ResponseErrorVo rspErrorVo) {
        // 加载失败
        Toast.makeText(activity, rspErrorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onSuccess(Object i) {
        List list = (List) i;
        for (int j = 0; j < list.size(); j++) {
            ChatVo vo = (ChatVo) list.get(j);
            activity.adapter.prependMessage(vo);
        }

        activity.listView.setAdapter(activity.adapter);

        // With pageSize 10, 30 rows select row 9 and 25 rows select 25 % 10 - 1 = 4; a pageSize of
        // 0 would make % throw ArithmeticException.
        if (activity.listView.getCount() % activity.pageSize == 0) {
            activity.listView.setSelection(activity.pageSize - 1);
        } else {
            activity.listView.setSelection(((activity.listView.getCount()) % activity.pageSize - 1));
        }

        activity.pageIndex++;

        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = list.size();
        activity.handler.sendMessage(msg);
    }
}
