/*
 * Describes one map, its dealer ID, access flags, URL, price and description as a Parcelable;
 * writeToParcel and CREATOR must handle all eight fields in the same order.
 */
package com.quarobex.fp3.structures

import android.os.Parcel
import android.os.Parcelable

data class MapInfo(var mapID: String,
                   var dealerID: String,
                   var isViewable: Boolean,
                   var isEditable: Boolean,
                   var isShareable: Boolean,
                   var mapURL: String,
                   var price: Long,
                   var mapDescription: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mapID)
        out.writeString(dealerID)
        // Booleans are written as ints, 1 for true and 0 for false, and createFromParcel reads any
        // nonzero int as true.
        out.writeInt(if (isViewable) 1 else 0)
        out.writeInt(if (isEditable) 1 else 0)
        out.writeInt(if (isShareable) 1 else 0)
        out.writeString(mapURL)
        out.writeLong(price)
        out.writeString(mapDescription)
    }

    companion object CREATOR : Parcelable.Creator<MapInfo> {
        /**
         * Reads fields back in write order; a null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = MapInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<MapInfo?>(size)
    }
}
