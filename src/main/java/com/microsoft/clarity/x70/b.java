package com.microsoft.clarity.x70;

/**
 * The extra options handed to a Dinamic template parser with the file it opens.
 */
public class b {
}
