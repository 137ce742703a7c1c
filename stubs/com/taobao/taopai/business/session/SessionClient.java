// Stand-in for the media engine's session (com.taobao.taopai.business.session): the project that a
// recording or edit works on, through the host screen's life cycle.
package com.taobao.taopai.business.session;

import com.taobao.taopai.business.project.Project;

public class SessionClient {
    private final SessionBootstrap bootstrap;
    private final Project project = new Project();
    private boolean closed;

    public SessionClient(SessionBootstrap bootstrap) {
        this.bootstrap = bootstrap;
    }

    public SessionBootstrap getBootstrap() {
        return bootstrap;
    }

    public Project getProject() {
        return project;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
