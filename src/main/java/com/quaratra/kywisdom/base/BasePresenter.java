/*
 * Presenter contract with two calls, subscribe and unsubscribe.
 */
package com.quaratra.kywisdom.base;

public interface BasePresenter {
    void subscribe();
    void unsubscribe();
}
