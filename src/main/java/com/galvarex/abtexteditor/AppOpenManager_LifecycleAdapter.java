package com.galvarex.abtexteditor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lifecycle.MethodCallsLogger;

import java.util.Map;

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
            // Skip the call if the logger shows onStart was already dispatched
            boolean alreadyCalled;
            Map calledMethods = (Map)logger.calledMethods;
            Integer previous = (Integer)calledMethods.get("onStart");
            int mask;
            if (previous != null) {
               mask = previous;
            } else {
               mask = 0;
            }

            // Bit 1 marks onStart as run; OR-ing it in keeps any other bits stored under the same
            // name.
            if ((mask & 1) != 0) {
               alreadyCalled = true;
            } else {
               alreadyCalled = false;
            }

            ((Map)logger.calledMethods).put("onStart", mask | 1);
            if (alreadyCalled) {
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
