// Stand-in for the device-profiling SDK (see TMXConfig.kt): the status of a profiling run.
package com.threatmetrix.TrustDefender

/**
 * Only three of the SDK's status codes exist here.
 */
enum class TMXStatusCode { TMX_OK, TMX_NotYet, TMX_NetworkTimeoutError }
