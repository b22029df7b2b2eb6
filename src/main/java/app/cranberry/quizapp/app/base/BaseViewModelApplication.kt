package app.cranberry.quizapp.app.base

import app.cranberry.core.graph.Graph
import app.cranberry.quizapp.app.QuizAppApplicationViewModel
import javax.inject.Inject

abstract class BaseViewModelApplication<Component: Graph> : BaseInjectingApplication<Component>() {

    @Inject
    lateinit var viewModel: QuizAppApplicationViewModel

    /**
     * viewModel is only injected during onComponentReady, called inside super.onCreate(), so
     * viewModel.onCreate() must come after that call or the lateinit field throws.
     */
    override fun onCreate() {
        super.onCreate()
        viewModel.onCreate()
    }
}
