/*
 * Stores a VoIP contact keyed by phone number as a greenDAO entity that can also be passed between
 * Android components as a Parcelable. The number field is both the primary key and the join key
 * for a lazily loaded LastMsgVoIP, so changing one changes the other. delete, refresh, update and
 * the relation load need greenDAO to have attached the entity through __setDaoSession, and they
 * throw DaoException on a detached object.
 */
package com.mirevel.baiguotong.modules.voip.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirevel.baiguotong.db.greenDao.ContactVoIPDao;
import com.mirevel.baiguotong.db.greenDao.DaoSession;
import com.mirevel.baiguotong.db.greenDao.LastMsgVoIPDao;
import com.mirevel.baiguotong.modules.voip.bean.ContactSearch;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class ContactVoIP implements Parcelable {
    /**
     * The number string is the primary key, so two contacts with the same number map to the same
     * row, and inserting a duplicate fails at the database.
     */
    @Id
    private String number;
    private String contactName;//联系人名字
    private String country;//联系人所在国家
    private String remark;//联系人的注释
    private String lanFromCode;//源语言
    private String lanToCode;//目标语言
    @ToOne(joinProperty = "number")
    private LastMsgVoIP lastMsgVoIP;
    /**
     * These transient fields are neither persisted nor parcelled, so a contact rebuilt from a
     * Parcel has no session and must be reattached before delete, refresh, update or
     * getLastMsgVoIP can run.
     */
    @Transient
    private transient ContactVoIPDao myDao;
    @Transient
    private transient DaoSession daoSession;
    @Transient
    private transient String lastMsgVoIP__resolvedKey;

    public ContactVoIP() {
    }

    @Keep
    public ContactVoIP(String number, String country, String contactName, String remark,
                       String lanFromCode, String lanToCode) {
        this.number = number;
        this.country = country;
        this.contactName = contactName;
        this.remark = remark;
        this.lanFromCode = lanFromCode;
        this.lanToCode = lanToCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly: number, country, contactName,
        // remark, the two language codes, then the related LastMsgVoIP, which may be null.
        dest.writeString(this.number);
        dest.writeString(this.country);
        dest.writeString(this.contactName);
        dest.writeString(this.remark);
        dest.writeString(this.lanFromCode);
        dest.writeString(this.lanToCode);
        dest.writeParcelable(this.lastMsgVoIP, flags);
    }

    protected ContactVoIP(Parcel in) {
        this.number = in.readString();
        this.country = in.readString();
        this.contactName = in.readString();
        this.remark = in.readString();
        this.lanFromCode = in.readString();
        this.lanToCode = in.readString();
        this.lastMsgVoIP = in.readParcelable(LastMsgVoIP.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContactVoIP> CREATOR = new Parcelable.Creator<ContactVoIP>() {
        @Override
        public ContactVoIP createFromParcel(Parcel source) {
            return new ContactVoIP(source);
        }

        @Override
        public ContactVoIP[] newArray(int size) {
            return new ContactVoIP[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getCountry() {
        return this.country;
    }

    public String getLanFromCode() {
        return this.lanFromCode;
    }

    public String getLanToCode() {
        return this.lanToCode;
    }

    public String getNumber() {
        return this.number;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanFromCode(String lanFromCode) {
        this.lanFromCode = lanFromCode;
    }

    public void setLanToCode(String lanToCode) {
        this.lanToCode = lanToCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Copies the six plain fields into a new ContactSearch and sets its type to 1; the relation
     * and the session are not carried over.
     */
    public ContactSearch convertToContactSearch() {
        ContactSearch contactSearch = new ContactSearch();
        contactSearch.setContactName(this.contactName);
        contactSearch.setCountry(this.country);
        contactSearch.setLanFromCode(this.lanFromCode);
        contactSearch.setLanToCode(this.lanToCode);
        contactSearch.setNumber(this.number);
        contactSearch.setRemark(this.remark);
        contactSearch.setType(1);//VoIP
        return contactSearch;

    }

    /**
     * To-one relationship, resolved on first access.
     */
    public LastMsgVoIP getLastMsgVoIP() {
        String __key = this.number;
        // Reloads when no key has been resolved yet or when the resolved key is not the same
        // String object as number; after a load both refer to one object, so later calls return
        // the cached value without a query.
        if (lastMsgVoIP__resolvedKey == null || lastMsgVoIP__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LastMsgVoIPDao targetDao = daoSession.getLastMsgVoIPDao();
            // load returns null when no LastMsgVoIP row has this number, and that null is cached
            // like any other result.
            LastMsgVoIP lastMsgVoIPNew = targetDao.load(__key);
            // Writing the value and its key together under the object's lock keeps setLastMsgVoIP
            // from running between the two writes.
            synchronized (this) {
                lastMsgVoIP = lastMsgVoIPNew;
                lastMsgVoIP__resolvedKey = __key;
            }
        }
        return lastMsgVoIP;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setLastMsgVoIP(LastMsgVoIP lastMsgVoIP) {
        synchronized (this) {
            this.lastMsgVoIP = lastMsgVoIP;
            // Setting the relation also rewrites number, the primary key: null clears the
            // contact's number, and a message with number "123" makes this contact's key "123".
            number = lastMsgVoIP == null ? null : lastMsgVoIP.getNumber();
            lastMsgVoIP__resolvedKey = number;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // These three methods need myDao, which only __setDaoSession sets, so a contact created
        // with new and not yet attached throws here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity by clearing myDao as well, so later delete, refresh
        // or update calls throw.
        myDao = daoSession != null ? daoSession.getContactVoIPDao() : null;
    }

}
