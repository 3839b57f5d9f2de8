/*
 * Declares start, the one no-argument method every presenter implements.
 */
package com.calnotra.poker.presentation;

public interface BasePresenter {
    void start();
}
