package injection;

/**
 * A provider of a binding, as the graph's generated factories are (dagger.internal.Factory).
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
