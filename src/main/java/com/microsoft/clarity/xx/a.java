package com.microsoft.clarity.xx;

/**
 * Posted on the event bus when the seller taps send on a Q&A page: the question being answered
 * sends what was typed.
 */
public class a {
}
