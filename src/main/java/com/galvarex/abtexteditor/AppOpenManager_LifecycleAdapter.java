package com.galvarex.abtexteditor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
   public final AppOpenManager appOpenManager;

   @Override
   public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      // Nothing here handles ON_ANY, so that pass returns and onStart runs only on the ON_START
      // pass.
      if (onAny) {
         return;
      } else if (event == Lifecycle.Event.ON_START) {
         if (hasLogger) {
            // Skip the call if the logger shows onStart was already dispatched. Bit 1 marks onStart
            // as run; approveCall ORs it in, keeping any other bits stored under the same name.
            if (!logger.approveCall("onStart", 1)) {
               return;
            }
         }

         // With no logger there is no duplicate check, so every ON_START reaches onStart.
         this.appOpenManager.onStart();
      }

   }

   public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
      this.appOpenManager = appOpenManager;
   }
}
