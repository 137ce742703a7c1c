// Stand-in for the IM SDK's chat page ("/chat_page"; its chat service can't be had): shows the
// messages of the conversation the intent names (extra "sessionCode", or the "conversationDO"
// one) through the program's message flow presenter (MessageFlowPresenter over the SDK stand-in's
// message flow repository; this page is its view), marks them read, opens a picture full screen on a tap, and sends what the seller types, or a quick reply of the program's list, through the SDK stand-in's message
// service, which keeps it; photos are picked, edited in the program's message photo editor and sent as pictures.
// The presenter's suggested reply for the buyer's message shows in the program's chat bot panel
// above the text box: Edit puts it in the box, Send sends it. The program's translation guide
// (TranslationNewGuideController) is bound to the message list and the input panel and checks the
// translation's state as the page opens: the agreement first, then its guides. A card message (a
// product or voucher card) is drawn by the program's DinamicX message card view (DxMsgCardAdapter),
// the message view this page hosts, from its built-in card templates. The panel's extend tools open
// the program's extend-tool pages (products; vouchers in two tabs) under the text box: the picked
// rows are sent, one card each, as product cards (type 10003) or voucher cards (200003).
// Its title row offers the program's message search (SearchMainActivity) and the buyer's chat
// settings, opened by the link chat/setting with the conversation as JSON in activity_param_value.
package com.taobao.message.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableList;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.photo.editor.MessagePhotoEditorActivity;

import com.global.seller.center.business.message.activity.ImageDetailActivity;
import com.global.seller.center.business.message.activity.SearchMainActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.business.message.component.messagepanel.dxextend.fragment.IMExtendToolProductFragment;
import com.global.seller.center.business.message.component.messagepanel.dxextend.fragment.ImExtendToolBaseFragment;
import com.global.seller.center.business.message.component.messagepanel.dxextend.fragment.ImExtendToolVoucherTabFragment;

