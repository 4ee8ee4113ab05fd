/*
 * Lists the messages of one IM one-to-one conversation. onCreate attaches an empty adapter first
 * and then asks the IM SDK for the conversation's messages. The callback reverses them into a
 * fresh list and shows the empty label when there are none. A blank conversation id skips the
 * request and shows the empty label at once.
 */
package com.wb.wbs.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.util.StringUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.wb.wbs.R;
import com.wb.wbs.adapter.MM_SysMsgAdapter;
import com.wb.wbs.databinding.ActivitySysMsgBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 系统消息: the messages of the IM conversation sys_conversation_id. */
public class MM_SysMsgActivity extends BaseActivity {

    String sysConversationId;

    private ActivitySysMsgBinding binding;
    private MM_SysMsgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sys_msg);
        // inject runs after the binding is set and before sysConversationId is read below.
        ARouter.getInstance().inject(this);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MM_SysMsgAdapter(R.layout.item_sys_msg, new ArrayList<TIMMessage>());
        binding.sysMsgRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.sysMsgRcv.setAdapter(adapter);
        if (StringUtil.isBlank(sysConversationId)) {
            binding.emptyTv.setVisibility(View.VISIBLE);
            return;
        }
        TIMManager.getInstance()
                .getConversation(TIMConversationType.C2C, sysConversationId)
                .getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        // An error only toasts the SDK's description and leaves the list empty.
                        showCustomToast(desc);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        // The list is copied before reversing, so the SDK's own list is left
                        // unmodified.
                        List<TIMMessage> list = new ArrayList<>(messages);
                        Collections.reverse(list); // oldest first
                        adapter.setList(list);
                        binding.emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
