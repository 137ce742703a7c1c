/*
 * Page record for an execution run, adding run and config ids, a home flag, a success flag and an
 * error text to the base fields.
 */
package com.alibaba.androidimonkey.model;

import android.text.TextUtils;

import com.microsoft.clarity.z3.ConfigUtils;

public class PageExecuteModel extends PageBaseModel {
    private String run_id;
    private String config_id;
    private boolean is_home;
    private boolean success;
    private String error;

    /**
     * Sets is_home when the page equals the home_activity config exactly, case included, unlike
     * ActivityModel.isHomePage; it never clears the flag, so once a home page is set it stays
     * true. Example: home page set, then another page, still reports home.
     */
    @Override
    public void setCurrentPage(String current_page) {
        this.current_page = current_page;
        if (!TextUtils.isEmpty(current_page) && current_page.equals(ConfigUtils.getConfig("home_activity"))){
            is_home = true;
        }
    }

    public String getConfig_id() {
        return config_id;
    }

    public String getError() {
        return error;
    }

    public boolean getIs_home() {
        return is_home;
    }

    public String getRun_id() {
        return run_id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setConfigId(String config_id) {
        this.config_id = config_id;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRunId(String run_id) {
        this.run_id = run_id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
    /**
     * Shows only the current and previous page and the run fields, across three lines.
     */
    @Override
    public String toString() {
        return "** current_page='" + current_page + "'  <<<<<<<  from_page='" + from_page + "' \n" +
                ", run_id='" + run_id + '\'' +
                ", config_id='" + config_id + '\'' +
                "\n, is_home=" + is_home +
                ", success=" + success +
                ", error='" + error + '\'' +
                '}';
    }
}
