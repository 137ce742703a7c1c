/*
 * Plain holder for one screen element: id, hint, type and a list of operation strings.
 * ActivityModel.parse fills PageTrackModel's element list from ViewUtils.getElements.
 */
package com.alibaba.androidimonkey.model;

import java.util.List;

public class ElementModel {
    private String id;
    private String hint;
    private List<String> operations;
    private String type;

    public String getHint() {
        return hint;
    }

    public String getId() {
        return id;
    }

    public List<String> getOperations() {
        return operations;
    }

    public String getType() {
        return type;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperations(List<String> operations) {
        this.operations = operations;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints all four fields, with null ones shown as null and the operations list in its own
     * toString form.
     */
    @Override
    public String toString() {
        return "ElementModel{" +
                "id='" + id + '\'' +
                ", hint='" + hint + '\'' +
                ", type='" + type + '\'' +
                ", operations=" + operations +
                '}';
    }
}
