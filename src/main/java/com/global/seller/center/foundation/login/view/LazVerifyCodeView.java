/*
 * Draws a code-entry field as a row of rounded boxes with one character centred in each, over the
 * normal EditText drawing. Each text change stores the content and its length, clears the error
 * look once text exists, redraws, and reports the new length to an optional listener. The drawing
 * reads these fields: the box at the current length gets the highlight border. In error state
 * every border and digit is drawn in the error colours until new text arrives or the state is
 * reset.
 */
package com.global.seller.center.foundation.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.global.seller.center.foundation.login.LoginResources;
import com.microsoft.clarity.gf.DimensionUtil;

/**
 * @ect 验证码输入框
 */

public class LazVerifyCodeView extends AppCompatEditText {

    /**
     * Number of boxes drawn; codeLength starts from this value and is never changed in this class.
     */
    public static final int PWD_LENGTH = 6; // 设置密码长度

    private Rect codeRect = new Rect();
    private Paint mRectStrokePaint, mRectFillPaint, mCodePaint, mCodeErrorPaint, mBgPaint;

    private int mWidth, mHeight;
    private int spaceWidth;
    private int codeTextSize;
    private int strokeWidth;
    private int rectWidth;
    private int padding;
    private int cornerSize;


    // 错误状态
    private int errorBorderColor;
    // 正常边框颜色
    private int normalBorderColor;
    // 默认边框背景色
    private int defaultBorderColor;
    // 默认的填中颜色
    private int defaultFillColor;

    private int inputLength;
    private String inputContent;
    private RectF rectF = new RectF();
    // 显示错误
    private boolean errorStatus = false;
    /**
     * Bounds the drawing loop, so characters beyond this count are stored but never drawn.
     */
    private int codeLength = PWD_LENGTH;

    public int getCodeLength() {
        return codeLength;
    }

    public interface OnTextChangedListener {
        void onTextChanged(int nowLength);
    }

    private OnTextChangedListener onTextChangedListener;

    public LazVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LazVerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LazVerifyCodeView(Context context) {
        super(context);
        init();
    }


    private void init() {
        // All sizes are converted from dp to pixels once, so the layout scales with screen
        // density.
        spaceWidth = DimensionUtil.dpToPx(getContext(), 16);
        codeTextSize = DimensionUtil.dpToPx(getContext(), 24);
        strokeWidth = DimensionUtil.dpToPx(getContext(), 1);
        cornerSize = DimensionUtil.dpToPx(getContext(), 6);
        padding = DimensionUtil.dpToPx(getContext(), 2);

        normalBorderColor = getResources().getColor(LoginResources.ColorRes.laz_login_color_light_blue);

        errorBorderColor = getResources().getColor(LoginResources.ColorRes.laz_login_color_light_red);
        defaultFillColor = getResources().getColor(LoginResources.ColorRes.white);
        defaultBorderColor = getResources().getColor(LoginResources.ColorRes.laz_login_verify_code_stroke);

        mBgPaint = new Paint();
        mBgPaint.setColor(Color.WHITE);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mRectStrokePaint = new Paint();
        mRectStrokePaint.setStrokeWidth(strokeWidth);
        mRectStrokePaint.setStyle(Paint.Style.STROKE);
        mRectStrokePaint.setAntiAlias(true);

        mRectFillPaint = new Paint();
        mRectFillPaint.setStyle(Paint.Style.FILL);
        mRectFillPaint.setAntiAlias(true);
        mRectFillPaint.setColor(defaultFillColor);

        mCodePaint = new Paint();
        mCodePaint.setStyle(Paint.Style.FILL);
        mCodePaint.setColor(Color.BLACK);
        mCodePaint.setTextSize(codeTextSize);
        mCodePaint.setAntiAlias(true);
        mCodePaint.setTextAlign(Paint.Align.CENTER);

        mCodeErrorPaint = new Paint();
        mCodeErrorPaint.setStyle(Paint.Style.FILL);
        mCodeErrorPaint.setColor(Color.RED);
        mCodeErrorPaint.setTextSize(codeTextSize);
        mCodeErrorPaint.setAntiAlias(true);
        mCodeErrorPaint.setTextAlign(Paint.Align.CENTER);


    }

