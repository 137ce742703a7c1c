package com.tmall.wireless.disguiser.main.bean;

/** A mock case suite of the mock platform's list: its id, name and number of cases; isOpenCase marks the row of the cases in use. */
public class TestCase {
    public String id;
    public String name;
    public Integer isOpenCase;
    public int caseCount;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsOpenCase(Integer isOpenCase) {
        this.isOpenCase = isOpenCase;
    }

    public void setCaseCount(int caseCount) {
        this.caseCount = caseCount;
    }
}
