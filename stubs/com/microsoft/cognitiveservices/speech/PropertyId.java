// Stand-in for the Speech SDK's PropertyId: the property names the app reads or sets.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    Speech_LogFilename,
    SpeechServiceConnection_LanguageIdMode,
    SpeechServiceConnection_AutoDetectSourceLanguageResult
}
