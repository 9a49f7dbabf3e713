/*
 * Sets the fragment's package-visible presenter field, which onCreateView later attaches.
 */
package com.solranor.kamps.view.escalacaoMatchField;

public final class EscalacaoMatchFieldFragmentMembersInjector {

   public static void injectPresenter(EscalacaoMatchFieldFragment instance,
     EscalacaoMatchFieldPresenter presenter) {
    instance.presenter = presenter;
  }
}
