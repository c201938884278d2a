/*
 * Declares the Hilt entry point through which the fragment component supplies an IncomeFragment's
 * injected members.
 */
package com.pribelia.full.ui.main.calling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = IncomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IncomeFragment_GeneratedInjector {
    void injectIncomeFragment(IncomeFragment incomeFragment);
}
