package com.solranor.kamps.view.classification;

import d.b_2;

public final class ClassificationFragmentMembersInjector implements b_2<ClassificationFragment> {

  /**
   * Sets presenter directly, which is why that field is package-private in the fragment.
   */
  public static void injectPresenter(ClassificationFragment instance, ClassificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
