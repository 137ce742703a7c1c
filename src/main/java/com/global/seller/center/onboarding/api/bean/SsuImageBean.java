/*
 * Serializable record of one file to upload, holding its local path, name, local uid, remote URLs
 * and a status string, with string constants for status and file type.
 */
package com.global.seller.center.onboarding.api.bean;

import java.io.Serializable;

public class SsuImageBean implements Serializable {

    public String fileType; //类型
    public String localPath;    //本地地址
    public String imgURL;
    public String name;         //文件名称
    public String uid;          //本地唯一标志
    public String status;       //上传平台状态
    public String downloadURL;  //下载地址

    public static final String STATUS_INIT = "init";
    /**
     * The value is "done", not "success", so compare against the constant rather than a literal.
     */
    public static final String STATUS_SUCCESS = "done";  //上传平台成功
    public static final String STATUS_FAIL = "fail";  //上传平台失败

    public static final String TYPE_FILE = "File";
}
