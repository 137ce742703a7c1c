/*
 * Serializable upload record with a local path, name, upload id, download URL and int status; a
 * new instance's status is 0, which matches no STATUS constant.
 */
package com.global.seller.center.onboarding.api.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {

    public static final int STATUS_INIT = 1;
    public static final int STATUS_SUCC = 2;
    public static final int STATUS_FAIL = 3;

    public String localPath;
    public String name;         //文件名称
    public int status;
    public String uploadId;
    public String downloadURL;  //下载地址
}
