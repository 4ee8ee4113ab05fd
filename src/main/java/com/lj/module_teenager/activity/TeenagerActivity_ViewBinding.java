/*
 * Connects a TeenagerActivity to its inflated views. The constructor finds fifteen views by id and
 * casts them into the activity's fields. It also attaches debouncing click listeners to twelve
 * views, and every one of them forwards to the activity's single onClick method. The back and
 * tv_confirm views get only a listener and no activity field. The binder keeps its own reference
 * to each clickable view so that unbind can detach those listeners later. unbind may run once per
 * binder: it clears the activity's fields, drops the listeners, and throws if called again.
 */
package com.lj.module_teenager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lj.module_teenager.R;

public class TeenagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks. unbind sets it to null, and that null value
   * is how a repeated unbind is detected.
   */
  private TeenagerActivity target;

  /**
   * Raw view references for each clickable view, held only so unbind can remove their listeners.
   * The back and tv_confirm views are reachable only through backView and tvConfirmView.
   */
  private View tvPass1_1View;

  private View tvPass1_2View;

  private View tvPass1_3View;

  private View tvPass1_4View;

  private View tvPass2_1View;

  private View tvPass2_2View;

  private View tvPass2_3View;

  private View tvPass2_4View;

  private View tvNextView;

  private View tvDoneView;

  private View backView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs. Otherwise the required lookups below find nothing and throw.
   */
  public TeenagerActivity_ViewBinding(TeenagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another type makes the library throw,
   * and the quoted description string is what appears in that error. All fields are filled before
   * the constructor returns, so the activity can use them as soon as binding finishes.
   */
  public TeenagerActivity_ViewBinding(final TeenagerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped, then cast for the activity field,
    // then kept in the matching member and given a listener.
    View view;
    target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
    target.ll_pass1 = Utils.findRequiredViewAsType(source, R.id.ll_pass1, "field 'll_pass1'", LinearLayout.class);
    target.ll_pass2 = Utils.findRequiredViewAsType(source, R.id.ll_pass2, "field 'll_pass2'", LinearLayout.class);
    target.edt_pass1 = Utils.findRequiredViewAsType(source, R.id.edt_pass1, "field 'edt_pass1'", EditText.class);
    target.edt_pass2 = Utils.findRequiredViewAsType(source, R.id.edt_pass2, "field 'edt_pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pass1_1, "field 'tv_pass1_1' and method 'onClick'");
    target.tv_pass1_1 = Utils.castView(view, R.id.tv_pass1_1, "field 'tv_pass1_1'", TextView.class);
    tvPass1_1View = view;
    // All twelve listeners call the same onClick with the clicked view, so the activity must tell
    // the buttons apart by the view's id. The debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass1_2, "field 'tv_pass1_2' and method 'onClick'");
    target.tv_pass1_2 = Utils.castView(view, R.id.tv_pass1_2, "field 'tv_pass1_2'", TextView.class);
    tvPass1_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass1_3, "field 'tv_pass1_3' and method 'onClick'");
    target.tv_pass1_3 = Utils.castView(view, R.id.tv_pass1_3, "field 'tv_pass1_3'", TextView.class);
    tvPass1_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass1_4, "field 'tv_pass1_4' and method 'onClick'");
    target.tv_pass1_4 = Utils.castView(view, R.id.tv_pass1_4, "field 'tv_pass1_4'", TextView.class);
    tvPass1_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass2_1, "field 'tv_pass2_1' and method 'onClick'");
    target.tv_pass2_1 = Utils.castView(view, R.id.tv_pass2_1, "field 'tv_pass2_1'", TextView.class);
    tvPass2_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass2_2, "field 'tv_pass2_2' and method 'onClick'");
    target.tv_pass2_2 = Utils.castView(view, R.id.tv_pass2_2, "field 'tv_pass2_2'", TextView.class);
    tvPass2_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass2_3, "field 'tv_pass2_3' and method 'onClick'");
    target.tv_pass2_3 = Utils.castView(view, R.id.tv_pass2_3, "field 'tv_pass2_3'", TextView.class);
    tvPass2_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass2_4, "field 'tv_pass2_4' and method 'onClick'");
    target.tv_pass2_4 = Utils.castView(view, R.id.tv_pass2_4, "field 'tv_pass2_4'", TextView.class);
    tvPass2_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'onClick'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click. The activity has no field for this view, so its description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call hits the null check and throws instead of
   * nulling the fields twice. It then nulls the fifteen activity fields and removes each listener,
   * because the anonymous listeners capture target and would otherwise keep a path from the views
   * back into the activity.
   */
  @Override
  public void unbind() {
    TeenagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_explain = null;
    target.ll_pass1 = null;
    target.ll_pass2 = null;
    target.edt_pass1 = null;
    target.edt_pass2 = null;
    target.tv_pass1_1 = null;
    target.tv_pass1_2 = null;
    target.tv_pass1_3 = null;
    target.tv_pass1_4 = null;
    target.tv_pass2_1 = null;
    target.tv_pass2_2 = null;
    target.tv_pass2_3 = null;
    target.tv_pass2_4 = null;
    target.tv_next = null;
    target.tv_done = null;

    // Listener removal needs every view member to be non-null. This holds because the constructor
    // either sets all twelve or throws, in which case no binder exists.
    tvPass1_1View.setOnClickListener(null);
    tvPass1_1View = null;
    tvPass1_2View.setOnClickListener(null);
    tvPass1_2View = null;
    tvPass1_3View.setOnClickListener(null);
    tvPass1_3View = null;
    tvPass1_4View.setOnClickListener(null);
    tvPass1_4View = null;
    tvPass2_1View.setOnClickListener(null);
    tvPass2_1View = null;
    tvPass2_2View.setOnClickListener(null);
    tvPass2_2View = null;
    tvPass2_3View.setOnClickListener(null);
    tvPass2_3View = null;
    tvPass2_4View.setOnClickListener(null);
    tvPass2_4View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
