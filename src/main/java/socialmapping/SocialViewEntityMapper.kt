package socialmapping

import androidx.compose.runtime.MutableState
import app.cranberry.core.text.StringsProvider
import app.cranberry.main.social.SocialViewAction
import app.cranberry.main.social.api.dto.SocialDto
import app.cranberry.main.social.mappers.SocialComponentViewEntityMapper
import app.mapping.ButtonMapper
import p9.SocialViewEntity

/**
 * Builds the Social tab's view entity from the server's SocialDto: each component through
 * SocialComponentViewEntityMapper, with the shared pull-to-refresh state.
 */
class SocialViewEntityMapper(
    private val componentMapper: SocialComponentViewEntityMapper,
    private val buttonMapper: ButtonMapper,
    private val stringsProvider: StringsProvider,
) {
    /**
     * Always builds a view entity and never returns null. Components keep dto.components' order,
     * and an empty list gives no components. The refresh state object is passed as is, so a write
     * through either side shows in both.
     */
    fun map(
        pullToRefreshLoadingState: MutableState<Boolean>,
        dto: SocialDto,
        dispatch: (SocialViewAction) -> Unit,
    ): SocialViewEntity? = SocialViewEntity(
        pullToRefreshLoadingState = pullToRefreshLoadingState,
        components = dto.components.map { componentMapper.map(it, dispatch) },
    )
}
