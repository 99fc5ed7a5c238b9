// Stand-in for the device-profiling SDK (see TMXConfig.kt): the result of a profiling run.
package com.threatmetrix.TrustDefender

class TMXProfilingHandle {
    class Result(val status: TMXStatusCode?, val sessionID: String)
}
