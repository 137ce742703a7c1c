// Stand-in for in.srain.cube.views.ptr.indicator: the offset of a pull (positive for the header, negative for the footer).
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
    private int currentPos;
    private int offsetToRefresh = 120;
    private int offsetToKeep = 120;

    /** How far the pull is towards the refresh offset, 1 at the offset. */
    public float getCurrentPercent() {
        return offsetToRefresh == 0 ? 0 : currentPos * 1f / offsetToRefresh;
    }

    public int getCurrentPosY() {
        return currentPos;
    }

    public void setCurrentPos(int pos) {
        currentPos = pos;
    }

    public boolean isHeader() {
        return currentPos >= 0;
    }

    public boolean isInStartPosition() {
        return currentPos == 0;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public void setOffsetToRefresh(int offset) {
        offsetToRefresh = offset;
    }

    public int getOffsetToKeepHeaderWhileLoading() {
        return offsetToKeep;
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        offsetToKeep = offset;
    }

    public boolean isOverOffsetToRefresh() {
        return Math.abs(currentPos) >= offsetToRefresh;
    }
}
