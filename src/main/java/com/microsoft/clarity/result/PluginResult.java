package com.microsoft.clarity.result;

/** A bridge plugin's answer (ed0.ApiPluginResult): setCode the result code, setErrorMsg the error message. */
public class PluginResult extends com.microsoft.clarity.ed0.ApiPluginResult {
}
