/*
 * Robolectric tests that fix DelegatingHolder's behavior in many roles: composite loader,
 * transport config builder, menu callback, event sink, HLS period helper, pool and loader
 * factories, ad and audio callbacks, profile-install result handler and protobuf writer. Tests
 * build the holder from a kind number, a delegate object or both, then drive one role's methods
 * and check what reaches fake collaborators. The kind number decides which object create or build
 * returns, as the assertions show. Part is the fake loader shared by the two composite tests.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adload.LoadResult;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.profileinstaller.ProfileInstallReceiver;
import audio.AudioRenderer;
import cache.DigestContainer;
import chunk.SampleStreamWrapper;
import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.Nl;
import com.google.android.gms.internal.ads.Te;
import com.google.android.gms.internal.ads.Zh;
import com.google.android.gms.internal.ads.jl;
import core.Listener;
import dispatch.FieldPair;
import engine.EngineJob;
import engine.JobListener;
import engine.ResourceListener;
import errors.SourceException;
import executor.TaskExecutor;
import fetch.UriFetcher;
import fonts.FontInfo;
import hls.MergedPeriod;
import hls.PeriodCallback;
import hls.PeriodWrapper;
import inject.Provider;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenu;
import model.DataLoader;
import model.ModelLoader;
import model.ResourceLoader;
import model.UriLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pools.Pool;
import priority.Priority;
import scheduling.ConfigValue;
import scheduling.Flag;
import scheduling.SchedulerConfig;
import source.SequenceableLoader;
import source.TrackGroup;
import source.TrackGroupArray;
import stream.StreamLoader;
import support.Registry;
import time.Clock;
import upstream.ListenerEntry;
import widget.ActionPresenter;
import widget.ValueBundle;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHolderTest {
    /**
     * Fake SequenceableLoader whose next event time moves by step on each load it accepts;
     * Long.MIN_VALUE marks a part that has ended, and loads counts every advanceTo call, accepted
     * or not.
     */
    private static final class Part implements SequenceableLoader {
        long next, buffered, step, seekedTo;
        int loads;
        boolean ready;

        Part(long next, long buffered, long step) {
            this.next = next;
            this.buffered = buffered;
            this.step = step;
        }

        @Override
        public boolean advanceTo(long positionUs) {
            loads++;
            // Refuses the load if the part has ended or its next event lies beyond the target; the
            // call is still counted in loads.
            if (next == Long.MIN_VALUE || next > positionUs) {
                return false;
            }
            // Accepting moves the next event by step; with step 0 the time stays put and false is
            // returned, so a zero-step part never reports progress.
            next += step;
            return step > 0;
        }

        @Override
        public boolean anyReady() {
            return ready;
        }

        @Override
        public long nextEventTime() {
            return next;
        }

        @Override
        public long bufferedPosition() {
            return buffered;
        }

        @Override
        public void seek(long positionUs) {
            seekedTo = positionUs;
        }
    }

    /**
     * Casts each int to byte so expected arrays can list values above 0x7F, such as 0x96, without
     * a cast on every element.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void compositeLoaderFollowsItsSlowestPart() {
        // first holds the smallest next event (100) and buffered position (50); ended uses
        // Long.MIN_VALUE for both; last is later (250, 200) and moves 100 per accepted load.
        Part first = new Part(100, 50, 0), ended = new Part(Long.MIN_VALUE, Long.MIN_VALUE, 0), last = new Part(250, 200, 100);
        DelegatingHolder loader = new DelegatingHolder(0, new SequenceableLoader[] {first, ended, last});
        // The composite answers with the smallest value over parts that have not ended, so ended's
        // Long.MIN_VALUE is skipped rather than winning the minimum.
        assertEquals(100, loader.nextEventTime());
        assertEquals(50, loader.bufferedPosition());
        assertFalse(loader.anyReady());
        // anyReady turns true as soon as any single part is ready.
        last.ready = true;
        assertTrue(loader.anyReady());
        // With target 50 only first, whose next event 100 equals the minimum, is asked; it refuses
        // because 100 lies beyond 50, so there is no progress and the counts are (1, 0, 0).
        assertFalse(loader.advanceTo(50));
        assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(first.loads, ended.loads, last.loads));
        // Target 250 traces as: pass one asks first (at the minimum 100; it accepts but reports no
        // progress since step is 0) and last (250 is not beyond the target; it moves to 350 and
        // reports progress); that progress triggers pass two, where only first is asked again;
        // nothing progresses, so totals become (3, 0, 1) and the call returns true.
        assertTrue(loader.advanceTo(250));
        assertEquals(Arrays.asList(3, 0, 1), Arrays.asList(first.loads, ended.loads, last.loads));
        assertEquals(350, last.next);
        // seek reaches every part, the ended one included.
        loader.seek(7);
        assertEquals(Arrays.asList(7L, 7L, 7L), Arrays.asList(first.seekedTo, ended.seekedTo, last.seekedTo));
    }

    @Test
    public void compositeLoaderOfEndedParts() {
        // With every part ended both positions report Long.MIN_VALUE and advanceTo makes no
        // progress.
        DelegatingHolder loader = new DelegatingHolder(0, new SequenceableLoader[] {new Part(Long.MIN_VALUE, Long.MIN_VALUE, 0)});
        assertEquals(Long.MIN_VALUE, loader.nextEventTime());
        assertEquals(Long.MIN_VALUE, loader.bufferedPosition());
        assertFalse(loader.advanceTo(0));
    }

    @Test
    public void transportSchedulingDefaults() {
        Clock clock = new Clock() { };
        // The Provider supplies the clock; buildTransportRuntime is expected to return a
        // SchedulerConfig holding that same instance.
        SchedulerConfig config = (SchedulerConfig) new DelegatingHolder(0, (Provider) () -> clock).buildTransportRuntime();
        assertSame(clock, config.clock);
        Map<Priority, ConfigValue> configs = config.configs;
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 86400000L;
        // Expected delays: DEFAULT waits 30 s, HIGHEST 1 s and VERY_LOW a full day; every maximum
        // delay is one day.
        assertEquals(Arrays.asList(30000L, day, 1000L, day, day, day), Arrays.asList(configs.get(Priority.DEFAULT).delay,
                configs.get(Priority.DEFAULT).maxDelay, configs.get(Priority.HIGHEST).delay, configs.get(Priority.HIGHEST).maxDelay,
                configs.get(Priority.VERY_LOW).delay, configs.get(Priority.VERY_LOW).maxDelay));
        // DEFAULT's flag set is empty, not null, while VERY_LOW carries DEVICE_IDLE alone.
        assertEquals(Collections.emptySet(), configs.get(Priority.DEFAULT).flags);
        assertEquals(Collections.singleton(Flag.DEVICE_IDLE), configs.get(Priority.VERY_LOW).flags);
        // A Provider that returns null makes buildTransportRuntime throw a NullPointerException
        // whose message names the missing clock property.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> new DelegatingHolder(0, (Provider) () -> null).buildTransportRuntime());
        assertEquals("missing required property: clock", error.getMessage());
    }

    @Test
    public void actionMenuCallback() {
        List<Object> calls = new ArrayList<>();
        ActionPresenter presenter = new ActionPresenter();
        presenter.menu = new MenuModel();
        presenter.callback = new MenuCallback() {
            @Override
            public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
                calls.add(menu);
                calls.add(allMenusAreClosing);
            }

            @Override
            public boolean onSubMenuOpened(MenuModel menu) {
                calls.add(menu);
                return true;
            }
        };
        DelegatingHolder callback = new DelegatingHolder(0, presenter);
        // Two nested SubMenus, so getRootMenu has to walk two parents to reach presenter.menu.
        SubMenu subMenu = new SubMenu(new SubMenu(presenter.menu, "outer"), "inner");
        // Closing with allMenusAreClosing true is expected to close the root menu and pass the
        // original submenu and the flag to the callback.
        callback.onMenuClosed(subMenu, true);
        assertTrue(presenter.menu.closed);
        assertEquals(Arrays.asList(subMenu, true), calls);
        calls.clear();
        // A plain MenuModel gives false without calling the callback, as the later calls list
        // confirms; a SubMenu is handed to the callback and its true result returned.
        assertFalse(callback.onSubMenuOpened(presenter.menu));
        assertTrue(callback.onSubMenuOpened(subMenu));
        assertEquals(Arrays.asList(subMenu), calls);
        // A SubMenu whose item is null is expected to make onSubMenuOpened throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> callback.onSubMenuOpened(new SubMenu(presenter.menu, null)));
    }

    @Test
    public void drainThrowsTheLoaderErrorFirst() {
        SampleStreamWrapper wrapper = new SampleStreamWrapper();
        DelegatingHolder sink = new DelegatingHolder(0, wrapper);
        // With no pending errors drain returns normally.
        sink.drain();
        wrapper.pendingError = new SourceException();
        // A pending SourceException alone is rethrown as the same instance.
        assertSame(wrapper.pendingError, assertThrows(SourceException.class, sink::drain));
        wrapper.loader.fatalError = new IOException();
        // With both set, the loader's fatal IOException is thrown instead, so the loader's error
        // is checked before the pending one.
        assertSame(wrapper.loader.fatalError, assertThrows(IOException.class, sink::drain));
    }

    @Test
    public void hlsPeriodPreparesOnTheLastWrapper() {
        TrackGroup a = new TrackGroup(), b = new TrackGroup(), c = new TrackGroup();
        // first is prepared with two groups; second has none yet.
        PeriodWrapper first = new PeriodWrapper(), second = new PeriodWrapper();
        first.trackGroups = new TrackGroupArray(a, b);
        List<String> calls = new ArrayList<>();
        MergedPeriod period = new MergedPeriod(new PeriodWrapper[] {first, second}, new PeriodCallback() {
            @Override
            public void onPrepared(MergedPeriod prepared) {
                calls.add("prepared");
            }

            @Override
            public void onLoadRequested(MergedPeriod requested) {
                calls.add("load");
            }
        });
        DelegatingHolder holder = new DelegatingHolder(period);
        // The first call leaves the period unprepared: trackGroups stays null and onPrepared is
        // not called.
        holder.finishBuild();
        assertEquals(null, period.trackGroups);
        // The expected IllegalStateException matches what PeriodWrapper.assertPrepared throws
        // while second's groups are null.
        assertThrows(IllegalStateException.class, holder::finishBuild);
        second.trackGroups = new TrackGroupArray(c);
        // Once second has groups the call completes, concatenating groups in wrapper order: a and
        // b from first, then c, for a length of 3.
        holder.finishBuild();
        assertEquals(3, period.trackGroups.length);
        assertEquals(Arrays.asList(a, b, c), Arrays.asList(period.trackGroups.get(0), period.trackGroups.get(1), period.trackGroups.get(2)));
        // onLoadRequested is forwarded to the period callback, so the calls end with one prepared,
        // then load.
        holder.onLoadRequested(null);
        assertEquals(Arrays.asList("prepared", "load"), calls);
    }

    @Test
    public void poolFactories() {
        ValueBundle bundle = new ValueBundle();
        // Four distinct executors, so the order check catches any swap between roles.
        TaskExecutor[] executors = {new TaskExecutor() { }, new TaskExecutor() { }, new TaskExecutor() { }, new TaskExecutor() { }};
        bundle.firstExecutor = executors[0];
        bundle.secondExecutor = executors[1];
        bundle.thirdExecutor = executors[2];
        bundle.fourthExecutor = executors[3];
        bundle.jobListener = new JobListener() { };
        bundle.resourceListener = new ResourceListener() { };
        bundle.pool = new Pool() { };
        // Kind 11 makes create return an EngineJob built from the bundle's slots, with the first
        // to fourth executors becoming disk cache, source, unlimited source and animation.
        EngineJob job = (EngineJob) new DelegatingHolder(11, bundle).create();
        assertArrayEquals(executors, new TaskExecutor[] {job.diskCacheExecutor, job.sourceExecutor, job.sourceUnlimitedExecutor, job.animationExecutor});
        assertEquals(Arrays.asList(bundle.jobListener, bundle.resourceListener, bundle.pool), Arrays.asList(job.jobListener, job.resourceListener, job.pool));
        // Kind 12 makes create return a DigestContainer whose digest uses SHA-256.
        assertEquals("SHA-256", ((DigestContainer) new DelegatingHolder(12, bundle).create()).digest.getAlgorithm());
    }

    @Test
    public void byteConverterWrapsTheBytes() {
        // Kind 3 acts as a ByteConverter reporting ByteBuffer as its data class.
        DelegatingHolder converter = new DelegatingHolder(3);
        byte[] data = {1, 2};
        assertEquals(ByteBuffer.class, converter.dataClass());
        // convert wraps rather than copies: the buffer's backing array is the very input array.
        assertSame(data, ((ByteBuffer) converter.convert(data)).array());
    }

    @Test
    public void adCallbacksReachTheSink() {
        Nl sink = new Nl();
        DelegatingHolder callback = new DelegatingHolder(0, sink);
        LoadResult result = new LoadResult();
        // Calling h with a result and then s with an exception is expected to add two events to
        // the sink in call order: a Zh carrying kind 11 and the result, then a jl carrying the
        // exception's message and kind 1.
        callback.h(result);
        callback.s(new Exception("no fill"));
        Zh loaded = (Zh) sink.events.get(0);
        jl failed = (jl) sink.events.get(1);
        assertEquals(Arrays.asList(11, result, "no fill", 1), Arrays.asList(loaded.kind, loaded.result, failed.message, failed.kind));
        Te listeners = new Te();
        A3_2 listener = new A3_2() { };
        // E is expected to append the given listener to the Te's listeners list.
        new DelegatingHolder(0, listeners).E(listener);
        assertEquals(Arrays.asList(listener), listeners.listeners);
    }

    @Test
    public void modelLoaderFactoriesAndFetcher() {
        // Kind 14 builds a DataLoader of kind 1 whose Registry names this holder as owner; a null
        // registry argument is accepted.
        DelegatingHolder data = new DelegatingHolder(14);
        DataLoader dataLoader = (DataLoader) data.build(null);
        assertEquals(1, dataLoader.kind);
        assertSame(data, dataLoader.registry.owner);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        ModelLoader uriStreams = new ModelLoader() { };
        // Kind 15 asks the given registry for the Uri-to-InputStream loader; the lambda returns
        // the fake only for exactly that class pair, so any other lookup leaves uriLoader null and
        // fails the check.
        ResourceLoader resourceLoader = (ResourceLoader) new DelegatingHolder(15, resources)
                .build((model, dataClass) -> model == Uri.class && dataClass == InputStream.class ? uriStreams : null);
        assertSame(resources, resourceLoader.resources);
        assertSame(uriStreams, resourceLoader.uriLoader);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        DelegatingHolder content = new DelegatingHolder(16, resolver);
        // Kind 16 returns a UriLoader whose factory is the holder itself, so the same object then
        // creates the fetchers.
        assertSame(content, ((UriLoader) content.build(null)).factory);
        Uri uri = Uri.parse("content://app/item");
        UriFetcher fetcher = (UriFetcher) content.createFetcher(uri);
        // Fetchers made this way carry the holder's ContentResolver, the requested Uri and kind 0.
        assertEquals(Arrays.asList(resolver, uri, 0), Arrays.asList(fetcher.resolver, fetcher.uri, fetcher.kind));
        DelegatingHolder streams = new DelegatingHolder(17);
        Registry registry = ((StreamLoader) streams.build(null)).registry;
        // Kind 17's StreamLoader uses the holder's delegate as its Registry, and kind 17 on that
        // registry matches Registry's no-argument constructor.
        assertSame(streams.delegate, registry);
        assertEquals(17, registry.kind);
    }

    @Test
    public void startsAWorkerAndReadsFontStyle() {
        DelegatingHolder holder = new DelegatingHolder(3);
        // The JVM-wide started-thread count is read before and after startWorker, and any increase
        // passes.
        long started = ManagementFactory.getThreadMXBean().getTotalStartedThreadCount();
        assertTrue(holder.startWorker("worker"));
        assertTrue(ManagementFactory.getThreadMXBean().getTotalStartedThreadCount() > started);
        FontInfo font = new FontInfo(700, true);
        // Weight and italic come back unchanged from the FontInfo fields.
        assertEquals(700, holder.weightOf(font));
        assertTrue(holder.isItalic(font));
    }

    @Test
    public void removesAListenersEntriesAndSnapshotsASet() {
        Listener gone = new Listener() { }, kept = new Listener() { };
        // Kind 25's delegate is a List of ListenerEntry, which the test fills directly.
        DelegatingHolder holder = new DelegatingHolder(25);
        List<ListenerEntry> entries = (List<ListenerEntry>) holder.delegate;
        ListenerEntry first = new ListenerEntry(gone), other = new ListenerEntry(kept), second = new ListenerEntry(gone);
        entries.addAll(Arrays.asList(first, other, second));
        // remove drops every entry for the listener, not just the first, and marks each removed
        // entry released; the other listener's entry stays and remains unreleased.
        holder.remove(gone);
        assertEquals(Arrays.asList(other), entries);
        assertTrue(first.released && second.released && !other.released);
        // Kind 3's delegate is a Set; snapshot is expected to return an equal set that rejects
        // changes.
        DelegatingHolder set = new DelegatingHolder(3);
        ((Set) set.delegate).add("item");
        Set snapshot = set.snapshot();
        assertEquals(Collections.singleton("item"), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.add("other"));
    }

    @Test
    public void audioSinkErrorIsLoggedThenDispatched() {
        List<Exception> heard = new ArrayList<>();
        // Kind 0 leaves second null, so the test fills both slots: a main-looper Handler and the
        // listener.
        FieldPair dispatcher = new FieldPair(0);
        dispatcher.first = new Handler(Looper.getMainLooper());
        dispatcher.second = (audio.AudioListener) heard::add;
        Exception error = new Exception("underrun");
        // The error is expected to be logged at once, with the listener call posted through the
        // Handler.
        new DelegatingHolder(new AudioRenderer(dispatcher)).onAudioSinkError(error);
        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(0);
        assertEquals(Arrays.asList(Log.ERROR, "Audio sink error", error), Arrays.asList(logged.type, logged.msg, logged.throwable));
        // Nothing is heard yet because Robolectric holds posted main-looper tasks until the looper
        // is idled.
        assertTrue(heard.isEmpty());
        // Running the queued task delivers the same exception to the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(error), heard);
    }

    @Test
    public void profileInstallResults() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // Gives the receiver a pending result, which BroadcastReceiver requires before a result
        // code can be set.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        DelegatingHolder callback = new DelegatingHolder(0, receiver);
        // onDiagnostic and onResult(1) are expected to log DIAGNOSTIC_PROFILE_IS_COMPRESSED and
        // RESULT_INSTALL_SUCCESS at DEBUG, filling log slots 0 and 1, and code 1 becomes the
        // receiver's result code.
        callback.onDiagnostic();
        callback.onResult(1, null);
        assertEquals(1, receiver.getResultCode());
        String[] failures = {"RESULT_BASELINE_PROFILE_NOT_FOUND", "RESULT_IO_EXCEPTION", "RESULT_PARSE_EXCEPTION"};
        // Codes 6 to 8 are failures: each sets the result code and logs its name at ERROR with the
        // given exception.
        for (int code = 6; code <= 8; code++) {
            Exception error = new Exception();
            callback.onResult(code, error);
            assertEquals(code, receiver.getResultCode());
            // The two debug entries come first, so code c lands at index c − 4: code 6 at 2, code
            // 8 at 4.
            ShadowLog.LogItem logged = ShadowLog.getLogsForTag("ProfileInstaller").get(code - 4);
            assertEquals(Arrays.asList(Log.ERROR, failures[code - 6], error), Arrays.asList(logged.type, logged.msg, logged.throwable));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(Arrays.asList(Log.DEBUG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", Log.DEBUG, "RESULT_INSTALL_SUCCESS"),
                Arrays.asList(logs.get(0).type, logs.get(0).msg, logs.get(1).type, logs.get(1).msg));
    }

    @Test
    public void writesProtobufFields() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The holder wraps a CodedOutputStream over a byte buffer, so every write shows up in out.
        DelegatingHolder writer = new DelegatingHolder(new CodedOutputStream(out));
        // The nested schema writes field 1 = 1, encoded as 0x08 0x01.
        Schema schema = (message, nested) -> nested.writeInt32(1, 1);
        writer.writeInt32(1, 150);
        writer.writeFixed32(2, 1);
        writer.writeBytes(3, new ByteString("hi".getBytes("UTF-8")));
        // The holder takes the schema before the message, the reverse of
        // CodedOutputStream.writeMessage.
        writer.writeMessage(4, schema, new MessageLite() { });
        writer.writeGroup(5, schema, new MessageLite() { });
        // Expected bytes follow the protobuf wire format, tag = field << 3 | wire type: 0x08 then
        // 150 as the varint 0x96 0x01 (low seven bits 0x16 with the continuation bit, then 1);
        // 0x15 and 1 as four little-endian bytes; 0x1A, length 2, 'h' 'i'; 0x22, length 2, the
        // nested 0x08 1; and the group as start tag 0x2B, the nested bytes, end tag 0x2C.
        assertArrayEquals(bytes(0x08, 0x96, 0x01, 0x15, 1, 0, 0, 0, 0x1A, 2, 'h', 'i', 0x22, 2, 0x08, 1, 0x2B, 0x08, 1, 0x2C), out.toByteArray());
    }

    @Test
    public void zigzagKeepsSmallNegativesShort() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DelegatingHolder writer = new DelegatingHolder(new CodedOutputStream(out));
        writer.writeSInt32(1, -1);
        writer.writeSInt32(1, Integer.MIN_VALUE);
        writer.writeSInt64(2, -2);
        writer.writeSInt64(2, 2);
        // ZigZag maps n to (n << 1) ^ (n >> 31): −1 becomes 1, and Integer.MIN_VALUE becomes
        // 0xFFFFFFFF, five varint bytes FF FF FF FF 0F where plain int32 would sign-extend to ten;
        // in 64 bits −2 becomes 3 and 2 becomes 4, under tag 0x10 for field 2.
        assertArrayEquals(bytes(0x08, 1, 0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F, 0x10, 3, 0x10, 4), out.toByteArray());
    }
}
