package providers;

/**
 * Supplies an instance on each get(), as javax.inject.Provider does.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
