// Stand-in for the device-profiling SDK com.threatmetrix.TrustDefender, which no registry serves:
// only the members ThreatMetrixProfiler calls. The stand-in profiles nothing, so it needs no setting.
package com.threatmetrix.TrustDefender

import android.content.Context
import com.threatmetrix.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import java.util.concurrent.TimeUnit

class TMXConfig {
    fun setOrgId(orgId: String) = this
    fun setFPServer(server: String) = this
    fun setContext(context: Context) = this
    fun setProfilingConnections(connections: TMXProfilingConnections) = this
    fun setProfileTimeout(timeout: Long, unit: TimeUnit) = this
    fun setRegisterForLocationServices(register: Boolean) = this
}
