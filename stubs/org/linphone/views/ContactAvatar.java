// Stand-in for the linphone app's ContactAvatar: shows a contact's initials in the avatar view.
package org.linphone.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.linphone.contacts.LinphoneContact;

public class ContactAvatar {
    public static void displayAvatar(String displayName, View avatarLayout) {
        TextView initials = findText(avatarLayout);
        if (initials != null) initials.setText(initials(displayName));
    }

    public static void displayAvatar(LinphoneContact contact, View avatarLayout) {
        // Uses only the contact's full name for initials; the app's version shows the contact's
        // photo when it has one.
        displayAvatar(contact == null ? null : contact.getFullName(), avatarLayout);
    }

    private static String initials(String name) {
        if (name == null || name.trim().isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String part : name.trim().split("\\s+")) {
            if (sb.length() < 2) sb.appendCodePoint(part.codePointAt(0));
        }
        return sb.toString().toUpperCase();
    }

    private static TextView findText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
