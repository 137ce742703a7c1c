/*
 * Full-screen action sheet dialog that lists the option strings from a fastjson config and reports
 * the tapped one through a script callback. The constructor stores the config and callbacks;
 * onCreate reads options, title, cancelButtonIndex and destructiveButtonIndex, fills itemList and
 * itemButtonTypes, then builds a RecyclerView whose ActionSheetAdapter copies itemList. Tapping a
 * row dismisses the dialog and sends either a destructive result or a button result carrying the
 * option's original index, looked up by the row's text. Cancelling the dialog sends a cancel
 * result through the same callback.
 */
package com.taobao.qianniu.qap.bridge.we.component;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.lazada.R;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionSheetPickerDialog extends AppCompatDialog implements
        View.OnClickListener,
        DialogInterface.OnCancelListener {

    public String hint = null;
    public List<String> itemList = new ArrayList<String>();
    public String title = null;

    /**
     * Maps each listed option's text to "destructive" or to its original index in options as a
     * string. Rows are looked up by text, so two options with the same text share one entry
     * holding the later index.
     */
    public Map<String,String> itemButtonTypes = new HashMap<String,String>();

    public JSONObject config;
    public JSCallback callback;
    public JSCallback cancelCallback;

    public ActionSheetPickerDialog(Context context, JSONObject param, JSCallback callback, JSCallback cancelCallback) {
        super(context);
        this.config = param;
        this.callback = callback;
        this.cancelCallback = cancelCallback;
        // Window features must be requested before content is added, and setContentView only runs
        // later, in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Registered as the cancel listener in onCreate, so a cancel sends a map with type "cancel"
     * through callback; a row tap closes the dialog with dismiss() and does not reach here.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        //点击非有效区域引起的取消行为回调
        Map<String,Object> result = new HashMap<String, Object>(1);
        result.put("type","cancel");
        if(callback!=null) {
            callback.invoke(result);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Stretches the window to fill the screen in both directions once super.onCreate has set
        // it up.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        JSONArray jsons=this.config.getJSONArray("options");
        this.title=this.config.getString("title");
        // Both indices are positions in options. With options ["Edit", "Delete", "Cancel"],
        // cancelButtonIndex 2 and destructiveButtonIndex 1, the list shows Edit and Delete, mapped
        // to "0" and "destructive".
        int cancelButtonIndex=this.config.getIntValue("cancelButtonIndex");
        int destructiveButtonIndex=this.config.getIntValue("destructiveButtonIndex");

        String value="";
        // options is required: without it jsons is null and size() throws.
        int size = jsons.size();
        for(int i=0;i<size;i++){
            //取消按钮不加入列表
            if(cancelButtonIndex==i){
                continue;
            }

            value=jsons.getString(i);
            itemList.add(value);

            if(destructiveButtonIndex==i){
                itemButtonTypes.put(value,"destructive");
            }else{
                // Skipped indices are not renumbered, so buttonIndex keeps the position in
                // options: with options ["Cancel", "Edit"] and cancelButtonIndex 0, Edit is the
                // only row and reports "1".
                itemButtonTypes.put(value,String.valueOf(i));
            }

        }
        //监听区域点击动作回调
        this.setOnCancelListener(this);

        setContentView(R.layout.qap_widget_action_sheet_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        TextView textTitle = findViewById(R.id.title);
        // A null or empty title hides the title view.
        if (title == null || title.length() == 0) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setText(title);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter copies itemList when it is constructed, so the list must be filled before
        // this line; later changes to itemList do not reach the rows.
        recyclerView.setAdapter(new ActionSheetAdapter(getContext()));
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent not to intercept touches so that scrolls stay with the list;
                // returning false leaves the event to RecyclerView's own handling.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public class ActionSheetAdapter extends RecyclerView.Adapter<ActionSheetAdapter.ItemViewHolder> {
        public final LayoutInflater inflater;
        public String[] itemArray;

        public ActionSheetAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            itemArray = itemList.toArray(new String[0]);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.qap_widget_action_sheet_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.textView.setText(itemArray[position]);
        }

        @Override
        public int getItemCount() {
            return itemArray == null ? 0 : itemArray.length;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.text_view);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then reads the row's displayed text and maps it back
                        // through itemButtonTypes; buttonIndex is sent as a string such as "1",
                        // not as a number.
                        dismiss();
                        if (callback != null) {
                            String value=textView.getText().toString();
                            Map<String,Object> result = new HashMap<String, Object>(1);
                            if("destructive".equals(itemButtonTypes.get(value))){
                                result.put("type","destructive");
                            }else{
                                result.put("type","button");
                                result.put("buttonIndex",itemButtonTypes.get(value));
                            }

                            callback.invoke(result);
                        }
                    }
                });
            }
        }
    }
}
