/*
 * Lists chat conversations read from the local chat table, one entry per nickname, and opens the
 * chat screen for a tapped conversation. init loads rows, groups them with getMessageListGroup and
 * sorts the groups into adapterMsgList. A "refresh_message" broadcast repeats these steps over
 * every stored row and notifies the existing adapter. The receiver is registered on the top-level
 * activity while the view exists.
 */
package com.wb.wbs.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wb.wbs.R;
import com.wb.wbs.activity.VC_ChatActivity;
import com.wb.wbs.adapter.VC_MsgAdapter;
import com.wb.wbs.data.VC_Chat;
import com.wb.wbs.data.VC_ChatDao;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.databinding.WbFragmentThBinding;
import com.wb.wbs.utils.WB_RecyclerViewItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WB_ThFragment extends Fragment {

    private WbFragmentThBinding thBinding;
    private Activity activity;
    private VC_MsgAdapter messageAdapter;
    private Map<String, List<VC_Chat>> messageMap;
    /**
     * Handed to the adapter in init and refilled in place by both init and the receiver; it is
     * never reassigned.
     */
    private ArrayList<List<VC_Chat>> adapterMsgList = new ArrayList<>();
    private List<VC_Chat> AllChatData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        thBinding = DataBindingUtil.inflate(inflater, R.layout.wb_fragment_th, container, false);
        activity = getActivity();
        while (Objects.requireNonNull(activity).getParent() != null) {
            activity = activity.getParent();
        }
        // Registered on the top-level activity. onDestroyView must unregister from this same
        // activity.
        activity.registerReceiver(broadcastReceiver, new IntentFilter("refresh_message"));
        // Receiver callbacks run on the main thread, so none can arrive before init, called here,
        // sets AllChatData and messageMap.
        init();
        return thBinding.getRoot();
    }

    private void init() {
        // Loads the newest 100 rows, then puts them in ascending id order.
        AllChatData = WB_DataManager.getINSTANCE()
                .getDaoSession()
                .getVC_ChatDao()
                .queryBuilder()
                .offset(0)
                .limit(100)
                .orderDesc(VC_ChatDao.Properties.Id)
                .list();
        Collections.reverse(AllChatData);
        // An empty result shows the noMsg view and hides the list; otherwise the reverse.
        thBinding.msgRCV.setVisibility(AllChatData.size() == 0 ? View.GONE : View.VISIBLE);
        thBinding.noMsg.setVisibility(AllChatData.size() == 0 ? View.VISIBLE : View.GONE);
        messageMap = getMessageListGroup(AllChatData);
        // A recreated view runs init again over the same list.
        adapterMsgList.clear();
        for (Map.Entry<String, List<VC_Chat>> entry : Objects.requireNonNull(messageMap).entrySet()) {
            adapterMsgList.add(entry.getValue());
        }
        // After the reverse above, each group keeps its rows in ascending id order, so get(0) is
        // its oldest loaded row. Sorting on that id and then reversing puts the group with the
        // highest such id first. Example: ids 1(A), 2(B), 3(A) give A=[1,3] and B=[2], then [A,B],
        // then [B,A].
        Collections.sort(adapterMsgList, new Comparator<List<VC_Chat>>() {
            @Override
            public int compare(List<VC_Chat> o1, List<VC_Chat> o2) {
                return o1.get(0).getId().compareTo(o2.get(0).getId());
            }
        });
        Collections.reverse(adapterMsgList);
        messageAdapter = new VC_MsgAdapter(R.layout.vc_recyclerview_msg_item, adapterMsgList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        thBinding.msgRCV.setLayoutManager(linearLayoutManager);
        thBinding.msgRCV.setAdapter(messageAdapter);
        thBinding.msgRCV.addItemDecoration(new WB_RecyclerViewItem(0, 25));
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), VC_ChatActivity.class);
                // Groups are keyed by nickname, so the id sent is the toUserId of the group's
                // first row.
                intent.putExtra("toUserId", adapterMsgList.get(position).get(0).getToUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Buckets rows by getToUserNick in one pass, appending to each bucket in input order, so rows
     * sharing a nickname share a list even if their user ids differ. HashMap iteration order is
     * unspecified, which is why callers sort the groups afterwards. An empty input gives an empty
     * map.
     */
    private static Map<String, List<VC_Chat>> getMessageListGroup(List<VC_Chat> list) {
        Map<String, List<VC_Chat>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            VC_Chat chat = list.get(i);
            if (!map.containsKey(chat.getToUserNick())) {
                List<VC_Chat> datainfos = new ArrayList<>();
                datainfos.add(chat);
                map.put(chat.getToUserNick(), datainfos);
            } else {
                List<VC_Chat> parLst = map.get(chat.getToUserNick());
                parLst.add(chat);
            }
        }
        return map;
    }

    /**
     * Created with the fragment, so it exists by the time onCreateView registers it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "refresh_message")) {
                AllChatData.clear();
                messageMap.clear();
                adapterMsgList.clear();
                // This query has no limit, offset or order, so every stored row is loaded in
                // whatever order the DAO returns, and each group's first row follows that order.
                AllChatData.addAll(WB_DataManager.getINSTANCE().getDaoSession().getVC_ChatDao().queryBuilder().list());
                thBinding.msgRCV.setVisibility(AllChatData.size() == 0 ? View.GONE : View.VISIBLE);
                thBinding.noMsg.setVisibility(AllChatData.size() == 0 ? View.VISIBLE : View.GONE);
                messageMap = getMessageListGroup(AllChatData);
                for (Map.Entry<String, List<VC_Chat>> entry : Objects.requireNonNull(messageMap).entrySet()) {
                    adapterMsgList.add(entry.getValue());
                }
                Collections.sort(adapterMsgList, new Comparator<List<VC_Chat>>() {
                    @Override
                    public int compare(List<VC_Chat> o1, List<VC_Chat> o2) {
                        return o1.get(0).getId().compareTo(o2.get(0).getId());
                    }
                });
                Collections.reverse(adapterMsgList);
                // The adapter was built over adapterMsgList, which was refilled in place, so a
                // data-set notification is enough to redraw it.
                messageAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(broadcastReceiver);
    }
}
