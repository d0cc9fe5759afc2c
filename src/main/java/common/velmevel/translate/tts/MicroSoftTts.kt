/*
 * Speaks text aloud through the speech SDK's synthesizer, authorized by a short-lived token.
 * initTranslate parses the token and region from the payload metadata and creates the synthesizer;
 * translateTts and refreshToken only act on it after that, because before then it is null and the
 * safe calls do nothing.
 */
package common.velmevel.translate.tts

import com.google.gson.Gson
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.Payload
import common.velmevel.translate.model.ReginAndToken
import common.velmevel.translate.result.BaseResult

class MicroSoftTts(val payload: Payload, val params:BaseRequest):ITranslate() {
    private var authorizationToken = ""
    private var region=""
    private var speechSynthesizer:SpeechSynthesizer?=null
    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        val reginAndToken=Gson().fromJson(payload.metaData, ReginAndToken::class.java)
        authorizationToken=reginAndToken.token
        region=reginAndToken.area

        // The config is built from a token, not a subscription key, so the token must be renewed
        // through refreshToken before it expires.
        val config = SpeechConfig.fromAuthorizationToken(authorizationToken, region)
        speechSynthesizer=SpeechSynthesizer(config,null)
        // Both event handlers are registered but have empty bodies, so no progress or completion
        // reaches the listener.
        speechSynthesizer?.Synthesizing?.addEventListener { obj, e ->

        }
        speechSynthesizer?.SynthesisCompleted?.addEventListener { obj, e ->
        }

    }

    override fun translateTts(id: String, source: String, lanFrom: String?) {
        super.translateTts(id, source, lanFrom)
        // SpeakTextAsync returns at once, and its future is not kept, so nothing waits for speech
        // to finish.
        speechSynthesizer?.SpeakTextAsync(source)
    }
    override fun translateType(): TranslateType {
        return TranslateType.TTS
    }

    override fun refreshToken(id: String, token: String) {
        super.refreshToken(id, token)
        // The new token replaces the one on the live synthesizer, while the authorizationToken
        // field keeps the value from initTranslate.
        speechSynthesizer?.authorizationToken=token
    }
}
