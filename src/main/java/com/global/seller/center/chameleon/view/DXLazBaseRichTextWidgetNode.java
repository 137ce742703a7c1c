/*
 * Turns an HTML string attribute into styled text in an Android TextView for the DX widget
 * framework. The framework pushes attributes through onSetIntAttribute and onSetStringAttribute
 * into fields. onMeasure sizes the node by styling and measuring a throwaway TextView, and
 * onRenderView applies the same setupBasicStyle to the real view. setupBasicStyle parses the HTML
 * with URLImageGetter, which loads images through Phenix, then installs either
 * LazBaseRichTextMovementMethod or OnRichTouchListener; both call initCommon to swap links for
 * LazBaseDragonNavSpan and restyle link and bold ranges with the a and b attributes. Taps on links
 * and images post LazRichTextClickEvent, and links can also navigate directly. The static
 * imageAdaptTextSizeInner flag and the static image-bounds cache are shared by every node.
 */
package com.global.seller.center.chameleon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.NoCopySpan;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import runtime.AppRuntime;
import com.global.seller.center.router.api.INavigatorService;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import density.DensityUtil;
import value.EventValue;
import service.ServiceLocator;
import dxevent.BroadcastEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.XMLReader;

/**
 * 支持html 标签显示的自定义 richtext 控件属性说明： text:显示的文本内容
 * 标签目前提供了两个字体的选择：A、B字体
 */
public class DXLazBaseRichTextWidgetNode extends DXWidgetNode {
    /**
     * Ids matched by equality in the attribute callbacks below; ONCLICKURL is also the id carried
     * by every posted click event.
     */
    public static final long DXLAZBASERICHTEXT_ATEXTCOLOR = 3936134037498504207L;
    public static final long DXLAZBASERICHTEXT_ATEXTSIZE = 3094220018698602410L;
    public static final long DXLAZBASERICHTEXT_ATEXTWEIGHT = 4265157897329173369L;
    /**
     * Weight values shared by aTextWeight, bTextWeight and textWeight: 0 renders regular, while 1,
     * 2 and 3 all render with Typeface.BOLD, so semibold and extrabold look the same as bold.
     */
    public static final int DXLAZBASERICHTEXT_ATEXTWEIGHT_BOLD = 2;
    public static final int DXLAZBASERICHTEXT_ATEXTWEIGHT_EXTRABOLD = 3;
    public static final int DXLAZBASERICHTEXT_ATEXTWEIGHT_REGULAR = 0;
    public static final int DXLAZBASERICHTEXT_ATEXTWEIGHT_SEMIBOLD = 1;
    public static final long DXLAZBASERICHTEXT_BTEXTCOLOR = 8849683061536993552L;
    public static final long DXLAZBASERICHTEXT_BTEXTSIZE = 6588660066064978347L;
    public static final long DXLAZBASERICHTEXT_BTEXTWEIGHT = -4635500248872061574L;
    public static final int DXLAZBASERICHTEXT_BTEXTWEIGHT_BOLD = 2;
    public static final int DXLAZBASERICHTEXT_BTEXTWEIGHT_EXTRABOLD = 3;
    public static final int DXLAZBASERICHTEXT_BTEXTWEIGHT_REGULAR = 0;
    public static final int DXLAZBASERICHTEXT_BTEXTWEIGHT_SEMIBOLD = 1;
    public static final long DXLAZBASERICHTEXT_DEFAULTHYPERTEXT = 5818829921369195458L;
    public static final long DXLAZBASERICHTEXT_ENABLEENDMODE = 480977559596957712L;
    public static final long DXLAZBASERICHTEXT_IMAGEADAPTTEXTSIZE = -5021176768697249985L;
    public static final long DXLAZBASERICHTEXT_LAZBASERICHTEXT = -3910643771002976292L;
    public static final long DXLAZBASERICHTEXT_LINEBREAKMODE = 1650157837879951391L;
    /**
     * Values for lineBreakMode; setupBasicStyle has no case for CHAR (4), so that value leaves the
     * view's ellipsize as it was.
     */
    public static final int DXLAZBASERICHTEXT_LINEBREAKMODE_CHAR = 4;
    public static final int DXLAZBASERICHTEXT_LINEBREAKMODE_END = 3;
    public static final int DXLAZBASERICHTEXT_LINEBREAKMODE_MIDDLE = 2;
    public static final int DXLAZBASERICHTEXT_LINEBREAKMODE_NONE = 0;
    public static final int DXLAZBASERICHTEXT_LINEBREAKMODE_START = 1;
    public static final long DXLAZBASERICHTEXT_LINEHEIGHT = 6086495633913771275L;
    public static final long DXLAZBASERICHTEXT_MAXLINES = 4685059187929305417L;
    public static final long DXLAZBASERICHTEXT_ONCLICKURL = 3866247565638177280L;
    public static final long DXLAZBASERICHTEXT_SKIPDIRECT = -7296821172429179620L;
    public static final long DXLAZBASERICHTEXT_TEXT = 38178040921L;
    public static final long DXLAZBASERICHTEXT_TEXTCOLOR = 5737767606580872653L;
    public static final long DXLAZBASERICHTEXT_TEXTSIZE = 6751005219504497256L;
    public static final long DXLAZBASERICHTEXT_TEXTWEIGHT = -6445575353029347273L;
    public static final int DXLAZBASERICHTEXT_TEXTWEIGHT_BOLD = 2;
    public static final int DXLAZBASERICHTEXT_TEXTWEIGHT_EXTRABOLD = 3;
    public static final int DXLAZBASERICHTEXT_TEXTWEIGHT_REGULAR = 0;
    public static final int DXLAZBASERICHTEXT_TEXTWEIGHT_SEMIBOLD = 1;
    public static final long DXLAZBASERICHTEXT_UNDERLINE = -3969976559281661521L;
    /**
     * Color and pixel size for link ranges, the URLSpans Html creates for a tags; aTextColor is
     * also set as the view's link text color.
     */
    private int aTextColor = 0x00000000;
    private int aTextSize;
    private int aTextWeight = 0;
    /**
     * Color, pixel size and weight applied to ranges Html marked with a Typeface.BOLD StyleSpan.
     */
    private int bTextColor = 0x00000000;
    private int bTextSize;
    private int bTextWeight = 0;
    /**
     * maxLines is applied only when positive; 0 leaves the TextView's line limit as it was.
     */
    private int lineBreakMode = 0;
    private int maxLines = 0;
    private String text;
    /**
     * Base color, pixel size and weight for the whole view; textSize goes to setTextSize as
     * pixels.
     */
    private int textColor = 0;
    private int textSize;
    private int textWeight = 0;
    /**
     * Only consulted when defaultHypertext is false: links then lose their underline if this is
     * false.
     */
    private boolean underLine = true;
    /**
     * True routes touches through OnRichTouchListener; false installs
     * LazBaseRichTextMovementMethod instead.
     */
    private boolean defaultHypertext = true;
    private boolean enableEndMode = false;
    /**
     * Per-node value; copied into the static imageAdaptTextSizeInner when set and again on render.
     */
    private boolean imageAdaptTextSize = false;
    /**
     * When true, tapping a link also navigates to its URL through INavigatorService after the
     * click event is posted.
     */
    private boolean skipDirect = false;
    /**
     * Raw line-height string, either a percentage such as "150%" or a plain number; parsed by
     * setRealLineHeight.
     */
    private String lineHeight;

