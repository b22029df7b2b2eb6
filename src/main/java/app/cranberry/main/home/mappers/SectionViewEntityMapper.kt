/*
 * Converts one home-feed API component into a HomeEntity view model and wires each tap to a
 * HomeViewAction sent through the caller's dispatch callback. The map method branches on the
 * component's subtype and copies its display fields. It hands invite rows to the injected
 * InviteMapper and list buttons to ButtonMapper. Avatar taps in invite, game and player lists all
 * follow one rule: open the avatar's link unless it points at the current user. Player carousels
 * and any other component type become EmptyViewEntity.
 */
package app.cranberry.main.home.mappers

import app.cranberry.main.home.HomeEntity
import app.cranberry.main.home.HomeViewAction
import app.cranberry.main.home.api.dto.Component
import app.cranberry.navigation.core.destinations.GamePokeNavigationDestination
import app.mapping.ButtonMapper
import app.mapping.InviteMapper
import s5.AppRepository
import sa.AvatarFactory
import app.cranberry.mapper.toParcelable
import feed.ExpiryFormatter

/**
 * Keeps no mutable state. AppRepository supplies the current user id, and the two mappers build
 * invite rows and row buttons.
 */
class SectionViewEntityMapper(
    private val appRepository: AppRepository,
    private val inviteViewEntityMapper: InviteMapper,
    private val buttonViewEntityMapper: ButtonMapper,
) {
    /**
     * None of the click lambdas built here run during mapping. They capture dispatch and the
     * component's fields, and only act when the UI invokes them.
     */
    fun map(
        entity: Component,
        dispatch: (HomeViewAction) -> Unit,
    ) : HomeEntity {
        // Mapping needs a current user id. If meId is null, the !! throws before any
        // component is mapped. The value read here is captured by onPoke, while the avatar
        // handlers read the id again when tapped.
        val userId = appRepository.meId!!

        // Any Component subtype not matched by a branch below falls through to else and becomes
        // EmptyViewEntity.
        return when(entity) {
            is Component.InfoCard -> {
                // The dismiss callback carries the card id so the handler knows which card to
                // remove. A tap on the card itself opens its actionUrl as a deep link.
                HomeEntity.InfoCardViewEntity(
                    id = entity.id,
                    dismissible = entity.dismissible,
                    emoji = entity.emoji,
                    title = entity.title,
                    subtitle = entity.subtitle,
                    color = entity.color,
                    onDismissClick = { dispatch(HomeViewAction.DismissInfoCard(entity.id)) },
                    onClick = { dispatch(HomeViewAction.OpenDeepLink(entity.actionUrl)) }
                )
            }
            is Component.PlayerCarousel -> {
                // A carousel is not rendered here; it yields the same empty entity as an unknown
                // type.
                HomeEntity.EmptyViewEntity
            }
            is Component.InviteList -> {
                HomeEntity.InviteListViewEntity(
                    id = entity.id,
                    title = entity.title,
                    moreText = entity.moreText,
                    moreActionUrl = entity.moreActionUrl,
                    items = entity.items.map{
                        // Each invite item is mapped separately. Decline and accept send the
                        // invite's id, while the row tap and the avatar tap open deep links.
                        inviteViewEntityMapper.map(
                            entity = it,
                            onAvatarClick = {
                                it.avatar.actionUrl?.let { url ->
                                    if (!url.endsWith("/" + (appRepository.meId ?: ""))) {
                                        dispatch(HomeViewAction.OpenDeepLink(url))
                                    }
                                }
                            },
                            onDeclineClick = { dispatch(HomeViewAction.InviteDecline(it.id)) },
                            onAcceptClick = { dispatch(HomeViewAction.InviteAccept(it.id)) },
                            onClick = { dispatch(HomeViewAction.OpenDeepLink(it.actionUrl)) },
                        )
                    }
                )
            }
            is Component.GameList -> {
                // Each game item needs at least two players, because players[0] and players[1] are
                // indexed directly. The poke handler uses first { }, which throws
                // NoSuchElementException if no player has the current user's id, or if no other
                // player exists.
                HomeEntity.GameListViewEntity(
                    id = entity.id,
                    title = entity.title,
                    items = entity.items.map { item ->
                        val expiresAtDate = ExpiryFormatter.parseExpiresAt(item.expiresAt)

                        // The player at index 0 fills the player-1 slots and index 1 fills the
                        // player-2 slots. Each score is looked up by player id and defaults to 0.
                        // A missing avatar is built from the player's name. expiresAtDate is
                        // parsed once and feeds both the raw value and the countdown text. Null
                        // flags default to false.
                        HomeEntity.GameListViewEntity.GameItemViewEntity(
                            avatarPlayer1 = item.players[0].avatar ?: AvatarFactory.create(item.players[0].name),
                            scorePlayer1 = item.score[item.players[0].id] ?: 0,
                            onAvatarPlayer1Click = { 
                                item.players[0].avatar?.actionUrl?.let { url ->
                                    if (!url.endsWith("/" + (appRepository.meId ?: ""))) {
                                        dispatch(HomeViewAction.OpenDeepLink(url))
                                    }
                                }
                            },
                            title = item.title,
                            subtitle = item.subtitle,
                            accentColor = item.accentColor,
                            disabled = item.disabled ?: false,
                            expiresAtValue = expiresAtDate,
                            timeLeft = ExpiryFormatter.formatPlayableCountdown(item.isPlayable, expiresAtDate),
                            gradientType = item.gradientType,
                            isPlayable = item.isPlayable ?: false,
                            isPokable = item.isPokable ?: false,
                            scorePlayer2 = item.score[item.players[1].id] ?: 0,
                            avatarPlayer2 = item.players[1].avatar ?: AvatarFactory.create(item.players[1].name),
                            onClick = { dispatch(HomeViewAction.OpenDeepLink(item.actionUrl)) },
                            onAvatarPlayer2Click = { 
                                item.players[1].avatar?.actionUrl?.let { url ->
                                    if (!url.endsWith("/" + (appRepository.meId ?: ""))) {
                                        dispatch(HomeViewAction.OpenDeepLink(url))
                                    }
                                }
                            },
                            onPokeClick = {
                                // The opponent is the first player whose id differs from the current user's
                                val meId = userId
                                val otherId = item.players.first { it.id != meId }.id
                                val meAvatar = item.players.first { it.id == meId }.avatar
                                    ?.toParcelable()
                                val meName = item.players.first { it.id == meId }.name

                                dispatch(HomeViewAction.Navigate(
                                    GamePokeNavigationDestination(
                                        gameId = item.id,
                                        playerId = otherId,
                                        avatar = meAvatar,
                                        playerName = meName
                                    )
                                ))
                            }
                        )
                    }
                )
            }
            is Component.PlayerList -> {
                // sortOptions stays null when the API sends none; otherwise it keeps only each
                // option's name. Each row's button is built by ButtonMapper, and a tap on it opens
                // the button's own actionUrl.
                HomeEntity.PlayerListViewEntity(
                    id = entity.id,
                    title = entity.title,
                    sortOptions = entity.sortOptions?.map { it.name },
                    items = entity.items.map { item ->
                        HomeEntity.PlayerListViewEntity.PlayerItemViewEntity(
                            avatar = item.avatar,
                            onAvatarClick = {
                                item.avatar.actionUrl?.let {
                                    // Here `it` is the avatar URL. It uses the same suffix test as
                                    // the other avatar handlers and reads meId again at tap time.
                                    if (!it.endsWith("/" + (appRepository.meId ?: ""))) {
                                        dispatch(HomeViewAction.OpenDeepLink(it))
                                    }
                                }
                            },
                            title = item.title,
                            subtitle = item.subtitle,
                            button = buttonViewEntityMapper.map(item.button) { dispatch(HomeViewAction.OpenDeepLink(item.button.actionUrl)) },
                        )
                    }
                )
            }
            else -> {
                // Any other component also becomes EmptyViewEntity, so every branch of the when
                // returns a HomeEntity.
                HomeEntity.EmptyViewEntity
            }
        }
    }
}
