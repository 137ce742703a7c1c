package com.zalnotra.android.videoproduction.missing;

import com.taobao.taopai.business.project.Project;

/** Changes of a media engine project. */
public class ProjectCompat {
    public static void setVideoSize(Project project, int width, int height) {
        project.setWidth(width);
        project.setHeight(height);
    }
}
