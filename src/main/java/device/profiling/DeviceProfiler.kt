/*
 * Declares a blocking call that yields a profiling outcome: a session id on success or a failure
 * description.
 */
package device.profiling

interface DeviceProfiler {

    fun awaitResult(): ProfilingResult

    sealed class ProfilingResult {
        data class Success(val sessionId: String) : ProfilingResult()
        data class Fail(val description: String) : ProfilingResult()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
