/*
 * Lazily creates one instance of T from the first getInstance argument, using double-checked
 * locking: a volatile read without locking, then a recheck inside synchronized(this).
 */
package com.mirevel.baiguotong.common_utils.views

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the creator releases whatever its lambda captured; it is never needed
                // again once instance is set.
                creator = null
                created
            }
        }
    }
}
