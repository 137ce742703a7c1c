package com.global.seller.center.home.product.model;

import java.io.Serializable;

/**
 * The product card's reply.
 */
public class SsuHomeProductEntity implements Serializable {
}
