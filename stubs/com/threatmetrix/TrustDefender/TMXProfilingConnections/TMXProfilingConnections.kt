// Stand-in for the device-profiling SDK (see TMXConfig.kt): the network layer the SDK is handed.
package com.threatmetrix.TrustDefender.TMXProfilingConnections

class TMXProfilingConnections
