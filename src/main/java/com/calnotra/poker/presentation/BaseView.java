/*
 * Contract between a screen and its presenter: T is the presenter type, which hands itself over
 * through setPresenter.
 */
package com.calnotra.poker.presentation;

/**
 * A screen that a presenter drives; the presenter hands itself in through setPresenter.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
