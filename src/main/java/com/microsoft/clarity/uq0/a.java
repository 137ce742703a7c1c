package com.microsoft.clarity.uq0;

import mtopsdk.mtop.common.ApiID;

/**
 * The context of a sent mtop request (MtopBuilder.m()): a_8 is its ApiID, through which it is
 * cancelled.
 */
public class a {
    public ApiID a_8;
}
