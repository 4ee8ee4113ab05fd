package com.wb.wbs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbs.R;
import com.wb.wbs.bean.LG_UserHobbyBean;

import java.util.List;

/**
 * Hobby chips of the hobby picker; a tap is handed to the listener with the chip's position.
 */
public class LG_HobbyAdapter extends RecyclerView.Adapter<LG_HobbyAdapter.ViewHolder> {
    private final List<LG_UserHobbyBean> data;
    private final OnClickListener listener;

    public LG_HobbyAdapter(List<LG_UserHobbyBean> data, OnClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lg_hobby, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LG_UserHobbyBean bean = data.get(position);
        holder.tvHobby.setText(bean.getText());
        holder.tvHobby.setSelected(bean.isSelect());
        holder.tvHobby.setBackgroundResource(bean.isSelect() ? R.drawable.app6_hobby_select : R.drawable.app6_hobby_unselect);
        holder.tvHobby.setTextColor(holder.itemView.getResources().getColor(bean.isSelect() ? R.color.app6_white : R.color.app6_text_dark));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && listener != null) {
                    listener.onClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvHobby;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHobby = itemView.findViewById(R.id.tv_hobby);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
