/*
 * Declares one method that returns an XmlPullParser for a file name, given a DinamicTemplate and
 * an extra b argument.
 */
package com.taobao.android.dinamic.parser;

import com.microsoft.clarity.x70.b;
import com.taobao.android.dinamic.tempate.DinamicTemplate;

import org.xmlpull.v1.XmlPullParser;

public interface Parser {
   XmlPullParser openXmlResourceParser(String filename, DinamicTemplate dinamicTemplate, b extra);
}
