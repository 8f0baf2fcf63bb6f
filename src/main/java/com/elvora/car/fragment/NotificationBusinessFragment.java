/*
 * Shows the user's group and private chat conversations from RongIM each time the fragment becomes
 * visible. On visibility it reads the cached IM token from SPUserUtils and checks the IM client.
 * If the client is missing it connects first and loads the list on success; otherwise it loads at
 * once. Each load builds a new adapter and wires item-child clicks. Tapping the content opens the
 * chat, and tapping delete offers an option that clears that conversation's messages and reloads
 * the list.
 */
package com.elvora.car.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selmeria.library.base.LazyFragment;
import com.elvora.car.MyApplication;
import com.elvora.car.R;
import com.elvora.car.adapter.NotificationSystemAdapter;
import com.elvora.car.adapter.NotificationSystemIMAdapter;
import com.elvora.car.utils.SPUserUtils;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class NotificationBusinessFragment extends LazyFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    private NotificationSystemAdapter mAdapter;
    private NotificationSystemIMAdapter mIMAdapter;
    private SPUserUtils config;

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void onUserVisible() {
        // config is fetched here rather than in initView, so it is set before isReconnect reads
        // the token on every visibility change.
        config = SPUserUtils.sharedInstance();
        isReconnect();

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_system_notification;
    }


    /**
     * A null RongIM instance or client counts as disconnected and triggers a connect with the
     * cached token. Otherwise the existing connection is used and the list loads directly.
     */
    private void isReconnect() {
        String cacheToken = config.getRongYunToken();

        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            reconnect(cacheToken);
        } else {
            loadConversation();
        }
    }

    private void reconnect(String token) {
        // Connects only when the current process name equals the package name, i.e. in the app's
        // main process, so other processes of the app open no IM connection.
        if (getActivity().getApplicationInfo().packageName.equals(MyApplication.getCurProcessName(getActivity()))) {

            // onTokenIncorrect and onError do nothing, so a failed connect leaves the list empty
            // until the fragment becomes visible again.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    loadConversation();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    /**
     * The ConversationType arguments after the callback limit the result to GROUP and PRIVATE
     * conversations. An error is ignored and leaves any previous list on screen.
     */
    public void loadConversation() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }

            @Override
            public void onSuccess(final List<Conversation> conversations) {
                Logger.d(conversations);
                // The layout manager and adapter are recreated on every successful fetch, so each
                // reload replaces the whole list and its click listener.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mMRecyclerView.setLayoutManager(layoutManager);
                mIMAdapter = new NotificationSystemIMAdapter(conversations);
                mMRecyclerView.setNestedScrollingEnabled(false);
                mMRecyclerView.setAdapter(mIMAdapter);
                mIMAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                        switch (view.getId()) {
                            case R.id.content: {
                                // Skip when the latest message carries no sender info.
                                if (mIMAdapter.getData().get(position).getLatestMessage().getUserInfo() == null)
                                    return;
                                // The sender name becomes the chat title passed to
                                // startConversation, so a conversation whose latest message has no
                                // name is not opened.
                                if (mIMAdapter.getData().get(position).getLatestMessage().getUserInfo().getName() == null)
                                    return;
                                RongIM.getInstance().startConversation(mContext, mIMAdapter.getData().get(position).getConversationType(), mIMAdapter.getData().get(position).getTargetId(), mIMAdapter.getData().get(position).getLatestMessage().getUserInfo().getName());
                            }
                            break;

                            case R.id.tv_del: {
                                String[] operation = new String[]{"删除消息"};
                                final OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(view.getContext(), operation);

                                dialog.setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                                    @Override
                                    public void onOptionsItemClicked(int which) {
                                        // Index 0 is the only entry in the operation array. The
                                        // list is reloaded right after the delete call, without
                                        // waiting for a result, since the callback is null.
                                        if (which == 0) {
                                            RongIM.getInstance().deleteMessages(mIMAdapter.getData().get(position).getConversationType(), mIMAdapter.getData().get(position).getTargetId(), null);
                                            loadConversation();
                                        }
                                    }
                                }).show();

                            }
                            break;
                        }
                    }
                });
            }
        }, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
    }
}