    @Override
    public void onDraw(Canvas canvas) {
        // The full-size white rectangle drawn next covers whatever the EditText's own drawing
        // produced, leaving only the boxes visible.
        super.onDraw(canvas);

        mWidth = getWidth();
        mHeight = getHeight();
        // Splits the width into six boxes after five gaps and the side padding. At one pixel per
        // dp and a width of 400: (400 - 80 - 4) / 6 = 52, leaving the remainder unused on the
        // right.
        rectWidth = (mWidth - spaceWidth * 5 - padding * 2) / 6;

        canvas.drawRect(0, 0, mWidth, mHeight, mBgPaint);

        drawView(canvas);
    }

    /**
     * 绘制整个输入框内容
     */
    private void drawView(Canvas canvas) {

        for (int i = 0; i < codeLength; i++) {
            // Box i starts after i gaps and i boxes. With rectWidth 52 and the sizes above, box 0
            // spans x 2 to 54 and box 5 spans x 342 to 394.
            int startX = spaceWidth * i + rectWidth * i + padding;
            int startY = padding;
            int endX = startX + rectWidth;
            int endY = mHeight - padding;

            rectF.set(startX, startY, endX, endY);
            // The fill is drawn first so the stroke drawn after it stays visible on top.
            canvas.drawRoundRect(rectF, cornerSize, cornerSize, mRectFillPaint);

            // 绘制背景框
            if (errorStatus) {
                //错误状态显示
                mRectStrokePaint.setColor(errorBorderColor);
                canvas.drawRoundRect(rectF, cornerSize, cornerSize, mRectStrokePaint);
            } else {
                // inputLength is the index of the next empty box. With six characters entered no
                // index matches, so no box is highlighted.
                if (i == inputLength) {
                    //该状态为当前应输入的框
                    mRectStrokePaint.setColor(normalBorderColor);
                    canvas.drawRoundRect(rectF, cornerSize, cornerSize, mRectStrokePaint);
                } else {
                    //其他状态，默认背景颜色
                    mRectStrokePaint.setColor(defaultBorderColor);
                    canvas.drawRoundRect(rectF, cornerSize, cornerSize, mRectStrokePaint);
                }
            }

            drawCodeText(startX, startY, endX, endY, i, canvas);

        }
    }

    /**
     * 绘制文本
     */
    private void drawCodeText(int startX, int startY, int endX, int endY, int i, Canvas canvas) {
        // Only boxes below inputLength have a character. Before any text change inputLength is 0,
        // so the null inputContent is never read.
        if (i < inputLength) {
            String text = String.valueOf(inputContent.charAt(i));
            if (errorStatus) {
                mCodeErrorPaint.getTextBounds(text, 0, 1, codeRect);
                // The baseline sits half the glyph's bounds height below the box centre, which
                // roughly centres the glyph vertically.
                canvas.drawText(text, (endX + startX) / 2, (endY + startY) / 2 + codeRect.height() / 2,
                        mCodeErrorPaint);
            } else {
                mCodePaint.getTextBounds(text, 0, 1, codeRect);
                canvas.drawText(text, (endX + startX) / 2, (endY + startY) / 2 + codeRect.height() / 2,
                        mCodePaint);
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        inputContent = text.toString();
        inputLength = inputContent.length();
        // Any non-empty text clears the error look. Emptying the field leaves the error look as it
        // was.
        if (inputLength > 0) {
            errorStatus = false;
        }
        invalidate();
        if (onTextChangedListener != null) {
            onTextChangedListener.onTextChanged(inputLength);
        }
    }


    public void showErrorStatus() {
        // Unlike setErrorStatus, this triggers a redraw at once.
        errorStatus = true;
        invalidate();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public void setErrorStatus(boolean errorStatus) {
        // Does not invalidate, so the change shows only on the next redraw.
        this.errorStatus = errorStatus;
    }
}
