// Stand-in for the media engine's mission tracker (com.taobao.taopai.tracking): it keeps, in order, the
// stages a video goes through (begun, ended, succeeded with a report, failed with an error).
package com.taobao.taopai.tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b implements EditHistory {

    /** A failure: its code and message. */
    public static class a {
        public final int code;
        public final String message;

        public a(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private final List<String> events = new ArrayList<>();
    private boolean recording;
    private boolean withAudio;

    public List<String> events() {
        return events;
    }

    /** recording a video */
    public void i(boolean recording) {
        this.recording = recording;
    }

    /** with sound */
    public void j(boolean withAudio) {
        this.withAudio = withAudio;
    }

    @Override
    public void beginStage(String stage) {
        events.add("begin " + stage);
    }

    /** begins a stage */
    public void g(String stage) {
        beginStage(stage);
    }

    /** ends a stage */
    public void c(String stage) {
        events.add("end " + stage);
    }

    /** a stage done, with its report */
    public void d(String stage, Map<String, Object> report) {
        events.add("done " + stage + " " + report);
    }

    /** a stage failed */
    public void e(String stage, boolean retry, a error) {
        events.add("failed " + stage + " " + error.code + " " + error.message);
    }
}
