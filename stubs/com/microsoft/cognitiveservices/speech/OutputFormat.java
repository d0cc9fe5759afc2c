// Stand-in for the Speech SDK's OutputFormat (simple or detailed results; the stand-in gives the same either way).
package com.microsoft.cognitiveservices.speech;

public enum OutputFormat {
    Simple, Detailed
}
