// Stand-in for the file uploader SDK (com.uploader): the URL of an uploaded file.
package com.uploader.export;

public interface ITaskResult {
    String getFileUrl();
}
