/*
 * Wraps one delegate object and a kind number behind many unrelated callback and factory
 * interfaces, and most methods cast the delegate to the single type they need. Only the methods
 * that match the constructor's delegate may be called; any other throws ClassCastException. Over
 * an array of SequenceableLoader it acts as one composite loader. Over a CodedOutputStream it
 * writes protobuf fields, and group writes loop back through this same object. The kind is read
 * only where create() and build() pick what to construct.
 */
package app.support;

import logging.AudioLog;

import core.Listener;

import audio.AudioRenderer;
import audio.ErrorTask;

import graphics.StyleExtractor;

import engine.EngineJob;
import engine.JobListener;
import engine.ResourceListener;

import cache.DigestContainer;

import model.ByteConverter;
import model.DataLoader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.ModelLoader;
import model.ResourceLoader;
import model.UriFetcherFactory;
import model.UriLoader;

import stream.StreamLoader;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import source.LoaderCallback;
import source.SequenceableLoader;
import source.TrackGroup;
import source.TrackGroupArray;

import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.DI;
import com.google.android.gms.internal.ads.Nl;
import com.google.android.gms.internal.ads.Te;
import com.google.android.gms.internal.ads.Zh;
import com.google.android.gms.internal.ads.jC;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.z3_2;

import chunk.SampleStreamWrapper;

import hls.MergedPeriod;
import hls.PeriodWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenu;

import widget.ActionPresenter;
import widget.PresenterHook;
import widget.ValueBundle;

import dispatch.FieldPair;

import upstream.EventSink;
import upstream.ListenerEntry;

import startup.StartupHook;
import transport.TransportHook;
import reuse.PoolFactory;
import profile.ResultCallback;

import support.ConfigBuilder;
import support.Registry;

import errors.SourceException;

import executor.TaskExecutor;
import executor.WorkerThread;

import pools.Pool;

import fetch.DataFetcher;
import fetch.UriFetcher;

import fonts.FontInfo;

import inject.Provider;

import time.Clock;

import priority.Priority;

import scheduling.Flag;
import scheduling.SchedulerConfig;

import adload.LoadResult;

public final class DelegatingHolder implements MenuCallback, PresenterHook, StyleExtractor, StartupHook, TransportHook, ByteConverter, LoaderFactory, UriFetcherFactory, PoolFactory, SequenceableLoader, EventSink, LoaderCallback, ResultCallback, z3_2, jC {
    public static volatile DelegatingHolder instance = null;

    /**
     * Its runtime type depends on the constructor used: a loader array, CodedOutputStream,
     * MergedPeriod, ActionPresenter, Provider, a collection or Registry, and so on.
     */
    public final Object delegate;
    public int kind;

    public DelegatingHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Stores itself as the stream's wrapper, so writeGroup can hand nested schemas a writer that
     * emits into this same stream.
     */
    public DelegatingHolder(CodedOutputStream output) {
        this.kind = 6;
        Internal.checkNotNull(output, "output");
        this.delegate = output;
        output.wrapper = this;
    }

    public DelegatingHolder(int kind) {
        this.kind = kind;
        // Kind 14 falls through to the Registry built with this holder, kind 17 gets a plain
        // Registry, kind 25 a CopyOnWriteArrayList, and any other kind a HashSet.
        if (kind != 14) {
            if (kind != 17) {
                if (kind != 25) {
                    this.delegate = new HashSet();
                    return;
                } else {
                    this.delegate = new CopyOnWriteArrayList();
                    return;
                }
            } else {
                this.delegate = new Registry();
                return;
            }
        }
        this.delegate = new Registry(14, this);
    }

    public DelegatingHolder(AudioRenderer renderer) {
        this(20, renderer);
    }

    public DelegatingHolder(MergedPeriod period) {
        this(24, period);
    }

