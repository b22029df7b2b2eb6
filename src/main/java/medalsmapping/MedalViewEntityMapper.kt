package medalsmapping

import app.cranberry.medals.MedalsRepository
import medals.MedalEntityMapper

/** The graph's name for the medal mapper that the profile's mapper takes. */
class MedalViewEntityMapper(medalsRepository: MedalsRepository) : MedalEntityMapper(medalsRepository)
