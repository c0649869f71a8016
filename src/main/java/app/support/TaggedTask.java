/*
 * Builds one component on request from a container of values, and kind decides how. Kind 0 returns
 * a LibraryVersion that pairs the tag with a string read from the Context; the source handler's
 * own kind chooses which string. Any other kind runs the wrapped component's factory inside a
 * trace section named by the tag.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.Component;
import components.ComponentFactory;

import core.MultiHandler;

import widget.ValueBundle;

public final class TaggedTask implements ComponentFactory {
    public final String tag;

    public final Object source;

    public final int kind;

    public TaggedTask(int kind, Object source, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public Object run(ValueBundle container) {
        // Stays empty whenever the wanted information is not available.
        String value = "";
        switch (kind) {
            case 0:
                MultiHandler extractor = (MultiHandler) source;
                Context context = (Context) container.get(Context.class);
                switch (extractor.kind) {
                    case 18:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 19:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only on API 24 and above, where ApplicationInfo
                        // exposes it.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 20:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The first match wins, checked in this order: tv, watch, then auto on API
                        // 23+, then embedded on API 26+. No match leaves the value empty.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default:
                        // A null installer, as for sideloaded installs, leaves the value empty.
                        // Otherwise the name is passed through safeValue.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        }
                        break;
                }
                return new LibraryVersion(tag, value);
            default:
                Component component = (Component) source;
                try {
                    // endSection sits in finally, so the trace section closes even when the
                    // factory throws.
                    Trace.beginSection(tag);
                    return component.factory.run(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
