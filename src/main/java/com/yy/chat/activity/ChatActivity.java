/*
 * Runs a one-to-one conversation through the Tencent IM SDK with the user whose IM id arrived in
 * the Intent. onCreate binds the views, lets ARouter fill toUserId, toUserName and toUserImId,
 * opens the C2C conversation and loads the newest page of messages. Pulling down inserts older
 * pages at the top, and messages from this peer arrive through MyTIMManager's listener. Typed
 * text, text with emoji and recorded voice are all sent through send. Three presenters fetch the
 * peer's profile, send a greeting request and file reports, answering through the view callbacks
 * at the end.
 */
package com.yy.chat.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.im.MyTIMManager;
import com.miriria.base_self_innovate.model.SelectModel;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.getUser.GetUserPresenter;
import com.miriria.base_self_innovate.mvp.getUser.GetUserView;
import com.miriria.base_self_innovate.mvp.report.ReportPresenter;
import com.miriria.base_self_innovate.mvp.report.ReportView;
import com.miriria.base_self_innovate.mvp.sayHello.SayHelloPresenter;
import com.miriria.base_self_innovate.mvp.sayHello.SayHelloView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.LogUtil;
import com.miriria.base_self_innovate.util.StringUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.yy.chat.R;
import com.yy.chat.adapter.ChatMsgAdapter;
import com.yy.chat.adapter.EmojiAdapter;
import com.yy.chat.dialog.GG_ReportDialog;
import com.yy.chat.view.RSoftInputLayout;
import com.yy.chat.view.record.RecordButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** IM chat with toUserImId: text, emoji and voice, older messages on pull-down, greeting, report. */
public class ChatActivity extends BaseActivity implements GetUserView, ReportView, SayHelloView {

