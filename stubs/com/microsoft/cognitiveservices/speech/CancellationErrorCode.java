// Stand-in for the Speech SDK's CancellationErrorCode: why a recognition was cancelled.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError, AuthenticationFailure, BadRequest, ConnectionFailure, ServiceError, RuntimeError
}
