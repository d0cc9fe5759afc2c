package com.mirevel.baiguotong.modules.voip.db;

import android.text.TextUtils;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.ContactVoIPDao;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The VoIP contacts, keyed by number, and their unread count.
 */
public class ContactVoIPDBHelper extends BaseHelper {
    private static ContactVoIPDBHelper mHelper;
    private ContactVoIPDao contactVoIPDao;

    private ContactVoIPDBHelper() {
        contactVoIPDao = BaiGuoTongApplication.getInstance().getDaoSession().getContactVoIPDao();
    }

    public static ContactVoIPDBHelper getInstance() {
        if (mHelper == null) {
            mHelper = new ContactVoIPDBHelper();
            BaseHelper.add(mHelper);
        }
        return mHelper;
    }

    public List<ContactVoIP> getContactList() {
        return contactVoIPDao.loadAll();
    }

    public List<ContactVoIP> queryByNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return new ArrayList<>();
        }
        return contactVoIPDao.queryBuilder().where(ContactVoIPDao.Properties.Number.eq(number)).list();
    }

    /**
     * Saves a new contact or replaces the stored one with the same number.
     */
    public void insert(ContactVoIP contactVoIP) {
        contactVoIPDao.insertOrReplace(contactVoIP);
    }

    public void update(ContactVoIP contactVoIP) {
        contactVoIPDao.insertOrReplace(contactVoIP);
    }

    /**
     * The contact of a number that called, texted or was dialled; a new one is stored under the
     * given name.
     */
    public ContactVoIP insertByNumber(String number, String name) {
        return insertByNumber(number, name, null, null);
    }

    /**
     * As above, and the languages of the call are kept as the contact's languages.
     */
    public ContactVoIP insertByNumber(String number, String name, String fromLan, String toLan) {
        ContactVoIP contact = contactVoIPDao.load(number);
        if (contact == null) {
            contact = new ContactVoIP(number, null, name, null, fromLan, toLan);
            contactVoIPDao.insert(contact);
        } else if (!TextUtils.isEmpty(fromLan) || !TextUtils.isEmpty(toLan)) {
            contact.setLanFromCode(fromLan);
            contact.setLanToCode(toLan);
            contactVoIPDao.update(contact);
        }
        return contact;
    }

    /**
     * Unread messages and calls over all contacts.
     */
    public int getUnRead() {
        int count = 0;
        for (LastMsgVoIP msg : BaiGuoTongApplication.getInstance().getDaoSession().getLastMsgVoIPDao().loadAll()) {
            count += msg.getUnReadCount();
        }
        return count;
    }

    @Override
    public void onDetach() {
        mHelper = null;
        contactVoIPDao = null;
    }
}
