package com.microsoft.clarity.net;

/** The order screens' name for the program's API observer (onSuccess, onError, addToComposite). */
public abstract class ApiObserver<T> extends com.microsoft.clarity.zj.BaseApiObserver<T> {
}
