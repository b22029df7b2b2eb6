package ui;

/**
 * The contract that pkg.repository.base.StatisticView joins to its base class; it has no members.
 */
public interface TabView<T> {
}
