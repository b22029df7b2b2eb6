package velvavo

import app.cranberry.prefs.AppRepository
import app.mapping.InviteMapper

/** The invite mapper over the signed-in player's identity, under the name its provider builds it by. */
class AppService(appRepository: AppRepository) : InviteMapper(appRepository)
