/*
 * Wires the edit-information activity's views into its fields and sends clicks from fifteen row
 * containers and the back button to one onViewClicked method. The constructor looks up each id
 * under a root view through ButterKnife's required lookups, which fail at once if a view is
 * missing or has the wrong type. It then puts a debouncing listener on each clickable view. The
 * click targets are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind may run only once; it clears both the activity's view fields and these stored
 * references.
 */
package com.yy.editinformation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.editinformation.R;

public class GG_EditInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private GG_EditInformationActivity target;

  /**
   * Back button view, kept only so unbind can remove its click listener; the activity has no field
   * for it.
   */
  private View backView;

  /**
   * This and each following RlView field hold a tappable row container whose listener forwards to
   * the same handler, so that handler must tell rows apart by view id.
   */
  private View headRlView;

  private View nickRlView;

  private View sexRlView;

  private View ageRlView;

  private View birthRlView;

  private View constellationRlView;

  private View heightRlView;

  private View weightRlView;

  private View areaRlView;

  private View workRlView;

  private View appearanceRlView;

  private View characterRlView;

  private View interestRlView;

  private View personalLabelRlView;

  private View sportRlView;

  /**
   * Searches from the window's decor view, so this must run after the activity has set its content
   * view; before that, the required lookups find nothing and throw.
   */
  public GG_EditInformationActivity_ViewBinding(GG_EditInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; target is final because the anonymous listeners below
   * capture it.
   */
  public GG_EditInformationActivity_ViewBinding(final GG_EditInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Display fields are assigned first. Each findRequiredViewAsType throws an
    // IllegalStateException naming the field when the id is absent or the view has another type. A
    // layout change that drops or retypes one of these views therefore breaks binding at startup,
    // not at first use.
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.photoAlbumRcv = Utils.findRequiredViewAsType(source, R.id.photo_album_rcv, "field 'photoAlbumRcv'", RecyclerView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
    target.appearance = Utils.findRequiredViewAsType(source, R.id.appearance, "field 'appearance'", TextView.class);
    target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
    target.interest = Utils.findRequiredViewAsType(source, R.id.interest, "field 'interest'", TextView.class);
    target.personalLabel = Utils.findRequiredViewAsType(source, R.id.personal_label, "field 'personalLabel'", TextView.class);
    target.sport = Utils.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
    // The back view is bound only for clicks and is not stored on the activity; the description
    // string names the handler, so a missing id reports which method lost its view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread runs a reset that it
    // posts. Near-simultaneous taps on bound views therefore do not both reach the handler. The
    // clicked view is passed through so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every row follows the same three steps: look it up, keep it in a field for unbind, and
    // attach a forwarding listener. Adding a clickable row needs all three, plus the matching
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.head_rl, "method 'onViewClicked'");
    headRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_rl, "method 'onViewClicked'");
    nickRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_rl, "method 'onViewClicked'");
    sexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_rl, "method 'onViewClicked'");
    ageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_rl, "method 'onViewClicked'");
    birthRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constellation_rl, "method 'onViewClicked'");
    constellationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_rl, "method 'onViewClicked'");
    heightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_rl, "method 'onViewClicked'");
    weightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_rl, "method 'onViewClicked'");
    areaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_rl, "method 'onViewClicked'");
    workRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appearance_rl, "method 'onViewClicked'");
    appearanceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.character_rl, "method 'onViewClicked'");
    characterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interest_rl, "method 'onViewClicked'");
    interestRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_label_rl, "method 'onViewClicked'");
    personalLabelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_rl, "method 'onViewClicked'");
    sportRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still clear the
    // activity's fields.
    GG_EditInformationActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy; any activity
    // code that reads them afterward sees null.
    target.headPhoto = null;
    target.nick = null;
    target.photoAlbumRcv = null;
    target.sex = null;
    target.age = null;
    target.birth = null;
    target.constellation = null;
    target.height = null;
    target.weight = null;
    target.area = null;
    target.work = null;
    target.appearance = null;
    target.character = null;
    target.interest = null;
    target.personalLabel = null;
    target.sport = null;

    // Removing each listener cuts the path from the view back to the activity through the captured
    // target; the fields are then nulled so this binder holds no views either.
    backView.setOnClickListener(null);
    backView = null;
    headRlView.setOnClickListener(null);
    headRlView = null;
    nickRlView.setOnClickListener(null);
    nickRlView = null;
    sexRlView.setOnClickListener(null);
    sexRlView = null;
    ageRlView.setOnClickListener(null);
    ageRlView = null;
    birthRlView.setOnClickListener(null);
    birthRlView = null;
    constellationRlView.setOnClickListener(null);
    constellationRlView = null;
    heightRlView.setOnClickListener(null);
    heightRlView = null;
    weightRlView.setOnClickListener(null);
    weightRlView = null;
    areaRlView.setOnClickListener(null);
    areaRlView = null;
    workRlView.setOnClickListener(null);
    workRlView = null;
    appearanceRlView.setOnClickListener(null);
    appearanceRlView = null;
    characterRlView.setOnClickListener(null);
    characterRlView = null;
    interestRlView.setOnClickListener(null);
    interestRlView = null;
    personalLabelRlView.setOnClickListener(null);
    personalLabelRlView = null;
    sportRlView.setOnClickListener(null);
    sportRlView = null;
  }
}
