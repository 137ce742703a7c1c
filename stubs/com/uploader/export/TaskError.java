// Stand-in for the file uploader SDK (com.uploader): why an upload failed.
package com.uploader.export;

public class TaskError {
    public String code;
    public String info;

    public TaskError(String code, String info) {
        this.code = code;
        this.info = info;
    }
}
