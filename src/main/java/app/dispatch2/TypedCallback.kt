/*
 * Acts as one object that implements many listener and delegate interfaces: the kind given at
 * construction picks the branch each dispatching override runs, and target is cast to the type
 * that branch expects, so a kind paired with the wrong target fails with ClassCastException on
 * first use. Network and AI results arrive through onResult and onError2 and then update a
 * fragment, go to another callback or resume a continuation, depending on kind. Other branches
 * drive QR-scanner prompts and link handling, text replacement in an input field, video play state
 * and a press state shared by B1, M1, N0 and U0. The companion's buildCurveLut, correctErrors and
 * collectEntries are self-contained computations over their arguments and target. Many overrides
 * are empty or return fixed values.
 */
package app.dispatch2

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import app.ai3.AiErrorMessages
import app.ai3.AiResultCallback
import app.ai3.LuckgramAiError
import api.TranscriptionResult
import browser.LinkOpener
import agents.Agent
import agents.AgentMarket
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.TaskCompletionSource
import app.square.PreviewEntry
import app.square.SquareFeeds
import app.square.SquareHelper
import app.square.SquarePostFragment
import app.square.UserPostsFragment
import app.square.VideoItem
import app.link.CameraPermissions
import app.link.LinkOpenTask
import n4.o1_2
import n4.s0_2
import n4.t0_2
import org.json.JSONObject
import org.telegram.luckgram.callrec.TranscriptionCallback
import org.telegram.messenger.AndroidUtilities
import org.telegram.messenger.BotInlineKeyboard
import org.telegram.messenger.Emoji
import org.telegram.messenger.FileLog
import org.telegram.messenger.MessageObject
import org.telegram.messenger.MrzRecognizer
import org.telegram.messenger.UserConfig
import org.telegram.tgnet.TLObject
import org.telegram.tgnet.TLRPC
import org.telegram.tgnet.tl.TL_iv
import org.telegram.tgnet.tl.TL_keyboard
import org.telegram.ui.ActionBar.BaseFragment
import org.telegram.ui.Cells.da_2
import org.telegram.ui.Cells.l1_2
import org.telegram.ui.Cells.l9_2
import org.telegram.ui.Cells.u1_2
import org.telegram.ui.Components.kg0
import org.telegram.ui.Components.kr0
import org.telegram.ui.Components.rr0
import org.telegram.ui.Components.BulletinFactory
import org.telegram.ui.Components.v81
import org.telegram.ui.Components.x5_2
import org.telegram.ui.Components.yb0
import org.telegram.ui.Components.zi_2
import org.telegram.ui.Components.zl0
import org.telegram.ui.LaunchActivity
import org.telegram.ui.Wallet.c5_2
import org.telegram.ui.Wallet.i3_2
import org.telegram.ui.et0
import org.telegram.ui.fw0
import org.telegram.ui.m9
import org.telegram.ui.tc0
import org.telegram.ui.w9_2
import org.telegram.ui.y31
import util.ViewFactory
import zg.i1_2
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared callback object; [kind] selects which behaviour each callback performs and
 * [target] holds the object the callback works on.
 */
