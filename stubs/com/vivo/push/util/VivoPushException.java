// Stand-in for vivo push's VivoPushException: push cannot be set up.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
