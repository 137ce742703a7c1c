/*
 * Shows the list of ways a user can verify their identity when recovering a password, and passes
 * the chosen way to the next step. onCreateView inflates the layout, initView finds the row
 * container, and initData reads the serialized ApplyResetPwdItem from the arguments and then
 * requests the options, so both the container and verifyData must be set before requestVerifyWays
 * runs. The asynchronous response reaches showVerifyList, which builds one tappable row per option
 * and stores that option's data as view tags. onClick reads those tags back, along with the stored
 * token, to open the verify step and record a click event.
 */
package com.global.seller.center.foundation.login.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.LoginResources.IdRes2;
import com.global.seller.center.foundation.login.LoginResources.LayoutRes2;
import com.global.seller.center.foundation.login.LoginResources.StringRes2;
import com.global.seller.center.foundation.login.listener.ApplyVerifyListener;
import com.global.seller.center.foundation.login.model.dto.ApplyResetPwdItem;
import com.global.seller.center.foundation.login.model.dto.VerifyItemInfo;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.VerificationUtils;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.DimensionUtil;
import com.microsoft.clarity.gf.ToastHelper;
import com.taobao.phenix.intf.Phenix;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SsuVerifyChooseWayFragment extends BaseSsuLoginFragment  implements View.OnClickListener{

    /**
     * Holds one row per verification option and is emptied before each new list is drawn.
     */
    public LinearLayout listContainer;

    /**
     * Copied from verifyData and passed on as verify_token when a row is clicked; stays null if
     * the arguments carried no verify data.
     */
    public String verifyToken;

    /**
     * Read from the verify_data argument; its type and token are the inputs of the options
     * request.
     */
    public ApplyResetPwdItem verifyData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes2.layout_ssu_verify_choose_way, container, false);
        initView(rootView);
        // Runs after initView because the response callback adds rows to listContainer.
        initData();
        return rootView;
    }

    public final void initView(View rootView){
        listContainer = rootView.findViewById(IdRes2.verify_list_container);
    }

    public final void initData(){
        Bundle bundle = getArguments();
        // Without arguments no request is made, and the list stays empty.
        if(bundle == null) return;
        // A failed read or cast is swallowed and leaves verifyData null, so requestVerifyWays then
        // only shows the empty-input toast.
        try {
            verifyData = (ApplyResetPwdItem) bundle.getSerializable("verify_data");
            if(verifyData != null) {
                verifyToken = verifyData.token;
            }
        }catch (Exception ignored){
        }
        requestVerifyWays();
    }


    public final void requestVerifyWays(){
        if(verifyData != null){
            showLazLoading();
            // Every branch of the callback hides the loading indicator first, so it cannot stay on
            // screen after a reply.
            VerificationUtils.getInstance().fetchIdentificationList(getLoginData(), verifyData.type, verifyData.token, new ApplyVerifyListener() {
                @Override
                public void applyDone(LoginData data, boolean success, JSONObject response) {
                    hideLazLoading();
                    // A null response counts as a hard failure, reported with code -1, and it pops
                    // this step off the stack; a false success flag with a response only shows a
                    // toast and keeps the page.
                    if(response == null) {
                        AppMonitor.Alarm.commitFail("Page_forgotPassword", "requestOtpWay", "-1", "response is null");
                        goBack();
                        return;
                    }
                    if(success){
                        AppMonitor.Alarm.commitSuccess("Page_forgotPassword", "requestOtpWay");
                        showVerifyList(response);
                    }else{
                        AppMonitor.Alarm.commitFail("Page_forgotPassword", "requestOtpWay", "0", "error");
                        ToastHelper.showToast(getContext(), "obtain identification list failed");
                    }

                }
            });
        }else{
            ToastHelper.showToast(getContext(), getString(StringRes2.ssu_tip_input_data_is_empty));
        }
    }

    public final void showVerifyList(JSONObject response){
        // A missing or JSON-null list only shows a toast, but an empty array also finishes the
        // whole host activity.
        if(response.isNull("userVerificationList")){
            ToastHelper.showToast(getContext(), getString(StringRes2.ssu_tip_verifycation_list_empty));
            return;
        }
        try {
            JSONArray options = response.getJSONArray("userVerificationList");
            if(options.length() <= 0){
                ToastHelper.showToast(getContext(), "no way to verify");
                if(getActivity() != null){
                    getActivity().finish();
                }
                return;
            }
            listContainer.removeAllViews();
            // fastjson maps each array entry onto a VerifyItemInfo by field name, so the item
            // fields must match the JSON keys.
            List<VerifyItemInfo> list = JSON.parseArray(options.toString(), VerifyItemInfo.class);
            for(int i = 0; i < list.size(); i++){
                VerifyItemInfo info = list.get(i);
                // Inflating with a null parent drops the layout's root params, so the next lines
                // set full width, wrapped height and a 16 dp bottom margin explicitly.
                View itemView = LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_ssu_verify_choose_item, null);
                TextView text = itemView.findViewById(IdRes2.verify_way_text);
                ImageView icon = itemView.findViewById(IdRes2.verify_way_icon);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = DimensionUtil.dpToPx(getContext(),16);
                itemView.setLayoutParams(lp);
                text.setText(info.name);
                // The icon loads and becomes visible only when a URL is present; otherwise it
                // keeps the visibility set in the layout.
                if(!TextUtils.isEmpty(info.icon)) {
                    Phenix.instance().load(info.icon).into(icon);
                    icon.setVisibility(View.VISIBLE);
                }
                // Tags keyed by resource ids carry each option's data on its row, so onClick can
                // tell the rows apart without a separate list.
                itemView.setTag(IdRes2.ssu_forget_pwd_verify_way_account_prefix, info.accountPrefix);
                itemView.setTag(IdRes2.ssu_forget_pwd_verify_way_account, info.account);
                itemView.setTag(IdRes2.ssu_forget_pwd_verify_way_type, info.type);
                itemView.setTag(IdRes2.ssu_forget_pwd_verify_way_delivery_type, info.deliveryType);
                itemView.setOnClickListener(this);
                listContainer.addView(itemView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showToast(getContext(), "Error in request, please try again");
        }
    }


    @Override
    public void onClick(View v) {
        // Navigation needs an AbsBaseActivity host, but the click event further down is recorded
        // in every case.
        if(getActivity() instanceof AbsBaseActivity){
            AbsBaseActivity baseActivity = (AbsBaseActivity) getActivity();
            HashMap<String, Object> params = new HashMap<>();
            params.put("verify_account", v.getTag(IdRes2.ssu_forget_pwd_verify_way_account));
            params.put("verify_token", verifyToken);
            // The delivery type becomes verify_method, while the option type goes only into
            // tracking.
            params.put("verify_method", v.getTag(IdRes2.ssu_forget_pwd_verify_way_delivery_type));
            baseActivity.gotoFragment("ssu_login_signupflow_verify", params, true);
        }
        Map<String,String> args = new HashMap<String,String>();
        args.put("otpWay",(String) v.getTag(IdRes2.ssu_forget_pwd_verify_way_type));
        UTTrackUtil.commitClickEvent("Page_otpWay","selectOtpWay",args);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(getActivity(),"Page_otpWay","Page_otpWay",null);
    }

    /**
     * Pops this step off the host's fragment stack, and does nothing when the host is not an
     * AbsBaseActivity.
     */
    public final void goBack(){
        if(getActivity() instanceof AbsBaseActivity){
            AbsBaseActivity baseActivity = (AbsBaseActivity) getActivity();
            if(baseActivity == null) return;
            baseActivity.popBackStackFragment();
        }
    }
}
