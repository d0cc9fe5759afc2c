package com.mirevel.baiguotong;

/**
 * Marker class for the data binding library.
 * This class is not used at runtime.
 */
public class DataBindingTriggerClass {
}
