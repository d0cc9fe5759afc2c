/*
 * Data class that pairs an area string with a token; equality compares both fields.
 */
package common.velmevel.translate.model

data class ReginAndToken(
    var area: String,
    var token: String,
)
