/*
 * Requests a Play Integrity token bound to a fresh random nonce and reports whether one arrived.
 * verifyAppIntegrity drives the sequence: an availability check, then nonce generation, then the
 * awaited token request. Each step logs its own failure and turns it into false or null rather
 * than throwing. A true result means only that a token response came back, since the response is
 * not returned to the caller.
 */
package com.LanriRia.ir.security

import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.tasks.await
import java.security.SecureRandom

class AppIntegrityManager(private val context: Context) {
    private val tag = "AppIntegrityManager"
    /**
     * Created on first access, so constructing this class does not yet call Play services.
     */
    private val integrityManager: IntegrityManager by lazy { IntegrityManagerFactory.create(context) }

    /**
     * 32 random bytes become a 43-character URL-safe Base64 string with no padding or line breaks.
     */
    private fun generateNonce(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    private fun isIntegrityAvailable(): Boolean {
        return try {
            // Reading the property runs the lazy factory, so an exception while creating the
            // manager is what produces false.
            integrityManager != null
        } catch (e: Exception) {
            Log.e(tag, "Play Integrity API not available", e)
            false
        }
    }

    private suspend fun requestIntegrityToken(nonce: String): IntegrityTokenResponse? {
        return try {
            Log.d(tag, "Requesting integrity token")

            val integrityTokenRequest = IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build()

            // await suspends until the Play task finishes and rethrows its failure, which the
            // catch turns into null.
            val integrityTokenResponse = integrityManager.requestIntegrityToken(integrityTokenRequest).await()
            Log.d(tag, "Integrity token received successfully")
            integrityTokenResponse

        } catch (e: Exception) {
            Log.e(tag, "Failed to request integrity token", e)
            null
        }
    }

    /**
     * Never throws: unavailability, a null response or any exception all return false.
     */
    suspend fun verifyAppIntegrity(): Boolean {
        return try {
            if (!isIntegrityAvailable()) {
                Log.w(tag, "Play Integrity API not available")
                return false
            }

            val nonce = generateNonce()
            val tokenResponse = requestIntegrityToken(nonce)

            tokenResponse?.let {
                Log.d(tag, "App integrity verification successful")
                true
            } ?: run {
                Log.w(tag, "Failed to get integrity token")
                false
            }

        } catch (e: Exception) {
            Log.e(tag, "Error during app integrity verification", e)
            false
        }
    }
}
