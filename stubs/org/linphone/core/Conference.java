// Stand-in for linphone's Conference (org.linphone.core): an audio conference (none are made here).
package org.linphone.core;

public class Conference {
}
