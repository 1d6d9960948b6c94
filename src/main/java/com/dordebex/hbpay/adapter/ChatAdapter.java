/*
 * Holds chat messages in an in-memory list and turns each one into a row with its time and its
 * HTML-rendered content. Callers add messages at either end with addMessage or prependMessage, or
 * empty the list with clear. None of these refresh the view, so the caller must call
 * notifyDataSetChanged afterwards. Rows reuse inflated views through a ChatHolder stored as the
 * view tag.
 */
package com.dordebex.hbpay.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.vo.ChatVo;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {  
  
	private static final String TAG = ChatAdapter.class.getSimpleName();
  
    private Context context;  
    private List<ChatVo> messages;  
    private LayoutInflater inflater;  
  
    public ChatAdapter(Context context) {  
        this.context = context;  
        this.messages = new ArrayList<ChatVo>();  
        this.inflater = LayoutInflater.from(context);  
    }  
    
    public final void clear() {  
        this.messages.clear();  
    }  
    
    /**
     * Inserts at index 0 and shifts every existing message one position down, so positions read
     * earlier no longer point at the same message.
     */
    public final void prependMessage(ChatVo messageInfo) {
    	this.messages.add(0, messageInfo);
    }
  
    public final void addMessage(ChatVo messageInfo) {  
        this.messages.add(messageInfo);  
    }  
  
    @Override  
    public int getViewTypeCount() {  
        return 2;  
    }  
  
    @Override  
    public int getCount() {  
        return this.messages.size();  
    }  
  
    @Override  
    public Object getItem(int position) {  
        // A position at or past the end returns null instead of throwing; a negative position
        // still reaches List.get.
        if (position >= getCount()) {  
            return null;  
        }  
  
        return this.messages.get(position);  
    }  
  
    @Override  
    public long getItemId(int position) {  
        return position;  
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ChatHolder holder;
		final ChatVo vo = this.messages.get(position);
		if (convertView == null) {
			// The row layout is inflated only when there is no view to recycle; later binds only
			// reset the two texts.
			convertView = this.inflater.inflate(R.layout.chat_list_row_other, null);

			holder = new ChatHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.timeText);
			holder.contentText = (TextView) convertView.findViewById(R.id.contentText);

			convertView.setTag(holder);
		} else {
			holder = (ChatHolder) convertView.getTag();
		}

		holder.timeText.setText(vo.getTime());
		// The content is parsed as HTML, so markup in a message is shown as styled text rather
		// than literally.
		holder.contentText.setText(Html.fromHtml(vo.getContent()));

		return convertView;
	}
}
