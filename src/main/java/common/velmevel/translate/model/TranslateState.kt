/*
 * Lifecycle states a translation session can report, from START through RELEASE.
 */
package common.velmevel.translate.model

enum class TranslateState{
    START,
    CONNECTED,
    DISCONNECTED,
    PAUSE,
    STOP,
    RELEASE,
}
