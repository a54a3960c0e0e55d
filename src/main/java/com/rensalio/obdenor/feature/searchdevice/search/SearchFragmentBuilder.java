package com.rensalio.obdenor.feature.searchdevice.search;

import android.os.Bundle;

/**
 * familyEnumName and isTaskRoot are required constructor arguments; warrantyNumber is optional.
 */
public final class SearchFragmentBuilder {
  private final Bundle mArguments;

  /**
   * Creates a SearchFragment with the given required arguments.
   *
   */
  public static SearchFragment newSearchFragment(final String familyEnumName,
      final boolean isTaskRoot) {
    return new SearchFragmentBuilder(familyEnumName,isTaskRoot).build();
  }

  /**
   * Injects required arguments into SearchFragment.
   * The fields which parameters were used in the corresponding FragmentBuilder getter
   * will be injected.
   *
   * @param fragment SearchFragment to bind arguments into its fields
   */
  public static final void injectArguments(SearchFragment fragment) {
    // Throws when the fragment was created without going through this builder, since it then has
    // no arguments.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // warrantyNumber is optional; when the key is absent the field keeps its current value.
    if (args != null && args.containsKey("warrantyNumber")) {
      fragment.warrantyNumber = args.getString("warrantyNumber");
    }
    // Only the presence of the key is checked. A familyEnumName stored as null passes here and
    // assigns null.
    if (!args.containsKey("familyEnumName")) {
      throw new IllegalStateException("required argument familyEnumName is not set");
    }
    fragment.familyEnumName = args.getString("familyEnumName");
    if (!args.containsKey("isTaskRoot")) {
      throw new IllegalStateException("required argument isTaskRoot is not set");
    }
    // getBoolean would silently return false for a missing key, which is why presence is checked
    // first.
    fragment.isTaskRoot = args.getBoolean("isTaskRoot");
  }

  public SearchFragmentBuilder(final String familyEnumName, final boolean isTaskRoot) {
    mArguments = new Bundle();
    mArguments.putString("familyEnumName", familyEnumName);
    mArguments.putBoolean("isTaskRoot", isTaskRoot);
  }

  public SearchFragmentBuilder warrantyNumber(String warrantyNumber) {
    // A null warrantyNumber still stores the key, so injectArguments later assigns null to the
    // field.
    mArguments.putString("warrantyNumber", warrantyNumber);
    return this;
  }

  /**
   * @return built SearchFragment
   */
  public SearchFragment build() {
    SearchFragment fragment = new SearchFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the collected arguments on the given fragment.
   *
   * @param fragment fragment instance to set the arguments on
   */
  public <F extends SearchFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
