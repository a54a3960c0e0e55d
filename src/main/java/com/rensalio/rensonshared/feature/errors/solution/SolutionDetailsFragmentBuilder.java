/*
 * FragmentArgs builder for SolutionDetailsFragment. It stores the ErrorSolution in a Bundle
 * through ErrorSolutionBundler, together with a marker flag, and sets that Bundle as the
 * fragment's arguments. injectArguments reads the solution back in the fragment's onCreate, and
 * the marker lets it tell a set argument from a missing one.
 */
package com.rensalio.rensonshared.feature.errors.solution;

import android.os.Bundle;

import com.rensalio.rensonshared.model.bundler.ErrorSolutionBundler;
import com.obdenor.rensonlib.ErrorSolution;

public final class SolutionDetailsFragmentBuilder {
	/**
	 * A single bundler is shared by all builders; it both writes and reads the errorSolution
	 * entry.
	 */
	private static final ErrorSolutionBundler bundler1 = new ErrorSolutionBundler();

	private final Bundle mArguments;

	public SolutionDetailsFragmentBuilder(ErrorSolution errorSolution) {
		mArguments = new Bundle();
		// This is the marker flag that injectArguments checks; the solution itself is stored under
		// the key "errorSolution".
		mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.errorSolution", true);
		bundler1.put("errorSolution", errorSolution, mArguments);
	}

	public static SolutionDetailsFragment newSolutionDetailsFragment(ErrorSolution errorSolution) {
		return new SolutionDetailsFragmentBuilder(errorSolution).build();
	}

	public static final void injectArguments(SolutionDetailsFragment fragment) {
		Bundle args = fragment.getArguments();
		// Missing arguments and a missing marker both throw, so a fragment made without this
		// builder fails in onCreate.
		if (args == null) {
			throw new IllegalStateException(
					"No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.errorSolution")) {
			throw new IllegalStateException("required argument errorSolution is not set");
		}
		fragment.errorSolution = bundler1.get("errorSolution", args);
	}

	public SolutionDetailsFragment build() {
		SolutionDetailsFragment fragment = new SolutionDetailsFragment();
		fragment.setArguments(mArguments);
		return fragment;
	}

	/**
	 * Sets the same arguments on a fragment the caller made, such as a subclass, and returns it
	 * with its own type.
	 */
	public <F extends SolutionDetailsFragment> F build(F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}
}
