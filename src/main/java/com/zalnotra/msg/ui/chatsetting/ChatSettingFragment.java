/*
 * Shows the chat settings for one conversation partner: a profile header, a star colour tag, a
 * transfer row, a translate row and a block-list switch. onViewCreated runs a fixed sequence. It
 * finds the views, parses the JSON passed in the arguments into CommonIntentData, sets up the rows
 * and creates the presenter, wires the clicks, and then asks the presenter for the profile. The
 * presenter answers through refreshView and onUserBlack. Tag changes go through SelectStarsDialog,
 * and block changes go through the presenter, with a confirmation dialog before blocking.
 */
package com.zalnotra.msg.ui.chatsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.msg.ui.bases.CommonIntentData;
import com.zalnotra.msg.ui.chatsetting.bean.ProfileInfo;
import com.zalnotra.msg.ui.chatsetting.colortags.SelectStarsDialog;
import com.zalnotra.msg.ui.view.common.SingleLineItem;
import com.zalnotra.msg.ui.view.common.WarningDialog;
import com.zalnotra.msg.ui.view.viewwraper.MessageUrlImageView;
import com.sc.lazada.R;
import com.microsoft.clarity.wx.f;
import com.taobao.message.common.inter.service.model.pdo.ColorTagInfo;
import com.taobao.message.platform.util.SessionTagsUtil;

import java.util.List;

public class ChatSettingFragment extends Fragment implements View.OnClickListener, IChatSetting.IChatSettingView {
    /**
     * This stays null until initItems runs inside onViewCreated.
     */
    public IChatSetting.IChatSettingPresenter presenter;

    /**
     * Starts as a request object carrying the user id and is replaced by the data passed to
     * refreshView.
     */
    public ProfileInfo profileInfo;

    public MessageUrlImageView userIconView;
    public TextView userNameView;
    public MessageUrlImageView memberIconView;
    public TextView memberContentView;
    public MessageUrlImageView countryIconView;
    public TextView countryContentView;
    public TextView translationTipView;
    public SingleLineItem starItem;
    public SingleLineItem dispatchItem;
    public SingleLineItem translateItem;
    public SingleLineItem blackItem;

    public SelectStarsDialog starsDialog;
    /**
     * The currently shown colour tag; null means the star row shows the "none" text.
     */
    public ColorTagInfo colorTagInfo;

    /**
     * The raw JSON stored under "intentStr", which parseIntentData turns into intentData.
     */
    public String intentJson;
    public CommonIntentData intentData;

    /**
     * This is notified only at the end of onViewCreated.
     */
    public OnFragmentInitListener fragmentInitListener;

    /**
     * The schema string goes into the arguments under "intentStr", which onCreate reads back;
     * fragment arguments are kept when the fragment is recreated.
     */
    public static ChatSettingFragment newInstance(String schema) {
        ChatSettingFragment fragment = new ChatSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intentStr", schema);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initItems() {
        // The presenter is created here, so setView and the profile request in onViewCreated must
        // come after this call.
        presenter = new ChatSettingPresenter();

        starItem.setLeftTextValue(getString(R.string.global_im_chatting_setting_star));
        // The star row defaults to "none" text and switches to an icon below only when a tag
        // matches.
        starItem.setRightTextValue(getString(R.string.global_im_chatting_setting_none));
        starItem.setRightTextViewVisible(View.VISIBLE);
        starItem.setRightIconVisible(View.GONE);
        starItem.setRightArrowVisible(View.VISIBLE);

        dispatchItem.setLeftTextValue(getString(R.string.global_im_chatting_setting_transfer));
        dispatchItem.setRightArrowVisible(View.VISIBLE);
        dispatchItem.setRightTextViewVisible(View.GONE);
        translateItem.setLeftTextValue(getString(R.string.global_im_chatting_setting_translate));
        translateItem.setRightSwitchBtnVisible(View.VISIBLE);
        translateItem.setRightContainerVisible(View.GONE);

        // The tag colour comes from the session data; when a known tag matches, the text is
        // swapped for that tag's icon.
        if (intentData != null) {
            String tag = SessionTagsUtil.geConversationTagColorBySessionData(intentData.getSessionData());
            colorTagInfo = findColorTag(tag);
            if (colorTagInfo != null) {
                starItem.setRightTextViewVisible(View.GONE);
                starItem.setRightIconVisible(View.VISIBLE);
                starItem.setRightIconBackground(colorTagInfo.getTagIconId());
            }
        }
    }

