/*
 * Supplies the mandatory app add-on list by delegating to the AddOnModule singleton and rejecting
 * a null result. The factory keeps no state, so one shared instance serves all callers.
 */
package app.cranberry.core.addons.di;

import app.cranberry.core.addons.api.MandatoryAppAddOn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AddOnModule_MandatoryAppAddOnListFactory implements Factory<List<MandatoryAppAddOn>> {
  public static AddOnModule_MandatoryAppAddOnListFactory create() {
    return InstanceHolder.getInstance();
  }

  public static List<MandatoryAppAddOn> mandatoryAppAddOnList() {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never see a null list.
    return Preconditions.checkNotNullFromProvides(AddOnModule.INSTANCE.mandatoryAppAddOnList());
  }

  @Override
  public List<MandatoryAppAddOn> get() {
    return mandatoryAppAddOnList();
  }

  private static final class InstanceHolder {
    private static final AddOnModule_MandatoryAppAddOnListFactory INSTANCE = new AddOnModule_MandatoryAppAddOnListFactory();

    static AddOnModule_MandatoryAppAddOnListFactory getInstance() {
      return INSTANCE;
    }
  }
}
