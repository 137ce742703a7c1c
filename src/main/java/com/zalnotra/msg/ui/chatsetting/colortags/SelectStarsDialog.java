/*
 * Dialog that lets the user pick one colour tag for a chat session and saves the choice to the
 * server. The overridden b inflates the layout and fills a tag list from a.a(), and this list is
 * shared with SelectStarsAdapter. bindData must come after b, because it shows the profile header
 * and pre-checks the current tag. Each tap records selectedTag and moves the single check mark,
 * and the complete button sends an add/delete request through requestColorTag. The dialog closes
 * itself when the request ends and reports onSuccess or onError to the listener.
 */
package com.zalnotra.msg.ui.chatsetting.colortags;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.msg.ui.bases.CommonIntentData;
import com.zalnotra.msg.ui.chatsetting.bean.ProfileInfo;
import com.zalnotra.msg.ui.chatsetting.colortags.mtopreq.ColorTagForBuyerRequest;
import com.zalnotra.msg.ui.view.viewwraper.MessageUrlImageView;
import com.sc.lazada.R;
import com.microsoft.clarity.wv.b;
import com.microsoft.clarity.wx.f;
import com.microsoft.clarity.yv.a;
import com.taobao.message.common.inter.service.model.pdo.ColorTagInfo;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.network.ConnectionAdapterManager;
import com.taobao.message.kit.network.IResultListener;
import com.taobao.message.kit.util.Env;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectStarsDialog extends b {

    public interface OnSelectDialogListener {
        void onSuccess(ColorTagInfo colorTagInfo);

        void onError();
    }

    public RecyclerView recyclerView;
    public TextView completeButton;
    public SelectStarsAdapter adapter;
    public MessageUrlImageView userIcon;
    public TextView userName;
    public MessageUrlImageView flagIcon;
    public MessageUrlImageView memberIcon;
    /**
     * This is the tag that was current when bindData ran. Its id is sent as the tag to delete, so
     * it stays fixed while the user changes the selection.
     */
    public ColorTagInfo initialTag;
    /**
     * Holds the last tapped entry and is null until the first tap. While it is null, the complete
     * button skips the request.
     */
    public ColorTagInfo selectedTag;
    public String sessionId;
    public CommonIntentData intentData;
    public ProfileInfo profileInfo;
    public List<ColorTagInfo> colorTags;

    public OnSelectDialogListener selectListener;

    public SelectStarsDialog(@NonNull Context context) {
        super(context);
    }

    public SelectStarsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectStarsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Sets up the views and the adapter. bindData and markChecked use the fields set here, so
     * neither can work before this runs.
     */
    @Override
    public void b() {
        setContentView(R.layout.chatting_dialog_select_color_tags);
        recyclerView = findViewById(R.id.dialog_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        completeButton = findViewById(R.id.dialog_complete_btn);
        userIcon = findViewById(R.id.dialog_user_icon);
        userName = findViewById(R.id.dialog_user_name);
        memberIcon = findViewById(R.id.dialog_user_img1);
        flagIcon = findViewById(R.id.dialog_user_img2);
        setupAdapter();
    }

    public final void setupAdapter() {
        // The empty list is handed to the adapter first and filled afterwards; this works only
        // because the adapter keeps the same list reference.
        colorTags = new ArrayList<>();
        adapter = new SelectStarsAdapter(colorTags, getContext());
        adapter.setOnItemClickListener(new SelectStarsAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(final ColorTagInfo item) {
                selectedTag = item;
                markChecked(item);
            }
        });
        recyclerView.setAdapter(adapter);
        colorTags.addAll(a.a());
        // With no tap since setup, completing just closes the dialog. Otherwise the session id
        // comes from intentData, not from the sessionId field, and a missing initial tag sends no
        // delete code.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTag == null) {
                    if (isShowing()) {
                        dismiss();
                    }
                    return;
                }
                requestColorTag(intentData.getSessionId(), selectedTag.getTagId(), initialTag == null ? null : initialTag.getTagId());
            }
        });
    }

    public void bindData(ProfileInfo profileInfo, CommonIntentData intentData, ColorTagInfo initialStatus) {
        this.profileInfo = profileInfo;
        this.intentData = intentData;
        this.initialTag = initialStatus;
        if (this.profileInfo != null) {
            // Any exception while filling the header is swallowed, so the tag list below still
            // gets its check state and redraw.
            try {
                userName.setText(profileInfo.getProfileName());
                userIcon.setPlaceHoldImageResId(f.b(1));
                userIcon.setImageUrl(this.profileInfo.getProfileIcon());
                // A positive flag value is used as a drawable resource id; zero or less hides the
                // flag view.
                if (this.profileInfo.getProfileFlag() > 0) {
                    flagIcon.setVisibility(View.VISIBLE);
                    flagIcon.setBackgroundResource(this.profileInfo.getProfileFlag());
                } else {
                    flagIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.profileInfo.getProfileMemberIcon())) {
                    memberIcon.setVisibility(View.VISIBLE);
                    memberIcon.setImageUrl(this.profileInfo.getProfileMemberIcon());
                } else {
                    memberIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        // Matches with ColorTagInfo.equals rather than by tag id as markChecked does. With no
        // initial tag, the flags from a.a() stay as they are.
        if (initialTag != null) {
            for (int i = 0; i < colorTags.size(); i++) {
                if (colorTags.get(i).equals(initialTag)) {
                    colorTags.get(i).setCheck(true);
                } else {
                    colorTags.get(i).setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * Example: if the initial tag has id X and the user taps the empty star, the request carries
     * add code null and delete code X, which clears the tag. Tapping a tag Y instead sends add Y
     * and delete X.
     */
    public final void requestColorTag(String sessionId, String addTagId, String delTagId) {
        try {
            // the empty star means no tag is added
            if (addTagId.equals("star-empty")) {
                addTagId = null;
            }
            ColorTagForBuyerRequest request = new ColorTagForBuyerRequest();
            request.setAccessKey(Env.getMtopAccessKey());
            request.setAccessToken(Env.getMtopAccessToken());
            // The API name can be overridden by the remote config entry under this key; an empty
            // or missing entry falls back to the built-in name.
            String apiName = ConfigManager.getInstance().getEnvParamsProvider().getRemoteApis().get("chatting_setting_colortag_api_key");
            if (TextUtils.isEmpty(apiName)) {
                apiName = "mtop.im.ae.receiver.app.seller.sessionview.colortag";
            }
            request.setAPI_NAME(apiName);
            request.setAddTagCode(addTagId);
            request.setSessionId(sessionId);
            request.setDelTagCode(delTagId);
            ConnectionAdapterManager.instance().getConnection(1)
                    .asyncRequest(request.toRequestMap(), new IResultListener() {
                        @Override
                        public void onResult(int code, Map<String, Object> result) {
                            if (isShowing()) {
                                dismiss();
                            }
                            if (200 == code) {
                                if (result != null) {
                                    if (selectListener != null) {
                                        selectListener.onSuccess(selectedTag);
                                    }
                                }
                            } else {
                                if (selectListener != null) {
                                    selectListener.onError();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            if (isShowing()) {
                dismiss();
            }
            if (selectListener != null) {
                selectListener.onError();
            }
        }
    }

    /**
     * Single-selection update: the entry whose tag id equals the given one is checked and every
     * other entry is unchecked, with TextUtils.equals treating two null ids as equal. A null tag
     * or an empty list returns early without a redraw.
     */
    public final void markChecked(ColorTagInfo selectedTag) {
        if (selectedTag == null) {
            return;
        }
        if (colorTags == null || colorTags.isEmpty()) {
            return;
        }
        for (int i = 0; i < colorTags.size(); i++) {
            if (TextUtils.equals(colorTags.get(i).getTagId(), selectedTag.getTagId())) {
                colorTags.get(i).setCheck(true);
            } else {
                colorTags.get(i).setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setSelectListener(OnSelectDialogListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
