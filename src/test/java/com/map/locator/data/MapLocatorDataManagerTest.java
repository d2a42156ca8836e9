/*
 * Checks, under Robolectric, that the location data manager binds to the map app's service and
 * passes its location to a listener. Each test calls bindTo, which maps the bind intent to a
 * service stub, points the listener at received, initialises the singleton manager and drains the
 * main looper before asserting.
 */
package com.map.locator.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MapLocatorDataManagerTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so this list starts empty each time.
     */
    private final List<String> received = new ArrayList<>();

    private ShadowApplication bindTo(String location) {
        Intent intent = new Intent(MapConfig.SERVICE_ACTION).setPackage(MapConfig.PACKAGE_NAME);
        ShadowApplication shadow = shadowOf(application);
        // The manager's bind intent must match this action and package for the shadow to hand back
        // the stub.
        shadow.setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(MapConfig.PACKAGE_NAME, "LocationService"),
                new MapLocatorServiceStub(location));
        MapLocatorDataManager manager = MapLocatorDataManager.getInstance();
        manager.setOnMapLocatorDataListener(received::add);
        manager.init(application);
        // Runs posted main-thread work, such as connection callbacks, before assertions read
        // received.
        shadowOf(Looper.getMainLooper()).idle();
        return shadow;
    }

    @Test
    public void deliversTheServiceLocationToTheListener() {
        bindTo("22.54,114.06");
        assertEquals(List.of("22.54,114.06"), received);
    }

    @Test
    public void unInitUnbindsTheConnection() {
        ShadowApplication shadow = bindTo("22.54,114.06");
        MapLocatorDataManager.getInstance().unInit();
        assertEquals(1, shadow.getUnboundServiceConnections().size());
        assertTrue(shadow.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void emptyLocationIsNotDelivered() {
        bindTo("");
        // With "" the listener is never called.
        assertTrue(received.isEmpty());
    }
}