    public final void initView(View rootView) {
        userIconView = (MessageUrlImageView)rootView.findViewById(R.id.chat_setting_user_icon);
        userIconView.setPlaceHoldImageResId(f.b(1));
        // Starts with no image URL; refreshView sets the real one.
        userIconView.setImageUrl(null);

        userNameView = (TextView)rootView.findViewById(R.id.chat_setting_user_name);
        memberIconView = (MessageUrlImageView)rootView.findViewById(R.id.chat_setting_member_icon);
        memberContentView = (TextView)rootView.findViewById(R.id.chat_setting_member_content);
        countryIconView = (MessageUrlImageView)rootView.findViewById(R.id.chat_setting_country_icon);
        countryContentView = (TextView)rootView.findViewById(R.id.chat_setting_country_content);

        starItem = (SingleLineItem)rootView.findViewById(R.id.chat_setting_star);
        dispatchItem = (SingleLineItem)rootView.findViewById(R.id.chat_setting_dispatch);
        translateItem = (SingleLineItem)rootView.findViewById(R.id.chat_setting_translate);

        blackItem = (SingleLineItem)rootView.findViewById(R.id.chat_setting_black);
        blackItem.setLeftTextValue(getString(R.string.global_im_chatting_setting_add_black));
        blackItem.setRightContainerVisible(View.GONE);
        blackItem.setRightSwitchBtnVisible(View.VISIBLE);
        // The switch starts off until refreshView or onUserBlack supplies the real state.
        blackItem.setCheck(false);
        translationTipView = (TextView)rootView.findViewById(R.id.chat_setting_translation_tip);
    }

    public final void parseIntentData() {
        // Empty or null JSON leaves intentData null; later steps check for null before reading its
        // fields.
        if (!TextUtils.isEmpty(intentJson)) {
            JSONObject json = JSON.parseObject(intentJson);
            if (null != json) {
                intentData = JSON.toJavaObject(json, CommonIntentData.class);
            }
        }
    }

    public final void bindClickListeners() {
        // Only the star and block rows get this click listener here.
        starItem.setOnClickListener(this);
        blackItem.setOnClickListener(this);
    }

