/*
 * Declares the start and stop pair that billing implementations provide, each taking string
 * arguments.
 */
package common.velmevel.translate.billing

interface IBilling {
    fun start(vararg param : String)

    fun stop(vararg param : String)

}