import app.message.FollowPresenter;
import belrilin.BelriLinManager;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.opensdk.component.msgflow.MessageFlowPresenter;
import com.taobao.message.opensdk.component.msgflow.MessageFlowRepository;
import com.taobao.message.opensdk.component.msgflow.MessageFlowView;
import com.taobao.message.platform.ServiceBus;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.MessageVO;
import com.taobao.message.uicommon.model.MessageView;
import com.taobao.android.dinamicx.DXEngineConfig;
import com.taobao.android.dinamicx.o0_2;
import com.zalnotra.msg.ui.component.bottomquickreply.ButtomQuickReplyDataManager;
import com.zalnotra.msg.ui.component.belrilin.BelriLinViewNew;
import com.zalnotra.msg.ui.component.chatbot.IChatBotView;
import com.zalnotra.msg.ui.component.chatbot.MessageChatBotPanel;
import com.zalnotra.msg.ui.component.chatbot.dto.SuggestModule;
import com.zalnotra.msg.ui.component.combinepanel.MessagePanel;
import com.zalnotra.msg.ui.component.messageflow.MessageFlowWidget;
import com.zalnotra.msg.ui.component.messageflow.message.MessageViewHolder;
import com.zalnotra.msg.ui.component.messageflow.message.dinamicx.DxMsgCardAdapter;
import com.zalnotra.msg.ui.component.messageflow.message.dinamicx.DxMsgCardTemplateManager;
import com.zalnotra.msg.ui.component.translationpanel.newguide.TranslationNewGuideController;
import com.zalnotra.msg.ui.component.messageflow.message.image.ImageContent;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends AppCompatActivity implements MessageFlowView, IChatBotView {
    public String sessionCode;
    public ListView messageList;
    public EditText input;
    public LinearLayout quickReplies;
    public LinearLayout tools;
    public FrameLayout toolContainer;
    public Button sendPicked;
    public ImExtendToolBaseFragment toolPage;
    private int toolCardType;
    public MessageChatBotPanel chatBotPanel;
    public MessagePanel messagePanel;
    public TranslationNewGuideController translationGuide;
    public BelriLinViewNew belriLinView;
    private BaseMessageService service;
    private ConversationDO conversation;
    private MessageFlowPresenter presenter;
    private ObservableList<MessageVO> data;
    public final DxMsgCardAdapter cardView = new DxMsgCardAdapter("dx_msg_card");
    private int rowTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        conversation = (ConversationDO) getIntent().getSerializableExtra("conversationDO");
        sessionCode = getIntent().getStringExtra("sessionCode");
        if (sessionCode == null && conversation != null) {
            sessionCode = conversation.sessionCode;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(conversation != null ? conversation.entityId : getIntent().getStringExtra("conversationId"));
        LinearLayout header = new LinearLayout(this);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(v -> startActivity(new Intent(this, SearchMainActivity.class)));
        header.addView(search);
        Button settings = new Button(this);
        settings.setText("Settings");
        settings.setOnClickListener(v -> openSettings());
        header.addView(settings);
        root.addView(header);
        messageList = new ListView(this);
        DxMsgCardTemplateManager.getInstance().reloadTemplates();
        cardView.setEngineRouter(new o0_2(new DXEngineConfig.Builder("im").build()));
        cardView.attach((MessageView.Host) () -> ++rowTypes);
        messageList.setOnItemClickListener((parent, view, position, id) -> openPicture((MessageDO) data.get(position).tag));
        MessageFlowWidget flow = new MessageFlowWidget(this);
        flow.addView(messageList);
        root.addView(flow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout guideContainer = new LinearLayout(this);
        guideContainer.setVisibility(View.GONE);
        root.addView(guideContainer);
        chatBotPanel = new MessageChatBotPanel(this);
        chatBotPanel.setOrientation(LinearLayout.VERTICAL);
        chatBotPanel.setVisibility(View.GONE);
        chatBotPanel.setActionListener(new MessageChatBotPanel.ChatBotPanelActionListener() {
            @Override
            public void clickEdit(String content, String suggestionId) {
                input.setText(content);
            }

            @Override
            public void clickSend(String content, String suggestionId) {
                chatBotPanel.setVisibility(View.GONE);
            }
        });
        chatBotPanel.setEventListener(event -> {
            if ("click_keyboard_send".equals(event.name) && sessionCode != null) {
                service.send(sessionCode, (String) event.object);
                chatBotPanel.afterSendMessage();
            }
            return true;
        });
        root.addView(chatBotPanel);
        messagePanel = new MessagePanel(this);
        root.addView(messagePanel);
        translationGuide = new TranslationNewGuideController();
        translationGuide.bindViews(flow, messagePanel, guideContainer);
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && sessionCode != null) {
                service.send(sessionCode, text);
                input.setText("");
            }
        });
        bar.addView(send);
        Button photo = new Button(this);
        photo.setText("Photo");
        photo.setOnClickListener(v -> PhotoPicker.from(this).needCamera(false).maxCount(5).startForResult(pickPhotos));
        bar.addView(photo);
        root.addView(bar);
        tools = new LinearLayout(this);
        addTool("Products", new IMExtendToolProductFragment(), 10003);
        addTool("Vouchers", new ImExtendToolVoucherTabFragment(), 200003);
        sendPicked = new Button(this);
        sendPicked.setText("Send");
        sendPicked.setEnabled(false);
        sendPicked.setOnClickListener(v -> sendPicked());
        tools.addView(sendPicked);
        root.addView(tools);
        toolContainer = new FrameLayout(this);
        toolContainer.setId(View.generateViewId());
        toolContainer.setVisibility(View.GONE);
        root.addView(toolContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        quickReplies = new LinearLayout(this);
        root.addView(quickReplies);
        ButtomQuickReplyDataManager.getInstance().requestQuickReplies(this::showQuickReplies, false);
        FrameLayout page = new FrameLayout(this);
        page.addView(root);
        belriLinView = new BelriLinViewNew(this);
        belriLinView.setVisibility(View.GONE);
        page.addView(belriLinView);
        BelriLinManager.getInstance().reload();
        setContentView(page);
        service.markRead(sessionCode);
        presenter = new MessageFlowPresenter(this, new MessageFlowRepository(service, sessionCode), null);
        for (ConversationDO live : service.listConversations()) {
            if (live.sessionCode.equals(sessionCode)) {
                presenter.setConversationDO(live);
                conversation = live;
            }
        }
        presenter.setSuggestionViewImpl(this);
        presenter.addMessagePresenter(new FollowPresenter(this));
        presenter.start();
        translationGuide.checkRemoteStatus(this, true);
    }

    public final ActivityResultLauncher<Intent> editPhotos = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && sessionCode != null) {
            for (String path : result.getData().getStringArrayListExtra("k_photo_list")) {
                service.sendImage(sessionCode, path);
            }
        }
    });

    /** The picked photos go to the message photo editor; what it hands back is sent. */
    public final ActivityResultLauncher<Intent> pickPhotos = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().hasExtra("k_photo_list")) {
            editPhotos.launch(new Intent(this, MessagePhotoEditorActivity.class)
                    .putStringArrayListExtra("k_photo_list", result.getData().getStringArrayListExtra("k_photo_list"))
                    .putExtra("k_photo_addable", true));
        }
    });

    @Override
    protected void onDestroy() {
        presenter.destory();
        super.onDestroy();
    }

    /** The buyer's chat settings (ChatSettingActivity), given the buyer, the chat and its session data. */
    private void openSettings() {
        com.alibaba.fastjson.JSONObject param = new com.alibaba.fastjson.JSONObject();
        param.put("accountId", conversation != null ? conversation.entityId : null);
        param.put("accountType", getIntent().getIntExtra("accountType", -1));
        param.put("sessionId", sessionCode);
        param.put("sessionData", conversation != null ? conversation.sessionData : null);
        Dragon.navigation(this, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                .path("chat/setting").param("activity_param_value", param.toJSONString())).start();
    }

    /** The program's quick replies (ButtomQuickReplyDataManager) under the text box: a tap sends one. */
    private void showQuickReplies(List<String> replies) {
        quickReplies.removeAllViews();
        if (replies == null) {
            return;
        }
        for (String reply : replies) {
            Button button = new Button(this);
            button.setText(reply);
            button.setOnClickListener(v -> {
                if (sessionCode != null) {
                    service.send(sessionCode, reply);
                }
            });
            quickReplies.addView(button);
        }
    }

    /** An extend tool of the panel: a tap shows its page, whose picked rows Send sends as cards of the given type. */
    private void addTool(String name, ImExtendToolBaseFragment page, int cardType) {
        Button tool = new Button(this);
        tool.setText(name);
        tool.setOnClickListener(v -> {
            page.setItemSelectedListener(() -> sendPicked.setEnabled(!page.getItems().isEmpty()));
            getSupportFragmentManager().beginTransaction().replace(toolContainer.getId(), page).commitNow();
            toolContainer.setVisibility(View.VISIBLE);
            toolPage = page;
            toolCardType = cardType;
        });
        tools.addView(tool);
    }

    private void sendPicked() {
        if (sessionCode == null) {
            return;
        }
        for (Object item : toolPage.getItems()) {
            service.sendCard(sessionCode, toolCardType, (com.alibaba.fastjson.JSONObject) item);
        }
        toolPage.clearSelection();
        sendPicked.setEnabled(false);
        toolContainer.setVisibility(View.GONE);
    }

    /** A picture message opens full screen, a video message in the chat video player. */
    private void openPicture(MessageDO message) {
        if (message.videoUrl != null || message.videoId != null) {
            VideoPlayerActivity.start(this, message.videoId, message.videoUrl);
            return;
        }
        if (message.imageUrl == null) {
            return;
        }
        MessageVO<ImageContent> picture = new MessageVO<>();
        picture.content = new ImageContent();
        picture.content.localUrl = message.imageUrl;
        picture.tag = message;
        ImageDetailActivity.start(this, picture);
    }

    @Override
    public void handleSuggestionView(boolean show, SuggestModule suggestModule) {
        chatBotPanel.setData(suggestModule);
        chatBotPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEventListener(EventListener listener) {
    }

    @Override
    public void setData(ObservableList<MessageVO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** A message shows as its text, a picture as "[picture]", a card as the card view draws it. */
    @Override
    public MessageConvertor getMessageConvertor() {
        return message -> {
            MessageVO row = new MessageVO<>();
            row.content = message.imageUrl != null ? "[picture]" : message.videoUrl != null || message.videoId != null ? "[video]" : message.text;
            row.tag = message;
            row.direction = message.fromSeller ? 0 : 1;
            if (message.msgType != 0) {
                row.type = String.valueOf(message.msgType);
                row.isDxCard = true;
                row.templateData = JSON.toJSONString(message.originalData);
                row.content = cardView.convert(message.originalData, null);
            }
            return row;
        };
    }

    @Override
    public void notifyDataSetChanged() {
        List<MessageVO> rows = new ArrayList<>(data);
        List<String> labels = new ArrayList<>();
        for (MessageVO row : rows) {
            labels.add((((MessageDO) row.tag).fromSeller ? "Me: " : "Buyer: ") + row.content);
        }
        messageList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return labels.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MessageVO row = rows.get(position);
                if (cardView.isSupportType(row)) {
                    MessageViewHolder holder = cardView.onCreateViewHolder(parent, cardView.getType(row, position));
                    cardView.onBindViewHolder(holder, row, position);
                    return holder.itemView;
                }
                TextView text = new TextView(ChatActivity.this);
                text.setText(labels.get(position));
                return text;
            }
        });
    }

    @Override
    public void notifyAllRangeChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyLoadHistory(int position, boolean keep) {
        notifyDataSetChanged();
        messageList.setSelection(position);
    }

    @Override
    public void scrollToBottom(boolean smooth) {
        messageList.setSelection(data.size() - 1);
    }

    @Override
    public void completeLoadMore() {
    }

    @Override
    public int getUpScrollItemCount() {
        return data.size() - 1 - messageList.getLastVisiblePosition();
    }

    @Override
    public void setMessaegListPosition(int position) {
        messageList.setSelection(position);
    }

    /** The first message holding an emoji rain keyword rains that keyword's images. */
    @Override
    public void showBelriLinView(List messages, boolean sent) {
        for (Object message : messages) {
            String text = ((MessageDO) message).text;
            List<Bitmap> images = text == null ? null : BelriLinManager.getInstance().getBitmaps2(text);
            if (images != null && !images.isEmpty()) {
                belriLinView.start2(images);
                return;
            }
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void dismissLoadingDialog() {
    }
}
