/*
 * Holds a long time value and an int count, exposed both as public fields and through getters and
 * setters.
 */
package counter;

public class TimedCount {
    public long time;
    public int count;

    public TimedCount(long time, int count) {
        this.time = time;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
