package app.xray

import android.os.CancellationSignal
import app.credential.CredentialCancelledError
import app.credential.CredentialUnknownError
import app.signal.CancellationChecks
import libXray.LibXray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Calls LibXray through its reflectively looked-up `invoke(String)` JSON request method.
 * When LibXray is missing, [convertShareLinks] returns null and [checkXrayConfig]
 * returns "core not included". Also holds small credential result helpers.
 */
object XrayBridge {

    @JvmField
    var invokeMethod: Method? = null

    /**
     * Set before the lookup is tried, so a failed lookup is never retried and invokeMethod stays
     * null from then on.
     */
    @JvmField
    var invokeMethodResolved = false

    /** Converts share-link text into the first Xray outbound object via
     *  convertShareLinksToXrayJson. Returns null when nothing could be converted. */
    @JvmStatic
    fun convertShareLinks(text: String?): String? = try {
        val r = invokeRequest("convertShareLinksToXrayJson", JSONObject().put("text", text))
        // The data field is turned into a string and parsed again. A missing or empty outbounds
        // array, or any parse error, gives null.
        if (!r.optBoolean("success")) null
        else (r.opt("data")?.toString()?.let { JSONObject(it).optJSONArray("outbounds") }
            ?.takeIf { it.length() > 0 }?.getJSONObject(0)?.toString())
    } catch (e: Exception) {
        null
    }

    /** Runs Xray with the config. Returns null when the config is OK, else the first line
     *  of the error, cut to 160 characters. */
    @JvmStatic
    fun checkXrayConfig(xrayJson: String?): String? = try {
        val r = invokeRequest("runXray", JSONObject().put("xrayJson", xrayJson))
        // Example: an error line of 200 characters comes back as its first 160 characters plus
        // "…".
        if (r.optBoolean("success")) null
        else r.optString("error", "unknown error")
            .substringBefore('\n')
            .let { if (it.length > 160) it.take(160) + "…" else it }
    } catch (e: Exception) {
        "invalid config"
    }

    /**
     * Every outcome is a JSON object: either the core's reply, or {success: false, error: ...}
     * with "core not included", "empty response" or the simple class name of the thrown exception.
     */
    @JvmStatic
    fun invokeRequest(method: String?, request: JSONObject?): JSONObject {
        val m = loadInvokeMethod() ?: return errorResponse("core not included")
        return try {
            val req = JSONObject()
                .put("apiVersion", 3)
                .put("method", method)
            if (request != null) {
                req.put("payload", request)
            }
            val raw = m.invoke(null, req.toString()) as String?
                ?: return errorResponse("empty response")
            JSONObject(raw)
        } catch (t: Throwable) {
            errorResponse(t.javaClass.simpleName)
        }
    }

    fun runUnlessCancelled(cancellationSignal: CancellationSignal?, onResultOrException: () -> Unit) {
        if (CancellationChecks.isCancelled(cancellationSignal)) {
            return
        }
        onResultOrException()
    }

    @JvmStatic
    fun errorResponse(message: String?): JSONObject =
        try {
            JSONObject().put("success", false).put("error", message)
        } catch (e: Exception) {
            // An empty object still reads as a failure, because optBoolean("success") is false
            // when the key is absent.
            JSONObject()
        }

    /** Reports an error for any activity result other than -1 (OK); 0 means cancelled. */
    fun reportErrorForResultCode(
        resultCode: Int,
        cancelOnError: (CancellationSignal?, () -> Unit) -> Unit,
        onError: (Exception) -> Unit,
        cancellationSignal: CancellationSignal?,
    ): Boolean {
        // Returns true when it handled the result as an error, false for OK.
        if (resultCode != -1) {
            var error: Exception =
                CredentialUnknownError("activity with result code: $resultCode indicating not RESULT_OK", 2)
            if (resultCode == 0) {
                error = CredentialCancelledError("activity is cancelled by the user.")
            }
            // onError goes through cancelOnError, so the caller's cancellation check can drop it.
            cancelOnError(cancellationSignal) { onError(error) }
            return true
        }
        return false
    }

    @JvmStatic
    @Synchronized
    fun loadInvokeMethod(): Method? {
        if (!invokeMethodResolved) {
            invokeMethodResolved = true
            try {
                // Touching the class first makes a missing LibXray fail inside this try.
                LibXray.a
                invokeMethod = LibXray::class.java.getMethod("invoke", String::class.java)
            } catch (t: Throwable) {
                invokeMethod = null
            }
        }
        return invokeMethod
    }
}
