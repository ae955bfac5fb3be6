/*
 * Marker interface for views; it declares no methods.
 */
package com.quaratra.kywisdom.base;

public interface BaseView {
}