    // 测量时缓存的字体度量，渲染时复用
    private Paint.FontMetricsInt mFontMetricsIntCache;
    /**
     * Static so the static URLImageGetter and its URLDrawable can read it without a node
     * reference; it holds whichever value a node last set or rendered with, for all nodes.
     */
    private static boolean imageAdaptTextSizeInner = false;

    /**
     * Static accessors let the inner span, listener and movement-method classes read node state by
     * passing the enclosing instance explicitly.
     */
    public static boolean isDefaultHypertext(DXLazBaseRichTextWidgetNode node) {
        return node.defaultHypertext;
    }

    public static boolean isSkipDirect(DXLazBaseRichTextWidgetNode node) {
        return node.skipDirect;
    }

    public static boolean isUnderLine(DXLazBaseRichTextWidgetNode node) {
        return node.underLine;
    }

    public static void applyCommonSpans(DXLazBaseRichTextWidgetNode node, Spannable spannable) {
        node.initCommon(spannable);
    }

    public static boolean isImageAdaptTextSizeInner() {
        return imageAdaptTextSizeInner;
    }

    /**
     * Maps the DX child gravity code to Android gravity flags: for example 4 gives CENTER and 7
     * gives right aligned, vertically centred. The default label sits before case 0 and falls
     * through to it, so any unlisted code yields LEFT | TOP.
     */
    private int getTextGravity() {
        switch (getChildGravity()) {
            case 4:
                return Gravity.CENTER;
            default:
            case 0:
                return Gravity.LEFT | Gravity.TOP;
            case 1:
                return Gravity.LEFT | Gravity.CENTER;
            case 2:
                return Gravity.LEFT | Gravity.BOTTOM;
            case 3:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 5:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case 6:
                return Gravity.RIGHT | Gravity.TOP;
            case 7:
                return Gravity.RIGHT | Gravity.CENTER;
            case 8:
                return Gravity.RIGHT | Gravity.BOTTOM;
        }
    }

