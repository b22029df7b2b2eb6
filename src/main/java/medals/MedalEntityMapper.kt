/*
 * Turns medal DTOs into entities and fills gaps in the fresh data from the medals held by
 * MedalsRepository. toMedalEntities first merges each incoming medal with the cached medal of the
 * same id. A missing description, tier list, tier awarded flag or tier icon falls back to the
 * cached value. Each merged medal is then mapped to an entity, with a second repository lookup by
 * id to pick the medal icon. Tiers that are not awarded always get the locked icon instead of
 * their own.
 */
package medals

import app.cranberry.data.dto.MedalDto
import app.cranberry.data.dto.MedalTierDto
import app.cranberry.data.dto.SourceDto
import app.cranberry.medals.MedalEntity
import app.cranberry.medals.MedalTierEntity
import app.cranberry.medals.MedalsRepository

open class MedalEntityMapper(
    private val medalsRepository: MedalsRepository,
) {

    /**
     * A getter, so each access builds a new SourceDto.
     */
    private val lockedIcon: SourceDto
        get() = SourceDto(
            url = "https://static.medals-host.example/medal-images/locked.svg",
            blurHash = "U03l5Qj]00j[-=ofM{ayIUj[9FaeM{ayt7ay",
        )

    // Icon of the last awarded tier; cached tiers are only used when no current tier is awarded.
    private fun resolveMedalIcon(
        medalTiers: List<MedalTierDto>?,
        cachedMedalTiers: List<MedalTierDto>?,
    ): SourceDto {
        // Takes the last awarded tier in list order. For tiers [awarded, awarded, not awarded],
        // the second tier is picked.
        val currentTier = medalTiers
            ?.lastOrNull { it.awarded == true }
        val cachedTier = cachedMedalTiers
            ?.lastOrNull { it.awarded == true }

        return if (currentTier != null) {
            // An awarded current tier with a null icon gives the locked icon and does not fall
            // back to the cached tier's icon.
            currentTier.icon ?: lockedIcon
        } else {
            cachedTier?.icon ?: lockedIcon
        }
    }

    private fun toMedalEntity(medal: MedalDto): MedalEntity {
        // The medal passed here has already been merged, so this second lookup only affects the
        // icon fallback.
        val cachedMedal = medalsRepository.findMedal(medalId = medal.id)

        return MedalEntity(
            id = medal.id,
            name = medal.name,
            description = medal.description,
            icon = resolveMedalIcon(
                medalTiers = medal.tiers,
                cachedMedalTiers = cachedMedal?.tiers,
            ),
            tiers = medal.tiers.toMedalTierEntities(),
        )
    }

    private fun MedalTierDto.toMedalTierEntity(): MedalTierEntity {
        return MedalTierEntity(
            id = id,
            description = description,
            threshold = threshold,
            awarded = awarded,
            icon = if (awarded == true) {
                icon
            } else {
                lockedIcon
            },
        )
    }

    private fun List<MedalTierDto>?.toMedalTierEntities(): List<MedalTierEntity> {
        return this
            ?.map { it.toMedalTierEntity() }
            ?: emptyList()
    }

    fun toMedalEntities(medals: List<MedalDto>): List<MedalEntity> {
        return medals
            .mergeMedals(cachedMedals = medalsRepository.medals)
            .map { toMedalEntity(it) }
    }

    fun List<MedalDto>.mergeMedals(cachedMedals: List<MedalDto>): List<MedalDto> {
        // If the cache holds the same id more than once, associateBy keeps the last entry.
        val cachedMedalById = cachedMedals
            .associateBy { it.id }

        // The result follows the input order. Cached medals missing from the input are dropped,
        // and the name always comes from the fresh DTO.
        return map { dto ->
            val cachedMedal = cachedMedalById[dto.id]

            MedalDto(
                id = dto.id,
                name = dto.name,
                description = dto.description ?: cachedMedal?.description,
                tiers = dto.tiers.mergeMedalTiers(cachedTiers = cachedMedal?.tiers),
            )
        }
    }

    fun List<MedalTierDto>?.mergeMedalTiers(
        cachedTiers: List<MedalTierDto>?,
    ): List<MedalTierDto>? {
        // With no fresh tiers, the cached tier list is used as it is, or null if that is missing
        // too.
        if (this == null) {
            return cachedTiers
        }

        if (cachedTiers == null) {
            return this
        }

        val cachedTierById = cachedTiers
            .associateBy { it.id }

        // Cached tiers whose ids are not in the fresh list are dropped. Description and threshold
        // always come from the fresh tier.
        return map { dto ->
            val cachedTier = cachedTierById[dto.id]

            MedalTierDto(
                id = dto.id,
                description = dto.description,
                threshold = dto.threshold,
                awarded = dto.awarded ?: cachedTier?.awarded,
                icon = dto.icon ?: cachedTier?.icon,
            )
        }
    }
}
