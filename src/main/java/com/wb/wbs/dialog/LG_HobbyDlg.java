/*
 * A bottom dialog for picking at most three hobbies from a list loaded through
 * GetHobbyListPresenter, with the user's saved hobbies checked in advance. builder() inflates the
 * view, starts the request and sets up the dialog window. getHobbyListSuccess turns each name into
 * a bean whose id is its list index, marks the saved ones, and builds a four-column grid adapter.
 * All selection state lives in hobbyData, which the adapter clicks, the save check and onSave all
 * share. builder() must run before show(), because show() uses the dialog it creates.
 */
package com.wb.wbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.mvp.getHobbyList.GetHobbyListPresenter;
import com.miriria.base_self_innovate.mvp.getHobbyList.GetHobbyListView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.LogUtil;
import com.miriria.base_self_innovate.util.ToastCommon;
import com.wb.wbs.R;
import com.wb.wbs.adapter.LG_HobbyAdapter;
import com.wb.wbs.bean.LG_UserHobbyBean;
import com.wb.wbs.utils.LG_PrashGsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LG_HobbyDlg implements GetHobbyListView {
    private Context context;
    private View view;
    private Dialog dialog;
    private OnClicklistener listener;
    private LG_HobbyAdapter adapter;
    private GetHobbyListPresenter getHobbyListPresenter;

    private RecyclerView rlv;
    private TextView tv_title;
    /**
     * Shared list whose beans' select flags are toggled in place by the adapter and read by the
     * save button.
     */
    private ArrayList<LG_UserHobbyBean> hobbyData=new ArrayList();


    public LG_HobbyDlg(Context context, OnClicklistener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void getHobbyListSuccess(List<String> primordialData) {
        for(int i=0;i<primordialData.size();i++){
            // The id is the index i, so for the list ["a","b"] the ids are 0 and 1. Saved hobbies
            // are matched against these index ids.
            hobbyData.add(new LG_UserHobbyBean(i,primordialData.get(i),false));
        }
        // The adapter is only built once builder() has located both views.
        if (tv_title!=null&&rlv!=null){
            initAdapter(tv_title, rlv,hobbyData);
        }
    }

    @Override
    public void getHobbyListFailed(NetWordResult result, String msg) {
        LogUtil.d(msg);
    }


    public LG_HobbyDlg builder() {
        // 获取Dialog布局
         view = LayoutInflater.from(context).inflate(R.layout.dialog_hobby, null);
         tv_title=view.findViewById(R.id.tv_title);
         rlv = view.findViewById(R.id.rlv);
        getHobbyListPresenter=new GetHobbyListPresenter(this);
        // The request starts before the layout manager and dialog exist, and its result arrives in
        // getHobbyListSuccess or getHobbyListFailed.
        getHobbyListPresenter.getHobbyList(1);

        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
        rlv.setLayoutManager(mLayoutManager);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });

        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size=0;
                for(int i=0;i<hobbyData.size();i++){
                    if (hobbyData.get(i).isSelect()){
                        size++;
                    }
                }
                // With nothing selected a toast is shown and the dialog stays open.
                if (size<=0){
                    ToastCommon.showMyToast(context, "请选择兴趣");
                    return;
                }
                // The whole list is passed on, unselected beans included, so the receiver must
                // filter by isSelect.
                dissmiss();
                listener.onSave(hobbyData);
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Zero decor padding, full width and bottom gravity make the sheet reach both screen
        // edges, with the screen behind dimmed by half.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setDimAmount(0.5f);
        // 获取Dialog窗口参数设置
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);

        return this;
    }

    private void initAdapter(TextView tv_title, RecyclerView rlv, ArrayList<LG_UserHobbyBean> data) {
        // Parses the logged-in user's saved hobbies into beans and marks every fetched entry whose
        // id equals a saved id. This is a nested scan costing list size times saved count.
        ArrayList<LG_UserHobbyBean> userHobbyData= (ArrayList<LG_UserHobbyBean>) LG_PrashGsonUtil.obj2List(AppUtil.getLoginResponse().getUserVo().getHobby(),LG_UserHobbyBean.class);
           for(int i=0;i<data.size();i++){
               for(int j=0;j<userHobbyData.size();j++){
                   if (data.get(i).getId()==userHobbyData.get(j).getId()){
                       data.get(i).setSelect(true);
                   }
               }
           }

        // The title starts with the number of saved hobbies out of the limit of 3.
        tv_title.setText("兴趣("+userHobbyData.size()+"/"+3+")");
        adapter=new LG_HobbyAdapter(data, new LG_HobbyAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The count is taken before the toggle.
                int size=0;
                for(int i=0;i<data.size();i++){
                    if (data.get(i).isSelect()){
                        size++;
                    }
                }
                // At 3 selections, tapping an unselected item is refused with a toast, while
                // tapping a selected one still deselects it.
                if (size==3&&!data.get(position).isSelect()){
                    ToastCommon.showMyToast(context, "最多选择3个");
                    return;
                }

                data.get(position).setSelect(!data.get(position).isSelect());
                // The count was taken before toggling, so one is added or subtracted. For example,
                // with 2 selected, tapping an unselected item shows 3 out of 3.
                tv_title.setText("兴趣("+(data.get(position).isSelect()?size+1:size-1)+"/"+3+")" );
                // Redraws every cell, because only the select flag in the shared list changed.
                adapter.notifyDataSetChanged();
            }
        });

        rlv.setAdapter(adapter);

    }

    public void show() {

        dialog.show();
    }

    public void dissmiss(){
        // The null and isShowing checks let dissmiss be called before builder() or more than once
        // without effect.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }

    }

    /**
     * Receives the full hobby list when save is pressed with at least one item selected.
     */
    public interface OnClicklistener{

        void onSave(ArrayList<LG_UserHobbyBean> hobby);
    }
}
