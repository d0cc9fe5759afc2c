// Stand-in for the Speech SDK's RecognitionResult: the text recognised in one utterance so far.
package com.microsoft.cognitiveservices.speech;

/**
 * Offset, duration and the service's JSON, which a Speech SDK result carries, are not kept here.
 */
public class RecognitionResult implements AutoCloseable {
    private final String resultId;
    private final ResultReason reason;
    private final String text;
    private final PropertyCollection properties = new PropertyCollection();

    protected RecognitionResult(String resultId, ResultReason reason, String text, String language) {
        this.resultId = resultId;
        this.reason = reason;
        this.text = text;
        properties.setProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult, language);
    }

    public String getResultId() {
        return resultId;
    }

    public ResultReason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    public PropertyCollection getProperties() {
        return properties;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "ResultId:" + resultId + " Reason:" + reason + " Recognized text:<" + text + ">";
    }
}
