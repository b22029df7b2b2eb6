/*
 * Constraint widget that holds other widgets in a growable array, with widgetCount marking how
 * many leading slots are in use; copy rebuilds that array through a widget-to-copy map, and the
 * analyzer helpers scan the held widgets in insertion order.
 */
package layout.widget.group;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetListGroup extends ConstraintWidget implements WidgetContainer {

    public ConstraintWidget[] widgets = new ConstraintWidget[4];

    public int widgetCount = 0;

    @Override
    public void clear() {
        widgetCount = 0;
        Arrays.fill(widgets, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        // Self and null are skipped without error, so widgetCount counts only other, real widgets.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // Capacity doubles when full: starting at 4, the fifth add grows the array to 8.
        if (widgetCount + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[widgetCount] = widget;
        widgetCount = widgetCount + 1;
    }


    @Override
    public void visit(ConstraintWidgetContainer visitor) {
    }

    @Override
    public void copy(ConstraintWidget widget, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(widget, map);
        WidgetListGroup container = (WidgetListGroup) widget;
        // Source widgets missing from the map yield null and are dropped by add, so the copy can
        // hold fewer widgets than the source; the local widgetCount below is the source's count.
        widgetCount = 0;
        final int widgetCount = container.widgetCount;
        for (int i = 0; i < widgetCount; i++) {
            add(map.get(container.widgets[i]));
        }
    }


    /**
     * Feeds the held widgets into the given analyzer group and lets Grouping collect their
     * dependents for scan_type into analyzerList.
     */
    public void dispatchToAnalyzer(
            ArrayList<androidx.constraintlayout.core.widgets.analyzer.WidgetGroup> analyzerList,
            int scan_type,
            androidx.constraintlayout.core.widgets.analyzer.WidgetGroup analyzer
    ) {
        // Every child goes through analyzer.add before any child goes through Grouping.findDependents.
        for (int i = 0; i < widgetCount; i++) {
            analyzer.add(widgets[i]);
        }
        for (int i = 0; i < widgetCount; i++) {
            Grouping.findDependents(widgets[i], scan_type, analyzerList, analyzer);
        }
    }

    // Returns the first value other than -1 found on a child (horizontalGroup for orientation 0, verticalGroup for 1), or -1.
    public int findResolvedAnchor(int orientation) {
        // Any orientation other than 0 or 1 returns -1.
        for (int i = 0; i < widgetCount; i++) {
            ConstraintWidget widget = widgets[i];
            if (orientation == 0) {
                if (widget.horizontalGroup != -1) {
                    return widget.horizontalGroup;
                }
            }
            if (orientation == 1) {
                if (widget.verticalGroup != -1) {
                    return widget.verticalGroup;
                }
            }
        }
        return -1;
    }

}
