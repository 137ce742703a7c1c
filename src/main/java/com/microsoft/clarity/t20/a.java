package com.microsoft.clarity.t20;

/** The chat's work time. */
public class a {
}
