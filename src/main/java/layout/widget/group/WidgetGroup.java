/*
 * Constraint widget that owns a list of child widgets and keeps each child's parent pointing at
 * it; reset, resetSolverVariables and updateChildren walk into the children, recursing through
 * nested groups.
 */
package layout.widget.group;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    /**
     * The widget is appended first, then detached from any previous parent, which must be a
     * WidgetGroup because of the cast; setParent runs last so the new parent is set after the old
     * parent's reset.
     */
    public void add(ConstraintWidget widget) {
        children.add(widget);
        if (widget.getParent() != null) {
            WidgetGroup group = (WidgetGroup) widget.getParent();
            group.removeChild(widget);
        }
        widget.setParent(this);
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    public void updateChildren() {
        if (children == null) {
            return;
        }
        final int childrenCount = children.size();
        for (int i = 0; i < childrenCount; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof WidgetGroup) {
                WidgetGroup group = (WidgetGroup) widget;
                group.updateChildren();
            }
        }
    }

    /**
     * Besides dropping the first matching entry, this resets the widget's own state.
     */
    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.reset();
    }

    public void clearChildren() {
        children.clear();
    }

    @Override
    public void resetSolverVariables(Cache system) {
        super.resetSolverVariables(system);
        final int childrenCount = children.size();
        for (int i = 0; i < childrenCount; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(system);
        }
    }

}
