/*
 * Dagger members injector for InterpreterHistoryActivity. It holds a provider of
 * InterpreterHistoryAdapter. On each injectMembers call it takes one adapter from that provider
 * and writes it into the activity's adapter field through the static injectAdapter helper, which
 * can also be called directly with an adapter already in hand.
 */
package com.mirevel.baiguotong.modules.interpreter;

import com.mirevel.baiguotong.modules.interpreter.adapter.InterpreterHistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterpreterHistoryActivity_MembersInjector implements MembersInjector<InterpreterHistoryActivity> {
  private final Provider<InterpreterHistoryAdapter> adapterProvider;

  public InterpreterHistoryActivity_MembersInjector(
      Provider<InterpreterHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InterpreterHistoryActivity> create(
      Provider<InterpreterHistoryAdapter> adapterProvider) {
    return new InterpreterHistoryActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(InterpreterHistoryActivity instance) {
    // get() is called once per injection, so each activity receives whatever instance the provider
    // yields at that moment.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(InterpreterHistoryActivity instance,
      InterpreterHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
