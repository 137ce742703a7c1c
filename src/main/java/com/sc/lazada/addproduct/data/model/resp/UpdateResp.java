/*
 * Result of one product update, with a message from which getErrorMessage extracts display text.
 */
package com.sc.lazada.addproduct.data.model.resp;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateResp {
    public String message;
    public long productId;
    public String productName;
    public boolean success;
    public String[] otherIssues;

    @Nullable
    public String getErrorMessage() {
        // Returns the text inside the first pair of double quotes, so Title "too short" rejected
        // gives too short. A message with no quoted part is returned whole, and a null or empty
        // message gives null.
        if (message == null || message.isEmpty()) {
            return null;
        }
        final Pattern pattern = Pattern.compile("\"([^\"]*)\"");
        final Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return message;
    }
}
