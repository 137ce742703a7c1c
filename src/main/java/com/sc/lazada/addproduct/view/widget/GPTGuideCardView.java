/*
 * A card widget that inflates its guide-card layout into itself, forwards taps on its generate
 * button to a listener the owner supplies, and can swap that button for a word-count text.
 */
package com.sc.lazada.addproduct.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.databinding.WidgetGptAiAssistantGuideCardBinding;

public class GPTGuideCardView extends LinearLayout implements View.OnClickListener
{
    private WidgetGptAiAssistantGuideCardBinding binding;
    private View.OnClickListener clickGenerateListener;

    public GPTGuideCardView(Context context)
    {
        this(context, null);
    }

    public GPTGuideCardView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GPTGuideCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToRoot true adds the inflated layout as children of this
        // LinearLayout, and the card itself receives the button's clicks.
        binding = WidgetGptAiAssistantGuideCardBinding.inflate(LayoutInflater.from(context), this, true);
        binding.gptGuideCardGenerateBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if (view == binding.gptGuideCardGenerateBt)
        {
            // If no listener has been set, the tap is dropped.
            if (clickGenerateListener != null)
                clickGenerateListener.onClick(view);
        }
    }

    public void setClickGenerateListener(OnClickListener clickGenerateListener)
    {
        this.clickGenerateListener = clickGenerateListener;
    }

    /**
     * Hides the generate button and shows the length before the limit, so setShowLimit(200, 35)
     * shows "35/200". Nothing in this class shows the button again.
     */
    public void setShowLimit(int wordLimit, int length)
    {
        binding.gptGuideCardGenerateBt.setVisibility(View.GONE);
        binding.gptGuideCardWordLimit.setVisibility(View.VISIBLE);
        binding.gptGuideCardWordLimit.setText(length + "/" + wordLimit);
    }
}
