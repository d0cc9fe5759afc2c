/*
 * Declares an empty class with no state, so an instance carries meaning only through its type.
 */
package com.mirevel.baiguotong.modules.translate

class ArrearsEvent
