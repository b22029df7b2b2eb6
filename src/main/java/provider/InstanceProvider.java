package provider;

/**
 * Supplies an instance on each get(), as javax.inject.Provider does.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
