package app.cranberry.design.ui.text

import d3.u_2

sealed class MinSize(
    open val min: u_2
) {
    data class Width(
        override val min: u_2 = u_2.Companion.a()
    ) : MinSize(min)

    data class Height(
        override val min: u_2
    ) : MinSize(min)
}
