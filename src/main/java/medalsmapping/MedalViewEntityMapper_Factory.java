/*
 * Factory for the medal mapper. get() reads the medals repository provider and hands the value to
 * newInstance, which builds a MedalViewEntityMapper over it.
 */
package medalsmapping;

import app.cranberry.medals.MedalsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the medal mapper over the medals repository.
 */
public final class MedalViewEntityMapper_Factory implements Factory<MedalViewEntityMapper> {
  private final Provider<MedalsRepository> medalsRepositoryProvider;

  public MedalViewEntityMapper_Factory(Provider<MedalsRepository> medalsRepositoryProvider) {
    this.medalsRepositoryProvider = medalsRepositoryProvider;
  }

  @Override
  public MedalViewEntityMapper get() {
    // The repository is read on every call, so sharing one repository across mappers depends only
    // on how its provider is scoped.
    return newInstance(medalsRepositoryProvider.get());
  }

  public static MedalViewEntityMapper_Factory create(Provider<MedalsRepository> medalsRepositoryProvider) {
    return new MedalViewEntityMapper_Factory(medalsRepositoryProvider);
  }

  public static MedalViewEntityMapper newInstance(MedalsRepository medalsRepository) {
    return new MedalViewEntityMapper(medalsRepository);
  }
}
