/*
 * Produces OperatorLoginPresenter objects for Dagger: each get() constructs a new presenter around
 * the DataManager the provider returns at that call, then runs the members injector on it so
 * injected members are set before return; create() wires the two inputs.
 */
package com.solmeza.shudu.supermarket.operatorlogin;

import com.solmeza.shudu.supermarket.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UiViewInjectorFactory implements Factory<OperatorLoginPresenter> {

  private final MembersInjector<OperatorLoginPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public UiViewInjectorFactory(
        MembersInjector<OperatorLoginPresenter> membersInjector,
        Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }
  
  @Override
  public OperatorLoginPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new OperatorLoginPresenter(dataManagerProvider.get()));  
  }

  public static Factory<OperatorLoginPresenter> create(
          MembersInjector<OperatorLoginPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {  
      // Returns the Factory interface type, so callers depend only on get() and not on this class.
      return new UiViewInjectorFactory(membersInjector, dataManagerProvider);  
  }

}
