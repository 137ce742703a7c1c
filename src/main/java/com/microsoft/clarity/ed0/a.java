package com.microsoft.clarity.ed0;

/** Base of the mini-app bridge plugins: methods marked QAPPluginAnno answer a mini-app's calls. */
public abstract class a {
}
