/*
 * Carries a dealer's ID and contact details as a Parcelable; writeToParcel flattens the fields and
 * CREATOR rebuilds them, so both must keep the same field order.
 */
package com.quarobex.fp3.structures

import android.os.Parcel
import android.os.Parcelable

data class DealerInfo(
    var dealerID: Int,
    var email: String,
    var phone: String,
    var dealerName: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dealerID)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(dealerName)
    }

    companion object CREATOR : Parcelable.Creator<DealerInfo> {
        /**
         * Each !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel) = DealerInfo(parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DealerInfo>(size)
    }
}
