// Stand-in for the file uploader SDK (com.uploader): the URL of an uploaded file.
package com.uploader.export;

public interface ITaskResult {
    String getFileUrl();

    /** The upload server's answer fields ("response_code" ...); the local copy answers none. */
    default java.util.Map<String, String> getResult() {
        return new java.util.HashMap<>();
    }
}
