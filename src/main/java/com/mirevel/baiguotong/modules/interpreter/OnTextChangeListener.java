/*
 * Callback interface with one argument-free method signalling that some text changed.
 */
package com.mirevel.baiguotong.modules.interpreter;

public interface OnTextChangeListener {
    void onTextChanged();
}
