/*
 * Contract for objects holding constraint widgets that can be cleared, added to and visited with a
 * widget container.
 */
package layout.widget.group;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public interface WidgetContainer {
    void clear();

    void add(ConstraintWidget widget);

    void visit(ConstraintWidgetContainer visitor);
}
