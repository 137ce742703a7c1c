// Stand-in for the IM SDK's conversation colour tag (com.taobao.message): its id, colour name,
// icon, check mark and checked background, and whether it is the chosen one.
package com.taobao.message.common.inter.service.model.pdo;

import android.text.TextUtils;

public class ColorTagInfo {
    private final String tagId;
    private final String tagColor;
    private final int tagIconId;
    private final int checkIcon;
    private final int backgroundId;
    private boolean check;

    public ColorTagInfo(String tagId, String tagColor, int tagIconId, int checkIcon, int backgroundId) {
        this.tagId = tagId;
        this.tagColor = tagColor;
        this.tagIconId = tagIconId;
        this.checkIcon = checkIcon;
        this.backgroundId = backgroundId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagColor() {
        return tagColor;
    }

    public int getTagIconId() {
        return tagIconId;
    }

    public int getCheckIcon() {
        return checkIcon;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorTagInfo && TextUtils.equals(tagId, ((ColorTagInfo) o).tagId);
    }

    @Override
    public int hashCode() {
        return tagId == null ? 0 : tagId.hashCode();
    }
}
