package com.microsoft.clarity.c30;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.me.model.ModifyDetail;
import com.sc.lazada.me.model.ModifyDetailListAdapter;

import java.util.List;

/** The changes of one profile field: its label over one row per change. */
public class c extends Dialog {

    public c(Context context, String title, List<ModifyDetail> list) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(null, Typeface.BOLD);
        content.addView(titleView);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ModifyDetailListAdapter(context, list));
        content.addView(recyclerView);
        setContentView(content);
    }
}
