package com.microsoft.clarity.yv;

import com.sc.lazada.R;
import com.taobao.message.common.inter.service.model.pdo.ColorTagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The star tags a seller can give a conversation, "star-empty" (no tag) first; a new list each
 * call, none checked.
 */
public class a {
    public static List<ColorTagInfo> a() {
        List<ColorTagInfo> tags = new ArrayList<>();
        tags.add(new ColorTagInfo("star-empty", "None", R.drawable.chat_tag_empty, R.drawable.chat_tag_check, R.drawable.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-red", "Red", R.drawable.chat_tag_red, R.drawable.chat_tag_check, R.drawable.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-yellow", "Yellow", R.drawable.chat_tag_yellow, R.drawable.chat_tag_check, R.drawable.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-green", "Green", R.drawable.chat_tag_green, R.drawable.chat_tag_check, R.drawable.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-blue", "Blue", R.drawable.chat_tag_blue, R.drawable.chat_tag_check, R.drawable.chat_tag_checked_background));
        return tags;
    }
}
