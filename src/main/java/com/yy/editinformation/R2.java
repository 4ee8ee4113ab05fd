/*
 * Mirrors this module's R.id values as static final int fields with the same names, so code can
 * write R2.id.x where it would write R.id.x. Java requires annotation arguments to be constant
 * expressions; the ButterKnife @BindView and @OnClick annotations in this module name their views
 * through this class.
 */
package com.yy.editinformation;

/** Constant copies of the R ids used in ButterKnife annotations. */
public final class R2 {
  /**
   * Each field takes its value from the R.id entry of the same name, so both always hold the same
   * number. A view referenced through R2 needs a matching line here, and removing an id from the
   * layouts breaks the line that copies it.
   */
  public static final class id {
    /**
     * Entries are alphabetical; names ending in _rl are clickable rows, _ll containers and _rcv
     * lists.
     */
    public static final int age = R.id.age;
    public static final int age_rl = R.id.age_rl;
    public static final int appbar = R.id.appbar;
    public static final int appearance = R.id.appearance;
    public static final int appearance_ll = R.id.appearance_ll;
    public static final int appearance_rl = R.id.appearance_rl;
    public static final int area = R.id.area;
    public static final int area_rl = R.id.area_rl;
    public static final int back = R.id.back;
    public static final int back_img = R.id.back_img;
    public static final int banner = R.id.banner;
    public static final int birth = R.id.birth;
    public static final int birth_rl = R.id.birth_rl;
    public static final int character = R.id.character;
    public static final int character_ll = R.id.character_ll;
    public static final int character_rl = R.id.character_rl;
    public static final int chat_btn = R.id.chat_btn;
    public static final int constellation = R.id.constellation;
    public static final int constellation_rl = R.id.constellation_rl;
    public static final int head_photo = R.id.head_photo;
    public static final int head_rl = R.id.head_rl;
    public static final int height = R.id.height;
    public static final int height_rl = R.id.height_rl;
    public static final int interest = R.id.interest;
    public static final int interest_ll = R.id.interest_ll;
    public static final int interest_rcv = R.id.interest_rcv;
    public static final int interest_rl = R.id.interest_rl;
    public static final int nick = R.id.nick;
    public static final int nick_rl = R.id.nick_rl;
    public static final int personal_label = R.id.personal_label;
    public static final int personal_label_ll = R.id.personal_label_ll;
    public static final int personal_label_rcv = R.id.personal_label_rcv;
    public static final int personal_label_rl = R.id.personal_label_rl;
    public static final int photo_album_rcv = R.id.photo_album_rcv;
    public static final int sex = R.id.sex;
    public static final int sex_age_ll = R.id.sex_age_ll;
    public static final int sex_img = R.id.sex_img;
    public static final int sex_rl = R.id.sex_rl;
    public static final int sport = R.id.sport;
    public static final int sport_rl = R.id.sport_rl;
    public static final int toolbar = R.id.toolbar;
    public static final int weight = R.id.weight;
    public static final int weight_rl = R.id.weight_rl;
    public static final int work = R.id.work;
    public static final int work_rl = R.id.work_rl;
  }
}