    @Override
    public boolean advanceTo(long positionUs) {
        // Repeats whole passes until none advances, since advancing one loader can move the
        // earliest next event time. For example, with loaders at 100 and 500 and positionUs 300,
        // the first pass advances only the loader at 100; the next pass works from whatever times
        // the loaders then report.
        boolean advanced = false;
        boolean advancedThisRound;
        do {
            long nextPosition = nextEventTime();
            // Long.MIN_VALUE means no loader has a pending event, so the loop ends with whatever
            // progress it has made so far.
            if (nextPosition == Long.MIN_VALUE) {
                return advanced;
            }
            SequenceableLoader[] loaders = (SequenceableLoader[]) delegate;
            advancedThisRound = false;
            for (SequenceableLoader loader : loaders) {
                long loaderNextPosition = loader.nextEventTime();
                // A loader advances when it holds the earliest pending event, or when its own
                // event is already at or before the target position.
                if (loaderNextPosition == nextPosition || (loaderNextPosition != Long.MIN_VALUE && loaderNextPosition <= positionUs)) {
                    advancedThisRound |= loader.advanceTo(positionUs);
                }
            }
            advanced |= advancedThisRound;
        } while (advancedThisRound);
        return advanced;
    }

    @Override
    public boolean anyReady() {
        // Stops at the first ready loader and returns false for an empty array.
        for (SequenceableLoader loader : (SequenceableLoader[]) delegate) {
            if (loader.anyReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object buildTransportRuntime() {
        // The clock comes from the delegate Provider on each call, so each call returns a new
        // SchedulerConfig.
        Clock clock = (Clock) ((Provider) delegate).get();
        FieldPair builder = new FieldPair(2);
        // DEFAULT waits 30000, HIGHEST waits 1000 and VERY_LOW waits 86400000, and every one of
        // them caps at 86400000. Only VERY_LOW requires the DEVICE_IDLE flag.
        ConfigBuilder defaultConfig = new ConfigBuilder(17);
        defaultConfig.flags = Collections.emptySet();
        defaultConfig.delay = 30000L;
        defaultConfig.maxDelay = 86400000L;
        ((Map) builder.second).put(Priority.DEFAULT, defaultConfig.build());
        ConfigBuilder highestConfig = new ConfigBuilder(17);
        highestConfig.flags = Collections.emptySet();
        highestConfig.delay = 1000L;
        highestConfig.maxDelay = 86400000L;
        ((Map) builder.second).put(Priority.HIGHEST, highestConfig.build());
        ConfigBuilder veryLowConfig = new ConfigBuilder(17);
        veryLowConfig.delay = 86400000L;
        veryLowConfig.maxDelay = 86400000L;
        veryLowConfig.flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(Flag.DEVICE_IDLE)));
        ((Map) builder.second).put(Priority.VERY_LOW, veryLowConfig.build());
        builder.first = clock;
        // Checked only after the map is filled, so a missing clock still fails before the config
        // is built.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every Priority constant needs an entry here, so adding a constant to Priority without a
        // config makes every call throw.
        if (((Map) builder.second).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        return new SchedulerConfig((Clock) builder.first, (Map) builder.second);
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes its root menu with false, then reports the submenu to the
        // presenter's callback, if one is set.
        if (menu instanceof SubMenu) {
            menu.getRootMenu().close(false);
        }
        MenuCallback callback = ((ActionPresenter) delegate).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public void drain() {
        try {
            ((SampleStreamWrapper) delegate).loader.maybeThrowError();
            // An error the loader itself holds is thrown first, and only then the wrapper's stored
            // pending error.
            SourceException pendingError = ((SampleStreamWrapper) delegate).pendingError;
            if (pendingError != null) {
                throw pendingError;
            }
        } catch (Throwable thrown) {
            // Any throwable passes through unchanged, including checked ones, even though drain
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    public void finishBuild() {
        MergedPeriod period = (MergedPeriod) delegate;
        // Each prepared wrapper calls this once, and only the call that brings the count to zero
        // or below builds the track groups.
        int remaining = period.pendingPrepareCount - 1;
        period.pendingPrepareCount = remaining;
        if (remaining > 0) {
            return;
        }
        PeriodWrapper[] wrappers = period.wrappers;
        int totalTrackGroupCount = 0;
        for (PeriodWrapper wrapper : wrappers) {
            wrapper.assertPrepared();
            totalTrackGroupCount += wrapper.trackGroups.length;
        }
        // The wrappers' groups are joined in wrapper order. With 2, 1 and 3 groups, indices 0–1
        // come from the first wrapper, 2 from the second and 3–5 from the third.
        TrackGroup[] trackGroups = new TrackGroup[totalTrackGroupCount];
        int trackGroupIndex = 0;
        for (PeriodWrapper wrapper : wrappers) {
            wrapper.assertPrepared();
            int wrapperTrackGroupCount = wrapper.trackGroups.length;
            for (int j = 0; j < wrapperTrackGroupCount; j++) {
                wrapper.assertPrepared();
                trackGroups[trackGroupIndex] = wrapper.trackGroups.get(j);
                trackGroupIndex++;
            }
        }
        period.trackGroups = new TrackGroupArray(trackGroups);
        // The callback runs only after trackGroups has been set, so it can read them.
        period.callback.onPrepared(period);
    }

    @Override
    public Object create() {
        switch (this.kind) {
            // Kind 11 builds an EngineJob from the bundle's four executors, its listeners and its
            // pool. Any other kind gets a new SHA-256 digest container, and a missing algorithm is
            // rethrown unchecked.
            case 11:
                ValueBundle bundle = (ValueBundle) this.delegate;
                return new EngineJob((TaskExecutor) bundle.firstExecutor, (TaskExecutor) bundle.secondExecutor,
                        (TaskExecutor) bundle.thirdExecutor, (TaskExecutor) bundle.fourthExecutor,
                        (JobListener) bundle.jobListener, (ResourceListener) bundle.resourceListener, (Pool) bundle.pool);
            default:
                try {
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public Class dataClass() {
        // Matches convert, which turns byte arrays into ByteBuffers.
        return ByteBuffer.class;
    }

    @Override
    public void h(Object result) {
        DI di = (Nl) this.delegate;
        LoadResult loadResult = (LoadResult) result;
        synchronized (di) {
            di.s1(new Zh(11, loadResult));
        }
    }

    @Override
    public ModelLoader build(LoaderRegistry registry) {
        // Kinds 14 and the default need a Registry delegate and kind 15 needs Resources. Kind 15
        // takes its inner loader from the registry it is given, for Uri to InputStream. Kind 16
        // passes this holder in as the fetcher factory, so it needs a ContentResolver delegate for
        // createFetcher.
        switch (this.kind) {
            case 14:
                return new DataLoader(1, (Registry) this.delegate);
            case 15:
                return new ResourceLoader((Resources) this.delegate, registry.build(Uri.class, InputStream.class));
            case 16:
                return new UriLoader(this);
            default:
                return new StreamLoader((Registry) this.delegate);
        }
    }

    @Override
    public DataFetcher createFetcher(Uri uri) {
        return new UriFetcher((ContentResolver) this.delegate, uri, 0);
    }

    @Override
    public long nextEventTime() {
        // Loaders that report Long.MIN_VALUE are skipped. For {MIN_VALUE, 400, 250} the result is
        // 250, and for an empty array or all MIN_VALUE the result is Long.MIN_VALUE.
        long minPosition = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) delegate) {
            long loaderPosition = loader.nextEventTime();
            if (loaderPosition != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, loaderPosition);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    @Override
    public void onLoadRequested(SequenceableLoader source) {
        // The requesting source is ignored, and the whole period is reported as wanting to load.
        MergedPeriod period = (MergedPeriod) delegate;
        period.callback.onLoadRequested(period);
    }

    @Override
    public boolean startWorker(String name) {
        // The thread starts at once, and the method returns true on every call.
        new WorkerThread(3, name).start();
        return true;
    }

    @Override
    public int weightOf(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) delegate;
        // The presenter's own menu is not treated as an opened submenu and returns false without
        // reaching the callback.
        if (menu == presenter.menu) {
            return false;
        }
        // Fails fast when the submenu carries no item.
        ((SubMenu) menu).item.getClass();
        MenuCallback callback = presenter.callback;
        if (callback != null) {
            return callback.onSubMenuOpened(menu);
        }
        return false;
    }

    @Override
    public void E(A3_2 listener) {
        ((Te) this.delegate).c(listener);
    }

    public void remove(Listener listener) {
        // A CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the loop is
        // allowed. Every entry whose listener is the same instance is marked released and then
        // removed.
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.delegate) {
            if (entry.listener == listener) {
                entry.released = true;
                ((CopyOnWriteArrayList) this.delegate).remove(entry);
            }
        }
    }

    public Set snapshot() {
        // Returns a read-only view, not a copy: later changes to the set show through it, and the
        // lock covers only the creation of the view.
        synchronized ((Set) this.delegate) {
            return Collections.unmodifiableSet((Set) this.delegate);
        }
    }

    public void onAudioSinkError(Exception error) {
        AudioLog.error("MediaCodecAudioRenderer", "Audio sink error", error);
        FieldPair dispatcher = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = (Handler) dispatcher.first;
        // With no handler the error is only logged and no listener is told.
        if (handler != null) {
            handler.post(new ErrorTask(dispatcher, error, 1));
        }
    }

    @Override
    public void seek(long positionUs) {
        // Every child loader seeks to the same position, in array order.
        for (SequenceableLoader loader : (SequenceableLoader[]) delegate) {
            loader.seek(positionUs);
        }
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int code, Object data) {
        String message;
        switch (code) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                message = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                message = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            // A code that is not listed gives an empty log message.
            default:
                message = "";
                break;
        }
        // The three failure codes are logged as errors with data cast to Throwable, so for them
        // data must be a Throwable or null. Every code, known or not, is then stored as the
        // receiver's result code.
        if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code != ProfileInstaller.RESULT_IO_EXCEPTION
                && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    @Override
    public void s(Throwable error) {
        DI di = (Nl) this.delegate;
        String message = error.getMessage();
        synchronized (di) {
            di.s1(new jl(message, 1));
        }
    }

    @Override
    public Object convert(byte[] data) {
        // The buffer shares the given array, so later changes to the array show in the buffer.
        return ByteBuffer.wrap(data);
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }

    @Override
    public long bufferedPosition() {
        long minPosition = Long.MAX_VALUE;
        // Works like nextEventTime: the smallest buffered position wins, and Long.MIN_VALUE comes
        // back when no loader reports one.
        for (SequenceableLoader loader : (SequenceableLoader[]) delegate) {
            long loaderPosition = loader.bufferedPosition();
            if (loaderPosition != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, loaderPosition);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) delegate).writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) delegate).writeBytes(fieldNumber, value);
    }

    public void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) delegate;
        // A double goes out as its raw 64-bit pattern, and NaN payloads are kept as they are.
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Enum values use int32 varint encoding, so a negative value takes the full ten bytes.
     */
    public void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeInt32(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed64(fieldNumber, value);
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) delegate;
        // A float goes out as its raw 32-bit pattern in a fixed32 field.
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) delegate;
        MessageLite message = (MessageLite) value;
        // Wire types 3 and 4 open and close the group.
        output.writeTag(fieldNumber, 3);
        // The nested message is written through this holder (the stream's wrapper), so its fields
        // land between the start and end tags.
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeInt32(fieldNumber, value);
    }

    /**
     * int64 and uint64 share the same varint encoding, so the unsigned writer also serves here.
     */
    public void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value);
    }

    public void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) delegate).writeMessage(fieldNumber, (MessageLite) value, schema);
    }

    /**
     * Signed and unsigned fixed32 have the same bits on the wire.
     */
    public void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed32(fieldNumber, value);
    }

    /**
     * Signed and unsigned fixed64 have the same bits on the wire.
     */
    public void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed64(fieldNumber, value);
    }

    public void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding keeps small negative values short.
        ((CodedOutputStream) delegate).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    public void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding keeps small negative values short.
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the caller throw any throwable without declaring it, and the
        // declared return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
