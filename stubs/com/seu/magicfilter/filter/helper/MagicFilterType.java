package com.seu.magicfilter.filter.helper;

/** Stand-in for MagicFilter's preset filter names (the filters are made by com.microsoft.clarity.m40.a). */
public enum MagicFilterType {
    NONE, WARM, COOL, ANTIQUE, CALM
}
