// Stand-in for AgentWeb's WebViewClient (Justson): the platform WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
