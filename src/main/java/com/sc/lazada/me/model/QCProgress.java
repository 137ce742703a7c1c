package com.sc.lazada.me.model;

/** One step of a profile document's quality check: when, how far, and the checker's remark. */
public class QCProgress {
    public String updateTime;
    public String progress;
    public String remark;
}
