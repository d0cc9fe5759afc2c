/*
 * Picks a local service for each translation kind (speech-to-speech, text-to-speech, text, speech
 * recognition and image OCR) by switching on the payload's channel, after logging that channel.
 * Every getter except the dictionary one builds a new service object on each call, so callers get
 * their own instance. A channel with no matching case falls to the default branch and yields null,
 * so callers must handle a null service when a channel does not support that kind.
 */
package com.mirevel.baiguotong.modules.translate.translate;

import android.util.Log;

import com.mirevel.baiguotong.modules.translate.data.Channel;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IStsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslateDispatcher;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.translates.AliAsrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.AliTextService;
import com.mirevel.baiguotong.modules.translate.translate.translates.BaiduAsrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.BaiduOcrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.BaiduTextService;
import com.mirevel.baiguotong.modules.translate.translate.translates.BaiduTtsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.DoubaoAsr;
import com.mirevel.baiguotong.modules.translate.translate.translates.DoubaoOneAsr;
import com.mirevel.baiguotong.modules.translate.translate.translates.FreeTextService;
import com.mirevel.baiguotong.modules.translate.translate.translates.GoogleAsrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.GoogleOcrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.GoogleTextPartialService;
import com.mirevel.baiguotong.modules.translate.translate.translates.GoogleTtsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.ITourTextService;
import com.mirevel.baiguotong.modules.translate.translate.translates.MicrosoftTtsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.MicrosoftAsrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.MicrosoftOcrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.MicrosoftStsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.MicrosoftTextService;

/**
 * Maps channels to service implementations for the local side; this side offers no dictionary
 * lookup.
 */
public class LocalTranslateDispatcher implements ITranslateDispatcher {

	@Override
	public IStsTranslate getStsTranslate(TranslationPayload payload) {
		// A null payload yields null before any channel is read; the other null-guarded getters
		// below follow the same rule.
		if (payload == null) {
			return null;
		}
		Log.i("翻译过程", "初始化 IStsTranslate==" + payload.getChannel());
		// Switching on an enum needs a non-null channel, since a null channel throws
		// NullPointerException. Only MS has a speech-to-speech service, so a Baidu payload, for
		// example, gets null.
		switch (payload.getChannel()) {
			case MS:
				return new MicrosoftStsService(payload);
			default:
		}
		return null;
	}

	@Override
	public ITtsTranslate getTtsTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		Log.i("翻译过程", "初始化 ITtsTranslate==" + payload.getChannel());
		switch (payload.getChannel()) {
			case MS:
				 return new MicrosoftTtsService(payload);
			// The Baidu TTS service is built without the payload, unlike the MS and Google ones,
			// so it gets no payload settings at construction.
			case Baidu:
				return new BaiduTtsService();
			case Google:
				 return new GoogleTtsService(payload);
			default:
		}
		return null;
	}

	@Override
	public ITextTranslate getTextTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		Log.i("翻译过程", "初始化 ITextTranslate==" + payload.getChannel());
		// MS and Google share one case: a Google payload, for example, falls through to the
		// Microsoft text service.
		switch (payload.getChannel()) {
			case MS:
			case Google:
				return new MicrosoftTextService(payload);
			case Baidu:
				return new BaiduTextService(payload);
			// The Partial channel maps to the Google partial-text service and writes an extra
			// debug log line.
			case Partial:
				Log.d("开始log-->", "getTextTranslate  Partial");
				return new GoogleTextPartialService(payload);
			case Free:
				return new FreeTextService(payload);
			case Aliyun:
				return new AliTextService(payload);
			case ITour:
				return new ITourTextService(payload);
			default:
		}
		return null;
	}

	@Override
	public IAsrTranslate getAsrTranslate(TranslationPayload payload) {
		if (payload == null) {
			return null;
		}
		Log.i("翻译过程", "初始化 IAsrTranslate==" + payload.getChannel());
		// Six channels have recognizers here. Per its log message, doubao_a selects the
		// one-sentence recognizer, and doubao selects the other Doubao one.
		switch (payload.getChannel()) {
			case MS:
				return new MicrosoftAsrService(payload);
			case Baidu:
				return new BaiduAsrService(payload);
			case Google:
				// The Google recognizer is created without the payload.
				return new GoogleAsrService();
			case Aliyun:
				return new AliAsrService(payload);
			case doubao:
				Log.d("翻译过程", "成功进入豆包");
				return new DoubaoAsr(payload);
			case doubao_a:
				Log.d("翻译过程", "成功进入一句话豆包");
				return new DoubaoOneAsr(payload);
			default:
		}
		return null;
	}

	@Override
	public IOcrTranslate getOcrTranslate(TranslationPayload payload) {
		// None of the three OCR services is given the payload; the channel alone decides which one
		// is built.
		Channel channel = payload.getChannel();
		Log.i("翻译过程", "初始化 IOcrTranslate==" + payload.getChannel());
		switch (channel) {
			case MS:
				return new MicrosoftOcrService();
			case Baidu:
				return new BaiduOcrService();
			case Google:
				return new GoogleOcrService();
			default:
		}
		return null;
	}

	/**
	 * The local side offers no dictionary lookup: this returns null whatever the payload.
	 */
	@Override
	public ITextTranslate getDictionaryTranslate(TranslationPayload payload) {
		return null;
	}
}
