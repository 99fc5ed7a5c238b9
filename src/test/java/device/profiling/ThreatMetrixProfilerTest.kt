/*
 * Runs ThreatMetrixProfiler against TMXProfiling under Robolectric and checks how awaitResult maps
 * each profiling answer. answerNext queues the results that later runs receive. NotYet makes the
 * profiler run again until a final status arrives, and OK gives Success with the session id. A
 * missing result, a missing status or any other status gives Fail with a matching message.
 */
package device.profiling

import android.app.Application
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingHandle.Result
import com.threatmetrix.TrustDefender.TMXStatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a library: it needs a Context, not the app
class ThreatMetrixProfilerTest {

    private val profiler = ThreatMetrixProfiler(RuntimeEnvironment.getApplication())

    @Test
    fun awaitResultGivesTheSessionIdOfTheRun() {
        // With nothing queued, a run still ends in Success with a non-blank session id.
        val result = profiler.awaitResult()
        assertTrue(result is DeviceProfiler.ProfilingResult.Success)
        assertTrue((result as DeviceProfiler.ProfilingResult.Success).sessionId.isNotBlank())
    }

    @Test
    fun notYetProfilesAgainUntilAFinalAnswer() {
        TMXProfiling.getInstance().answerNext(
            Result(TMXStatusCode.TMX_NotYet, ""),
            Result(TMXStatusCode.TMX_NotYet, ""),
            Result(TMXStatusCode.TMX_OK, "session-3")
        )
        assertEquals(DeviceProfiler.ProfilingResult.Success("session-3"), profiler.awaitResult())
    }

    @Test
    fun missingOrFailedResultsGiveFail() {
        TMXProfiling.getInstance().answerNext(
            null,
            Result(null, "s"),
            Result(TMXStatusCode.TMX_NetworkTimeoutError, "s")
        )
        // Each awaitResult takes the next queued answer, so the three calls read the answers in
        // order.
        assertEquals(DeviceProfiler.ProfilingResult.Fail("Result is null"), profiler.awaitResult())
        assertEquals(DeviceProfiler.ProfilingResult.Fail("Result.status is null"), profiler.awaitResult())
        assertEquals(DeviceProfiler.ProfilingResult.Fail("TMX_NetworkTimeoutError"), profiler.awaitResult())
    }
}
