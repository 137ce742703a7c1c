/*
 * Declares an empty interface; implementing it adds no methods or state to a type.
 */
package com.global.seller.center.photo.event;

public interface BindEvent {
}
