/*
 * Generic single-method callback that receives one result of type T.
 */
package com.evnetra.hellobot.utils;

public interface HandlerCallback<T> { void onResult(T item); }
