/*
 * Holds one medal tier, with its threshold, an optional awarded state and an optional icon, and
 * turns it into a Parcel and back. The Parcel constructor reads id, description, threshold, a
 * flag-prefixed awarded value and a flag-prefixed icon in exactly the order writeToParcel writes
 * them. MedalEntity calls both for each tier in sequence, so any mismatch here would misread every
 * field that comes after.
 */
package app.cranberry.medals

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.data.dto.SourceDto
import kotlinx.parcelize.parcelableCreator

data class MedalTierEntity(
    val id: String,
    val description: String,
    val threshold: Int,
    /*nullable*/
    val awarded: Boolean?,
    val icon: SourceDto? /*nullable*/
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() != 0) {
            parcelableCreator<SourceDto>().createFromParcel(parcel)
        } else null
    )

    companion object {
        @Suppress("[UNUSED]")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalTierEntity> {
            override fun createFromParcel(parcel: Parcel): MedalTierEntity {
                return MedalTierEntity(parcel)
            }

            override fun newArray(size: Int): Array<MedalTierEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(description)
            writeInt(threshold)
            if (awarded != null) {
                writeInt(1)
                writeInt(if (awarded) 1 else 0)
            } else {
                writeInt(0)
            }
            if (icon != null) {
                writeInt(1)
                icon.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
        }
    }
}
