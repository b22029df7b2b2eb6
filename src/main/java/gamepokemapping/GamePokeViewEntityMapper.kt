/*
 * Turns each poke message DTO into a view entity with the same id, message and availability,
 * keeping the list order; an empty list maps to an empty list.
 */
package gamepokemapping

import app.cranberry.core.text.StringsProvider
import app.cranberry.main.game_poke.api.dto.PokeMessageDto
import p7.PokeMessageViewEntity
import platform.SessionAppRepository

/** The poke messages as the poke sheet lists them. */
class GamePokeViewEntityMapper(appRepository: SessionAppRepository, stringsProvider: StringsProvider) {

    fun map(messages: List<PokeMessageDto>): List<PokeMessageViewEntity> =
        messages.map { PokeMessageViewEntity(it.id, it.message, it.available) }
}