    @BindView(R.id.parent_layout)
    RSoftInputLayout parentLayout;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.refreshLayout)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.topLoadMoreRCV)
    RecyclerView topLoadMoreRCV;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.btn_voice)
    RecordButton btnVoice;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.img_send)
    ImageView img_send;
    @BindView(R.id.make_friend_tip_ll)
    LinearLayout make_friend_tip_ll;

    /**
     * Filled by ARouter injection; 0 means no id arrived, and then the profile fetch is skipped.
     */
    long toUserId;
    String toUserName;
    String toUserImId;

    /**
     * Opened in onCreate after toUserImId is injected; every page load and every send goes through
     * it.
     */
    private TIMConversation conversation;
    private ChatMsgAdapter chatAdapter;
    /**
     * Null until getUserSuccess; the nickname click passes it to the profile screen even while it
     * is still null.
     */
    private UserVo toUserVo;
    private GetUserPresenter getUserPresenter;
    private ReportPresenter reportPresenter;
    private SayHelloPresenter sayHelloPresenter;
    /**
     * Player for the last voice message tapped; play releases it before creating the next one.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // Must run before the nickname is shown and the conversation is opened, because both read
        // the injected fields.
        ARouter.getInstance().inject(this);
        getUserPresenter = new GetUserPresenter(this);
        reportPresenter = new ReportPresenter(this);
        sayHelloPresenter = new SayHelloPresenter(this);
        nick.setText(toUserName);
        nick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(Constant.AROUTER_OTHER_PERSON_INFO)
                        .withSerializable("userVo", toUserVo)
                        .withBoolean("isChat", true)
                        .navigation(ChatActivity.this);
            }
        });
        initMessageList();
        initInput();
        // C2C selects a one-to-one conversation keyed by the peer's IM id.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUserImId);
        loadMessages(true);
        // Registered on the shared manager and cleared again in onDestroy, so it stops touching
        // this screen's views.
        MyTIMManager.getInstance().setOnNewMessageListener(new MyTIMManager.newMessageListener() {
            @Override
            public void onNewMessage(List<TIMMessage> timMessages) {
                for (TIMMessage message : timMessages) {
                    // Messages from any other sender are dropped, so other conversations never
                    // show here; the list still scrolls to the bottom after every batch.
                    if (toUserImId != null && toUserImId.equals(message.getSender())) {
                        chatAdapter.addData(message);
                    }
                }
                scrollToBottom();
            }
        });
        UserVo me = AppUtil.getLoginResponse().getUserVo();
        // Skips the profile request when nobody is logged in or no peer id arrived.
        if (me != null && toUserId != 0) {
            getUserPresenter.getUser(me.getUserId(), toUserId);
        }
    }

    private void initMessageList() {
        chatAdapter = new ChatMsgAdapter(R.layout.chat_item_msg, new ArrayList<TIMMessage>());
        topLoadMoreRCV.setLayoutManager(new LinearLayoutManager(this));
        topLoadMoreRCV.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every item tap goes to play, which ignores messages that have no sound element.
                play(chatAdapter.getItem(position));
            }
        });
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down asks for the page older than the first item shown.
                loadMessages(false);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
    }

    private void initInput() {
        RecyclerView emojiRcv = findViewById(R.id.emoji_rcv);
        EmojiAdapter emojiAdapter = new EmojiAdapter(R.layout.chat_item_emoji);
        // Eight emoji per row.
        emojiRcv.setLayoutManager(new GridLayoutManager(this, 8));
        emojiRcv.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Inserts at the cursor; getSelectionStart returns -1 when the field has no
                // selection, and the max clamps that to the start.
                edtContent.getText().insert(Math.max(edtContent.getSelectionStart(), 0), (String) adapter.getItem(position));
            }
        });
        edtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field closes the emoji panel; returning false lets the field still
                // take focus and show the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    parentLayout.hideEmojiLayout();
                }
                return false;
            }
        });
        btnVoice.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                // Builds a sound element from the recorded file and its length, then sends it the
                // same way as text.
                TIMSoundElem sound = new TIMSoundElem();
                sound.setPath(audioPath);
                sound.setDuration(time);
                send(sound);
            }
        });
    }

    /** First: the newest page (greeting tip when empty); later: the page before the oldest shown. */
    private void loadMessages(final boolean first) {
        // On the first load, or with an empty list, null is passed and the SDK returns the newest
        // messages; otherwise the current top item is the anchor, and the page returned is older
        // than it.
        TIMMessage oldest = first || chatAdapter.getData().isEmpty() ? null : chatAdapter.getData().get(0);
        // Pages hold 20 messages.
        conversation.getMessage(20, oldest, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                refreshLayout.setRefreshing(false);
                showCustomToast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // The result can arrive after the screen has closed, and then the views are left
                // alone.
                if (isDestroyed()) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                // newest first
                List<TIMMessage> page = new ArrayList<>(messages);
                // Reversed so the oldest message sits at index 0 and the newest at the bottom of
                // the list.
                Collections.reverse(page);
                if (first) {
                    chatAdapter.setList(page);
                    scrollToBottom();
                    // The greeting tip shows only when the conversation has no history.
                    make_friend_tip_ll.setVisibility(page.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (!page.isEmpty()) {
                    // Example: 20 items are shown and 20 older ones arrive. The new items fill
                    // positions 0 to 19, the former top moves to 20 and is redrawn by
                    // notifyItemChanged(20), and the view jumps to 19, just above where the user
                    // was reading.
                    chatAdapter.getData().addAll(0, page);
                    chatAdapter.notifyItemRangeInserted(0, page.size());
                    chatAdapter.notifyItemChanged(page.size());
                    topLoadMoreRCV.scrollToPosition(page.size() - 1);
                }
            }
        });
    }

    private void scrollToBottom() {
        // max keeps the position at 0 for an empty list instead of -1.
        topLoadMoreRCV.scrollToPosition(Math.max(chatAdapter.getItemCount() - 1, 0));
    }

    private void sendText(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        send(elem);
    }

    private void send(TIMElem elem) {
        // Without an IM id there is no one to send to, so nothing is sent and a toast explains
        // why.
        if (StringUtil.isBlank(toUserImId)) {
            showCustomToast(getString(R.string.chat_no_im));
            return;
        }
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                showCustomToast(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                if (isDestroyed()) {
                    return;
                }
                // The message is added only once the SDK confirms it, so a failed send never
                // appears in the list.
                chatAdapter.addData(sent);
                scrollToBottom();
                // Any successful send hides the greeting tip.
                make_friend_tip_ll.setVisibility(View.GONE);
            }
        });
    }

    private void toggleVoice() {
        // A visible record button means voice mode: switch back to typing and show the keyboard.
        // Otherwise close the emoji panel and the keyboard before showing the record button.
        if (btnVoice.getVisibility() == View.VISIBLE) {
            btnVoice.setVisibility(View.GONE);
            edtContent.setVisibility(View.VISIBLE);
            imgVoice.setImageResource(R.drawable.chat_ic_voice);
            showSoftInput(edtContent);
        } else {
            parentLayout.hideEmojiLayout();
            hideSoftInput();
            edtContent.setVisibility(View.GONE);
            btnVoice.setVisibility(View.VISIBLE);
            imgVoice.setImageResource(R.drawable.chat_ic_keyboard);
        }
        ((TextView) findViewById(R.id.voice_label)).setText(btnVoice.getVisibility() == View.VISIBLE ? "键盘" : "语音");
    }

    private void toggleEmoji() {
        if (parentLayout.isEmojiShow()) {
            parentLayout.hideEmojiLayout();
            showSoftInput(edtContent);
        } else {
            // Leaving voice mode shows the keyboard, so hideSoftInput follows it before the panel
            // opens.
            if (btnVoice.getVisibility() == View.VISIBLE) {
                toggleVoice();
            }
            hideSoftInput();
            parentLayout.showEmojiLayout();
        }
    }

    private void play(TIMMessage message) {
        // soundOf returns null for a message without sound, and such messages are ignored.
        TIMSoundElem sound = ChatMsgAdapter.soundOf(message);
        if (sound == null) {
            return;
        }
        // Releasing first means only one voice message plays at a time.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            // prepare is synchronous; any failure, such as a missing file, is only logged and
            // nothing plays.
            mediaPlayer.setDataSource(sound.getPath());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e("play failed: " + e);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @OnClick({R.id.img_voice, R.id.img_send, R.id.make_friend_tip_ll, R.id.back, R.id.more,
            R.id.img_emoji, R.id.make_friend_tip_close})
    public void onViewClicked(View view) {
        // The last branch is reached by the tip row and by its close button: both hide the tip,
        // and only the row itself sends a greeting.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {
            new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
                @Override
                public void report(SelectModel selectModel) {
                    // The report carries the peer's id plus the chosen reason's position and
                    // detail text.
                    reportPresenter.report(toUserId, selectModel.getPos(), selectModel.getDetail());
                }
            }).show();
        } else if (id == R.id.img_voice) {
            toggleVoice();
        } else if (id == R.id.img_emoji) {
            toggleEmoji();
        } else if (id == R.id.img_send) {
            String content = edtContent.getText().toString().trim();
            // Trimmed, so whitespace-only input counts as empty; the field keeps its text and a
            // toast is shown.
            if (StringUtil.isBlank(content)) {
                showCustomToast(getString(R.string.chat_empty_content));
                return;
            }
            edtContent.setText("");
            sendText(content);
        } else {
            make_friend_tip_ll.setVisibility(View.GONE);
            if (id == R.id.make_friend_tip_ll) {
                sayHelloPresenter.sayHello(toUserId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when the layout's requestBackPressed returns true.
        if (parentLayout.requestBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before the activity goes away, so later messages no longer reach this adapter.
        MyTIMManager.getInstance().setOnNewMessageListener(null);
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void getUserSuccess(UserDetailResponse response) {
        toUserVo = response.getUserVo();
        // The fetched nickname is used only when no name arrived with the Intent.
        if (toUserVo != null && StringUtil.isBlank(toUserName)) {
            toUserName = toUserVo.getNick();
            nick.setText(toUserName);
        }
    }

    @Override
    public void getUserFailed(String message) {
    }

    @Override
    public void sayHelloSuccess(NetWordResult netWordResult) {
        // Once the server accepts the greeting, a fixed greeting text is also sent as a chat
        // message.
        sendText(getString(R.string.chat_greeting));
    }

    @Override
    public void sayHelloFailed(String message) {
        showCustomToast(message);
    }

    @Override
    public void reportSuccess() {
        showCustomToast(getString(R.string.chat_report_success));
    }

    @Override
    public void reportFailed(NetWordResult netWordResult, String message) {
        showCustomToast(message);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String msg) {
        // Presenter messages go straight to a toast.
        showCustomToast(msg);
    }
}
