/*
 * Reads each phone entry from the system contacts provider, turns it into a ContactDetail with a
 * pinyin key, and returns the list sorted by ContactDetail's natural order. Each non-empty number
 * is also inserted into the CallContact table in a normalized form, where lookups by number, as in
 * InviteFragment, can find it.
 */
package com.mirevel.baiguotong.modules.voip.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.mirevel.baiguotong.modules.data.db.CallContactDaoUtil;
import com.mirevel.baiguotong.modules.voip.bean.CallContact;
import com.mirevel.baiguotong.modules.voip.bean.ContactDetail;
import com.mirevel.baiguotong.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsUtil {

    private final Context context;
    private final Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    public static final String NAME = "display_name";
    /**
     * Provider column names for the display name and the phone number; in the phone table data1
     * holds Phone.NUMBER.
     */
    public static final String NUM = "data1";

    public ContactsUtil(Context context) {
        this.context = context;
    }

    public List<ContactDetail> getContactsList() {
        List<ContactDetail> contacts = new ArrayList<>();
        // The phone table has one row per number, so a contact with two numbers appears twice in
        // the result.
        Cursor cursor = context.getContentResolver().query(phoneUri, new String[]{NUM, NAME},
                null, null, null);
        // With a null cursor the method returns the empty list.
        if (cursor == null) {
            return contacts;
        }

        try {
            while (cursor.moveToNext()) {
                ContactDetail contact = new ContactDetail(cursor.getString(cursor.getColumnIndex(NAME)), cursor.getString(cursor.getColumnIndex(NUM)));
                contact.setPinyin(PinyinUtil.getPinyin(cursor.getString(cursor.getColumnIndex(NAME))));
                contacts.add(contact);
                if (!TextUtils.isEmpty(contact.getTelPhone())) {
                    // The stored number drops spaces, "+" and "-", so "+12 34-56" becomes
                    // "123456", while the ContactDetail keeps the original text.
                    CallContactDaoUtil.getInstance().insert(new CallContact(contact.getTelPhone().trim().replace(" ", "").replace("+","").replace("-", ""), contact.getName(), contact.getPinyin()));
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(contacts);
        return contacts;
    }
}
