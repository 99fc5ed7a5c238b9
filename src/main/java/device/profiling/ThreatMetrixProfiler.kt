/*
 * Configures the TMXProfiling singleton on construction and turns its asynchronous callback into a
 * DeviceProfiler.ProfilingResult. profile hands each callback to handleResult, which reports
 * success with the session id, retries on TMX_NotYet and reports every other outcome as a failure.
 * awaitResult wraps profile to block until one result arrives.
 */
package device.profiling

import android.content.Context
import android.util.Log
import com.threatmetrix.TrustDefender.TMXConfig
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import com.threatmetrix.TrustDefender.TMXProfilingHandle
import com.threatmetrix.TrustDefender.TMXStatusCode
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

class ThreatMetrixProfiler(context: Context) : DeviceProfiler {

    /**
     * Runs on every construction, using the application context, a 30-second profile timeout and
     * no location services.
     */
    init {
        TMXProfiling.getInstance().init(
            TMXConfig()
                .setOrgId(ORGANIZATION_ID)
                .setFPServer(FINGER_PRINTS_SERVER)
                .setContext(context.applicationContext)
                .setProfilingConnections(TMXProfilingConnections())
                .setProfileTimeout(PROFILE_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .setRegisterForLocationServices(false)
        )
    }

    override fun awaitResult(): DeviceProfiler.ProfilingResult {
        // Capacity one suffices: each callback calls the listener at most once, offer never
        // blocks, and take waits until a result is queued.
        val queue = ArrayBlockingQueue<DeviceProfiler.ProfilingResult>(1)
        profile { queue.offer(it) }

        return queue.take()
    }

    fun profile(listener: (DeviceProfiler.ProfilingResult) -> Unit) {
        TMXProfiling.getInstance().profile { result -> handleResult(listener, this, result) }
    }

    companion object {
        private const val ORGANIZATION_ID = "YOUR_ORG_ID"
        private const val FINGER_PRINTS_SERVER = "fingerprint.example"
        private const val PROFILE_TIMEOUT = 30

        /**
         * Static helper, so the profiler is passed in to restart profiling with the same listener.
         */
        private fun handleResult(
            listener: (DeviceProfiler.ProfilingResult) -> Unit,
            profiler: ThreatMetrixProfiler,
            result: TMXProfilingHandle.Result?
        ) {
            if (result == null) {
                listener(DeviceProfiler.ProfilingResult.Fail("Result is null"))
            } else {
                val resultStatus = result.status
                if (resultStatus == null) {
                    listener(DeviceProfiler.ProfilingResult.Fail("Result.status is null"))
                } else {
                    when (resultStatus) {
                        TMXStatusCode.TMX_OK -> {
                            listener(DeviceProfiler.ProfilingResult.Success(result.sessionID))
                        }
                        TMXStatusCode.TMX_NotYet -> {
                            // Profiling is not finished yet, so it is started again
                            profiler.profile(listener)
                        }
                        else -> {
                            listener(DeviceProfiler.ProfilingResult.Fail(resultStatus.toString()))
                        }
                    }
                }
            }
            // Logs the raw status for every callback, including TMX_NotYet ones that start a
            // retry, after the listener has run.
            Log.d("TmxProfiler", "status: " + result?.status)
        }
    }
}
