/*
 * Checks AppOpenManager against ProcessLifecycleOwner in Robolectric. When a screen first starts,
 * the manager only loads an ad. A later return to the foreground shows that ad once, as a dialog
 * owned by the screen, and loads the next one. A second test drives the lifecycle adapter
 * directly. ProcessLifecycleOwner is a process-wide singleton that outlives each test, so the
 * first test leaves it stopped and every test removes the managers it added.
 */
package com.galvarex.abtexteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void comingBackToTheForegroundShowsTheLoadedAdOverTheScreenOnce() {
        // Attaches ProcessLifecycleOwner to the application, so activity starts and stops become
        // process ON_START and ON_STOP events for the manager MyApplication already added as an
        // observer.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.galvarex.abtexteditor.lifecycle-process");
        AppOpenManager manager =
                ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;

        ActivityController<Mainhelp> controller = Robolectric.buildActivity(Mainhelp.class).setup();
        // The first ON_START found no ad, so onStart only fetched one. The load answers at once,
        // which leaves an ad ready and no dialog shown yet.
        assertTrue(manager.isAdAvailable());
        assertNull(ShadowDialog.getLatestDialog());

        // Home, then back: ProcessLifecycleOwner sends ON_STOP after its delay, then ON_START.
        controller.pause().stop();
        // Runs the delayed ON_STOP. Without it the restart below would find the process still
        // started, so it would send no ON_START and show no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();

        // Exactly one dialog for the whole test: the first start only loaded an ad, and this
        // return showed it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(controller.get(), ad.getOwnerActivity());
        // The next ad is loaded for the next return.
        assertTrue(manager.isAdAvailable());

        // Leave ProcessLifecycleOwner, which outlives the test, stopped for the other tests.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void adapterCallsOnStartOncePerLoggerAndNothingOnTheOnAnyPass() {
        AppOpenManager manager = new AppOpenManager(RuntimeEnvironment.getApplication());
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();

        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, true, logger);
        // On the ON_ANY pass the adapter skips onStart, so nothing was fetched. This also needs
        // ProcessLifecycleOwner to be not started when the manager was added, since adding an
        // observer to a started owner sends ON_START at once.
        assertFalse(manager.isAdAvailable());
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        assertTrue(manager.isAdAvailable());
        // A second call of onStart would show the loaded ad.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        // The logger had already let onStart through once, so this pass skipped it and no ad was
        // shown.
        assertNull(ShadowDialog.getLatestDialog());
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
    }

    @After
    public void removeTheAppsManagerFromProcessLifecycleOwner() {
        ProcessLifecycleOwner.get().getLifecycle()
                .removeObserver(((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager);
    }
}
