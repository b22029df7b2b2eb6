package app.cranberry.main.home.api.dto

/** A player in the feed's player carousel: the same item as the new-game sheet's carousel. */
typealias CarouselItem = app.cranberry.main.new_game_bottomsheet.api.dto.CarouselItem
