/*
 * Runs as a timer task that, on the manager's coroutine scope, refreshes engine tokens: when the
 * given engine has no ability id it hands off to the manager's STS engine, otherwise it fetches
 * tokens for the translator and ability and pushes each one to the matching engine.
 */
package common.velmevel.translate

import android.util.Log
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.extension.toStringRequestBody
import common.velmevel.translate.model.TranslatorSupplier
import common.velmevel.translate.net.ApiService
import java.util.TimerTask
import kotlinx.coroutines.launch

internal class TranslateManagerDoInitTokenRefreshClosure(
    private val manager: TranslateManager,
    private val translate: ITranslate?,
    private val supplier: TranslatorSupplier
) : TimerTask() {

    override fun run() {

        Log.e("TAG", "run: test")
        // The catch sees only what launch throws; failures inside the coroutine, such as the null
        // assertions below, go to the scope's handling. A null scope skips the run.
        try {
            manager.cs?.launch {
                Log.d(manager.TAG, "run: refreshTranslateToken")
                if (translate?.abilityId.isNullOrEmpty()) {
                    Log.d(manager.TAG, "run: ${manager.abilityId}")
                    manager.stsTranslate?.refreshTokens(supplier.translatorId!!, "1")
                } else {
                    val map = HashMap<String, String>()
                    map["translatorId"] = supplier.translatorId!!
                    map["abilityId"] = translate?.abilityId!!
                    val tokenResponse =
                        ApiService.translateApi.refreshTranslateToken(map.toStringRequestBody())
                    val token = tokenResponse.data
                    // Tokens are pushed in STS, ASR, TTS, text order, each with a fresh
                    // millisecond timestamp; a null token field throws and stops the rest, and
                    // null data skips them all.
                    token?.run {
                        manager.stsTranslate?.refreshToken(
                            System.currentTimeMillis().toString(),
                            token.stsToken!!
                        )
                        manager.asrTranslate?.refreshToken(
                            System.currentTimeMillis().toString(),
                            token.asrToken!!
                        )
                        manager.ttsTranslate?.refreshToken(
                            System.currentTimeMillis().toString(),
                            token.ttsToken!!
                        )
                        manager.textTranslate?.refreshToken(
                            System.currentTimeMillis().toString(),
                            token.textToken!!
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
