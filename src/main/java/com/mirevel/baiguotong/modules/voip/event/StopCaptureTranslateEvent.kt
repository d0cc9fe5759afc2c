/*
 * Carries an ErrorType; init always overwrites the ERR_RESOURCES default with the argument.
 */
package com.mirevel.baiguotong.modules.voip.event

class StopCaptureTranslateEvent(errorType:ErrorType){
    var errorType:ErrorType=ErrorType.ERR_RESOURCES
    init {
        this.errorType=errorType
    }
}
