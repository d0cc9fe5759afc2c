package com.mirevel.baiguotong.core

/**
 * Abstract class that represents a use case.
 */
abstract class UseCase<out Type, in Params> where Type : Any {

    /**
     * Marker type for a use case that takes no parameters or returns no meaningful value.
     */
    class None
}
