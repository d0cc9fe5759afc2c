/*
 * Result that reports a translator state, which stays null until it is set.
 */
package common.velmevel.translate.result

import common.velmevel.translate.model.TranslateState

class StateResult : BaseResult() {

    var state: TranslateState? = null
}
