package mapping

import app.cranberry.prefs.AppRepository
import app.mapping.InviteMapper

/** The graph's name for the invite view-entity mapper (app.mapping.InviteMapper). */
class UserViewEntityMapper(appRepository: AppRepository) : InviteMapper(appRepository)
