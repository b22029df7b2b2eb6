package newgamemapping

import k8.AppItemMapper
import sharing.ShareHelper

/** The graph's name for the new-game sheet's app-picker mapper (k8.AppItemMapper). */
class NewGameViewEntityMapper(shareHelper: ShareHelper) : AppItemMapper(shareHelper)
