/*
 * Declares the Hilt entry point used to inject the broadcast receiver nested in CallWorker.
 */
package com.pribelia.full.worker.call;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CallWorker.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallWorker_IncomeCallBroadcastReceiver_GeneratedInjector {
    void injectCallWorker_IncomeCallBroadcastReceiver(
            CallWorker.IncomeCallBroadcastReceiver incomeCallBroadcastReceiver);
}
