package com.microsoft.clarity.u9;

/**
 * Base of a dynamic card's model: the mtop API and JSON params the card's plugin entry names, and
 * the load that sends them.
 */
public abstract class BaseWidgetModel {

    public String mMtopApi;

    public String mMtopParams;

    public abstract void loadData(boolean force);
}
