package com.sc.lazada.me.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.image.picker.MediaStoreGallery;
import com.global.seller.center.image.picker.PhotoPickerActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.sc.lazada.R;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewFeedbackActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private MtopRequest sent(String api) {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void feedbackWithRatingAndTextIsSentAndThePageCloses() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        String submitApi = "mtop.oblaren.autofeedback.feedback.portal.submit";
        Files.write(new File(replies.getRoot(), submitApi + ".json").toPath(), "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}".getBytes("UTF-8"));

        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/newFeedback")).start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        NewFeedbackActivity screen = Robolectric.buildActivity(NewFeedbackActivity.class, opened).setup().get();
        assertTrue(sent("mtop.oblaren.autofeedback.feedback.portal.oss.getConfig") != null);

        // a rating and at least ten characters are needed before it can be sent
        ((EditText) screen.findViewById(R.id.et_content)).setText("The order list is slow");
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        ((LinearLayout) screen.findViewById(R.id.rb_feedback)).getChildAt(2).performClick();
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());

        screen.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JSONObject query = new JSONObject(new JSONObject(sent(submitApi).getData()).getString("query"));
        assertEquals(3, query.getInt("rate"));
        assertEquals("The order list is slow", query.getString("answerText"));
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.laz_feedback_succ), ShadowToast.getTextOfLatestToast());
    }

    /** The photo grid's "+" opens the picker on the gallery; the two photos chosen there show in the grid. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plusPicksTwoGalleryPhotosThatShowInTheGrid() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        Robolectric.setupContentProvider(MediaStoreGallery.class, MediaStore.AUTHORITY);
        MediaStoreGallery.add(replies.getRoot(), "Camera/a.jpg", 400, 300);
        MediaStoreGallery.add(replies.getRoot(), "Screenshots/b.jpg", 300, 400);
        MediaStoreGallery.add(replies.getRoot(), "Camera/c.jpg", 500, 500);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(com.microsoft.clarity.zi.g.c());
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/newFeedback")).start();
        NewFeedbackActivity screen = Robolectric.buildActivity(NewFeedbackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView grid = screen.findViewById(R.id.grid_picture);

        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), opened.intent.getComponent().getClassName());
        PhotoPickerActivity picker = MediaStoreGallery.open(opened.intent);
        RecyclerView photos = picker.findViewById(R.id.recycler_view);
        // the camera first, then the gallery's photos
        for (int position : new int[]{1, 2}) {
            ((View) photos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ic_checkbox_num).getParent()).performClick();
            for (int i = 0; i < 100 && picker.adapter.getSelectedCount() < position; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        picker.findViewById(R.id.tv_confirm).performClick();
        shadowOf(screen).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals(picker.albumMap.get(picker.allAlbumName).subList(0, 2), shadowOf(picker).getResultIntent().getStringArrayListExtra("k_photo_list"));
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(((BitmapDrawable) ((ImageView) grid.getChildAt(i)).getDrawable()).getBitmap() != null);
        }
    }
}
