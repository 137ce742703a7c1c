package com.microsoft.clarity.yv;

import com.microsoft.clarity.qv.c;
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
        tags.add(new ColorTagInfo("star-empty", "None", c.h.chat_tag_empty, c.h.chat_tag_check, c.h.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-red", "Red", c.h.chat_tag_red, c.h.chat_tag_check, c.h.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-yellow", "Yellow", c.h.chat_tag_yellow, c.h.chat_tag_check, c.h.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-green", "Green", c.h.chat_tag_green, c.h.chat_tag_check, c.h.chat_tag_checked_background));
        tags.add(new ColorTagInfo("star-blue", "Blue", c.h.chat_tag_blue, c.h.chat_tag_check, c.h.chat_tag_checked_background));
        return tags;
    }
}
