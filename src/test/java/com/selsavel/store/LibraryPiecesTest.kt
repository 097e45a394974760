/*
 * Checks small library pieces one at a time on Robolectric: a work queue's counting and stealing,
 * a shared dispatcher and the object its Q(1) returns, an elevation animation driven by a fake
 * frame clock, an interaction list, text locale conversion, and helpers for newer platform APIs.
 * Each test builds its own objects. Only EffectNode keeps state between calls, in a static field
 * that the API test resets.
 */
package com.selsavel.store

import android.content.pm.PackageInstaller.SessionParams
import android.graphics.*
import android.text.*
import android.text.style.LocaleSpan
import android.view.*
import android.view.animation.LinearInterpolator
import android.view.translation.*
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.*
import androidx.compose.runtime.*
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.intl.LocaleList
import androidx.test.core.app.ApplicationProvider
import app.gesture.ElevationAnimator
import app.gesture.InteractionCollector
import app.gesture.g0_2
import app.locale.TextLocaleApplier
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowRenderNode
import scheduling.GlobalDispatcher
import scheduling.RunnableTask
import scheduling.WorkQueue
import scheduling.j_2 as Tasks
import java.util.concurrent.*
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun workQueueCountsBlockingTasksStealsByModeAndFills() {
        val queue = WorkQueue()
        val blocking = RunnableTask({}, 0, Tasks.h)
        val plain = RunnableTask({}, 0, Tasks.NON_BLOCKING)
        fun blockingCount() = WorkQueue.blockingTasksInBufferUpdater.get(queue)
        // offer returns null when the queue keeps the task; the count read through
        // blockingTasksInBufferUpdater rises only for the task made with Tasks.h.
        assertNull(queue.offer(blocking))
        assertNull(queue.offer(plain))
        assertEquals(1, blockingCount())
        // Of the three steals, only stealAt(1, false) yields a task, and it is the plain one; the
        // task made with Tasks.h is left for poll.
        assertNull(queue.stealAt(0, false))
        assertNull(queue.stealAt(1, true))
        assertSame(plain, queue.stealAt(1, false))
        assertSame(blocking, queue.poll())
        assertEquals(0, blockingCount())
        assertNull(queue.poll())
        // 127 offers are kept, and the 128th hands a task back instead of returning null while the
        // count stays at 127, so a handed-back task is not counted.
        repeat(127) { assertNull(queue.offer(blocking)) }
        assertSame(blocking, queue.offer(blocking))
        assertEquals(127, blockingCount())
    }

    @Test
    fun globalDispatcherRunsOnWorkersAndANarrowViewOneBlockAtATime() {
        val dispatcher = GlobalDispatcher.INSTANCE
        assertSame(dispatcher, dispatcher.Q(Tasks.d))
        val worker = FutureTask { Thread.currentThread().name }
        dispatcher.N(null, worker)
        assertTrue(worker.get(5, SECONDS).startsWith("DefaultDispatcher-worker-"))

        val view = dispatcher.Q(1)
        assertNotSame(dispatcher, view)
        val threads = ConcurrentHashMap.newKeySet<String>()
        // gate holds every block until all three are queued; done lets the test wait for all three
        // to finish.
        val (gate, done) = CountDownLatch(1) to CountDownLatch(3)
        repeat(3) {
            view.N(null) {
                threads.add(Thread.currentThread().name)
                gate.await(5, SECONDS)
                done.countDown()
            }
        }
        gate.countDown()
        assertTrue(done.await(5, SECONDS))
        // Blocks queued while the first is held: a second slot would have run them on another worker.
        assertEquals(1, threads.size)
    }

    /** Where an elevation animation from [start] to 20dp ends, and for how many ms (in 10 ms frames) it animated. */
    private fun animateElevation(start: Float, enabled: Boolean): Pair<Float, Int> {
        var frames = 0
        val clock = object : MonotonicFrameClock {
            // Each frame request is answered at once with a time 10 ms later than the last,
            // starting at 0, and frames counts the requests.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(10_000_000L * frames++)
        }
        val animatable = m.d_2(e2.e_2(start))
        val pressedFocusedHovered = g0_2(6f, 4f, 2f)
        // runBlocking puts the fake clock in the coroutine context, where frame-based waiting
        // looks up a MonotonicFrameClock, so the animation runs in fake time.
        runBlocking(clock) { ElevationAnimator(animatable, 20f, enabled, pressedFocusedHovered, p.h_2(tween(50))).run() }
        // The first frame is at time 0, so frames minus one gives the elapsed 10 ms steps. A 50 ms
        // tween asks for frames at 0, 10 and so on up to 50, six in all, and reports 50; with no
        // frames, maxOf keeps the result at 0.
        return animatable.animatable.value.value to 10 * maxOf(0, frames - 1)
    }

    @Test
    fun elevationSnapsWhenDisabledElseAnimatesFromTheInteractionItRestsOn() {
        // When disabled, the animation ends at the 20f target with no animated time; the enabled
        // runs reach the same target and differ only in their starts of 6f, 2f and 0f.
        assertEquals(20f to 0, animateElevation(0f, enabled = false))
        assertEquals(20f to 150, animateElevation(6f, enabled = true))
        assertEquals(20f to 120, animateElevation(2f, enabled = true))
        assertEquals(20f to 50, animateElevation(0f, enabled = true))
    }

    @Test
    fun interactionCollectorKeepsAPressUntilItsRelease() = runBlocking {
        val source = p.j_2()
        val list = mutableStateListOf<Interaction>()
        // UNDISPATCHED runs the collector until its first suspension before launch returns, so it
        // is already collecting when the first emit happens; each yield then lets it handle the
        // emitted interaction.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { InteractionCollector(source, list).collect() }
        val press = PressInteraction.Press(Offset.Zero)
        source.emit(press)
        yield()
        assertEquals(listOf(press), list.toList())
        source.emit(PressInteraction.Release(press))
        yield()
        assertTrue(list.isEmpty())
        // runBlocking waits for its child coroutines, so the collector is cancelled for the test
        // to finish.
        collecting.cancel()
    }

    @Test
    fun textLocalesKeepTheComposeListsOrder() {
        val locales = LocaleList("vi-VN,en-US")
        val span = TextLocaleApplier.toLocaleSpan(locales) as LocaleSpan
        val paint = TextPaint()
        TextLocaleApplier.applyTextLocales(paint, locales)
        // Both conversions must keep vi-VN ahead of en-US, as given.
        assertEquals("vi-VN,en-US", span.locales.toLanguageTags())
        assertEquals("vi-VN,en-US", paint.textLocales.toLanguageTags())
    }

    /** Legacy graphics keep no render effect, so the native call is recorded (0 = none). */
    @Implements(RenderNode::class, isInAndroidSdk = false)
    class EffectNode : ShadowRenderNode() {
        companion object {
            /**
             * Starts at -1, so a test can tell a missing call from one that recorded a handle.
             */
            var effect = -1L

            /**
             * Robolectric swaps static shadow methods in for static native methods, so the
             * companion method has to be JvmStatic.
             */
            @JvmStatic @Implementation
            fun nSetRenderEffect(node: Long, handle: Long) = true.also { effect = handle }
        }
    }

    @Test
    @Config(shadows = [EffectNode::class])
    fun apiLevelHelpersWorkOnSdk35() {
        val view = View(ApplicationProvider.getApplicationContext())
        val params = SessionParams(SessionParams.MODE_FULL_INSTALL)
        Api31Helper.setUserActionNotRequired(params)
        assertEquals(SessionParams.USER_ACTION_NOT_REQUIRED, params.requireUserAction)
        Api31Helper.clearRenderNodeEffect(RenderNode("node"))
        assertEquals(0L, EffectNode.effect)
        // Reset between the two checks, so the view's call has to record 0 itself.
        EffectNode.effect = -1L
        Api31Helper.clearViewRenderEffect(view)
        assertEquals(0L, EffectNode.effect)

        val request = Api31Helper.newTranslationRequestBuilder(view.autofillId, 7)
        Api31Helper.setTranslationText(request, TranslationRequestValue.forText("xin chào"))
        assertEquals("xin chào", request.build().getValue("android:text").text)
        val reply = TranslationResponseValue.Builder(0).setText("hello").build()
        val response = ViewTranslationResponse.Builder(view.autofillId).setValue("android:text", reply).build()
        assertEquals("hello", Api31Helper.getTranslatedText(response).text)

        WindowInsetsHelper.setNoExcludeContentCapture(view)
        assertEquals(View.IMPORTANT_FOR_CONTENT_CAPTURE_NO_EXCLUDE_DESCENDANTS, view.importantForContentCapture)
        // Insets.of takes left, top, right and bottom, so each side gets a distinct value and a
        // mixed-up side would fail the equality.
        val (ime, inset) = WindowInsets.Type.ime() to Insets.of(1, 2, 3, 4)
        val insets = WindowInsets.Builder()
        WindowInsetsHelper.setInsets(insets, ime, inset)
        assertEquals(inset, insets.build().getInsets(ime))
        val animation = WindowInsetsHelper.createInsetsAnimation(ime, LinearInterpolator(), 200)
        assertEquals(ime to 200L, animation.typeMask to animation.durationMillis)
        val bounds = WindowInsetsHelper.createInsetsBounds(Insets.NONE, inset)
        assertEquals(Insets.NONE to inset, bounds.lowerBound to bounds.upperBound)

        val layout = StaticLayout.Builder.obtain("abc", 0, 3, TextPaint(), 100)
        TextLayoutCompat.setLineSpacingFromFallbacks(layout, true)
        assertTrue(layout.build().isFallbackLineSpacingEnabled)
    }
}
