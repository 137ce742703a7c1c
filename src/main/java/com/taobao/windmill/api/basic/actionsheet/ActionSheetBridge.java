/*
 * Shows a bottom action-sheet dialog for a JS call and reports which row was picked.
 * showActionSheet clears the selection flag and stores the invoke context. initActionSheet then
 * inflates the layout, fills the title, cancel label and list, sizes and shows the popup, and
 * wires the dismiss and click handlers. Picking a row reports its position and sets
 * mIsSelectSucceed before dismissing. The dismiss handler runs on every close, so it reports index
 * -1 only when no row was picked.
 */
package com.taobao.windmill.api.basic.actionsheet;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.sc.lazada.R;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionSheetBridge extends JSBridge {

  private TextView mActionSheetTitle;
  private TextView mActionSheetCancle;
  private View mActionSheetLayout;
  private JSInvokeContext mCallBack;
  private WMLPopupLayout mPopupLayout;
  /**
   * Row count from the last getDataList call; initActionSheet reads it to size the popup, so
   * initListView must run before setHeight.
   */
  private int mItemsLength;
  private boolean mIsSelectSucceed;

  private void _showActionSheet(JSInvokeContext callback, final Map<String, Object> objectMap) {
    this.mCallBack = callback;
    initActionSheet(mCallBack.getContext(), objectMap);
  }

  private List<String> getDataList(Map<String, Object> objectMap) {
    List<String> dataList = new ArrayList<>();
    // Expects "items" to hold a JSONArray whose elements are all Strings; each element is cast as
    // it is copied.
    JSONArray dataArray = (JSONArray) objectMap.get("items");
    mItemsLength = dataArray.size();
    for (int i = 0; i < dataArray.size(); i++) {
      dataList.add((String) dataArray.get(i));
    }
    return dataList;
  }

  private void initActionSheet(Context context, final Map<String, Object> objectMap) {
    mActionSheetLayout = View.inflate(context, R.layout.action_sheet_layout, null);
    mActionSheetTitle =
        (TextView) mActionSheetLayout.findViewById(R.id.action_sheet_title);
    mActionSheetCancle =
        (TextView) mActionSheetLayout.findViewById(R.id.action_sheet_cancle);
    String actionSheetTitle = (String) objectMap.get("title");
    if (actionSheetTitle != null) {
      mActionSheetTitle.setText(actionSheetTitle);
    }

    String cancleTitle = (String) objectMap.get("cancelButtonText");
    if (cancleTitle != null) {
      mActionSheetCancle.setText(cancleTitle);
    } else {
      mActionSheetCancle.setText("取消");
    }

    initListView(mActionSheetLayout, context, objectMap);
    mPopupLayout = WMLPopupLayout.create(context, mActionSheetLayout);
    // Height grows with the row count: with 3 items it is 3*50 + 114 + 3 - 1 = 266, which
    // setHeight treats as dp and converts to pixels.
    mPopupLayout.setHeight(mItemsLength * 50 + 114 + mItemsLength - 1);
    mPopupLayout.show();
    mPopupLayout.setDismissListener(
        new WMLPopupLayout.DismissListener() {
          @Override
          public void onDismiss() {
            // Every close of the dialog lands here, including the cancel button; a prior row click
            // has already set mIsSelectSucceed, which suppresses a second result.
            if (mCallBack != null && !mIsSelectSucceed) {
              HashMap<String, Object> hashMap = new HashMap();
              hashMap.put("index", -1);
              if (mCallBack != null) {
                mCallBack.succeed(hashMap);
              }
            }
          }
        });

    mActionSheetCancle.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mPopupLayout != null) {
              mPopupLayout.dismiss();
            }
          }
        });
  }

  private void initListView(final View datumView, Context context, Map<String, Object> objectMap) {
    ListView mActionSheetContentView =
        (ListView) datumView.findViewById(R.id.action_sheet_content);

    ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<>(
            context, R.layout.action_sheet_item, getDataList(objectMap));
    mActionSheetContentView.setAdapter(arrayAdapter);
    mActionSheetContentView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            if (mCallBack != null) {
              HashMap<String, Object> hashMap = new HashMap();
              hashMap.put("index", position);
              if (mCallBack != null) {
                mCallBack.succeed(hashMap);
              }
              // Set before the dismiss below, because that call fires the dismiss listener, which
              // must see the flag and skip the -1 report.
              mIsSelectSucceed = true;
            }
            if (mPopupLayout != null) {
              mPopupLayout.dismiss();
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // With the context nulled, both handlers skip their callbacks if the dialog closes after the
    // bridge is destroyed.
    mCallBack = null;
  }

  @JSBridgeMethod
  public void showActionSheet(Map<String, Object> objectMap, JSInvokeContext invokeContext) {
    mIsSelectSucceed = false;
    _showActionSheet(invokeContext, objectMap);
  }
}