class TypedCallback(@JvmField var target: Any?, @JvmField val kind: Int) : AiResultCallback, o1_2,
    com.google.android.gms.common.api.internal.s_2, com.google.android.gms.common.api.internal.o_2, l1_2,
    yb0, eh.p_2, v81.Delegate, i1_2, w9_2, r2.f_2, kr0, u0.i_2 {

    /**
     * Leaves target null, so only branches that never read target can run on an instance built
     * this way.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    companion object {
        /**
         * Scales the control points to 0..255, fits a natural cubic spline through them and
         * returns, for every sampled point, the signed distance between its x and y.
         */
        @JvmStatic
        fun buildCurveLut(controlPoints: ArrayList<*>): FloatArray {
            // Scales every point in place, so the caller's PointF objects change and a second call
            // on the same list scales them again; inputs in 0..1 end up in 0..255, the range the
            // clamp below keeps.
            val count = controlPoints.size
            for (i in 0 until count) {
                val point = controlPoints[i] as PointF
                point.x *= 255.0f
                point.y *= 255.0f
            }
            val n = controlPoints.size
            // The spline needs at least two points; with zero or one point coefficients stay null
            // and the !! below throws NullPointerException.
            val coefficients: DoubleArray?
            if (n > 0 && n != 1) {
                // Each row stores the sub-, main and super-diagonal entries of a tridiagonal
                // system whose unknowns are the second derivatives at the control points; the
                // first and last rows are identity rows with a zero right side, which gives a
                // natural spline with zero curvature at both ends.
                val matrix = Array(n) { DoubleArray(3) }
                val rhs = DoubleArray(n)
                val firstRow = matrix[0]
                firstRow[1] = 1.0
                firstRow[0] = 0.0
                firstRow[2] = 0.0
                var i = 1
                val last: Int
                while (true) {
                    val end = n - 1
                    if (i >= end) {
                        last = end
                        break
                    }
                    val p0 = controlPoints[i - 1] as PointF
                    val p1 = controlPoints[i] as PointF
                    val next = i + 1
                    val p2 = controlPoints[next] as PointF
                    val row = matrix[i]
                    // Interior row i encodes the spline continuity equation. Example after
                    // scaling: points (0,0), (127.5,204), (255,255) give row [21.25, 85, 21.25]
                    // and rhs (51/127.5) − (204/127.5) = −1.2, so the middle second derivative
                    // solves to −1.2/85 ≈ −0.0141. Two neighbouring points with equal x make dx0
                    // or dx1 zero and fill the row with infinities or NaN, so x must strictly
                    // increase.
                    val dx0 = (p1.x - p0.x).toDouble()
                    row[0] = dx0 / 6.0
                    row[1] = (p2.x - p0.x) / 3.0
                    val dx1 = (p2.x - p1.x).toDouble()
                    row[2] = dx1 / 6.0
                    rhs[i] = (p2.y - p1.y) / dx1 - (p1.y - p0.y) / dx0
                    i = next
                }
                rhs[0] = 0.0
                rhs[last] = 0.0
                val lastRow = matrix[last]
                lastRow[1] = 1.0
                lastRow[0] = 0.0
                lastRow[2] = 0.0
                // Forward sweep: clears each sub-diagonal entry by subtracting a multiple of the
                // row above, carrying the same multiple into rhs.
                for (row in 1 until n) {
                    val current = matrix[row]
                    val previous = matrix[row - 1]
                    val factor = current[0] / previous[1]
                    current[1] -= previous[2] * factor
                    current[0] = 0.0
                    rhs[row] -= factor * rhs[row - 1]
                }
                // Backward sweep: clears each super-diagonal entry using the row below, leaving a
                // diagonal system, so each coefficient is its rhs divided by its diagonal.
                for (row in n - 2 downTo 0) {
                    val current = matrix[row]
                    val following = matrix[row + 1]
                    val factor = current[2] / following[1]
                    current[1] -= following[0] * factor
                    current[2] = 0.0
                    rhs[row] -= factor * rhs[row + 1]
                }
                coefficients = DoubleArray(n)
                for (row in 0 until n) {
                    coefficients[row] = rhs[row] / matrix[row][1]
                }
            } else {
                coefficients = null
            }
            val length = coefficients!!.size
            val curve: ArrayList<PointF>?
            if (length < 1) {
                curve = null
            } else {
                curve = ArrayList(length + 1)
                // For each segment, samples every integer x from the truncated p0.x up to but not
                // including the truncated p1.x, so a segment whose truncated ends coincide adds no
                // samples.
                var segment = 0
                while (segment < length - 1) {
                    val p0 = controlPoints[segment] as PointF
                    val next = segment + 1
                    val p1 = controlPoints[next] as PointF
                    var x = p0.x.toInt()
                    while (x < p1.x.toInt()) {
                        val fx = x.toFloat()
                        val dx = (p1.x - p0.x).toDouble()
                        // With t the position inside the segment and u = 1 − t, y is the straight
                        // line between the two points plus ((u³−u)·M0 + (t³−t)·M1)·dx²/6, then
                        // clamped to 0..255. In the example above at x = 64: t ≈ 0.502, linear
                        // part ≈ 102.4, correction ≈ 14.4, so y ≈ 116.8.
                        val t = (fx - p0.x) / dx
                        val u = 1.0 - t
                        val startTerm = (u * u * u - u) * coefficients[segment]
                        var y = (((t * t * t - t) * coefficients[next] + startTerm) * (dx * dx / 6.0) + (p1.y * t + p0.y * u)).toFloat()
                        if (y > 255.0f) {
                            y = 255.0f
                        } else if (y < 0.0f) {
                            y = 0.0f
                        }
                        curve.add(PointF(fx, y))
                        x++
                    }
                    segment = next
                }
                // Appends the list's own last control point object, so the curve ends exactly at
                // its scaled coordinates, which may be fractional.
                curve.add(ViewFactory.getFromEnd(1, controlPoints) as PointF)
            }
            // If sampling starts above 0, inserts y = 0 points at the front counting down to 0;
            // for a first x of 10 this inserts 10, 9, …, 0 at index 0 in turn, leaving 0..10
            // ascending followed by the original x = 10 sample, so x = 10 appears twice.
            val firstX = curve!![0].x
            if (firstX > 0.0f) {
                var x = firstX.toInt()
                while (x >= 0) {
                    curve.add(0, PointF(x.toFloat(), 0.0f))
                    x--
                }
            }
            val lastX = (ViewFactory.getFromEnd(1, curve) as PointF).x
            // Pads with y = 255 from the next integer after the last x up to 255; a last x of 240
            // adds 15 points, 241 to 255.
            if (lastX < 255.0f) {
                for (x in lastX.toInt() + 1..255) {
                    curve.add(PointF(x.toFloat(), 255.0f))
                }
            }
            // The table has one entry per curve point: 256 for control points at exactly 0 and 255
            // (255 samples plus the final point), but it can differ from 256, for example when
            // front padding repeats an x.
            val lut = FloatArray(curve.size)
            val size = curve.size
            for (i in 0 until size) {
                val point = curve[i]
                // The square root of the square is |x − y|, negated when x > y, so every entry
                // equals y − x; the x = 64 sample above stores about 52.8.
                var distance = Math.sqrt(Math.pow((point.x - point.y).toDouble(), 2.0)).toFloat()
                if (point.x > point.y) {
                    distance = -distance
                }
                lut[i] = distance
            }
            return lut
        }
    }

    /**
     * Stores request as target under kind 3; accept later reads it back from target.
     */
    constructor(client: n6.g, request: n6.a_2) : this(request, 3)

    /**
     * Picks the initial target by kind: kind 20 gets a Tuple array with one null slot per value of
     * sg.b_2, kind 21 an empty CopyOnWriteArrayList, any other kind a new t2.g.
     */
    constructor(kind: Int) : this(
        when (kind) {
            20 -> arrayOfNulls<Tuple>(sg.b_2.values().size)
            21 -> CopyOnWriteArrayList<Any?>()
            else -> t2.g()
        },
        kind
    )

    /**
     * Wraps the list in an unmodifiable view under kind 1; writes through the view throw, while
     * later changes to the original list stay visible through it.
     */
    constructor(list: ArrayList<*>) : this(Collections.unmodifiableList(list), 1)

    /**
     * Under kind 5, null, empty or unparsable JSON all become an empty object, so toString gives
     * "{}" and collectEntries returns an empty list in those cases.
     */
    constructor(json: String?) : this(
        try {
            if (json != null && json.isNotEmpty()) JSONObject(json) else JSONObject()
        } catch (e: Exception) {
            JSONObject()
        },
        5
    )

    private fun handleInlineResult(result: TLRPC.BotInlineResult, notify: Boolean, scheduleDate: Int) {
    }

    private fun clearSelection() {
    }

    private fun handleInlineResultAlt(result: TLRPC.BotInlineResult, notify: Boolean, scheduleDate: Int) {
    }

    private fun resetAnimation() {
    }

    private fun stopTimers() {
    }

    private fun onRecordError(player: v81, e: Exception) {
    }

    private fun cancelPending() {
    }

    private fun onSeekDoneEvent(eventTime: e2.a_2) {
    }

    private fun onBufferingEvent(eventTime: e2.a_2) {
    }

    private fun onPlayerEvent(eventTime: e2.a_2) {
    }

    private fun onPlaybackEnded(eventTime: e2.a_2) {
    }

    private fun onVideoFrame(eventTime: e2.a_2) {
    }

    private fun onTrackChanged(eventTime: e2.a_2) {
    }

    private fun setVolumeState(percentage: Int, isAutoNormalization: Boolean) {
    }

    private fun onDocumentLoaded(document: TLRPC.TL_document, path: String, parent: Any) {
    }

    private fun onDocumentFailed(document: TLRPC.TL_document, path: String, parent: Any) {
    }

    private fun onTextureAvailable(texture: SurfaceTexture) {
    }

    private fun onTitleChanged(title: String) {
    }

    private fun onSubtitleChanged(subtitle: String) {
    }

    private fun onTextureDestroyed(texture: SurfaceTexture) {
    }

    private fun onSizeMeasured(width: Int, height: Int, ratio: Float, rotation: Int) {
    }

    private fun onMrzResult(result: MrzRecognizer.Result) {
    }

    private fun onLayoutChanged(width: Int, height: Int, ratio: Float, rotation: Int) {
    }

    private fun onMrzFailed(result: MrzRecognizer.Result) {
    }

    override fun A(cell: u1_2?) {
    }

    override fun A0(cell: u1_2?, x: Float, y: Float) {
    }

    override fun A1(cell: u1_2?): CharacterStyle? {
        return null
    }

    override fun B(document: TLRPC.TL_document?, path: String?, parent: Any?) {
    }

    override fun B0(cell: u1_2?) {
    }

    /**
     * When state.a() holds, marks s as 2 and restarts the five-second delayed run of state.v;
     * cancelling before re-posting keeps a single pending run, so repeated calls push it back
     * rather than stacking. Unlike M1 and N0, no cell is redrawn here.
     */
    override fun B1(message: MessageObject?, link: String?, title: String?, description: String?, type: String?, width: Int, height: Int) {
        val state = target as da_2
        val resetRunnable = state.v
        if (state.a()) {
            state.s = 2
            AndroidUtilities.cancelRunOnUIThread(resetRunnable)
            AndroidUtilities.runOnUIThread(resetRunnable, 5000L)
        }
    }

    override fun C(position: Int): View? {
        return (target as s0_2).q(position)
    }

    override fun C0() {
        val bulletin = (target as ri.y3_2).getBulletinFactory().k(false)
        bulletin.t = true
        bulletin.j()
    }

    override fun C1(cell: u1_2?, message: MessageObject?): Boolean {
        return false
    }

    /**
     * Does nothing when the crop view has no delegate; otherwise the delegate must be an et0.
     */
    override fun D(enabled: Boolean) {
        val cropView = target as kg0
        val delegate = cropView.a
        if (delegate != null) {
            (delegate as et0).b(enabled)
        }
    }

    override fun D0(cell: u1_2?) {
    }

    override fun E(cell: u1_2?, custom: BotInlineKeyboard.ButtonCustom?) {
    }

    override fun E1() {
    }

    override fun F(cell: u1_2?) {
    }

    override fun G(): z.f_2? {
        return null
    }

    override fun G0(cell: u1_2?) {
    }

    override fun G1(cell: u1_2?, media: TLRPC.MessageExtendedMedia?) {
    }

    /**
     * Returns the s0_2.v value of the view plus its bottom margin, so 300 with a margin of 8 gives
     * 308; the view's layout params must be t0_2.
     */
    override fun H(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.getLayoutParams() as t0_2
        return s0_2.v(view) + layoutParams.bottomMargin
    }

    override fun H1(cell: u1_2?, user: TLRPC.User?, document: TLRPC.Document?, emoji: String?) {
    }

    override fun I(block: MessageObject.TextLayoutBlock?) {
    }

    /**
     * Acts only when the delegate exists and its viewer's b2 equals 1; G2 is set before u3 runs.
     */
    override fun J() {
        val delegate = (target as kg0).a
        if (delegate != null) {
            val viewer = (delegate as et0).a
            if (viewer.b2 == 1) {
                viewer.G2 = true
                viewer.u3()
            }
        }
    }

    override fun J0(id: Long): Boolean {
        return false
    }

    override fun J1(cell: u1_2?, answer: TLRPC.PollAnswer?): Boolean {
        return false
    }

    /**
     * Kind 13 treats the scanned text as a wallet link; every other kind hands it to a
     * LinkOpenTask.
     */
    override fun K(s: String?) {
        when (kind) {
            13 -> {
                val wallet = target as c5_2
                val uri: Uri
                try {
                    // Null input parses as an empty string; trimming drops leading and trailing
                    // spaces and control characters, since every char up to ' ' counts.
                    uri = Uri.parse(if (s == null) "" else s.trim { it <= ' ' })
                } catch (e: Throwable) {
                    // A parse failure posts the same i3_2 runnable with 7 that the rejection below
                    // posts, and stops.
                    AndroidUtilities.runOnUIThread(i3_2(wallet, 7))
                    return
                }
                val scheme = uri.getScheme()
                // Rejects unless the scheme is ton or tc in any letter case and the parent
                // activity is a LaunchActivity; only then does tc0.g(uri) run, and a false result
                // from it also posts the runnable with 7. Short-circuiting means g is never called
                // for other schemes.
                if (!"ton".equals(scheme, ignoreCase = true) && !"tc".equals(scheme, ignoreCase = true)
                    || wallet.getParentActivity() !is LaunchActivity
                    || !tc0(wallet.getParentActivity() as LaunchActivity, c5_2.g0(wallet), null, false).g(uri)
                ) {
                    AndroidUtilities.runOnUIThread(i3_2(wallet, 7))
                }
            }
            else -> {
                val fragment = target as BaseFragment
                // Both cases post the task 250 ms later and differ only in the third argument: 0
                // when CameraPermissions.permissionAsked is set, 1 otherwise.
                if (CameraPermissions.permissionAsked) {
                    AndroidUtilities.runOnUIThread(LinkOpenTask(s, fragment, 0), 250L)
                } else {
                    AndroidUtilities.runOnUIThread(LinkOpenTask(s, fragment, 1), 250L)
                }
            }
        }
    }

    override fun K0(cell: u1_2?) {
    }

    override fun K1(): fw0? {
        return null
    }

    /**
     * Kind 13 does nothing; other kinds open y31 for the current account's own user id, passed
     * under "user_id".
     */
    override fun L() {
        when (kind) {
            13 -> {
            }
            else -> {
                val args = Bundle()
                val fragment = target as BaseFragment
                args.putLong("user_id", UserConfig.getInstance(fragment.getCurrentAccount()).getClientUserId())
                fragment.presentFragment(y31(args))
            }
        }
    }

    override fun L1(packId: Long): Boolean {
        return false
    }

    override fun M(cell: u1_2?) {
    }

    /**
     * Same timer pattern as B1, but marks s as 0 and redraws the cell at once.
     */
    override fun M1(cell: u1_2, action: Int, x: Float, y: Float, longPress: Boolean) {
        val state = target as da_2
        val resetRunnable = state.v
        if (state.a()) {
            state.s = 0
            cell.invalidate()
            AndroidUtilities.cancelRunOnUIThread(resetRunnable)
            AndroidUtilities.runOnUIThread(resetRunnable, 5000L)
        }
    }

    override fun N(action: Int, cell: u1_2?) {
    }

    /**
     * Marks s as 2 like B1 and also redraws the cell.
     */
    override fun N0(action: Int, cell: u1_2) {
        val state = target as da_2
        val resetRunnable = state.v
        if (state.a()) {
            state.s = 2
            cell.invalidate()
            AndroidUtilities.cancelRunOnUIThread(resetRunnable)
            AndroidUtilities.runOnUIThread(resetRunnable, 5000L)
        }
    }

    override fun N1(cell: u1_2?, item: TLRPC.TodoItem?): Boolean {
        return false
    }

    override fun O(message: MessageObject?) {
    }

    override fun P(cell: u1_2?, item: TLRPC.TodoItem?, checked: Boolean): Boolean {
        return false
    }

    override fun P0(cell: u1_2?, button: TL_keyboard.KeyboardInlineButton?) {
    }

    override fun Q(): Boolean {
        return false
    }

    override fun Q0(cell: u1_2?, style: CharacterStyle?, longPress: Boolean) {
    }

    override fun Q1(cell: u1_2?) {
    }

    override fun R(cell: u1_2?): Boolean {
        return false
    }

    override fun R0(cell: u1_2?, enabled: Boolean): Boolean {
        return false
    }

    override fun S(): Boolean {
        return false
    }

    override fun S0(cell: u1_2?) {
    }

    override fun T(cell: u1_2?, chat: TLRPC.Chat?, postId: Int, x: Float, y: Float, asForward: Boolean) {
    }

    override fun T0(cell: u1_2?) {
    }

    override fun T1(cell: u1_2?, id: Long) {
    }

    override fun U(cell: u1_2?) {
    }

    /**
     * Compares the button index with the s value set by B1, M1 and N0, so index 2 matches after B1
     * or N0 and index 0 after M1.
     */
    override fun U0(buttonIndex: Int, cell: u1_2?): Boolean {
        return buttonIndex == (target as da_2).s
    }

    override fun V() {
    }

    /**
     * Kind 13 gives no hint. Otherwise the permissionAsked flag selects the proxy or subscription
     * prompt, localized through AiErrorMessages with the English text shown; without the flag, a
     * fixed Chinese string is used when the locale is Chinese and the general English prompt is
     * used in all other cases.
     */
    override fun V0(): String? {
        return when (kind) {
            13 -> null
            else -> if (CameraPermissions.permissionAsked)
                AiErrorMessages.localize(
                    "\u626b\u63cf\u4ee3\u7406\u4e8c\u7ef4\u7801\u6216\u8ba2\u9605\u5730\u5740\u4e8c\u7ef4\u7801",
                    "Scan a proxy or subscription QR code"
                )
            else if (CameraPermissions.locale.isChinese)
                "\u626b\u63cf Telegram \u4e8c\u7ef4\u7801\uff1a\u52a0\u597d\u53cb\u3001\u52a0\u7fa4\u3001\u6dfb\u52a0\u4ee3\u7406\u6216\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55"
            else
                "Scan a Telegram QR code: add a friend, join a group, add a proxy or log in on another device"
        }
    }

    override fun W(): Int {
        return 0
    }

    override fun W1(cell: u1_2?, pageBlock: TL_iv.PageBlock?): Boolean {
        return false
    }

    override fun X(cell: u1_2?, attachment: f2.v_2?) {
    }

    override fun X0(message: MessageObject?): Boolean {
        return org.telegram.ui.b_2.a(message)
    }

    override fun X1(cell: u1_2?) {
    }

    /**
     * True only for the id held in the controller's r field.
     */
    override fun Y(id: Int): Boolean {
        return id == (target as rr0).r
    }

    override fun Z(messages: ArrayList<*>?) {
    }

    override fun Z0() {
    }

    /**
     * Each kind mirrors its onResult branch on the failure path; any kind not listed is handled as
     * a SquarePostFragment target.
     */
    override fun onError2(error: LuckgramAiError) {
        when (kind) {
            0 -> {
                val fragment = target as ProFragment
                // Clears the checkout flag before showing the error; for "not_linked" or
                // "billing_disabled" the plan is dropped and the list rebuilt.
                fragment.checkoutInProgress = false
                ProFragment.showLinkError(fragment, error)
                if ("not_linked" == error.code || "billing_disabled" == error.code) {
                    fragment.plan = null
                    fragment.refreshList()
                }
            }
            6 -> (target as TranscriptionCallback).deliver(null, error.toUserMessage())
            17 -> {
                val callback = target as AiResultCallback
                val code = error.code
                // A missing resource is reported as an empty success: status 404 with any code, or
                // code "not_found" with any status, reaches onResult(null); only other errors are
                // forwarded.
                if (error.httpStatus != 404 && "not_found" != code) {
                    callback.onError2(error)
                } else {
                    callback.onResult(null)
                }
            }
            22 -> {
                val fragment = target as UserPostsFragment
                // State is updated even for "cancelled", so the title reflects the failure while
                // no error is shown.
                fragment.loading = false
                fragment.loadFailed = true
                fragment.refreshTitle()
                if ("cancelled" != error.code) {
                    SquareHelper.handleError(fragment, error)
                }
            }
            else -> {
                val fragment = target as SquarePostFragment
                // Ends the comment loading state and updates progress before the same cancelled
                // check as kind 22.
                fragment.commentsLoading = false
                fragment.showProgress()
                if ("cancelled" != error.code) {
                    SquareHelper.handleError(fragment, error)
                }
            }
        }
    }

    override fun a0(): ai.a_2? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(client: Any?, result: Any?) {
        val locationClient: i6.g = client as n6.h_2
        val source = result as TaskCompletionSource<Any?>
        val callback = n6.f_2(1, source)
        val service: c8.a_2 = locationClient.u() as n6.e_2
        val request = target as n6.a_2
        // The parcel is filled in a fixed sequence (callback, then request, then a null strong
        // binder) before it goes to service with 2; the receiving side reads a parcel in write
        // order, so changing the sequence changes what it reads.
        val parcel = service.H0()
        g7.a_2.d(parcel, callback)
        g7.a_2.c(parcel, request)
        parcel.writeStrongBinder(null)
        service.I0(parcel, 2)
    }

    /**
     * s takes the new mode before the comparison with v, so d is cleared only when the mode
     * differs from v, whatever s held before.
     */
    override fun b(mode: Int) {
        val controller = target as rr0
        val layout = controller.J
        controller.s = mode
        if (controller.v != mode) {
            controller.d.clear()
        }
        val position = controller.I
        // The P branch runs only when h() is 0, e.e() is false and H is false; otherwise w0
        // receives the saved position I. l() and L0(true) run in both cases.
        if (controller.h() == 0 && !controller.e.e() && !controller.H) {
            layout.P.e(false, true)
        } else {
            layout.w0.b(position)
        }
        controller.l()
        layout.L0(true)
    }

    override fun b0(cell: u1_2?): Boolean {
        return false
    }

    override fun b2() {
    }

    /**
     * k0 returns this same value.
     */
    override fun c(): Boolean {
        return (target as da_2).a()
    }

    override fun c0(cell: u1_2?, user: TLRPC.User?): Boolean {
        return false
    }

    override fun c1(cell: u1_2?, button: TL_keyboard.KeyboardButtonProto?) {
    }

    override fun c2(cell: u1_2?, reaction: TLRPC.ReactionCount?, longPress: Boolean, x: Float, y: Float) {
    }

    override fun d(result: TLRPC.BotInlineResult?, notify: Boolean, scheduleDate: Int) {
    }

    /**
     * Replaces count characters from start with text, optionally re-renders emoji with the field's
     * font metrics, writes the result back and puts the caret after the inserted text. Example:
     * "hello" with start 1, count 3 and "XY" becomes "hXYo" with the caret at 3.
     */
    override fun d0(start: Int, count: Int, text: CharSequence?, replaceEmoji: Boolean) {
        when (kind) {
            8 -> {
                val inputView = target as zi_2
                // Kind 8 reaches the field through o1() and does nothing when it returns null.
                if (inputView.o1() != null) {
                    try {
                        val builder = SpannableStringBuilder(inputView.o1().getText())
                        builder.replace(start, count + start, text)
                        if (replaceEmoji) {
                            Emoji.replaceEmoji(builder, inputView.o1().getEditText().getPaint().getFontMetricsInt(), false)
                        }
                        inputView.o1().setText(builder)
                        inputView.o1().setSelection(start + text!!.length)
                    } catch (e: Exception) {
                        // Any exception, such as from an out-of-range start or count, is only
                        // logged; nothing reaches the caller.
                        FileLog.e(e)
                    }
                }
            }
            else -> {
                // Other kinds use the f field of the vi.l_2 target and skip the work when it is
                // null.
                val editText = (target as vi.l_2).f
                if (editText != null) {
                    try {
                        val builder = SpannableStringBuilder(editText.getText())
                        builder.replace(start, count + start, text)
                        if (replaceEmoji) {
                            Emoji.replaceEmoji(builder, editText.getEditText().getPaint().getFontMetricsInt(), false)
                        }
                        editText.setText(builder)
                        editText.setSelection(start + text!!.length)
                    } catch (e: Exception) {
                        FileLog.e(e)
                    }
                }
            }
        }
    }

    override fun d1(result: MrzRecognizer.Result?) {
    }

    override fun d2(id: Int): Boolean {
        return false
    }

    /**
     * Kind 8 reads the metrics through G0 rather than the o1() that d0 uses; other kinds use the
     * same f field as d0.
     */
    override fun e(): Paint.FontMetricsInt? {
        return when (kind) {
            8 -> (target as zi_2).G0.getEditText().getPaint().getFontMetricsInt()
            else -> (target as vi.l_2).f.getEditText().getPaint().getFontMetricsInt()
        }
    }

    override fun e0(offset: Int) {
    }

    override fun f(): Boolean {
        return true
    }

    override fun f0(): Boolean {
        return false
    }

    override fun f1(cell: u1_2?, document: TLRPC.Document?) {
    }

    override fun f2() {
    }

    /**
     * Redraws only when the crop view has a delegate.
     */
    override fun g() {
        val delegate = (target as kg0).a
        if (delegate != null) {
            (delegate as et0).a.d0.invalidate()
        }
    }

    override fun g0(cell: u1_2?, x: Float, y: Float) {
    }

    override fun g2(cell: u1_2?, x: Int, y: Int) {
    }

    override fun h(cell: u1_2?): String? {
        return null
    }

    override fun h0(cell: u1_2?): Int {
        return 0
    }

    override fun h2(): l9_2? {
        return null
    }

    override fun i(cell: u1_2?, messages: ArrayList<*>?, position: Int, x: Int, y: Int) {
    }

    override fun i0(cell: u1_2?) {
    }

    override fun j() {
    }

    override fun j0(text: String?) {
    }

    override fun j1(cell: u1_2?) {
    }

    override fun k(locked: Boolean) {
        (target as kg0).c.setAspectLock(locked)
    }

    override fun k0(): Boolean {
        return c()
    }

    override fun l(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.getLayoutParams() as t0_2
        return s0_2.z(view) - layoutParams.topMargin
    }

    override fun l1(cell: u1_2?, x: Float, y: Float) {
    }

    override fun m(cell: u1_2?, answer: TLRPC.PollAnswer?, media: TLRPC.MessageMedia?, position: Int) {
    }

    override fun m1(text: String?, activity: m9?): Boolean {
        return false
    }

    override fun n(cell: u1_2?) {
    }

    override fun n0(text: String?) {
    }

    override fun o() {
    }

    override fun o0(target: x5_2?): Boolean {
        return false
    }

    override fun o1(cell: u1_2?) {
    }

    override fun onDismiss() {
    }

    /**
     * Kind 11 ignores player errors; every other kind only logs them.
     */
    override fun onError(player: v81?, e: Exception?) {
        when (kind) {
            11 -> {
            }
            else -> FileLog.e(e)
        }
    }

    override fun onRenderedFirstFrame(eventTime: e2.a_2?) {
    }

    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val json = result as JSONObject
                val fragment = target as ProFragment
                fragment.checkoutInProgress = false
                val url = json.optString("url", "")
                if (url != null && url.startsWith("https://t.me/") && url.length > 13) {
                    // Records the expiry seen now and allows 20 checks, the first running 3
                    // seconds after the link is opened.
                    fragment.pendingUrl = fragment.plan?.proExpiresAt
                    fragment.paymentChecks = 20
                    LinkOpener.open(fragment.getParentActivity(), url)
                    AndroidUtilities.runOnUIThread(fragment.refreshTask, 3000L)
                } else if (fragment.getParentActivity() != null) {
                    BulletinFactory.b0(fragment).t(fragment.strings.billingError("upstream_unavailable"), null).j()
                }
            }
            6 -> {
                val transcription = result as TranscriptionResult
                val callback = target as TranscriptionCallback
                val text = transcription.text
                val error: LuckgramAiError?
                val message: String?
                if (transcription.hasError) {
                    error = transcription.error
                    message = error?.toUserMessage()
                } else {
                    message = null
                }
                // The text is delivered whether or not hasError is set; the message is filled only
                // when it is set, and then from the error if there is one.
                callback.deliver(text, message)
            }
            17 -> {
                // Converts the JSON through t7.o8_2.a before forwarding; kind 17's onError2 branch
                // is the failure side of the same wrapper.
                val json = result as JSONObject
                (target as AiResultCallback).onResult(t7.o8_2.a(json))
            }
            22 -> {
                // Adds only posts not already present, stores the next cursor and marks the end
                // when that cursor is null or empty.
                val page = SquareFeeds.parseFeedPage(result as JSONObject)
                val fragment = target as UserPostsFragment
                SquareFeeds.mergeUniquePosts(fragment.posts as ArrayList<PreviewEntry>, page.items as ArrayList<PreviewEntry>)
                fragment.cursor = page.nextCursor
                fragment.loading = false
                fragment.endReached = page.nextCursor.isNullOrEmpty()
                fragment.refreshTitle()
            }
            23 -> {
                val json = result as JSONObject
                val fragment = target as SquarePostFragment
                var i = 0
                // The whole comment list is cleared before parsing, so a response with no "items"
                // array leaves it empty; null entries and replies with an empty id are skipped.
                fragment.commentsLoading = false
                val items = fragment.allComments
                items.clear()
                val parsed = ArrayList<VideoItem>()
                val array = json.optJSONArray("items")
                if (array != null) {
                    while (i < array.length()) {
                        val itemJson = array.optJSONObject(i)
                        if (itemJson != null) {
                            val item = SquareFeeds.parseReply(itemJson)
                            if (!item.id.isEmpty()) {
                                parsed.add(item)
                            }
                        }
                        i++
                    }
                }
                SquareFeeds.optNonEmptyString("next_cursor", json)
                items.addAll(parsed)
                // The tree is built only once every parsed reply is in the list, and progress is
                // updated last.
                SquarePostFragment.buildCommentTree(fragment)
                fragment.showProgress()
            }
            else -> {
                // Resumes the continuation with the response only when its x() check passes;
                // otherwise the response is dropped.
                val response = result as u0.c_2
                val continuation = target as gd.l_2
                if (continuation.x()) {
                    continuation.resumeWith(Result.success(response))
                }
            }
        }
    }

    override fun onSeekFinished(eventTime: e2.a_2?) {
    }

    override fun onSeekStarted(eventTime: e2.a_2?) {
    }

    override fun onStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (kind) {
            11 -> {
                val videoView = target as zl0
                // w is set once playback is requested and n.n() is at least 0; nothing here clears
                // it.
                if (playWhenReady && videoView.n.n() >= 0L) {
                    videoView.w = true
                }
                val playButton = videoView.f
                val progressRunnable = videoView.x
                playButton.a(playWhenReady, true)
                // Cancelling first keeps at most one pending progress run; while playing it is
                // re-posted after 16 ms, about one frame at 60 Hz.
                AndroidUtilities.cancelRunOnUIThread(progressRunnable)
                if (playWhenReady) {
                    AndroidUtilities.runOnUIThread(progressRunnable, 16L)
                }
            }
            else -> {
            }
        }
    }

    override fun onSurfaceDestroyed(texture: SurfaceTexture?): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture?) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
    }

    /**
     * The target must be a LocationAvailability and the listener a d8.c_2; the value is passed on
     * unchanged.
     */
    override fun p(listener: Any?) {
        (listener as d8.c_2).onLocationAvailability(target as LocationAvailability)
    }

    /** Collects the catalog entries from "lists" and "details", skipping repeated ids. */
    fun collectEntries(): ArrayList<Agent> {
        // Ids are kept in a list, so each lookup is linear. Entries under "lists" are taken before
        // those under "details", so when both hold the same id the list version wins; within each
        // object, order follows key iteration.
        val entries = ArrayList<Agent>()
        val ids = ArrayList<Any?>()
        val json = target as JSONObject
        val lists = json.optJSONObject("lists")
        if (lists != null) {
            val keys = lists.keys()
            while (keys.hasNext()) {
                val listEntries = AgentMarket.parseMarketPage(lists.optJSONObject(keys.next())).items
                val size = listEntries.size
                var i = 0
                while (i < size) {
                    val item = listEntries[i]
                    i++
                    val entry = item as Agent
                    if (!ids.contains(entry.id)) {
                        ids.add(entry.id)
                        entries.add(entry)
                    }
                }
            }
        }
        val details = json.optJSONObject("details")
        if (details != null) {
            val keys = details.keys()
            while (keys.hasNext()) {
                val entry = AgentMarket.parseMarketAgent(details.optJSONObject(keys.next()))
                if (entry != null && !ids.contains(entry.id)) {
                    ids.add(entry.id)
                    entries.add(entry)
                }
            }
        }
        return entries
    }

    override fun q(cell: u1_2?) {
    }

    override fun q0(cell: u1_2?, x: Float, y: Float) {
    }

    override fun q1(): Boolean {
        return false
    }

    /**
     * Kind 13 and the permissionAsked case give no title; otherwise the locale picks a Chinese
     * title or "My QR code".
     */
    override fun r(): String? {
        return when (kind) {
            13 -> null
            else -> if (CameraPermissions.permissionAsked) null
            else if (CameraPermissions.locale.isChinese) "\u6211\u7684\u4e8c\u7ef4\u7801"
            else "My QR code"
        }
    }

    /**
     * Reed-Solomon error correction of [received] in place, using [symbolCount] check symbols.
     * Returns the number of corrected symbols.
     */
    @Throws(pb.c_2::class)
    fun correctErrors(symbolCount: Int, received: IntArray): Int {
        var coefficients = received
        val field = target as pb.a_2
        // An empty array is rejected before any work.
        if (received.size == 0) {
            throw IllegalArgumentException()
        }
        val length = received.size
        var index = 0
        // Leading zeros are stripped for evaluation only: [0, 0, 5, 7] is evaluated as [5, 7] and
        // an all-zero array as [0], while corrections still go into received at positions based on
        // its full length.
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val remaining = length - firstNonZero
                coefficients = IntArray(remaining)
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining)
            }
        }
        val syndromes = IntArray(symbolCount)
        var noError = true
        // Each syndrome evaluates the coefficients at the value read from field.a at offset
        // field.g + i: a zero point gives the last coefficient, a point of 1 the XOR of all
        // coefficients, and any other point a left-to-right fold that combines the running value
        // with the point through field.c and XORs in the next coefficient.
        for (i in 0 until symbolCount) {
            val point = field.a[field.g + i]
            var evaluation: Int
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                evaluation = 0
                for (coefficient in coefficients) {
                    evaluation = evaluation xor coefficient
                }
            } else {
                evaluation = coefficients[0]
                for (j in 1 until coefficients.size) {
                    evaluation = field.c(point, evaluation) xor coefficients[j]
                }
            }
            // Syndromes are stored in reverse order, so index 0 holds the last one evaluated.
            syndromes[symbolCount - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // When every syndrome is zero, received is left untouched and 0 is returned.
        if (noError) {
            return 0
        }
        var dividend = pb.b_2(field, syndromes)
        var divisor = field.a(symbolCount, 1)
        val zero = field.c
        // If the divisor's d() is not smaller, the two are swapped so the dividend starts with the
        // larger d().
        if (divisor.d() >= dividend.d()) {
            val swap = divisor
            divisor = dividend
            dividend = swap
        }
        var t = field.d
        var tLast = zero
        // Each pass divides the current dividend by the divisor while building the quotient, makes
        // the remainder the new divisor and derives the next t from the quotient, t and tLast; the
        // loop stops once twice divisor.d() falls below symbolCount.
        while (divisor.d() * 2 >= symbolCount) {
            if (divisor.e()) {
                throw pb.c_2("r_{i-1} was zero")
            }
            val leadingInverse = field.b(divisor.c(divisor.d()))
            var quotient = zero
            while (dividend.d() >= divisor.d() && !dividend.e()) {
                val degreeDiff = dividend.d() - divisor.d()
                val scale = field.c(dividend.c(dividend.d()), leadingInverse)
                quotient = quotient.a(field.a(degreeDiff, scale))
                dividend = dividend.a(divisor.h(degreeDiff, scale))
            }
            val nextT = quotient.g(t).a(tLast)
            if (dividend.d() >= divisor.d()) {
                throw IllegalStateException(
                    "Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: " + divisor
                )
            }
            val remainder = dividend
            dividend = divisor
            divisor = remainder
            tLast = t
            t = nextT
        }
        // t and the final divisor are both scaled by the inverse of t's constant term, which must
        // not be zero.
        val sigmaTildeAtZero = t.c(0)
        if (sigmaTildeAtZero == 0) {
            throw pb.c_2("sigmaTilde(0) was zero")
        }
        val inverse = field.b(sigmaTildeAtZero)
        val polynomials = arrayOf(t.f(inverse), divisor.f(inverse))
        val errorLocator = polynomials[0]
        val errorEvaluator = polynomials[1]
        val degree = errorLocator.d()
        val locations: IntArray
        // A degree-1 locator yields its single location directly; otherwise candidates from 1 up
        // to below field.e are tested until degree roots are found, and finding fewer throws.
        if (degree == 1) {
            locations = intArrayOf(errorLocator.c(1))
        } else {
            locations = IntArray(degree)
            var found = 0
            var candidate = 1
            while (candidate < field.e && found < degree) {
                if (errorLocator.b(candidate) == 0) {
                    locations[found] = field.b(candidate)
                    found++
                }
                candidate++
            }
            if (found != degree) {
                throw pb.c_2("Error locator degree does not match number of roots")
            }
        }
        val errorCount = locations.size
        val magnitudes = IntArray(errorCount)
        for (i in 0 until errorCount) {
            val locationInverse = field.b(locations[i])
            var denominator = 1
            for (j in 0 until errorCount) {
                if (i != j) {
                    val term = field.c(locations[j], locationInverse)
                    // Both branches equal term XOR 1: 6 becomes 7 and 7 becomes 6.
                    denominator = field.c(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            magnitudes[i] = field.c(errorEvaluator.b(locationInverse), field.b(denominator))
            val magnitude = magnitudes[i]
            // When field.g is non-zero each magnitude is combined once more with the location
            // inverse.
            if (field.g != 0) {
                magnitudes[i] = field.c(magnitude, locationInverse)
            }
        }
        // Positions count back from the end of received; a zero location or a position below 0
        // throws, but corrections already made for earlier locations stay applied, so received can
        // be partly changed when an exception escapes.
        while (index < locations.size) {
            val lastIndex = received.size - 1
            val location = locations[index]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            val position = lastIndex - field.b[location]
            if (position < 0) {
                throw pb.c_2("Bad error location")
            }
            received[position] = received[position] xor magnitudes[index]
            index++
        }
        // Returns how many positions were corrected.
        return locations.size
    }

    override fun r1(cell: u1_2?) {
    }

    override fun s() {
    }

    override fun s1(cell: u1_2?, enabled: Boolean) {
    }

    override fun t(cell: u1_2?) {
    }

    override fun t0(cell: u1_2?, user: TLRPC.User?, x: Float, y: Float) {
    }

    /**
     * Kind 5 prints the JSON text, "{}" for an empty object.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> (target as JSONObject).toString()
            else -> super.toString()
        }
    }

    override fun u(cell: u1_2?) {
    }

    override fun u0(cell: u1_2?, x: Float, y: Float, longPress: Boolean) {
    }

    override fun u1(cell: u1_2?, chat: TLRPC.Chat?): Boolean {
        return false
    }

    override fun v(): Int {
        return (target as s0_2).G()
    }

    override fun v1(cell: u1_2?, button: TL_keyboard.KeyboardButtonProto?) {
    }

    override fun w(id: Long): String? {
        return null
    }

    override fun w0(message: MessageObject?): Boolean {
        return true
    }

    override fun w1(): Boolean {
        return false
    }

    override fun x(cell: u1_2?) {
    }

    override fun x0(cell: u1_2?) {
    }

    override fun x1(cell: u1_2?) {
    }

    /**
     * Returns the target's n minus its C().
     */
    override fun y(): Int {
        val manager = target as s0_2
        return manager.n - manager.C()
    }

    override fun y0() {
    }

    override fun y1(message: MessageObject?) {
    }

    override fun z(): z.f_2? {
        return null
    }

    override fun z0(cell: u1_2?, tlObject: TLObject?, longPress: Boolean) {
    }

    override fun z1(cell: u1_2, page: TLRPC.WebPage?, url: String?, longPress: Boolean) {
        LinkOpener.open(cell.getContext(), url)
    }

    /**
     * Matches the fallback branch of onResult: resumes with a failure only when x() passes,
     * otherwise the error is dropped.
     */
    override fun onError(error: Any?) {
        val exception = error as v0.d_2
        val continuation = target as gd.l_2
        if (continuation.x()) {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Kind 11 does nothing; other kinds post ri.s_2 built with this and 29 to the UI thread.
     */
    override fun onRenderedFirstFrame() {
        when (kind) {
            11 -> {
            }
            else -> AndroidUtilities.runOnUIThread(ri.s_2(this, 29))
        }
    }
}
