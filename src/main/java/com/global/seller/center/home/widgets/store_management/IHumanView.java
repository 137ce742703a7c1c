package com.global.seller.center.home.widgets.store_management;

/**
 * A card that sizes its grid to its rows.
 */
public interface IHumanView {
    int updateHeight();
}
