/*
 * Saves and restores a rooms view state's rooms field in a Bundle, converting it through
 * ConstellationRoomInfosBundler under a key prefixed with this class's name.
 */
package com.rensalio.obdenor.feature.base.rooms;

import android.os.Bundle;

import com.rensalio.obdenor.model.bundler.ConstellationRoomInfosBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RoomsMvpViewState$$Icepick<T extends RoomsMvpViewState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper HELPER;
  static {
    BUNDLERS.put("rooms", new ConstellationRoomInfosBundler());
    HELPER = new Injector.Helper("com.rensalio.obdenor.feature.base.rooms.RoomsMvpViewState$$Icepick.",BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // With no saved bundle, rooms and the superclass state are left untouched.
    if (state == null) {
      return;
    }
    target.rooms = (Collection) HELPER.getWithBundler(state, "rooms");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Save writes the superclass state first; restore reads rooms first and then the superclass
    // state.
    super.save(target, state);
    HELPER.putWithBundler(state, "rooms", target.rooms);
  }

}
