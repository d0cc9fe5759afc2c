// Stand-in for the Speech SDK's ProfanityOption (the stand-in recognizer never masks words).
package com.microsoft.cognitiveservices.speech;

public enum ProfanityOption {
    Masked, Removed, Raw
}
