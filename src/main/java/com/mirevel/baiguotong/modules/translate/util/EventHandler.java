/*
 * Declares an empty generic interface that gives implementers no methods to provide.
 */
package com.mirevel.baiguotong.modules.translate.util;

public interface EventHandler<T> {

}
