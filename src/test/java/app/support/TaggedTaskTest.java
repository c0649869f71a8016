/*
 * Robolectric tests for TaggedTask: with a MultiHandler it returns a LibraryVersion for the given
 * name, whose value the handler's kind selects from the app's Context; with a Component it runs
 * the factory inside a trace section named by the tag.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import components.Component;
import core.MultiHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;
import widget.ValueBundle;

@RunWith(RobolectricTestRunner.class)
public class TaggedTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs a version lookup for one handler kind against a bundle mapping Context to the test
     * application, and checks that the name passes through unchanged.
     */
    private String version(int kind) {
        ValueBundle container = new ValueBundle();
        container.values.put(Context.class, context);
        LibraryVersion version = (LibraryVersion) new TaggedTask(0, new MultiHandler(kind), "lib").run(container);
        assertEquals("lib", version.name);
        return version.version;
    }

    @Test
    public void libraryVersions() {
        context.getApplicationInfo().targetSdkVersion = 33;
        context.getApplicationInfo().minSdkVersion = 21;
        // Kinds 18 and 19 report the target and minimum SDK as decimal strings; kind 20 gives an
        // empty string when no form-factor feature is present.
        assertEquals("33", version(18));
        assertEquals("21", version(19));
        assertEquals("", version(20));
        String[] features = {"television", "watch", "automotive", "embedded"};
        String[] factors = {"tv", "watch", "auto", "embedded"};
        PackageManager pm = context.getPackageManager();
        // Features are enabled from last to first and stay on, so each step adds one that outranks
        // those already set: tv over watch over auto over embedded.
        for (int i = 3; i >= 0; i--) {
            shadowOf(pm).setSystemFeature("android.hardware.type." + features[i], true);
            assertEquals(factors[i], version(20));
        }
        assertEquals("", version(0));
        pm.setInstallerPackageName(context.getPackageName(), "store app/beta");
        // Kind 0 reports the installer package name, empty when unset, with both the space and the
        // slash replaced by underscores.
        assertEquals("store_app_beta", version(0));
    }

    @Test
    public void tracedComponentRunsItsFactory() {
        ValueBundle container = new ValueBundle();
        Component component = new Component(c -> ShadowTrace.getCurrentSections().peekFirst());
        assertEquals("tag", new TaggedTask(1, component, "tag").run(container));
        // The section is ended once the factory returns, leaving no trace section open.
        assertEquals(0, ShadowTrace.getCurrentSections().size());
    }
}
