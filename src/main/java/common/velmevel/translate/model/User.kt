/*
 * Holds a user's account name, id, tokens, nickname and avatar. It implements Parcelable so a User
 * can be passed through Android parcels, and the nested Creator, exposed as CREATOR, builds
 * instances on the reading side.
 */
package common.velmevel.translate.model

import android.os.Parcel
import android.os.Parcelable

class User : Parcelable {
    var userName: String = ""
    var uid: String = ""
    var accessToken: String = ""
    var loginToken: String = ""
    var nickname: String = ""
    var avatar: String = ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            parcel.readInt()
            return User()
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }


}
