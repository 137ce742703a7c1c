/*
 * Shows a challenge's state. OPEN and FINISHED each show a fixed image and hide the progress
 * group. TAKEN hides the image and shows the group, whose percent text and CircleProgressView arc
 * are both set through setProgress.
 */
package com.global.seller.center.home.nsmd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.dto.ChallengeStatus;

public class ChallengeStatusView extends RelativeLayout {

    private ImageView statusImg;
    private TextView progressNum;
    private CircleProgressView progressView;
    private ViewGroup progressGroup;

    public ChallengeStatusView(Context context) {
        this(context, null);
    }

    public ChallengeStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(HomeResources.Layout.challenge_status_view, this);
        initView();
    }

    private void initView() {
        statusImg = (ImageView) findViewById(HomeResources.Id.challenge_status_img);
        progressNum = (TextView) findViewById(HomeResources.Id.challenge_status_progress_num);
        progressView = (CircleProgressView) findViewById(HomeResources.Id.challenge_status_progress_view);
        progressGroup = (ViewGroup) findViewById(HomeResources.Id.challenge_status_progress_layout);
    }

    /**
     * The IntRange annotation is checked only by lint, so other values pass through unchanged.
     * Example: 45 shows "45%" and, with the arc's default max of 100, sweeps 162 degrees.
     */
    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        progressNum.setText(progress + "%");
        progressView.setCurrent(progress);
    }

    /**
     * Null or any other status leaves both views as they were, so a reused view keeps its earlier
     * state. When the status is TAKEN, also call setProgress, because this method does not touch
     * the percentage.
     */
    public void setStatus(ChallengeStatus challengeStatus) {
        if (challengeStatus == ChallengeStatus.OPEN) {
            progressGroup.setVisibility(GONE);
            statusImg.setVisibility(VISIBLE);
            statusImg.setImageResource(HomeResources.DrawableRes.challenge_status_pending);

        } else if (challengeStatus == ChallengeStatus.FINISHED) {
            progressGroup.setVisibility(GONE);
            statusImg.setVisibility(VISIBLE);
            statusImg.setImageResource(HomeResources.DrawableRes.challenge_status_compelte);
        } else if (challengeStatus == ChallengeStatus.TAKEN) {
            progressGroup.setVisibility(VISIBLE);
            statusImg.setVisibility(GONE);
        }
    }
}