    /**
     * Empty or null content hides the view, so a missing profile field leaves no blank row.
     */
    public final void setTextOrHide(TextView textView, String content) {
        if(TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        long vid = v.getId();
        if(vid == R.id.chat_setting_star) {
            onStarClick();
        } else if(vid == R.id.chat_setting_translate) {
            onTranslateClick();
        } else if(vid == R.id.chat_setting_black) {
            onBlackItemClick();
        }
    }

    /**
     * 切换黑名单
     */
    private void onBlackItemClick() {
        // Unblocking is sent at once, while blocking first asks for confirmation. The switch is
        // not flipped here; it changes when the presenter reports back through onUserBlack.
        if (blackItem.isCheck()) {
            if (null != intentData)
                presenter.remoteSetUserBlackOff(intentData.getAccountId(), intentData.getAccountType());
        } else {
            WarningDialog dialog = new WarningDialog(getActivity());
            dialog.setTitleText(getActivity().getResources().getString(R.string.global_im_chat_setting_make_black_list));
            dialog.setContentText(getActivity().getResources().getString(R.string.global_im_chat_setting_make_black_tips));
            dialog.show();
            // The listener is attached right after show(), on the same thread, before the user can
            // press a button.
            dialog.setBtnClickedListener(new WarningDialog.DialogBtnClickedListener() {
                @Override
                public void onSendBtnClicked() {
                    // The "send" button confirms the block; the other button does nothing.
                    if (null != intentData)
                        presenter.remoteSetUserBlackOn(intentData.getAccountId(), intentData.getAccountType());
                }

                @Override
                public void onNotSendBtnClicked() {
                }
            });
        }

    }

    /**
     * 点击态度(标签)item时，弹出popwindow供用户选择
     */
    private void onStarClick() {
        // The dialog is created once and reused. bindData refreshes it with the current profile,
        // intent data and tag on every open.
        if(starsDialog == null) {
            starsDialog = new SelectStarsDialog(getActivity());
        }

        starsDialog.bindData(profileInfo, intentData, colorTagInfo);
        starsDialog.setSelectListener(new SelectStarsDialog.OnSelectDialogListener() {
            @Override
            public void onSuccess(ColorTagInfo tagInfo) {
                // The result is stored before the null check, so a null tagInfo clears the stored
                // tag but leaves the row as it was.
                colorTagInfo = tagInfo;
                if(colorTagInfo != null) {
                    // The "star-empty" id means the tag was cleared, so the row goes back to the
                    // "none" text.
                    if(TextUtils.equals(colorTagInfo.getTagId(), "star-empty")) {
                        starItem.setRightTextViewVisible(View.VISIBLE);
                        starItem.setRightIconVisible(View.GONE);
                        starItem.setRightTextValue(getString(R.string.global_im_chatting_setting_none));
                    } else {
                        starItem.setRightTextViewVisible(View.GONE);
                        starItem.setRightIconVisible(View.VISIBLE);
                        starItem.setRightIconBackground(colorTagInfo.getTagIconId());
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
        starsDialog.show();
    }

    /**
     * 翻译
     */
    private void onTranslateClick() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If there are no arguments or no "intentStr" key, intentJson stays null and intentData is
        // never set.
        if(getArguments() != null) {
            if(getArguments().containsKey("intentStr")) {
                intentJson = getArguments().getString("intentStr");
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must exist before anything else touches them.
        initView(view);
        // The intent must be parsed before initItems, because the tag lookup there reads
        // intentData.
        parseIntentData();
        initItems();
        bindClickListeners();
        // A fresh profile carrying only the intent's account id is sent as the fetch request.
        profileInfo = new ProfileInfo();
        if(intentData != null) {
            profileInfo.setUserId(intentData.getAccountId());
        }
        // The view is registered before the request so the presenter's reply can reach
        // refreshView.
        presenter.setView(this);
        presenter.remoteGetProfileInfo(profileInfo);
        if (fragmentInitListener != null) {
            fragmentInitListener.onInitSuccess();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_chatting_setting, container, false);
    }

    /**
     * Returns the first known tag whose id appears anywhere inside tag, as a substring. If tag
     * contains the ids of two known tags, the one earlier in the list wins. An empty tag or an
     * empty list gives null.
     */
    public final ColorTagInfo findColorTag(String tag) {
        if(TextUtils.isEmpty(tag)) {
            return null;
        }
        List<ColorTagInfo> searchList = com.microsoft.clarity.yv.a.a();
        if(searchList != null && !searchList.isEmpty()) {
            for (int i = 0; i < searchList.size(); i++) {
                ColorTagInfo colorTagInfo = searchList.get(i);
                if(tag.indexOf(colorTagInfo.getTagId()) >= 0) {
                    return colorTagInfo;
                }
            }
        }

        return null;
    }



    @Override
    public void refreshView(ProfileInfo data) {
        // A null response is ignored and the previous profile stays on screen.
        if(data == null) {
            return;
        }
        profileInfo = data;
        // The intent's account id overrides whatever user id the returned object carries.
        if(intentData != null) {
            profileInfo.setUserId(intentData.getAccountId());
        }
        userIconView.setPlaceHoldImageResId(f.b(1));
        userIconView.setImageUrl(data.getProfileIcon());
        memberIconView.setImageUrl(data.getProfileMemberIcon());
        // Only a positive resource id is applied; 0 leaves the current background.
        if (profileInfo.getProfileFlag() > 0)
            countryIconView.setBackgroundResource(profileInfo.getProfileFlag());
        // The block switch follows the fetched profile's blocked state.
        blackItem.setCheck(profileInfo.isBlocked());
        setTextOrHide(userNameView, data.getProfileName());
        setTextOrHide(countryContentView, data.getProfileCountry());
        setTextOrHide(memberContentView, data.getProfileMemberContent());
    }

    @Override
    public void onUserBlack(boolean isBlack) {
        // The presenter calls this with the result of a block or unblock request.
        blackItem.setCheck(isBlack);
    }

    public SingleLineItem getDispatchItem() {
        return dispatchItem;
    }

    public SingleLineItem getTranslateItem() {
        return translateItem;
    }

    public TextView getTranslationTipView() {
        return translationTipView;
    }

    /**
     * This only changes which item getTranslateItem returns; initItems configured the item found
     * in the layout.
     */
    public void setTranslateItem(SingleLineItem translateItem) {
        this.translateItem = translateItem;
    }

    /**
     * The listener must be set before onViewCreated runs, since that is the only place it is
     * called.
     */
    public void setFragmentInitListener(OnFragmentInitListener listener) {
        this.fragmentInitListener = listener;
    }

    public interface OnFragmentInitListener {
        void onInitSuccess();
    }
}
