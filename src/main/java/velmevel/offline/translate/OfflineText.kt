package velmevel.offline.translate

import android.content.Context
import android.util.Log
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import com.youdao.zhiyun.sdk.nmt.YoudaoNMTApplication
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TextResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offline text translation through the Youdao NMT engine, whose model sits in the "nmt" folder of
 * the offline path. Results and errors carry serviceId "nmt", which the screens and the package
 * activation read.
 */
class OfflineText : ITranslate() {
    private var listener: ((BaseResult) -> Unit)? = null
    private var request: BaseRequest? = null
    private var inited = false

    override fun translateType(): TranslateType = TranslateType.TEXT

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        this.listener = listener
        this.request = request
        val lanFrom = request.lanFrom
        val lanTo = request.lanTo
        if (lanFrom.isNullOrEmpty() || lanTo.isNullOrEmpty()) {
            listener(error(OfflineNMT.ERROR_EMPTY_LANG, OfflineNMT.getErrorCodeMessage(OfflineNMT.ERROR_EMPTY_LANG)))
            return
        }
        withContext(Dispatchers.IO) {
            // The engine reports through the callback, at once or after its licence check.
            YoudaoNMTApplication.init(
                appContext(), APP_KEY, "${ydCode(lanFrom)}2${ydCode(lanTo)}",
                modelPath(request, "nmt"), Util.getNumberOfCPUCores()
            ) { success, e ->
                inited = success
                if (success) {
                    val result = StateResult()
                    result.state = TranslateState.START
                    result.serviceId = SERVICE_ID
                    result.lanFrom = lanFrom
                    result.lanTo = lanTo
                    result.direction = request.direction
                    this@OfflineText.listener?.invoke(result)
                } else {
                    Log.e(TAG, "initTranslate: ${e?.code} ${e?.message}")
                    this@OfflineText.listener?.invoke(error(e?.code ?: OfflineNMT.ERROR_GENERAL, e?.message))
                }
            }
        }
    }

    /**
     * The translation of source, or null when the engine is not ready or fails.
     */
    fun translateTextSync(source: String): String? {
        if (!inited) return null
        return try {
            OfflineNMT.translate(source)
        } catch (e: OfflineNMT.OfflineNMTError) {
            Log.e(TAG, "translateTextSync: ${e.code} ${e.message}")
            null
        }
    }

    override fun translateText(id: String, source: String, lanFrom: String?, lanTo: String?, partial: Boolean?) {
        // The engine translates in the pair it was initialised with, so the result carries that
        // pair, not the one passed.
        deliver(source, id, request?.lanFrom ?: lanFrom, request?.lanTo ?: lanTo, partial)
    }

    override fun translateText(source: String, id: String) {
        deliver(source, id, request?.lanFrom, request?.lanTo, false)
    }

    override fun translateText(source: String) {
        deliver(source, "", request?.lanFrom, request?.lanTo, false)
    }

    private fun deliver(source: String, id: String, lanFrom: String?, lanTo: String?, partial: Boolean?) {
        if (!inited) {
            listener?.invoke(error(OfflineNMT.ERROR_NOT_INITED, OfflineNMT.getErrorCodeMessage(OfflineNMT.ERROR_NOT_INITED)))
            return
        }
        val target = try {
            OfflineNMT.translate(source)
        } catch (e: OfflineNMT.OfflineNMTError) {
            listener?.invoke(error(e.code, e.message))
            return
        }
        val result = TextResult()
        result.id = id
        result.serviceId = SERVICE_ID
        result.source = source
        result.lanFrom = lanFrom
        result.lanTo = lanTo
        result.partial = partial
        result.singleTarget = target
        result.targets = mapOf((lanTo ?: "") to target)
        listener?.invoke(result)
    }

    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        if (inited) {
            inited = false
            withContext(Dispatchers.IO) {
                try {
                    OfflineNMT.release()
                } catch (e: OfflineNMT.OfflineNMTError) {
                    Log.e(TAG, "releaseTranslator: ${e.message}")
                }
            }
        }
        listener = null
    }

    private fun error(code: Int, msg: String?) = ErrorResult().also {
        it.code = code.toString()
        it.msg = msg
        it.serviceId = SERVICE_ID
    }

    companion object {
        private const val SERVICE_ID = "nmt"

        /** No Youdao app key is provisioned in this build, so the engine's own licence check decides. */
        private const val APP_KEY = ""

        /** Youdao names Chinese "zh"; other codes keep their language part ("en-US" gives "en"). */
        internal fun ydCode(code: String): String = code.substringBefore("-")

        /**
         * The folder of one engine's model: offlinePath (the old screens' yd_offline) or, when the
         * request has none, the packs' folder under the app's files.
         */
        internal fun modelPath(request: BaseRequest, type: String): String {
            val base = request.offlinePath?.takeIf { it.isNotEmpty() } ?: "${Constant.PARENT_PATH}/offline"
            return "$base/$type"
        }

        internal fun appContext(): Context = Util.context ?: BaiGuoTongApplication.getInstance()
    }
}
