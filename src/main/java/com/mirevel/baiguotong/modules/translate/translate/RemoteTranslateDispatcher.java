/*
 * Routes each translation kind to a server-backed service, choosing between the ITour-named
 * services and the generic remote ones by the payload's service name or scene id. Text, TTS and
 * dictionary requests always get the generic remote service. STS, ASR and OCR compare strings to
 * pick a variant. Every getter returns null for a null payload and otherwise a new service per
 * call, with the payload passed to its constructor.
 */
package com.mirevel.baiguotong.modules.translate.translate;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IStsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslateDispatcher;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.translates.ITourAsrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.ITourStsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.RemoteAsrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.RemoteDictionaryService;
import com.mirevel.baiguotong.modules.translate.translate.translates.RemoteOcrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.RemoteStsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.RemoteTextService;
import com.mirevel.baiguotong.modules.translate.translate.translates.RemoteTtsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.RemoteYouDaoOcrService;

public class RemoteTranslateDispatcher implements ITranslateDispatcher {

	@Override
	public IStsTranslate getStsTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		// The service name is compared with enum constant names through TextUtils.equals, which is
		// case-sensitive and returns false for a null name. A null lxService therefore routes to
		// ITour only when isBasic() is true. For example, "LIVE" picks ITourStsService, while
		// "ASR_TRANSLATION" with isBasic() false picks RemoteStsService.
		if (TextUtils.equals(payload.getLxService(), LxService.MUTUAL_TRANSLATION.name()) || payload.isBasic() ||
				TextUtils.equals(payload.getLxService(), LxService.LIVE_SIMULTANEOUS_INTERPRETING.name()) ||
				TextUtils.equals(payload.getLxService(), LxService.FACE_TO_FACE_DIALOGUE.name()) ||
				TextUtils.equals(payload.getLxService(), LxService.AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING.name()) ||
				TextUtils.equals(payload.getLxService(), LxService.SYSTEM_CALL_TRANSLATION.name()) ||
				TextUtils.equals(payload.getLxService(), LxService.AI_TRANSLATE.name()) ||
				TextUtils.equals(payload.getLxService(), LxService.LIVE.name())) {
			Log.d("翻译过程-->", "远程的sts--ITourStsService");
			return new ITourStsService(payload);
		} else {
			Log.d("翻译过程-->", "远程的sts--RemoteStsService");
			return new RemoteStsService(payload);
		}
	}

	@Override
	public ITextTranslate getDictionaryTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		// Dictionary lookups exist only on this remote side and reuse the text-translation
		// interface.
		return new RemoteDictionaryService(payload);
	}

	@Override
	public ITtsTranslate getTtsTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		return new RemoteTtsService(payload);
	}

	@Override
	public ITextTranslate getTextTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		return new RemoteTextService(payload);
	}

	@Override
	public IAsrTranslate getAsrTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		// Only the exact ASR_TRANSLATION service name chooses the ITour recognizer; every other
		// name, including null, gets RemoteAsrService.
		if (TextUtils.equals(payload.getLxService(), LxService.ASR_TRANSLATION.name())) {
			return new ITourAsrService(payload);
		} else {
			return new RemoteAsrService(payload);
		}
	}

	@Override
	public IOcrTranslate getOcrTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}

		// The scene ids "youdao" and "HuaWei" must match exactly, case included, and both share
		// the YouDao OCR service. A lower-case "huawei" would therefore go to RemoteOcrService.
		if (TextUtils.equals(payload.getmSceneId(), "youdao") || TextUtils.equals(payload.getmSceneId(), "HuaWei")) {
			Log.d("OCR翻译", "开始初始化---");
			return new RemoteYouDaoOcrService(payload);
		} else {
			return new RemoteOcrService(payload);
		}

	}
}
