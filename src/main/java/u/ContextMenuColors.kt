package u

import n1.s1_2

/**
 * equals, hashCode and toString are written by hand, so a new field must be added to all three to
 * keep equal instances hashing alike.
 */
class ContextMenuColors(
    val backgroundColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val disabledTextColor: Long,
    val disabledIconColor: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuColors) return false
        if (!s1_2.r(this.backgroundColor, other.backgroundColor)) return false
        if (!s1_2.r(this.textColor, other.textColor)) return false
        if (!s1_2.r(this.iconColor, other.iconColor)) return false
        if (!s1_2.r(this.disabledTextColor, other.disabledTextColor)) return false
        if (!s1_2.r(this.disabledIconColor, other.disabledIconColor)) return false

        return true
    }

    /**
     * With five fields this gives 31^4·h(bg) + 31^3·h(text) + 961·h(icon) + 31·h(disabledText) +
     * h(disabledIcon), where 31^4 = 923521 and 31^3 = 29791, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = s1_2.x(this.backgroundColor)
        result = 31 * result + s1_2.x(this.textColor)
        result = 31 * result + s1_2.x(this.iconColor)
        result = 31 * result + s1_2.x(this.disabledTextColor)
        result = 31 * result + s1_2.x(this.disabledIconColor)
        return result
    }

    override fun toString(): String {
        return (
            "ContextMenuColors(" +
                "backgroundColor=${s1_2.y(this.backgroundColor)}, " +
                "textColor=${s1_2.y(this.textColor)}, " +
                "iconColor=${s1_2.y(this.iconColor)}, " +
                "disabledTextColor=${s1_2.y(this.disabledTextColor)}, " +
                "disabledIconColor=${s1_2.y(this.disabledIconColor)}" +
                ")"
            )
    }
}
