/*
 * Chat screen with one other user. It reads the partner's id from the launching intent, loads that
 * user and the stored messages between the logged-in user and them from the DAO session, and shows
 * the messages in a RecyclerView. Sending builds a new message record, stores it through
 * VC_ChatManager and appends it to the same list the adapter holds, so the screen updates without
 * reloading. Closing the screen sends a "refresh_message" broadcast.
 */
package com.wb.wbs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.wb.wbs.R;
import com.wb.wbs.adapter.VC_ChatAdapter;
import com.wb.wbs.data.VC_Chat;
import com.wb.wbs.data.VC_ChatDao;
import com.wb.wbs.data.VC_ChatManager;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.data.WB_User;
import com.wb.wbs.data.WB_UserDao;
import com.wb.wbs.databinding.VcActivityChatBinding;
import com.wb.wbs.dialog.VC_ReportDialog;
import com.wb.wbs.utils.WB_RecyclerViewItem;

import java.util.List;

public class VC_ChatActivity extends Activity {

    private VC_ChatAdapter chatAdapter;
    private VcActivityChatBinding chatBinding;
    private List<VC_Chat> chatList;
    /**
     * Stays 0 when the intent has no "toUserId" extra.
     */
    private Long toUserId = 0L;
    private String content = "";
    private WB_User toUser;
    private UserVo mUserVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chatBinding = DataBindingUtil.setContentView(this, R.layout.vc_activity_chat);
        chatBinding.setChatHandler(new ChatHandler());

        chatBinding.edit.setFocusable(true);
        chatBinding.edit.setFocusableInTouchMode(true);
        // Puts the input field in focus as soon as the screen opens.
        chatBinding.edit.requestFocus();

        toUserId = getIntent().getLongExtra("toUserId", 0L);
        // init runs after toUserId is read, because both of its queries filter on it.
        init();
    }

    private void init() {
        mUserVo = AppUtil.getLoginResponse().getUserVo();

        // Expects a stored user with this id: list().get(0) throws when the query finds none, and
        // with several matches the first one is used.
        toUser = WB_DataManager.getINSTANCE().getDaoSession().getWB_UserDao().queryBuilder().where(WB_UserDao.Properties.UserId.eq(toUserId)).list().get(0);
        // Both where clauses apply together, so only records whose userId is the logged-in user
        // and whose toUserId is the partner are loaded.
        chatList = WB_DataManager.getINSTANCE().getDaoSession().getVC_ChatDao().queryBuilder().where(VC_ChatDao.Properties.ToUserId.eq(toUserId)).where(VC_ChatDao.Properties.UserId.eq(mUserVo.getUserId())).list();
        chatBinding.nick.setText(toUser.getNick());

        // The adapter gets the same list object that the send branch later appends to.
        chatAdapter = new VC_ChatAdapter(R.layout.vc_recyclerveiw_chat_item, chatList);
        chatBinding.chatRCV.setAdapter(chatAdapter);
        chatBinding.chatRCV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        chatBinding.chatRCV.addItemDecoration(new WB_RecyclerViewItem(0, 10));
    }

    public class ChatHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.send:
                    // content holds the trimmed text, so input made only of whitespace also
                    // reaches this toast.
                    if (content.equals("")) {
                        Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        VC_Chat chat = new VC_Chat();
                        chat.setChatType(1);
                        chat.setUserId(AppUtil.getLoginResponse().getUserVo().getUserId());
                        chat.setUserHeadPhoto(mUserVo.getFace());
                        chat.setToUserId(toUserId);
                        chat.setToUserNick(toUser.getNick());
                        chat.setToUserHeadPhoto(toUser.getFace());
                        chat.setContent(content);
                        chat.setTime(System.currentTimeMillis());
                        chat.setType(1);
                        chat.setIsSend(true);
                        // The record is stored first and then appended to the list on screen.
                        VC_ChatManager.getINSTANCE().insert(chat);
                        chatList.add(chat);
                        // Example: with 3 messages shown, the new one sits at index 3, so only
                        // that row is inserted and the list scrolls to it.
                        chatAdapter.notifyItemInserted(chatList.size() - 1);
                        chatBinding.chatRCV.scrollToPosition(chatList.size() - 1);
                        chatBinding.edit.setText("");
                    }
                    break;
                case R.id.more:
                    new VC_ReportDialog(VC_ChatActivity.this).show();
                    break;
            }
        }

        public void onAfterTextChanged(Editable content) {
            VC_ChatActivity.this.content = content.toString().trim();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent every time the screen closes, whether or not a message was sent.
        sendBroadcast(new Intent("refresh_message"));

    }
}
