/*
 * Shows a centered, title-less dialog that asks for a five-level rating, or in thanks mode only a
 * thank-you message. onCreate inflates the layout and calls bindViews, which wires every button to
 * onClick and builds the id-to-index map and the ordered view list that selectStar reads. Tapping
 * a level toggles a single selection kept in rateStarNum; the confirm button then sends the three
 * lowest levels to the new-feedback page and the two highest to exitFeedback, reports the outcome
 * to the listener and dismisses. setDialogType has to be called before the dialog is created,
 * because bindViews applies thanks mode only once.
 */
package com.global.seller.center.globalui.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.aj.AppUriConfig;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatingGuideDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "RatingGuideDialog";

    public Context context;

    /**
     * Callback for the two outcomes: onSubmit gets TYPE_LIKE or TYPE_DISLIKE after a confirmed
     * rating, and clickLater fires when the later button is tapped.
     */
    public interface FeedbackListener {
        int TYPE_LIKE = 1;
        int TYPE_DISLIKE = 2;

        void onSubmit(int type);

        void clickLater();
    }

    public FeedbackListener feedbackListener;

    public TextView laterView;
    public TextView nowView;

    public View mostBadView;

    public View veryBadView;

    public View commonView;

    public View veryGoodView;

    public View mostGoodView;

    public ViewGroup selectLayout;

    public ViewGroup staticGuideLayout;

    /**
     * Maps each rating view id to its index 0 to 4 in starViews; selectStar ignores clicks from
     * ids that are not in this map.
     */
    public Map<Integer, Integer> starIndexMap = new HashMap<>();

    public List<View> starViews = new ArrayList<>();

    /**
     * Selected index 0 to 4, or -1 when nothing is selected; sent to the feedback page as
     * rate_star_num.
     */
    public int rateStarNum = -1;

    public TextView topTitle;

    public TextView subTitle;

    /**
     * Any value other than THANKS_TYPE keeps the rating form.
     */
    public int dialogType = 1;

    public static final int THANKS_TYPE = 99;

    public RatingGuideDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the /newFeedback route from the app host and scheme and passes the current
     * rateStarNum as an int extra.
     */
    public final void navigateToNewFeedback() {
        NavUri navUri = NavUri.get().host(AppUriConfig.getHost()).scheme(AppUriConfig.getScheme()).path("/newFeedback");
        Dragon.navigation(getContext(), navUri).thenExtra().putInt("rate_star_num", rateStarNum).start();
    }

    public final void bindViews() {
        laterView = (TextView) findViewById(R.id.rating_later);
        nowView = (TextView) findViewById(R.id.rating_now);
        mostBadView = findViewById(R.id.rating_most_bad);
        veryBadView = findViewById(R.id.rating_very_bad);
        commonView = findViewById(R.id.rating_common);
        veryGoodView = findViewById(R.id.rating_very_good);
        mostGoodView = findViewById(R.id.rating_most_good);
        selectLayout = findViewById(R.id.rating_select_layout);
        staticGuideLayout = findViewById(R.id.rating_dialog_staticfied_guide);
        topTitle = findViewById(R.id.rating_top_title);
        subTitle = findViewById(R.id.rating_sub_title);
        laterView.setOnClickListener(this);
        nowView.setOnClickListener(this);
        mostBadView.setOnClickListener(this);
        veryBadView.setOnClickListener(this);
        commonView.setOnClickListener(this);
        veryGoodView.setOnClickListener(this);
        mostGoodView.setOnClickListener(this);

        // Indices run from worst to best and must match the order in which starViews is filled
        // below, since selectStar uses the index to find the view.
        starIndexMap.put(R.id.rating_most_bad, 0);
        starIndexMap.put(R.id.rating_very_bad, 1);
        starIndexMap.put(R.id.rating_common, 2);
        starIndexMap.put(R.id.rating_very_good, 3);
        starIndexMap.put(R.id.rating_most_good, 4);
        starViews.add(mostBadView);
        starViews.add(veryBadView);
        starViews.add(commonView);
        starViews.add(veryGoodView);
        starViews.add(mostGoodView);
        // Thanks mode reuses the same layout: it swaps both titles and hides the rating row and
        // the static guide.
        if (dialogType == THANKS_TYPE) {
            topTitle.setText(getContext().getString(R.string.new_rating_guide_thanks_title));
            subTitle.setText(getContext().getString(R.string.new_rating_guide_thanks_content));
            selectLayout.setVisibility(View.GONE);
            staticGuideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the selected level clears it and resets rateStarNum to -1; tapping another level
     * selects only that view. Example: with common (index 2) selected, tapping very good deselects
     * index 2, selects index 3 and sets rateStarNum to 3.
     */
    public final void selectStar(int viewId) {
        if (!starIndexMap.containsKey(viewId)) {
            return;
        }
        int realIndex = starIndexMap.get(viewId);
        View lastClickedView = starViews.get(realIndex);
        if (lastClickedView.isSelected()) {
            lastClickedView.setSelected(false);
            rateStarNum = -1;
        } else {
            for (int i = 0; i < starViews.size(); i++) {
                starViews.get(i).setSelected(i == realIndex);
            }
            rateStarNum = realIndex;
        }
    }

    @Override
    public void onClick(View v) {
        // In thanks mode confirm skips the rating checks: it runs exitFeedback, dismisses, and
        // finishes the host when the context is an Activity.
        if (v == nowView) {
            if (dialogType == THANKS_TYPE) {
                exitFeedback();
                dismiss();
                if (dialogType == THANKS_TYPE && context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return;
            }
            // Confirm with no selection only shows a hint toast and leaves the dialog open.
            if (rateStarNum < 0) {
                ToastHelper.showToast(getContext(), getContext().getString(R.string.new_rating_guide_tip));
                return;
            }
            // Indices 0 to 2 count as dislike and open the feedback page; 3 and 4 count as like.
            if (rateStarNum < 3) {
                navigateToNewFeedback();
                if (feedbackListener != null) {
                    feedbackListener.onSubmit(FeedbackListener.TYPE_DISLIKE);
                }
            } else {
                exitFeedback();
                if (feedbackListener != null) {
                    feedbackListener.onSubmit(FeedbackListener.TYPE_LIKE);
                }
            }
            dismiss();
        } else if (v == laterView) {
            if (feedbackListener != null) {
                feedbackListener.clickLater();
            }
            dismiss();
            if (dialogType == THANKS_TYPE && context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else {
            // Any other clicked view is handled as a rating level.
            selectStar(v.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rating_guide_dialog_layout);
        Window window = getWindow();
        WindowManager.LayoutParams windowManagerParams = window.getAttributes();
        windowManagerParams.gravity = Gravity.CENTER;
        // Full width plus a transparent window background lets the layout's own background show
        // instead of the default dialog frame.
        windowManagerParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowManagerParams);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        bindViews();
    }

    public final void exitFeedback() {
        com.microsoft.clarity.ui.b.a(context);
    }

    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    /**
     * onClick reads the new value on every click, but the thanks titles and hidden rows are
     * applied only if it is set before onCreate.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

}
