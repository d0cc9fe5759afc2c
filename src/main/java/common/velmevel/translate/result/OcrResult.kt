/*
 * OCR result; ITourOcr fills only ocrYDResult, and the other fields keep their defaults.
 */
package common.velmevel.translate.result

import common.velmevel.translate.model.OcrBackend
import common.velmevel.translate.model.OcrYDBackend

class OcrResult : BaseResult() {

    var ocrResult: OcrBackend? = null

    var ocrYDResult: OcrYDBackend? = null

    var source: String = ""

    var target: String = ""

}
