package binding;

import dagger.internal.Preconditions;

/**
 * Checks on what a module provides.
 */
public final class BindingChecks {
  private BindingChecks() {
  }

  /** The value a module's provides method gave, which must not be null. */
  public static <T> T checkProvided(T value) {
    return Preconditions.checkNotNullFromProvides(value);
  }
}
