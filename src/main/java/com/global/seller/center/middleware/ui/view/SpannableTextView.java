/*
 * Highlights the first occurrence of a substring inside the view's current text with a foreground
 * color and can make that range clickable. Each setter reads getText(), builds a fresh
 * SpannableString from its plain string, adds spans over [index, index + length) and calls
 * setText, so spans left by an earlier call are dropped. The text must therefore be set before
 * these methods run. Click handling works because each clickable path also installs
 * LinkMovementMethod, which routes taps to the ClickableSpan. The module variant adds bold and
 * underline choices and uses -99 as the sentinel for the default orange.
 */
package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.Serializable;
import java.util.List;

public class SpannableTextView extends AppCompatTextView {
    /**
     * 默认的高亮字体颜色
     */
    private final int defaultSpannableColor = Color.parseColor("#FD5417");

    public SpannableTextView(Context context) {
        // Chains to the three-argument constructor with no attributes and style 0, so all setup
        // lives there.
        this(context,null);

    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * <p>指定字符串支持添加跳转事件，并设置为默认的高亮字体颜色</p>
     * @param subText 子串，注意：在主字符串中需要唯一
     * @param onClickListener 跳转事件
     * */
    public void setSpannableText(CharSequence subText, final View.OnClickListener onClickListener){
        // Returns with no change when the substring or the current text is empty, and also when
        // the substring is not found.
        if(!TextUtils.isEmpty(subText) && !TextUtils.isEmpty(this.getText())){
            String text = this.getText().toString();
            if(text.contains(subText)){
                SpannableString spannableString = new SpannableString(text);
                // indexOf finds only the first match; for the text "Read the Terms" and subText
                // "Terms", index is 9 and the spans cover 9 to 14.
                int index = text.indexOf(subText.toString());
                int length = subText.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(defaultSpannableColor);
                spannableString.setSpan(colorSpan,index,index + length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // With no listener the range is only colored, and the movement method is left as
                // it was.
                if(onClickListener==null){
                    this.setText(spannableString);
                    return;
                }
                // Without LinkMovementMethod the ClickableSpan never receives the tap;
                // ClickableSpan's default drawing also underlines the range.
                this.setMovementMethod(LinkMovementMethod.getInstance());
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        onClickListener.onClick(widget);
                    }
                };
                spannableString.setSpan(clickableSpan,index,index + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.setText(spannableString);
            }
        }
    }

    /**
     * <p>设置多个支持带跳转事件样式子串</p>
     * */
    public void setMultiSpannableText(final List<CharSequence> subTexts, final View.OnClickListener[] onClickListeners){
        // Null inputs or lists of unequal length leave the text untouched; entries are paired by
        // index, so listener i belongs to subText i.
        if(subTexts==null ||onClickListeners==null){
            return;
        }
        if(onClickListeners.length!=subTexts.size()){
            return;
        }
        // All spans go onto one SpannableString and setText runs once after the loop, so several
        // substrings keep their styling together, which repeated calls to the single setter cannot
        // do. Entries not found in the text are skipped, and a null listener gives color only.
        String text = this.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < subTexts.size(); i++) {
            CharSequence subText = subTexts.get(i);
            final View.OnClickListener onClickListener = onClickListeners[i];
            if(text.contains(subText)){
                int index = text.indexOf(subText.toString());
                int length = subText.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(defaultSpannableColor);
                spannableString.setSpan(colorSpan,index,index + length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(onClickListener!=null){
                    this.setMovementMethod(LinkMovementMethod.getInstance());
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            onClickListener.onClick(widget);
                        }
                    };
                    spannableString.setSpan(clickableSpan,index,index + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        this.setText(spannableString);
    }

    public void setSpannableText(SpannableModule module) {
        if (module == null) {
            return;
        }

        // A null module or empty module text is ignored; matching uses only the first occurrence,
        // as in the other setters.
        if(TextUtils.isEmpty(module.text)){
            return;
        }
        String subText = module.text;
        String text = this.getText().toString();
        if (text.contains(subText)) {
            SpannableString spannableString = new SpannableString(text);
            int index = text.indexOf(subText);
            int length = subText.length();

            // -99 is the sentinel for no chosen color; any other int, including 0, is applied as
            // an ARGB color.
            if (-99 != module.spannableColor) {
                spannableString.setSpan(new ForegroundColorSpan(module.spannableColor), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(defaultSpannableColor), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Only the value 1 gives bold; every other value leaves the weight unchanged.
            if (1 == module.textStyle) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Without a listener no underline span is added, so module.underline has an effect
            // only for clickable text.
            if (module.clickListener == null) {
                this.setText(spannableString);
                return;
            }
            this.setMovementMethod(LinkMovementMethod.getInstance());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                    module.clickListener.onClick(widget);
                }
            };
            spannableString.setSpan(clickableSpan, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers the same range as the ClickableSpan; its updateDrawState sets the paint to
            // the module color, or the default when it is -99, and sets underline on or off from
            // module.underline.
            spannableString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (-99 != module.spannableColor) {
                        ds.setColor(module.spannableColor);
                    } else {
                        ds.setColor(defaultSpannableColor);
                    }
                    // 是否下划线
                    if (module.underline) {
                        ds.setUnderlineText(true);
                    } else {
                        ds.setUnderlineText(false);
                    }
                }
            }, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.setText(spannableString);
        }
    }

    /**
     * 如果不设置textStyle、spannableColor、underline属性，则默认是常规粗度、主题的橙色、false(不带下划线)
     * 设置textStyle：0：常规（默认） 1：粗体
     * 设置spannableColor：默认该属性为-99，表示使用默认高亮颜色
     * 设置underline: false: 不带 true: 带
     * */
    public static class SpannableModule implements Serializable {
        /**
         * 样式子串，注意：在主字符串中需要唯一
         * */
        public String text;
        /**
         * 字符串支持添加的跳转事件*/
        public View.OnClickListener clickListener;


        /**
         * 常规(默认)：0 粗体：1
         * */
        public int textStyle = 0;
        /**
         * 颜色:默认该属性为-99,表示使用默认高亮颜色
         * */
        public int spannableColor = -99;

        /**
         * 是否带下划线
         * */
        public boolean underline = false;
    }
}
