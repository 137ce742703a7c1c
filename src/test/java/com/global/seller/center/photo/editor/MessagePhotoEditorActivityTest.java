package com.global.seller.center.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.global.seller.center.photo.adapter.PhotoEditorAdapter;
import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A photo sent from the chat page goes through the message photo editor: a pen stroke and a text are drawn on the picture that is sent, undo and redo step through them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagePhotoEditorActivityTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void touch(android.view.View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void penStrokeAndTextAreSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "chat_photo.png");
        int[] grey = new int[400 * 400];
        java.util.Arrays.fill(grey, Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(input)) {
            Bitmap.createBitmap(grey, 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BaseMessageService im = ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a());
        MessageDO question = new MessageDO();
        question.sessionCode = "s-photo";
        question.senderId = "buyer-9";
        question.text = "Can I see the box?";
        im.receive(question);
        shadowOf(app).grantPermissions(com.microsoft.clarity.zi.g.c());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("sessionCode", "s-photo")).setup().get();
        ((ViewGroup) chat.input.getParent()).getChildAt(2).performClick();
        idle();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        ArrayList<String> photos = new ArrayList<>();
        photos.add(input.getPath());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("k_photo_list", photos));
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        MessagePhotoEditorActivity screen = Robolectric.buildActivity(MessagePhotoEditorActivity.class, intent).setup().get();
        idle();
        PhotoEditorAdapter.ViewHolder page = screen.currentViewHolder();
        RectF shown = page.imageView.displayRect;
        assertTrue(shown.width() > 0);

        // a pen stroke across the upper quarter of the photo
        screen.findViewById(R.id.pen_btn).performClick();
        float y = shown.top + shown.height() / 4;
        touch(page.boardView, MotionEvent.ACTION_DOWN, shown.left + shown.width() * 0.1f, y);
        touch(page.boardView, MotionEvent.ACTION_MOVE, shown.centerX(), y);
        touch(page.boardView, MotionEvent.ACTION_UP, shown.right - shown.width() * 0.1f, y);
        screen.findViewById(R.id.done_btn).performClick();
        // a text in the middle
        screen.findViewById(R.id.text_btn).performClick();
        AppCompatDialog dialog = (AppCompatDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText("SALE");
        dialog.findViewById(R.id.done_btn).performClick();
        assertEquals(2, page.item.commandStack.getUndoCount());
        // undo takes the text off again, redo puts it back
        screen.findViewById(R.id.undo_btn).performClick();
        assertEquals(1, page.item.commandStack.getUndoCount());
        screen.findViewById(R.id.redo_btn).performClick();
        assertEquals(2, page.item.commandStack.getUndoCount());

        screen.findViewById(R.id.send_btn).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String saved = shadowOf(screen).getResultIntent().getStringArrayListExtra("k_photo_list").get(0);
        assertNotEquals(input.getPath(), saved);
        Bitmap result;
        try (java.io.InputStream in = new java.io.FileInputStream(saved)) {
            result = BitmapFactory.decodeStream(in);
        }
        int stroke = result.getPixel(200, 100);
        assertTrue(Integer.toHexString(stroke), Color.red(stroke) > 180 && Color.green(stroke) < 120);
        boolean text = false;
        for (int x = 120; x < 280 && !text; x++) {
            for (int row = 185; row < 215 && !text; row++) {
                int pixel = result.getPixel(x, row);
                text = Math.abs(Color.blue(pixel) - Color.green(pixel)) > 60;
            }
        }
        assertTrue(text);
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(saved, im.sent.get(im.sent.size() - 1).imageUrl);
    }
}
