// Stand-in for vivo push's UPSRegisterCallback: the result of a token registration.
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult tokenResult);
}
