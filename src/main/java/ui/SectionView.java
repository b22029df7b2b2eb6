package ui;

/**
 * The base class that pkg.repository.base.StatisticView extends; it has no members of its own.
 */
public abstract class SectionView<T> {
}
