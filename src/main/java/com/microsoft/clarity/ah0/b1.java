package com.microsoft.clarity.ah0;

/** The compositor's output that a recorder takes its frames from. */
public class b1 {
}
