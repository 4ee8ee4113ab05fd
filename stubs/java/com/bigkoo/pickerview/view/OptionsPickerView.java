// Stand-in for Android-PickerView: a single-choice list dialog; OK gives the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String label;
    private final int cancelColor;
    private final int submitColor;
    private final int dividerColor;
    private final int textColor;
    private final int textSize;
    private final List<String> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String label, int cancelColor,
                             int submitColor, int dividerColor, int textColor, int textSize) {
        this.context = context;
        this.listener = listener;
        this.label = label;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.dividerColor = dividerColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        for (T item : optionsItems) {
            items.add(item + label);
        }
        selected = 0;
    }

    public void show() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (textColor != 0) {
                    view.setTextColor(textColor);
                }
                if (textSize > 0) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(adapter, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = which;
                    }
                })
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        ListView list = dialog.getListView();
        if (dividerColor != 0 && list != null) {
            list.setDivider(new ColorDrawable(dividerColor));
            list.setDividerHeight(1);
        }
        final View submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final AlertDialog shown = dialog;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                if (listener != null && !items.isEmpty()) {
                    listener.onOptionsSelect(selected, 0, 0, v);
                }
            }
        });
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
