// Stand-in for AgentWeb's WebChromeClient (Justson): the platform WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
