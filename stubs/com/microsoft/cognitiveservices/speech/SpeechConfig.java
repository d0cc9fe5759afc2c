// Stand-in for the Speech SDK's SpeechConfig: token, region, recognition language and voice of a recognizer or synthesizer.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig implements AutoCloseable {
    final PropertyCollection properties = new PropertyCollection();
    private String authorizationToken;
    private final String region;
    private String speechRecognitionLanguage = "en-US";
    private String voiceName;

    protected SpeechConfig(String authorizationToken, String region) {
        this.authorizationToken = authorizationToken;
        this.region = region;
    }

    public static SpeechConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechConfig(authorizationToken, region);
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        // The subscription key is stored as the authorization token, so getAuthorizationToken
        // returns it; the Speech SDK keeps the key apart from the token.
        return new SpeechConfig(subscriptionKey, region);
    }

    public void setAuthorizationToken(String token) {
        this.authorizationToken = token;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public String getRegion() {
        return region;
    }

    public void setSpeechRecognitionLanguage(String language) {
        this.speechRecognitionLanguage = language;
    }

    public String getSpeechRecognitionLanguage() {
        return speechRecognitionLanguage;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setOutputFormat(OutputFormat format) {
        properties.setProperty("OutputFormat", format.name());
    }

    public void setProfanity(ProfanityOption option) {
        properties.setProperty("Profanity", option.name());
    }

    public void setProperty(String name, String value) {
        properties.setProperty(name, value);
    }

    public void setProperty(PropertyId id, String value) {
        properties.setProperty(id, value);
    }

    @Override
    public void close() {
    }
}
