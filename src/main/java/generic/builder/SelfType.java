/*
 * Marker interface whose recursive bound requires T to implement SelfType<T> itself.
 */
package generic.builder;

public interface SelfType<T extends SelfType<T>> {
}
