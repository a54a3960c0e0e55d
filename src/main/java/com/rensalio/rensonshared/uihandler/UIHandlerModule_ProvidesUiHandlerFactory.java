/*
 * Adapts UIHandlerModule.providesUiHandler to Dagger's Factory interface: create wraps a module,
 * and each get calls the provider and rejects a null result with a NullPointerException carrying
 * the given message.
 */
package com.rensalio.rensonshared.uihandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIHandlerModule_ProvidesUiHandlerFactory implements Factory<UIHandler> {
  private final UIHandlerModule module;

  public UIHandlerModule_ProvidesUiHandlerFactory(UIHandlerModule module) {
    this.module = module;
  }

  @Override
  public UIHandler get() {
    return Preconditions.checkNotNull(
        module.providesUiHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UIHandler> create(UIHandlerModule module) {
    return new UIHandlerModule_ProvidesUiHandlerFactory(module);
  }
}
