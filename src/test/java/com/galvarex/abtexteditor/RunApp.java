/*
 * main hands the screen name to the test through the "screen" system property, because a JUnit
 * test method takes no arguments. It then runs this class under JUnitCore, so the Robolectric
 * runner builds the app. The process exits 0 if the run passes and 1 otherwise, after printing
 * each failure's trace. The test fails when the screen cannot be started or when no shown ad
 * dialog follows the return.
 */
package com.galvarex.abtexteditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app in Robolectric, Android's host here. Robolectric creates the manifest's
 * Application; this shows the launcher screen, or the screen named as the first argument, prints
 * what it shows, then takes the app to the background and back and prints the app-open ad.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("screen", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The host's part that Robolectric leaves out: lifecycle-process's provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.galvarex.abtexteditor.lifecycle-process");
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "");
        // An empty name takes the manifest's launcher intent. Any other name is joined to the
        // package name, so "Maintone" names the class getPackageName() + ".Maintone".
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + screen);
        // A name that is no class ends the run with ClassNotFoundException, and a class that is
        // not an Activity ends it with ClassCastException. Either one fails the test, so main
        // exits 1.
        Class<? extends Activity> screenClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

        // setup takes the screen through create, start and resume and makes it visible, so after
        // the idle below the views carry laid-out sizes.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screenClass, intent).setup();
        // Runs the posted banner load.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + screenClass.getSimpleName() + ", title \"" + activity.getTitle()
                + "\", test devices " + MobileAds.getRequestConfiguration().getTestDeviceIds());
        print(activity.findViewById(android.R.id.content), "  ");

        // Home, then back: ProcessLifecycleOwner sends ON_STOP after its delay, then ON_START.
        controller.pause().stop();
        // One second lets the delayed ON_STOP run. Otherwise the restart would send no ON_START
        // and no ad would appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Home: the app is in the background");
        controller.restart().resume();
        // The app-open ad is built as an AlertDialog, which this cast relies on. shadowOf on it
        // returns the message the dialog was given.
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        if (ad == null || !ad.isShowing()) {
            throw new AssertionError("Back: no app-open ad was shown");
        }
        System.out.println("Back: app-open ad shown over "
                + ad.getOwnerActivity().getClass().getSimpleName() + ": \""
                + shadowOf(ad).getMessage() + "\"");
    }

    /**
     * Prints a view and then, depth first, its descendants, one per line and each level indented
     * two more spaces. Each line gives the class, the resource entry name when the view has an id,
     * and the size in pixels.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID
                ? "" : " id/" + view.getResources().getResourceEntryName(view.getId());
        String banner = "";
        // A banner line also gives its ad unit, its AdSize in dp (such as 411x50 dp) and its
        // state, which shows whether the load ran.
        if (view instanceof AdView) {
            AdView adView = (AdView) view;
            banner = ", ad unit " + adView.getAdUnitId() + ", ad size " + adView.getAdSize() + ", "
                    + adView.getState();
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth()
                + "x" + view.getHeight() + " px" + banner);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
