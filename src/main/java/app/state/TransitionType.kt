/*
 * Defines two transition kinds, enter and exit; the private constructor stops any others from
 * being created.
 */
package app.state

@JvmInline
value class TransitionType private constructor(val value: String) {

    override fun toString(): String = value

    companion object {
        val enter: TransitionType = TransitionType("Enter")

        val exit: TransitionType = TransitionType("Exit")
    }
}
