/*
 * Wires ChatActivity's views by resource id: the constructor looks each view up in the source view
 * and assigns it to the activity's fields. It also attaches debounced click listeners to seven
 * views, and every one of them forwards to onViewClicked. Each listener view is held in a field of
 * its own so that unbind can detach it later. unbind clears the activity's fields and these
 * holders, and a second call throws.
 */
package com.yy.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.yy.chat.R;
import com.yy.chat.view.RSoftInputLayout;
import com.yy.chat.view.record.RecordButton;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can remove them. back, more, img_emoji
     * and make_friend_tip_close have no field on the activity.
     */
    private View imgVoiceView;
    private View imgSendView;
    private View makeFriendTipLlView;
    private View backView;
    private View moreView;
    private View imgEmojiView;
    private View makeFriendTipCloseView;

    /**
     * Uses the window's decor view as the source, so an id anywhere in the activity's content
     * resolves.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RSoftInputLayout.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
        target.topLoadMoreRCV = Utils.findRequiredViewAsType(source, R.id.topLoadMoreRCV, "field 'topLoadMoreRCV'", RecyclerView.class);
        // When one view both fills a field and receives a listener, it is looked up once and then
        // cast, so the same instance serves both uses.
        view = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
        target.imgVoice = Utils.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
        imgVoiceView = view;
        // The debouncing listener ignores a click that comes right after an accepted one, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", RecordButton.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_send, "field 'img_send' and method 'onViewClicked'");
        target.img_send = Utils.castView(view, R.id.img_send, "field 'img_send'", ImageView.class);
        imgSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_friend_tip_ll, "field 'make_friend_tip_ll' and method 'onViewClicked'");
        target.make_friend_tip_ll = Utils.castView(view, R.id.make_friend_tip_ll, "field 'make_friend_tip_ll'", LinearLayout.class);
        makeFriendTipLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_emoji, "method 'onViewClicked'");
        imgEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_friend_tip_close, "method 'onViewClicked'");
        makeFriendTipCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A null target means unbind has already run, so calling it twice fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLayout = null;
        target.nick = null;
        target.refreshLayout = null;
        target.topLoadMoreRCV = null;
        target.imgVoice = null;
        target.btnVoice = null;
        target.edtContent = null;
        target.img_send = null;
        target.make_friend_tip_ll = null;

        // Each anonymous listener captures target, so removing them stops these views from keeping
        // the activity reachable.
        imgVoiceView.setOnClickListener(null);
        imgVoiceView = null;
        imgSendView.setOnClickListener(null);
        imgSendView = null;
        makeFriendTipLlView.setOnClickListener(null);
        makeFriendTipLlView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        imgEmojiView.setOnClickListener(null);
        imgEmojiView = null;
        makeFriendTipCloseView.setOnClickListener(null);
        makeFriendTipCloseView = null;
    }
}
