/*
 * Empty marker type that every view used with BasePresenter must implement.
 */
package com.fenvolia.fenvolia.base;

public interface BaseView<T> {

}
