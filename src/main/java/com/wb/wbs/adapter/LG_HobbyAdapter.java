/*
 * Shows hobby chips in a RecyclerView, taking the background of each chip from the bean's select
 * flag. Taps are passed to the caller's listener as positions. The caller is expected to update
 * the beans and refresh the adapter, because the list is shared and never changed here.
 */
package com.wb.wbs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbs.R;
import com.wb.wbs.bean.LG_UserHobbyBean;

import java.util.List;

/** Hobby chips; a tap hands the chip's position to the listener. */
public class LG_HobbyAdapter extends RecyclerView.Adapter<LG_HobbyAdapter.ViewHolder> {
    private final List<LG_UserHobbyBean> data;
    private final OnClickListener listener;

    public LG_HobbyAdapter(List<LG_UserHobbyBean> data, OnClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lg_hobby, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LG_UserHobbyBean bean = data.get(position);
        holder.tvHobby.setText(bean.getText());
        // Selection is reflected only when a row is bound, so toggling a bean needs a notify on
        // the adapter to show it.
        holder.tvHobby.setBackgroundResource(bean.isSelect() ? R.drawable.select_bg : R.drawable.unselect_bg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the tap happens rather than the bound one, so moved rows
                // report their current index; it can be RecyclerView.NO_POSITION if the row is
                // already being removed.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvHobby;

        ViewHolder(View itemView) {
            super(itemView);
            tvHobby = itemView.findViewById(R.id.tv_hobby);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
