// Stand-in for linphone's Reason (org.linphone.core): why a call ended.
package org.linphone.core;

public enum Reason {
    None, NoResponse, Forbidden, Declined, NotFound, NotAnswered, Busy, UnsupportedContent, IOError, DoNotDisturb, Unauthorized, NotAcceptable, NoMatch, MovedPermanently, Gone, TemporarilyUnavailable, AddressIncomplete, NotImplemented, BadGateway, ServerTimeout, Unknown
}
