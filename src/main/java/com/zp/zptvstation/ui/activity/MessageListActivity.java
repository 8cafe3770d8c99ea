package com.zp.zptvstation.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.zp.zptvstation.R;
import com.zp.zptvstation.manager.UserInfoManager;
import com.zp.zptvstation.request.MessageListRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.mvp.model.MessageBean;
import com.zp.zptvstation.ui.adapter.MessageListAdapter;
import com.zp.zptvstation.ui.adapter.base.BaseAdapter;
import com.zp.zptvstation.ui.base.PageActivity;
import com.zp.zptvstation.util.ActivityNavigator;

/**
 * <消息中心>
 */
public class MessageListActivity extends PageActivity<MessageBean> {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_base_list;
	}

	private MessageListRequest messageRepository = new MessageListRequest();
	private String lastTimeSort = "";

	@Override
	protected void loadPage(int page, DataListener dataListener, boolean refresh) {
		int userId = UserInfoManager.getInstance().getUserInfo().getId();
		if (getAdapter() != null && getAdapter().getData() != null) {
			int size = getAdapter().getData().size();
			if (size > 0) {
				lastTimeSort = ((MessageBean) getAdapter().getData().get(size - 1)).getTimeSort();
			}
		}
		if (page == 1)
			lastTimeSort="";
		messageRepository.loadMessages(dataListener, userId, lastTimeSort,
				refresh);
	}

	@Override
	protected void onDestroy() {

		messageRepository.cancel();
		super.onDestroy();
	}

	@Override
	protected void setupToolbar(Toolbar toolbar) {
		toolbar.setTitle("");
		toolbar.setNavigationIcon(R.drawable.back);
	}

	@Override
	protected BaseAdapter createAdapter() {
		MessageListAdapter adapter=new MessageListAdapter(this);
		adapter.setClickListener(new MessageListAdapter.MessageClickListener() {
			@Override
			public void onItemClick(MessageBean item) {
				int linkId = TextUtils.isEmpty(item.getLinkId()) ? 0 : Integer.valueOf(item.getLinkId());
				ActivityNavigator.openPushTarget(MessageListActivity.this, item.getType(), item.getChannelId(),linkId,item.getUrl(),item.getTitle());
			}
		});
		return adapter;
	}

	@Override
	protected boolean shouldLoadOnStart() {
		return false;
	}

	@Override
	protected RecyclerView.ItemDecoration createItemDecoration() {
		return null;
	}

}