    /**
     * Restyles parsed text in two passes. First, each URLSpan is replaced: a span from
     * createURLSpan, a color, an absolute pixel size and a weight span are laid over exactly its
     * range with its flags, and only then is the original removed. Second, each bold StyleSpan
     * range gets the b color, size and weight. It is reached through applyCommonSpans from
     * LazBaseRichTextMovementMethod.initialize and OnRichTouchListener.init.
     */
    private void initCommon(Spannable spannable) {
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if (urlSpans != null && urlSpans.length > 0) {
            for (URLSpan urlSpan : urlSpans) {
                if (urlSpan != null) {
                    // Positions and flags are read from urlSpan for every setSpan here, so the
                    // original must stay attached until the last copy is placed; removing it first
                    // would make getSpanStart return -1.
                    spannable.setSpan(createURLSpan(urlSpan.getURL()), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan),
                            spannable.getSpanFlags(urlSpan));
                    spannable.setSpan(new ForegroundColorSpan(aTextColor), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan),
                            spannable.getSpanFlags(urlSpan));
                    // The false argument makes aTextSize a pixel value, matching setTextSize with
                    // COMPLEX_UNIT_PX.
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(aTextSize, false);
                    spannable.setSpan(absoluteSizeSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan),
                            spannable.getSpanFlags(urlSpan));

                    // Weight becomes a StyleSpan whose updateDrawState, after super runs, resets
                    // the paint to the default family in that style; values 1, 2 and 3 all pick
                    // BOLD, and any value outside 0 to 3 gets a plain NORMAL StyleSpan without
                    // that reset.
                    spannable.setSpan(
                            aTextWeight == DXLAZBASERICHTEXT_ATEXTWEIGHT_REGULAR
                                    ? new StyleSpan(Typeface.NORMAL) {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                }
                            }
                                    : aTextWeight == DXLAZBASERICHTEXT_ATEXTWEIGHT_SEMIBOLD
                                    ? new StyleSpan(Typeface.BOLD) {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                            }
                                    : aTextWeight == DXLAZBASERICHTEXT_ATEXTWEIGHT_BOLD
                                    ? new StyleSpan(Typeface.BOLD) {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                            }
                                    : // extrabold
                                    aTextWeight == DXLAZBASERICHTEXT_ATEXTWEIGHT_EXTRABOLD
                                            ? new StyleSpan(Typeface.BOLD) {
                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                        }
                                    }
                                            : new StyleSpan(Typeface.NORMAL),
                            spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), spannable.getSpanFlags(urlSpan));
                    // Removing the plain URLSpan leaves only the replacement span clickable over
                    // this range, so handlers that take the first ClickableSpan found reach it.
                    spannable.removeSpan(urlSpan);
                }
            }
        }
        // Collected after the link pass, so this array also contains any StyleSpan that pass just
        // added.
        StyleSpan[] styleSpans = spannable.getSpans(0, spannable.length(), StyleSpan.class);
        if (styleSpans != null && styleSpans.length > 0) {
            for (StyleSpan styleSpan : styleSpans) {
                if (styleSpan != null) {
                    // Only Typeface.BOLD spans, which Html produces for b and strong tags, are
                    // restyled; italic and other styles keep their default look.
                    if (styleSpan.getStyle() == Typeface.BOLD) {
                        spannable.setSpan(
                                new ForegroundColorSpan(bTextColor),
                                spannable.getSpanStart(styleSpan),
                                spannable.getSpanEnd(styleSpan),
                                spannable.getSpanFlags(styleSpan));
                        // Same pixel-size convention as the link pass.
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(bTextSize, false);
                        spannable.setSpan(absoluteSizeSpan,
                                spannable.getSpanStart(styleSpan),
                                spannable.getSpanEnd(styleSpan),
                                spannable.getSpanFlags(styleSpan));
                        // Same weight mapping as the link pass, driven by bTextWeight.
                        spannable.setSpan(
                                bTextWeight == DXLAZBASERICHTEXT_BTEXTWEIGHT_REGULAR
                                        ? new StyleSpan(Typeface.NORMAL) {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    }
                                }
                                        : bTextWeight == DXLAZBASERICHTEXT_BTEXTWEIGHT_SEMIBOLD
                                        ? new StyleSpan(Typeface.BOLD) {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    }
                                }
                                        : bTextWeight == DXLAZBASERICHTEXT_BTEXTWEIGHT_BOLD
                                        ? new StyleSpan(Typeface.BOLD) {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    }
                                }
                                        : bTextWeight == DXLAZBASERICHTEXT_BTEXTWEIGHT_EXTRABOLD
                                                ? new StyleSpan(Typeface.BOLD) {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    }
                                }
                                                : new StyleSpan(Typeface.NORMAL),
                                spannable.getSpanStart(styleSpan), spannable.getSpanEnd(styleSpan), spannable.getSpanFlags(styleSpan));
                    }
                }
            }
        }
    }

    /**
     * 设置基础控件样式
     */
    private void setupBasicStyle(TextView richTextView, boolean init) {
        // Applies every attribute to one TextView; init is true only from onMeasure, where it also
        // refreshes the cached font metrics used by setRealLineHeight, and false from
        // onRenderView, which reuses them.
        if (richTextView == null) {
            return;
        }
        // A new image getter per call; it keeps this view and node so finished image loads can
        // size themselves to this view's font and trigger a new layout.
        Html.ImageGetter imageGetter = new URLImageGetter(richTextView, this);
        Spanned spannedText;
        // API 24 and above parse in compact mode with single line breaks between lists, list
        // items, paragraphs, divs and headings; older releases use the legacy overload. A null
        // text parses as empty, giving an empty view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedText = Html.fromHtml(text == null ? "" : text,
                    Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                            | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                            | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING,
                    imageGetter, new URLTagHandler());
        } else {
            spannedText = Html.fromHtml(text == null ? "" : text, imageGetter, new URLTagHandler());
        }
        // Exactly one touch strategy is installed: the movement method, whose initialize applies
        // the common spans when setText runs below, or the touch listener, which applies them to
        // spannedText right away.
        if (!defaultHypertext) {
            richTextView.setMovementMethod(new LazBaseRichTextMovementMethod());
        } else if (spannedText != null) {
            richTextView.setOnTouchListener(new OnRichTouchListener((Spannable) spannedText));
        }

        richTextView.setText(spannedText);
        // Base color for unstyled text; link and bold ranges keep the colors from their
        // ForegroundColorSpans.
        richTextView.setTextColor(textColor);
        // 这个是给链接部分设置颜色
        richTextView.setLinkTextColor(aTextColor);
        int gravity = this.getTextGravity();
        richTextView.setGravity(gravity);
        richTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 设置行高
        if (!TextUtils.isEmpty(lineHeight)) {
            // Runs after setTextSize because the spacing is computed from the paint's current font
            // metrics.
            setRealLineHeight(richTextView, lineHeight, init);
        }
        if (maxLines > 0) {
            richTextView.setMaxLines(maxLines);
        }
        switch (lineBreakMode) {
            case DXLAZBASERICHTEXT_LINEBREAKMODE_NONE:
                richTextView.setEllipsize(null);
                break;
            case DXLAZBASERICHTEXT_LINEBREAKMODE_START:
                richTextView.setEllipsize(TextUtils.TruncateAt.START);
                break;
            case DXLAZBASERICHTEXT_LINEBREAKMODE_MIDDLE:
                richTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case DXLAZBASERICHTEXT_LINEBREAKMODE_END:
                richTextView.setEllipsize(TextUtils.TruncateAt.END);
                break;
            default:
                break;
        }
        // Values outside 0 to 3 leave the typeface unchanged; this applies to the whole view,
        // while link and bold ranges carry their own StyleSpans.
        if (textWeight == DXLAZBASERICHTEXT_TEXTWEIGHT_REGULAR) {
            richTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (textWeight == DXLAZBASERICHTEXT_TEXTWEIGHT_SEMIBOLD ||
                textWeight == DXLAZBASERICHTEXT_TEXTWEIGHT_BOLD ||
                textWeight == DXLAZBASERICHTEXT_TEXTWEIGHT_EXTRABOLD) {
            richTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Returns a new node holding only field defaults; the object argument is ignored.
     */
    @Override
    public DXWidgetNode build(Object object) {
        return new DXLazBaseRichTextWidgetNode();
    }

    /**
     * Called by initCommon for each link; the returned span posts the click event and may
     * navigate.
     */
    public URLSpan createURLSpan(String url) {
        return new LazBaseDragonNavSpan(url);
    }

    /**
     * Default values per attribute id; booleans are encoded as 1 or 0, so underline and
     * defaultHypertext default to on and the other flags to off. Ids not listed here, such as the
     * text sizes, fall through to the base class.
     */
    @Override
    public int getDefaultValueForIntAttr(long attrId) {
        if (attrId == DXLAZBASERICHTEXT_ATEXTCOLOR) {
            return 0x00000000;
        }
        if (attrId == DXLAZBASERICHTEXT_ATEXTWEIGHT) {
            return DXLAZBASERICHTEXT_ATEXTWEIGHT_REGULAR;
        }
        if (attrId == DXLAZBASERICHTEXT_BTEXTCOLOR) {
            return 0x00000000;
        }
        if (attrId == DXLAZBASERICHTEXT_BTEXTWEIGHT) {
            return DXLAZBASERICHTEXT_BTEXTWEIGHT_REGULAR;
        }
        if (attrId == DXLAZBASERICHTEXT_LINEBREAKMODE) {
            return DXLAZBASERICHTEXT_LINEBREAKMODE_NONE;
        }
        if (attrId == DXLAZBASERICHTEXT_MAXLINES) {
            return 0;
        }
        if (attrId == DXLAZBASERICHTEXT_TEXTCOLOR) {
            return 0x00000000;
        }
        if (attrId == DXLAZBASERICHTEXT_TEXTWEIGHT) {
            return DXLAZBASERICHTEXT_TEXTWEIGHT_REGULAR;
        }
        if (attrId == DXLAZBASERICHTEXT_UNDERLINE) {
            return 1;
        }
        if (attrId == DXLAZBASERICHTEXT_DEFAULTHYPERTEXT) {
            return 1;
        }
        if (attrId == DXLAZBASERICHTEXT_SKIPDIRECT) {
            return 0;
        }
        if (attrId == DXLAZBASERICHTEXT_IMAGEADAPTTEXTSIZE) {
            return 0;
        }
        if (attrId == DXLAZBASERICHTEXT_ENABLEENDMODE) {
            return 0;
        }
        return super.getDefaultValueForIntAttr(attrId);
    }

    @Override
    public void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
        if (view == null || !(view instanceof TextView)) {
            return;
        }
        TextView label = (TextView) view;
        if (eventId == DXLAZBASERICHTEXT_ONCLICKURL) {
        }
    }

    /**
     * Copies all attribute fields from another rich-text node; if oldWidgetNode is null or another
     * type it returns before super.onClone, so nothing at all is copied. The cached font metrics
     * are not copied and are only filled again by a measure pass with init true.
     */
    @Override
    public void onClone(DXWidgetNode oldWidgetNode, boolean expanded) {
        if (oldWidgetNode == null || !(oldWidgetNode instanceof DXLazBaseRichTextWidgetNode)) {
            return;
        }
        super.onClone(oldWidgetNode, expanded);
        DXLazBaseRichTextWidgetNode richText = (DXLazBaseRichTextWidgetNode) oldWidgetNode;
        this.aTextColor = richText.aTextColor;
        this.aTextSize = richText.aTextSize;
        this.aTextWeight = richText.aTextWeight;
        this.bTextColor = richText.bTextColor;
        this.bTextSize = richText.bTextSize;
        this.bTextWeight = richText.bTextWeight;
        this.lineBreakMode = richText.lineBreakMode;
        this.maxLines = richText.maxLines;
        this.text = richText.text;
        this.textColor = richText.textColor;
        this.textSize = richText.textSize;
        this.textWeight = richText.textWeight;
        this.underLine = richText.underLine;
        this.defaultHypertext = richText.defaultHypertext;
        this.enableEndMode = richText.enableEndMode;
        this.imageAdaptTextSize = richText.imageAdaptTextSize;
        this.skipDirect = richText.skipDirect;
        this.lineHeight = richText.lineHeight;
    }

    /**
     * A plain TextView; all styling happens later in onRenderView.
     */
    @Override
    public View onCreateView(Context context) {
        return new TextView(context);
    }

    /**
     * Exact width and height are taken straight from the specs. Otherwise a throwaway TextView is
     * styled with init true, which also caches the font metrics that onRenderView later reuses for
     * line height, and is then measured with the same specs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (specWidthMode == View.MeasureSpec.EXACTLY && specHeightMode == View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        } else {
            // A separate label per measure pass, so measuring never changes the view that is
            // rendered.
            TextView label = new TextView(getDXRuntimeContext().e());
            if (!defaultHypertext) {
                label.setMovementMethod(new LazBaseRichTextMovementMethod());
            }
            setupBasicStyle(label, true);
            label.measure(widthMeasureSpec, heightMeasureSpec);
            // -2 表示高度为自适应
            if (!TextUtils.isEmpty(text) || getLayoutHeight() != -2) {
                // When text is empty and the height is wrap-content, the height is forced to 0 so
                // an empty node takes no vertical space; empty text with a fixed height such as 40
                // still uses the label's measured height.
                setMeasuredDimension(label.getMeasuredWidthAndState(), label.getMeasuredHeightAndState());
            } else {
                setMeasuredDimension(label.getMeasuredWidthAndState(), 0);
            }
        }
    }

    /**
     * Styles the real view with init false so line height reuses the metrics cached during
     * measure, then publishes this node's imageAdaptTextSize to the static flag read by image
     * drawables.
     */
    @Override
    public void onRenderView(Context context, View view) {
        if (view instanceof TextView) {
            TextView label = (TextView) view;
            setupBasicStyle(label, false);
        }
        imageAdaptTextSizeInner = imageAdaptTextSize;
        super.onRenderView(context, view);
    }

    /**
     * Stores each int attribute in its field and returns; any other id goes to the base class.
     * Boolean attributes treat any nonzero value as true.
     */
    @Override
    public void onSetIntAttribute(long attrId, int value) {
        if (attrId == DXLAZBASERICHTEXT_ATEXTCOLOR) {
            this.aTextColor = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_ATEXTSIZE) {
            this.aTextSize = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_ATEXTWEIGHT) {
            this.aTextWeight = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_BTEXTCOLOR) {
            this.bTextColor = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_BTEXTSIZE) {
            this.bTextSize = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_BTEXTWEIGHT) {
            this.bTextWeight = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_LINEBREAKMODE) {
            this.lineBreakMode = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_MAXLINES) {
            this.maxLines = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_TEXTCOLOR) {
            this.textColor = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_TEXTSIZE) {
            this.textSize = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_TEXTWEIGHT) {
            this.textWeight = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_UNDERLINE) {
            this.underLine = (value != 0);
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_DEFAULTHYPERTEXT) {
            this.defaultHypertext = (value != 0);
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_IMAGEADAPTTEXTSIZE) {
            this.imageAdaptTextSize = (value != 0);
            // Mirrored to the static flag immediately, so image callbacks that run before the next
            // render already read this value.
            imageAdaptTextSizeInner = imageAdaptTextSize;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_SKIPDIRECT) {
            this.skipDirect = (value != 0);
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_ENABLEENDMODE) {
            this.enableEndMode = (value != 0);
            return;
        }

        super.onSetIntAttribute(attrId, value);
    }

    /**
     * Stores the line-height and HTML text strings; other ids go to the base class. A new value
     * takes effect on the next measure or render.
     */
    @Override
    public void onSetStringAttribute(long attrId, String value) {
        if (attrId == DXLAZBASERICHTEXT_LINEHEIGHT) {
            this.lineHeight = value;
            return;
        }
        if (attrId == DXLAZBASERICHTEXT_TEXT) {
            this.text = value;
            return;
        }
        super.onSetStringAttribute(attrId, value);
    }

    /**
     * Builder-interface factory that returns a fresh node, like build above.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object object) {
            return new DXLazBaseRichTextWidgetNode();
        }
    }

    /**
     * Broadcast event for taps on links or images; url and clickType are kept in fields and also
     * packed into the event args.
     */
    public static class LazRichTextClickEvent extends BroadcastEvent {

        /**
         * CLICK_TYPE_TEXT is posted by link spans, CLICK_TYPE_IMAGE by ClickableImage.
         */
        public static final int CLICK_TYPE_TEXT = 0;
        public static final int CLICK_TYPE_IMAGE = 1;

        private String url;

        private int clickType;

        public LazRichTextClickEvent(long eventId, String url, int clickType) {
            super(eventId);
            this.url = url;
            this.clickType = clickType;
            initParams(url, clickType);
        }

        /**
         * The args map gets url and clickType only when url is non-empty, otherwise an empty map
         * is set; an exception while building it is printed and setArgs is skipped.
         */
        private void initParams(String url, int clickType) {
            try {
                Map<String, EventValue> args = new HashMap<>();
                if (!TextUtils.isEmpty(url)) {
                    args.put("url", EventValue.ofString(url));
                    args.put("clickType", EventValue.ofInt(clickType));
                }
                setArgs(args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getClickType() {
            return clickType;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Used when defaultHypertext is false. Its onTouchEvent does not call super: it resolves the
     * touched text offset and clicks the first ClickableSpan there on ACTION_UP.
     */
    public class LazBaseRichTextMovementMethod extends LinkMovementMethod {
        private LazBaseRichTextMovementMethod() {
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            super.initialize(widget, text);
            // Applies the link and bold restyling to the Spannable the TextView passes in.
            DXLazBaseRichTextWidgetNode.applyCommonSpans(DXLazBaseRichTextWidgetNode.this, text);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates: a touch at x=50 with 10 px
                // total left padding and scrollX 0 gives x=40 in the layout.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                // A zero-length getSpans range returns spans touching off, including ones that end
                // exactly there.
                int off = layout.getOffsetForHorizontal(line, x);

                if (buffer != null) {
                    Object[] spans = buffer.getSpans(off, off, ClickableSpan.class
                    );

                    // With no span under the finger the touch is still consumed; ACTION_DOWN on a
                    // span is consumed without action, and only ACTION_UP clicks the first span
                    // found.
                    if (spans == null || spans.length == 0) {
                        return true;
                    } else if (action == MotionEvent.ACTION_UP) {
                        ((ClickableSpan) spans[0]).onClick(widget);
                    }
                }
            }
            // Every action, including ACTION_MOVE, is reported as handled.
            return true;
        }
    }

    //继承URLSpan类
    public class LazBaseDragonNavSpan extends URLSpan {
        /**
         * Link span created by initCommon for each a tag; it keeps the URL and overrides click
         * handling and underline drawing.
         */
        public LazBaseDragonNavSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            // The click event is always posted first; navigation follows only when skipDirect is
            // set, using the application context from AppRuntime, and any exception from the
            // lookup or navigate call is caught and dropped.
            DXLazBaseRichTextWidgetNode.this.postEvent(new LazRichTextClickEvent(DXLAZBASERICHTEXT_ONCLICKURL, getURL(), LazRichTextClickEvent.CLICK_TYPE_TEXT));
            if (isSkipDirect(DXLazBaseRichTextWidgetNode.this)) {
                try {
                    INavigatorService navigatorService = ServiceLocator.getInstance().getService(INavigatorService.class);
                    if (navigatorService != null) {
                        navigatorService.navigate(AppRuntime.getContext(), getURL());
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super enables the underline and link color; the underline is turned off only when
            // defaultHypertext is false and underLine is false, so in default hypertext mode links
            // stay underlined whatever underLine says.
            if (!DXLazBaseRichTextWidgetNode.isDefaultHypertext(DXLazBaseRichTextWidgetNode.this) &&
                    !DXLazBaseRichTextWidgetNode.isUnderLine(DXLazBaseRichTextWidgetNode.this)) {
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * Touch listener used when defaultHypertext is true, working on the Spannable it was
     * constructed with.
     */
    public class OnRichTouchListener implements View.OnTouchListener {
        private Object FROM_BELOW = new NoCopySpan.Concrete();
        Spannable spannable;

        public OnRichTouchListener(Spannable spannable) {
            init(spannable);
        }

        /**
         * Clears any selection and restyles links and bold ranges once, before setupBasicStyle
         * sets the text on the view.
         */
        public void init(Spannable spannable) {
            this.spannable = spannable;
            Selection.removeSelection(spannable);
            spannable.removeSpan(FROM_BELOW);
            DXLazBaseRichTextWidgetNode.applyCommonSpans(DXLazBaseRichTextWidgetNode.this, spannable);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (!(v instanceof TextView))
                return false;
            TextView widget = (TextView) v;
            // Same coordinate mapping as the movement method: padding subtracted, scroll added,
            // then line and offset resolved.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                final Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                if (spannable != null) {
                    ClickableSpan[] links = spannable.getSpans(off, off, ClickableSpan.class);
                    // On a link, ACTION_DOWN highlights its range via Selection and ACTION_UP
                    // clicks it, and the touch is consumed; elsewhere the highlight is cleared and
                    // returning false lets the TextView handle the event.
                    if (links.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(spannable,
                                    spannable.getSpanStart(links[0]),
                                    spannable.getSpanEnd(links[0]));
                        }
                        return true;
                    } else {
                        Selection.removeSelection(spannable);
                    }
                }

            }
            return false;
        }
    }

    /**
     * Parses lineHeight: "150%" splits to "150", becomes 1.5 and goes in the lineSpacingAdd slot,
     * while "1.2" goes in the lineSpacingMultiplier slot. "%" alone splits to an empty array and
     * nothing is applied; unparsable text throws NumberFormatException, which is ignored so
     * spacing stays as it was.
     */
    public void setRealLineHeight(TextView textView, String value,boolean init) {
        if (value == null) {
            return;
        }
        try {
            if (value.endsWith("%")) {
                String[] strFloats = value.split("%");
                if (strFloats.length > 0) {
                    setRealLineHeight(textView, null, Float.parseFloat(strFloats[0]) / 100f,init);
                }
            } else {
                float lineSpacingMultiplier = Float.parseFloat(value);
                setRealLineHeight(textView, lineSpacingMultiplier, null,init);
            }
        } catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * Applies spacing through setLineSpacing(add, multiplier); with only a multiplier the add
     * stays 0, and with only an add the multiplier stays 1.
     */
    public void setRealLineHeight(TextView textView, Float lineSpacingAdd, Float lineSpacingMultiplier,boolean init) {
        if (lineSpacingAdd != null || lineSpacingMultiplier != null) {
            try {
                float spacingMultiplier = 1;
                Paint.FontMetricsInt fontMetricsInt0 = textView.getPaint().getFontMetricsInt();
                // init refreshes the cache from the current paint during measure; a render pass
                // reuses the cached metrics when present, so diff is computed from the same
                // metrics in both passes.
                if (init) {
                    mFontMetricsIntCache = textView.getPaint().getFontMetricsInt();
                }
                if (mFontMetricsIntCache != null) {
                    fontMetricsInt0 = mFontMetricsIntCache;
                }
                float spacingAdd = 0;
                // getFontMetricsInt(null) returns the font's recommended line spacing in pixels at
                // the current text size, always from the live paint.
                int lineHeight = textView.getPaint().getFontMetricsInt(null);
                if (lineSpacingMultiplier != null) {
                    spacingMultiplier = lineSpacingMultiplier;
                }
                // Only the add slot, which receives percentage values, uses this formula; diff is
                // the gap between the font's top-to-bottom and ascent-to-descent extents.
                if (lineSpacingAdd != null) {
                    // 两行之间的空隙
                    int diff = Math.abs(
                            Math.abs(fontMetricsInt0.top - fontMetricsInt0.bottom)
                                    - Math.abs(fontMetricsInt0.ascent - fontMetricsInt0.descent)
                    );
                    // Worked case: if npToPx turns lineSpacingAdd + 1 into 60 px, with diff 6 and
                    // lineHeight 40, needSpacingAdd is 26; zero or negative results keep
                    // spacingAdd at 0.
                    int needSpacingAdd = DensityUtil.npToPx(textView.getContext(), lineSpacingAdd + 1) + diff - lineHeight;
                    if (needSpacingAdd > 0) {
                        spacingAdd = needSpacingAdd;
                    }
                }
                textView.setLineSpacing(spacingAdd, spacingMultiplier);
            } catch (Exception e) {
                // Do nothing.
            }
        }
    }

    /**
     * Loads img sources through Phenix for Html.fromHtml. Each request gets a placeholder
     * URLDrawable at once, with bounds from a static per-source cache when an earlier load
     * finished, otherwise empty bounds until the load completes. The first successful load of a
     * source stores its bounds and asks the node for a new layout.
     */
    public static class URLImageGetter implements Html.ImageGetter {
        /**
         * Shared by all nodes and keyed by the source string, up to 1024 entries; bounds for a
         * source are computed once and reused until evicted, whatever the later font size.
         */
        private static LruCache<String, Rect> drawableRectCache = new LruCache<>(1024);
        private DXWidgetNode dxWidgetNode;
        private TextView textView;
        private URLDrawable urlDrawable;

        private URLImageGetter(TextView textView, DXWidgetNode dxWidgetNode) {
            this.textView = textView;
            this.dxWidgetNode = dxWidgetNode;
        }

        @Override
        public Drawable getDrawable(String source) {
            // 图片加载 使用外部的管理器
            final URLDrawable urlDrawable = new URLDrawable();
            // Keeps only the most recent drawable, exposed through getUrlDrawable.
            this.urlDrawable = urlDrawable;
            Rect drawableRect = drawableRectCache.get(source);
            if (drawableRect != null) {
                urlDrawable.setBounds(drawableRect);
            }
            if (dxWidgetNode != null) {
                dxWidgetNode.getDXRuntimeContext();
            }
            // The listener captures this request's drawable and source, so each image fills its
            // own placeholder even though the field above is overwritten by later requests.
            Phenix.instance().load(source).succListener(new IPhenixListener<SuccPhenixEvent>() {

                @Override
                public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                    BitmapDrawable drawable = succPhenixEvent.getDrawable();
                    urlDrawable.bitmap = drawable.getBitmap();
                    if (textView != null && textView.getPaint() != null && textView.getPaint().getFontMetrics() != null) {
                        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
                        // Fits the image to one line of text: a 200x100 image with ascent -22 and
                        // descent 6 gets height 28 and width 56, keeping the aspect ratio.
                        urlDrawable.bitmapHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
                        urlDrawable.bitmapWidth = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * urlDrawable.bitmapHeight);
                    }
                    // Only the first completed load of a source sets bounds and requests layout;
                    // later loads for it keep the bounds getDrawable set from the cache.
                    if (getDrawableRectCache().get(source) == null) {
                        Rect rect = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        // With the static flag set, the cached bounds are the text-height size
                        // instead of the intrinsic size.
                        if (isImageAdaptTextSizeInner()) {
                            rect = new Rect(0, 0, urlDrawable.bitmapWidth, urlDrawable.bitmapHeight);
                        }
                        urlDrawable.setBounds(rect);
                        getDrawableRectCache().put(source, rect);
                        // Marks the node for a new layout so that a later measure or render parses
                        // the HTML again and getDrawable finds the cached bounds.
                        if (getDxWidgetNode() != null) {
                            getDxWidgetNode().invalidateLayoutCache();
                            getDxWidgetNode().setNeedLayout();
                        }
                    }
                    return true;
                }
            }).fetch();
            // Returned before the load completes; Html wraps it in an ImageSpan at the img
            // position.
            return urlDrawable;
        }

        public DXWidgetNode getDxWidgetNode() {
            return dxWidgetNode;
        }

        public TextView getTextView() {
            return textView;
        }

        public URLDrawable getUrlDrawable() {
            return urlDrawable;
        }

        public static LruCache getDrawableRectCache() {
            return drawableRectCache;
        }

        /**
         * Placeholder handed to the text layout; it draws nothing until a load stores the bitmap,
         * then draws it at the bounds' origin.
         */
        public class URLDrawable extends BitmapDrawable {
            protected Bitmap bitmap;
            protected int bitmapHeight = 0;
            protected int bitmapWidth = 0;

            @Override
            public void draw(Canvas canvas) {
                if (bitmap != null) {
                    // With the flag set, the bitmap is scaled to 2 px less than the text-height
                    // size in each direction, e.g. 56x28 becomes 54x26, before drawing.
                    if (isImageAdaptTextSizeInner()) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth - 2, bitmapHeight - 2, true);
                    }
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }

    /**
     * Tag handler passed to Html.fromHtml; for an img tag it lays a ClickableImage over the
     * one-character ImageSpan at the end of the output, so image taps post a click event.
     */
    public class URLTagHandler implements Html.TagHandler {
        private URLTagHandler() {
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Tag names are compared in lower case so IMG and img both match.
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                // Takes the source URL from the ImageSpan on the last character of the output so
                // the click event can report it.
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                output.setSpan(new ClickableImage(imgURL), len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
    }

    /**
     * 标签为img的点击设置
     */
    public class ClickableImage extends ClickableSpan {
        /**
         * Span over an image character; clicking posts LazRichTextClickEvent with CLICK_TYPE_IMAGE
         * and the image URL, without navigating.
         */
        private String imageUrl;

        public ClickableImage(String url) {
            imageUrl = url;
        }

        @Override
        public void onClick(View widget) {
            DXLazBaseRichTextWidgetNode.this.postEvent(new LazRichTextClickEvent(DXLAZBASERICHTEXT_ONCLICKURL, imageUrl, LazRichTextClickEvent.CLICK_TYPE_IMAGE));
        }
    }
}
