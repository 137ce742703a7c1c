/*
 * Holds per-category issue counts parsed from the response. Each defaults to -1, which showIssues
 * treats as absent and leaves out.
 */
package com.global.seller.center.home.widgets.advisor;

import java.io.Serializable;

public class AdvisorWidgetResponse implements Serializable {
    public int missingLongImage = -1;
    public int missingVideo = -1;
    public int missingWhiteImage = -1;
    public int shortDescription = -1;
    public int shortName = -1;
    public int wrongCategory = -1;
}
