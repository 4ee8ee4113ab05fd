/*
 * A FrameLayout that inflates say_hello into itself and uses ButterKnife to fill its two public
 * TextViews, so code holding the view can reach them directly.
 */
package com.wb.wbs.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wb.wbs.R;

public class SayHelloDialog extends FrameLayout {
    @BindView(R.id.dismissTv)
    public TextView dismissTv;
    @BindView(R.id.sendTv)
    public TextView sendTv;

    public SayHelloDialog(@NonNull Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout as a child, so the ButterKnife
        // lookups run inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.say_hello, this);
        ButterKnife.bind(this, view);

    }
}
