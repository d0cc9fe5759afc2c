/*
 * Holds an incoming session id with its from and to languages and its type.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class InboundSessionIdResp {
    public String sessionId ;
    public String lanFrom ;
    public String lanTo ;
    public String type ;
}
