/*
 * Callback pair for a token refresh: onResult gets the token id, onError gets a message.
 */
package com.mirevel.baiguotong.modules.translate.authentication.listener;

public interface IRefreshTokenListener {
    public void onError(String message);
    public void onResult(String tokenId);
}
