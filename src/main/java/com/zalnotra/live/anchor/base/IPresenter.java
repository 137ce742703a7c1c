package com.zalnotra.live.anchor.base;

/**
 * Base of the live screens' presenters: an action's result is told to its listener.
 */
public interface IPresenter {

    interface OnActionListener {
        void onSuccess(Object data);

        void onFailure(Throwable throwable);
    }
}
