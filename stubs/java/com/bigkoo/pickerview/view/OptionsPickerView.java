// Stand-in for Android-PickerView: a single-choice list dialog; OK gives the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String label;
    /** cancel, submit, divider and text colours, then the text size in sp; 0 keeps the default. */
    private final int[] style;
    private final List<String> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String label, int[] style) {
        this.context = context;
        this.listener = listener;
        this.label = label;
        this.style = style;
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        for (T item : optionsItems) {
            // The label is appended to each item's text here, while the library draws it once
            // beside the centre row.
            items.add(item + label);
        }
    }

    public void show() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (style[3] != 0) {
                    view.setTextColor(style[3]);
                }
                if (style[4] > 0) {
                    view.setTextSize(style[4]);
                }
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(adapter, selected, (d, which) -> selected = which)
                .setPositiveButton("确定", (d, which) -> {
                    if (!items.isEmpty()) {
                        listener.onOptionsSelect(selected, 0, 0, null);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        if (style[2] != 0) {
            dialog.getListView().setDivider(new ColorDrawable(style[2]));
            dialog.getListView().setDividerHeight(1);
        }
        colorButtons(dialog, style[0], style[1]);
    }

    static void colorButtons(AlertDialog dialog, int cancelColor, int submitColor) {
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
    }
}
