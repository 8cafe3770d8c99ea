/*
 * Binds message entries to MessageHolder rows through BaseAdapter's createItemViewHolder and
 * bindItem hooks. Each row shows the unescaped content, the display time and the title. A tap on a
 * row passes its MessageBean to the listener set with setClickListener.
 */
package com.zp.zptvstation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zp.zptvstation.mvp.model.MessageBean;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.adapter.holder.MessageHolder;
import com.zp.zptvstation.util.UnescapeUtils;

public class MessageListAdapter extends BaseAdapter<MessageHolder, MessageBean> {

    private MessageClickListener clickListener;

    public void setClickListener(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    protected MessageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(getContext()), parent);
    }

    @Override
    protected void bindItem(MessageHolder holder, final MessageBean bean, int position) {
        // Only the content goes through UnescapeUtils.unescape; the title and time are shown as
        // given.
        holder.getTvMsgContent().setText(UnescapeUtils.unescape(bean.getContent()));
        holder.getTvMsgTime().setText(bean.getShowTime());
        holder.getTvMsgTitle().setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so it must be set before rows can be
                // tapped.
                clickListener.onItemClick(bean);
            }
        });
    }

    public interface MessageClickListener{

        void onItemClick(MessageBean bean);
    }
}
