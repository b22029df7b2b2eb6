/*
 * Abstract view over T that extends SectionView<T>, is also typed as TabView<T>, and adds no
 * members.
 */
package pkg.repository.base;

import ui.SectionView;
import ui.TabView;

public abstract class StatisticView<T> extends SectionView<T>
    implements TabView<T>
{}
