/*
 * Starts each of three screens in turn and checks the banner each one builds. There must be one
 * AdView in ad_view_container, the test device list must be set, the ad unit must match, the width
 * in dp must come from the container, and a load must already have run. The banner's state must
 * then follow the screen through pause, resume and destroy.
 */
package com.galvarex.abtexteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void eachScreenLoadsOneBannerOfItsContainersWidthThatFollowsTheScreen() {
        List<Class<? extends AppCompatActivity>> screens =
                Arrays.asList(Mainhelp.class, Maintone.class, Mainwork.class);
        for (Class<? extends AppCompatActivity> screen : screens) {
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity(screen).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("ABCDEF012345"),
                    MobileAds.getRequestConfiguration().getTestDeviceIds());

            FrameLayout container = controller.get().findViewById(R.id.ad_view_container);
            assertEquals(screen.getSimpleName(), 1, container.getChildCount());
            AdView adView = (AdView) container.getChildAt(0);
            assertEquals("ca-app-pub-0000000000000000/0000000000", adView.getAdUnitId());
            float density = container.getResources().getDisplayMetrics().density;
            // A zero width would let the next check pass trivially, since 0 px gives 0 dp.
            assertTrue(container.getWidth() > 0);
            // The cast truncates. A 1080 px container at density 2.625 is 411.43 dp, so the banner
            // asks for 411 dp and measures back to Math.round(411 * 2.625) = 1079 px.
            assertEquals((int) (container.getWidth() / density), adView.getAdSize().getWidth());
            assertEquals("loaded", adView.getState());

            // Each controller step must reach the banner: pausing, resuming and destroying the
            // screen set its state to paused, resumed and destroyed.
            controller.pause();
            assertEquals("paused", adView.getState());
            controller.resume();
            assertEquals("resumed", adView.getState());
            controller.pause().stop().destroy();
            assertEquals("destroyed", adView.getState());
        }
    }

    @After
    public void removeTheAppsManagerFromProcessLifecycleOwner() {
        // ProcessLifecycleOwner outlives the test: its observers would reach the other tests.
        ProcessLifecycleOwner.get().getLifecycle()
                .removeObserver(((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager);
    }
}
