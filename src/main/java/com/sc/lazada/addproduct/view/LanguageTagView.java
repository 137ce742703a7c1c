/*
 * A horizontal tag with a status icon and a language name. MultiLanguageItemLayout creates one tag
 * per language and sets the icon from whether that language has a value.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.R;

public class LanguageTagView extends LinearLayout {
  private ImageView mIvStatus;
  private TextView mTvLanguage;

  public LanguageTagView(Context context) {
    this(context, null);
  }

  public LanguageTagView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LanguageTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with this as the root attaches the layout's children directly to the tag, so the
    // lookups below can find them; they must run after this call.
    inflate(context, R.layout.item_view_language_tag, this);
    setOrientation(HORIZONTAL);

    mIvStatus = (ImageView) findViewById(R.id.iv_translate_status);
    mTvLanguage = (TextView) findViewById(R.id.tv_translate_language);
  }

  /**
   * Switches only the icon drawable, between the active and inactive translate-success images; the
   * language text is left alone.
   */
  public void setActive(boolean isActive) {
    mIvStatus.setImageResource(isActive ?
            R.drawable.ic_add_product_translate_success_active : R.drawable.ic_add_product_translate_success_inactive);
  }

  public void setLanguageName(String name) {
    mTvLanguage.setText(name);
  }
}
