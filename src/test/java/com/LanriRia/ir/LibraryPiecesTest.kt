/*
 * Checks small library helpers directly: list joining with limits and a defaults bitmask, float
 * and int interpolation, cube roots, value equality of the logging request and response classes,
 * and the order in which the sign-in proxy writes its parcels. Only the last test needs a Binder,
 * whose onTransact records what each transaction carries.
 */
package com.LanriRia.ir

import android.accounts.Account
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.logging.AutoValue_BatchedLogRequest
import app.logging.AutoValue_LogResponse
import app.signin.SignInCallback
import app.signin.SignInServiceProxy
import app.util.ListJoiner
import app.util.MathUtils
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.LogRequest
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.gms.common.internal.IAccountAccessor
import com.google.android.gms.signin.internal.zak
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringReader

// J23: the public pieces in app/* do what their code says.
@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun listJoinerFollowsKotlinJoinRules() {
        val items = listOf("a", null, 'c', 4)
        // A limit of -1 means no limit. With limit 2, only a and null are printed, then the
        // truncation text, then the postfix; null items print as null.
        assertEquals("[a, null, c, 4]", ListJoiner.joinToString(items, ", ", "[", "]", -1, "...", null))
        assertEquals("<a|null|...>", ListJoiner.joinToString(items, "|", "<", ">", 2, "...", null))
        // The transform is applied to every item, null included, before joining.
        assertEquals("A-NULL", ListJoiner.joinToString(listOf("a", null), "-", "", "", -1, "", { it.toString().uppercase() }))
        // 0x3F sets six mask bits, so separator, prefix, postfix, limit, truncation text and
        // transform all take their defaults in place of the x arguments. The three non-null items
        // are joined with a comma and space and no limit.
        assertEquals("a, c, 4", ListJoiner.joinToStringWithDefaults(ListJoiner.filterNotNull(items), "x", "x", "x", 0, "x", { "x" }, 0x3F, null))
        // 0x34 is binary 110100, so only postfix, truncation text and transform take defaults,
        // while separator, prefix and the limit of 2 are kept. That gives (1; 2; ... with an empty
        // postfix.
        assertEquals("(1; 2; ...", ListJoiner.joinToStringWithDefaults(listOf(1, 2, 3), "; ", "(", "x", 2, "x", { "x" }, 0x34, null))
    }

    @Test
    fun mathUtilsInterpolateAndTakeCubeRoots() {
        assertEquals(3f, MathUtils.lerp(2f, 4f, 0.5f), 0f)
        // t is not clamped: 0 + (10 - 0) * 1.5 = 15.
        assertEquals(15f, MathUtils.lerp(0f, 10f, 1.5f), 0f)
        // 10 + 10 * 0.25 = 12.5, and the expected 13 shows the int result is rounded, not
        // truncated to 12.
        assertEquals(13, MathUtils.lerpInt(10, 20, 0.25f))
        assertEquals(3f, MathUtils.cubeRoot(27f), 1e-3f)
        // Negative inputs give negative roots.
        assertEquals(-2f, MathUtils.cubeRoot(-8f), 1e-3f)
    }

    @Test
    fun logValueClassesCompareByValue() {
        val requests = listOf(LogRequest.builder().setRequestTimeMs(1).setRequestUptimeMs(2).build())
        val batch = AutoValue_BatchedLogRequest(requests)
        val served = BatchedLogRequest.create(requests)
        // Equality and hash code depend only on the request list, so a directly constructed batch
        // equals one from create.
        assertEquals(batch, served)
        assertEquals(served.hashCode(), batch.hashCode())
        assertEquals("BatchedLogRequest{logRequests=[]}", AutoValue_BatchedLogRequest(emptyList<Any>()).toString())
        // The constructor rejects a null list and names the field in the message.
        assertEquals("Null logRequests", assertThrows(NullPointerException::class.java) { AutoValue_BatchedLogRequest(null) }.message)

        // 1 shl 32 = 4294967296 does not fit in an Int, so the fromJson check shows the quoted
        // JSON number is read as a long.
        val response = AutoValue_LogResponse(1L shl 32)
        assertEquals(response, LogResponse.fromJson(StringReader("{\"nextRequestWaitMillis\":\"4294967296\"}")))
        assertNotEquals(response, AutoValue_LogResponse(1))
        // Matches 1000003 xor 1, where 1 is the long 2^32 folded to an int by xoring its high and
        // low halves.
        assertEquals(1000002, response.hashCode())
        assertEquals("LogResponse{nextRequestWaitMillis=4294967296}", response.toString())
    }

    @Test
    fun signInProxyWritesItsParcelsInOrder() {
        val accessorBinder = Binder()
        val callbackBinder = Binder()
        val sent = mutableListOf<List<Any?>>()
        val service = object : Binder() {
            // Each transaction must carry the ISignInService interface token. The reads mirror the
            // expected write order per code: 9 carries a binder and two ints, 12 an int and a
            // binder, and any other code one int.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService")
                sent += when (code) {
                    9 -> listOf(code, data.readStrongBinder(), data.readInt(), data.readInt())
                    12 -> listOf(code, data.readInt(), data.readStrongBinder())
                    else -> listOf(code, data.readInt())
                }
                // Writing no exception lets the proxy, if it reads the reply, see success.
                reply?.writeNoException()
                return true
            }
        }
        val proxy = SignInServiceProxy(service)
        proxy.sendAccountAccessor(object : IAccountAccessor {
            override fun zzb() = Account("user", "com.example")
            override fun asBinder(): IBinder = accessorBinder
        }, 3, true)
        proxy.signIn(null, object : SignInCallback {
            override fun deliverResponse(response: zak) {}
            override fun asBinder(): IBinder = callbackBinder
        })
        proxy.sendRequestId(42)
        // The boolean true arrives as int 1, and the null first argument of signIn arrives as int
        // 0, in call order.
        assertEquals(listOf(listOf(9, accessorBinder, 3, 1), listOf(12, 0, callbackBinder), listOf(7, 42)), sent)
    }
}
