package gamesummarymapping

import gamesummary.GameSummaryMapper
import repository.AppRepository
import app.cranberry.core.text.StringsProvider

/** The graph's name for the game summary's mapper (gamesummary.GameSummaryMapper). */
class GameSummaryViewEntityMapper(appRepository: AppRepository, stringsProvider: StringsProvider) :
    GameSummaryMapper(appRepository, stringsProvider)
