// Stand-in for the IM SDK's chat page ("/chat_page"; its chat service can't be had): shows the
// messages of the conversation the intent names (extra "sessionCode", or the "conversationDO"
// one), marks them read, opens a picture full screen on a tap, and sends what the seller types, or a quick reply of the program's list, through the SDK stand-in's message
// service, which keeps it; photos are picked, edited in the program's message photo editor and sent as pictures.
package com.taobao.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;
import com.global.seller.center.photo.editor.MessagePhotoEditorActivity;

import com.global.seller.center.business.message.activity.ImageDetailActivity;

import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;
import com.taobao.message.uicommon.model.MessageVO;
import com.zalnotra.msg.ui.component.bottomquickreply.ButtomQuickReplyDataManager;
import com.zalnotra.msg.ui.component.messageflow.message.image.ImageContent;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends AppCompatActivity {
    public String sessionCode;
    public ListView messageList;
    public EditText input;
    public LinearLayout quickReplies;
    private BaseMessageService service;
    private final Runnable refresher = () -> messageList.post(this::refresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        ConversationDO conversation = (ConversationDO) getIntent().getSerializableExtra("conversationDO");
        sessionCode = getIntent().getStringExtra("sessionCode");
        if (sessionCode == null && conversation != null) {
            sessionCode = conversation.sessionCode;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(conversation != null ? conversation.entityId : getIntent().getStringExtra("conversationId"));
        root.addView(title);
        messageList = new ListView(this);
        messageList.setOnItemClickListener((parent, view, position, id) -> openPicture(service.listMessages(sessionCode).get(position)));
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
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
        quickReplies = new LinearLayout(this);
        root.addView(quickReplies);
        ButtomQuickReplyDataManager.getInstance().requestQuickReplies(this::showQuickReplies, false);
        setContentView(root);
        service.addListener(refresher);
        service.markRead(sessionCode);
        refresh();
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
        service.removeListener(refresher);
        super.onDestroy();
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

    /** A picture message opens full screen. */
    private void openPicture(MessageDO message) {
        if (message.imageUrl == null) {
            return;
        }
        MessageVO<ImageContent> picture = new MessageVO<>();
        picture.content = new ImageContent();
        picture.content.localUrl = message.imageUrl;
        picture.tag = message;
        ImageDetailActivity.start(this, picture);
    }

    private void refresh() {
        List<String> rows = new ArrayList<>();
        for (MessageDO message : service.listMessages(sessionCode)) {
            rows.add((message.fromSeller ? "Me: " : "Buyer: ") + (message.imageUrl != null ? "[picture]" : message.text));
        }
        messageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
