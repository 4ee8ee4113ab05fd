/*
 * Binds WB_SquareInfoActivity's annotated views and click handlers through ButterKnife. The
 * constructor looks up the refresh layout, comment list, comment box and send button in the source
 * view, failing if any required id is missing. It routes back and more clicks through debouncing
 * listeners to onViewClick. unbind may run only once: it clears the target's view fields and
 * removes both click listeners, and a second call throws IllegalStateException.
 */
package com.wb.wbs.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wb.wbs.R;

public class WB_SquareInfoActivity_ViewBinding implements Unbinder {
  private WB_SquareInfoActivity target;

  private View backView;

  private View moreView;

  public WB_SquareInfoActivity_ViewBinding(WB_SquareInfoActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WB_SquareInfoActivity_ViewBinding(final WB_SquareInfoActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.rcv_comment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcv_comment'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    target.send_comment_iv = Utils.findRequiredViewAsType(source, R.id.send_comment_iv, "field 'send_comment_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WB_SquareInfoActivity target = this.target;
    // The target field doubles as the bound flag; nulling it first makes any repeated unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcv_comment = null;
    target.commentEt = null;
    target.send_comment_iv = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
