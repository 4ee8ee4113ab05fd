/*
 * Shows another user's profile for viewing: a photo banner, basic attributes, a horizontal label
 * list and a chat button. onCreate binds the views and reads a serialized UserVo and an isChat
 * flag from the launching intent. init then hides or shows the chat button, fills the views from
 * the UserVo, and adds a listener that restyles the toolbar as the app bar collapses. The userVo
 * field is shared by the display code and the chat click handler. When it is absent, the screen
 * keeps its layout defaults and the chat button only shows a toast.
 */
package com.yy.editinformation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.GsonUtil;
import com.miriria.base_self_innovate.util.LogUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.yy.editinformation.R;
import com.yy.editinformation.R2;
import com.yy.editinformation.adapter.InterestAdapter;
import com.yy.editinformation.adapter.LabelAdapter;
import com.yy.editinformation.utils.GG_TimeUtil;
import com.yy.editinformation.utils.GlideImageLoader;
import com.yy.editinformation.utils.WB_RecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他人的个人信息界面
 */
public class GG_OtherPersonInformationActivity extends BaseActivity {

    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.appbar)
    AppBarLayout appbar;
    @BindView(R2.id.back_img)
    ImageView backImg;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.nick)
    TextView nick;
    @BindView(R2.id.sex_img)
    ImageView sexImg;
    @BindView(R2.id.age)
    TextView age;
    @BindView(R2.id.birth)
    TextView birth;
    @BindView(R2.id.constellation)
    TextView constellation;
    @BindView(R2.id.height)
    TextView height;
    @BindView(R2.id.weight)
    TextView weight;
    @BindView(R2.id.area)
    TextView area;
    @BindView(R2.id.work)
    TextView work;
    @BindView(R2.id.appearance)
    TextView appearance;
    @BindView(R2.id.character)
    TextView character;
    @BindView(R2.id.interest_rcv)
    RecyclerView interest_rcv;
    @BindView(R2.id.personal_label_rcv)
    RecyclerView personal_label_rcv;
    @BindView(R2.id.sport)
    TextView sport;
    @BindView(R2.id.sex_age_ll)
    LinearLayout sexAgeLl;
    @BindView(R2.id.appearance_ll)
    LinearLayout appearance_ll;
    @BindView(R2.id.character_ll)
    LinearLayout character_ll;
    @BindView(R2.id.interest_ll)
    LinearLayout interest_ll;
    @BindView(R2.id.personal_label_ll)
    LinearLayout personal_label_ll;
    @BindView(R2.id.chat_btn)
    LinearLayout chat_btn;

    private LabelAdapter labelAdapter;
    private InterestAdapter interestAdapter;

    /**
     * Profile being shown; null when the intent carried no extras or no "userVo" entry.
     */
    UserVo userVo;

    //是否是聊天页面进入的
    boolean isChat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up every bound id in the
        // inflated layout.
        setContentView(R.layout.activity_other_person_information);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The guard only covers a missing extras bundle; a bundle without the key also leaves
        // userVo null, which the later methods check for.
        if(getIntent().getExtras() != null)
            userVo= (UserVo) getIntent().getExtras().getSerializable("userVo") ;
        LogUtil.d("personInfoMation  userVo :"+ GsonUtil.GsonToString(userVo));
        // Defaults to false, so callers that omit the flag get a visible chat button.
        isChat = getIntent().getBooleanExtra("isChat",false);
        fullScreen();
        init();
    }

    private void init(){
        // When the screen is entered from chat, the chat button is hidden; in every other case it
        // is shown.
        if(isChat){
            chat_btn.setVisibility(View.GONE);
        }else{
            chat_btn.setVisibility(View.VISIBLE);
        }
        initUserData();
        appBarListener();
    }

    /***
     * 初始化用户数据
     */
    private void initUserData(){
        // Without a user nothing is filled and the label list is never set up, since initLabelRCV
        // is called only from here.
        if(userVo == null) return;
        // The banner starts only when a photo list exists. An empty list falls back to a one-item
        // list holding the face image, so zero photos give one slide showing the face.
        if(userVo.getPhotoList() != null){
            List<String> imgList  = new ArrayList<>();
            imgList.add(userVo.getFace());
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(userVo.getPhotoList().size() != 0 ? userVo.getPhotoList():imgList);
            // Three seconds per slide, with auto play on.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.start();
            // The cast assumes the banner's indicator container sits in a RelativeLayout; any
            // other parent makes it fail. The bottom margin of 34 is in pixels, because setMargins
            // takes raw pixels.
            LinearLayout circleIndicator = banner.findViewById(R.id.circleIndicator);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleIndicator.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 34);
            circleIndicator.setLayoutParams(layoutParams);
        }

        nick.setText(userVo.getNick());
        // A sex value of 1 selects the boy icon and background; any other value selects the girl
        // ones.
        sexImg.setImageResource(userVo.getSex() == 1 ? R.drawable.sex_boy : R.drawable.sex_girl);
        sexAgeLl.setBackgroundResource(userVo.getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);
        // String concatenation turns the age into text, so setText shows it as text and does not
        // look it up as a resource id.
        age.setText(userVo.getAge() + "");
        // Each string resource is a format template: it is filled with the value and then parsed
        // as HTML, so markup in it is rendered. Birth shows month and day only, while the
        // constellation is derived from the full year-month-day form.
        birth.setText(Html.fromHtml(getResources().getString(R.string.person_birth, GG_TimeUtil.formatDateTime(userVo.getBirth(),"MM月dd日"))));
        constellation.setText(Html.fromHtml(getResources().getString(R.string.person_constellation, GG_TimeUtil.date2Constellation(GG_TimeUtil.formatDateTime(userVo.getBirth(),"yyyy-MM-dd")))));
        height.setText(Html.fromHtml(getResources().getString(R.string.person_height, userVo.getHeight())));
        weight.setText(Html.fromHtml(getResources().getString(R.string.person_weight, userVo.getWeight())));
        area.setText(Html.fromHtml(getResources().getString(R.string.person_area, userVo.getPro() + userVo.getCity())));
        work.setText(Html.fromHtml(getResources().getString(R.string.person_work, userVo.getOccupation())));
        sport.setText(userVo.getMotion());
        initLabelRCV();
    }

    private void initLabelRCV() {
        // The user's label list goes straight to the adapter and is shown in a horizontal list
        // with an item decoration; this runs once per onCreate, so the decoration is added only
        // once.
        labelAdapter = new LabelAdapter(R.layout.rcv_label_item, userVo.getLabelList());
        personal_label_rcv.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        personal_label_rcv.setAdapter(labelAdapter);
        personal_label_rcv.addItemDecoration(new WB_RecyclerViewItem(8, 0));
    }

    private void initInterestRCV() {
    }

    private void appBarListener(){
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and reaches minus the total
                // scroll range when fully collapsed. With a range of 600, an offset of -600
                // switches to the dark back icon and an opaque white toolbar. An offset of -300 or
                // 0 keeps the white icon over a fully transparent toolbar (alpha 00).
                if (verticalOffset == 0) {
                    backImg.setImageResource(R.drawable.back_white);
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                } else if(Math.abs(verticalOffset) >= appbar.getTotalScrollRange()){
                    backImg.setImageResource(R.drawable.gg_back);
                    toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }else{
                    backImg.setImageResource(R.drawable.back_white);
                    toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                }
            }
        });
    }

    @OnClick({R2.id.back,R2.id.chat_btn})
    public void onViewClicked(View view) {
        // Both buttons share this handler; the back click comes from the back id, not from
        // back_img.
        if(view.getId() == R.id.back){
            finish();
        }else if(view.getId() == R.id.chat_btn){
            //进入对话界面
            if(userVo != null){
                LogUtil.d("userVo:"+GsonUtil.GsonToString(userVo));
                // Opens the chat route with the user's id, nick and IM id as extras.
                ARouter.getInstance().build(Constant.AROUTER_CHAT)
                        .withLong("toUserId",userVo.getUserId())
                        .withString("toUserName",userVo.getNick())
                        .withString("toUserImId",userVo.getImId())
                        .navigation();
            }else{
                showCustomToast("无用户信息无法跳转聊天");
            }
        }
    }
}
