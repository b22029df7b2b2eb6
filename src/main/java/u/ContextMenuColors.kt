/*
 * Holds the five colors of a context menu, covering both enabled and disabled items. It has
 * value-style equality, so two instances built from the same colors compare equal.
 */
package u

import androidx.compose.ui.graphics.Color

class ContextMenuColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuColors) return false
        if (this.backgroundColor != other.backgroundColor) return false
        if (this.textColor != other.textColor) return false
        if (this.iconColor != other.iconColor) return false
        if (this.disabledTextColor != other.disabledTextColor) return false
        if (this.disabledIconColor != other.disabledIconColor) return false

        return true
    }

    /**
     * Uses exactly the five fields that equals compares, folding each in as result = 31 * result +
     * hash, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = this.backgroundColor.hashCode()
        result = 31 * result + this.textColor.hashCode()
        result = 31 * result + this.iconColor.hashCode()
        result = 31 * result + this.disabledTextColor.hashCode()
        result = 31 * result + this.disabledIconColor.hashCode()
        return result
    }

    /**
     * Prints every field by name, in declaration order.
     */
    override fun toString(): String {
        return (
            "ContextMenuColors(" +
                "backgroundColor=${this.backgroundColor}, " +
                "textColor=${this.textColor}, " +
                "iconColor=${this.iconColor}, " +
                "disabledTextColor=${this.disabledTextColor}, " +
                "disabledIconColor=${this.disabledIconColor}" +
                ")"
            )
    }
}
