/*
 * Holds a medal with its optional icon and ordered tiers, and turns it into a Parcel and back by
 * hand. writeToParcel and the Parcel constructor must handle the fields in the same order: id,
 * name, description, an icon presence flag with the icon, then the tier count followed by each
 * tier. Each tier reads and writes itself through MedalTierEntity.
 */
package app.cranberry.medals

import android.os.Parcel
import android.os.Parcelable
import app.cranberry.data.dto.SourceDto
import kotlinx.parcelize.parcelableCreator

data class MedalEntity(
    val id: String,
    val name: String,
    val description: String?,
    val icon: SourceDto?,
    val tiers: List<MedalTierEntity>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcelableCreator<SourceDto>().createFromParcel(parcel)
        } else null,
        mutableListOf<MedalTierEntity>().also { tiers ->
            repeat(parcel.readInt()) {
                tiers.add(MedalTierEntity.CREATOR.createFromParcel(parcel))
            }
        }
    )

    companion object {
        @Suppress("[UNUSED]")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalEntity> {
            override fun createFromParcel(parcel: Parcel): MedalEntity {
                return MedalEntity(parcel)
            }

            override fun newArray(size: Int): Array<MedalEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        if (icon != null) {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(tiers.size)
        tiers.forEach { it.writeToParcel(parcel, flags) }
    }
}
