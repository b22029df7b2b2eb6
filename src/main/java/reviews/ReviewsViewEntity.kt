package reviews

/** The reviews sheet's rating form (entity.ReviewEntity), under the name its screen imports. */
typealias ReviewsViewEntity = entity.ReviewEntity
