/*
 * Routes each single-method callback interface to a body that casts the stored first and second
 * values to the types it needs, picking among bodies by kind where a method has several. The
 * object keeps no mutable state of its own: every side effect lands on the objects held in first
 * and second or on the call's arguments. A creator must pair a kind with first and second of
 * exactly the types that branch casts to, or the call throws ClassCastException when it fires.
 * Some methods ignore kind entirely, so for them any kind value behaves the same.
 */
package app.callbacks

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.location.Location
import android.os.Build
import android.os.CancellationSignal
import android.text.SpannableString
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.widget.EditText
import app.ai.AiComposeController
import app.ai3.AiErrorMessages
import app.ai3.LuckgramSettings
import app.article.ArticleEditText
import app.article.ArticleEditorFragment
import app.article.ArticleEditorView
import app.article.ArticleLayout
import app.article.DoneCallback
import app.article.EditPopup
import app.article.EditorHost
import app.article.InlineButtonSender
import app.article.ResultView
import app.article.SpannableResultCallback
import app.article.TableCellEditor
import app.article.TableCellTexts
import app.common.MultiRunnable
import app.nearby.NearbyFragment
import app.nearby.NearbyReminders
import app.nearby.ProfileHelper
import app.ocr.OcrResultSheet
import app.ocr.OcrUtils
import app.proxy.ProxyManager
import app.task.CutoutPreviewView
import app.task.SwitchRunnable
import app.text.TextResult
import app.ui.extras.LimitDialog
import app.users.UserIdCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseCommonRegistrar
import java.io.File
import java.util.ArrayList
import org.telegram.messenger.AndroidUtilities
import org.telegram.messenger.FileLog
import org.telegram.messenger.Utilities
import org.telegram.tgnet.TLRPC
import org.telegram.tgnet.tl.TL_account
import org.telegram.tgnet.tl.TL_iv
import org.telegram.tgnet.tl.TL_keyboard
import org.telegram.ui.ActionBar.BaseFragment
import org.telegram.ui.ActionBar.AlertDialog
import org.telegram.ui.ActionBar.DialogButtonListener
import org.telegram.ui.ActionBar.ReportOptions
import org.telegram.ui.Cells.StickerValueCell
import org.telegram.ui.Components.ActionPopup
import org.telegram.ui.Components.EditTextBoldCursor
import org.telegram.ui.Components.OverlayFactory
import org.telegram.ui.Components.SeekChangeListener
import org.telegram.ui.Components.StickerPreviewView
import org.telegram.ui.LocationPickDelegate
import org.telegram.ui.LocationPicker

/**
 * One callback object implementing several single-method interfaces, each holding the
 * same two values ([first], [second]). Where a method has more than one body, [kind]
 * selects which one runs.
 */
class SwitchingCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Utilities.Callback3Return<Any?, Any?, Any?, Any?>, DialogButtonListener, LocationPickDelegate, OnFailureListener,
    OverlayFactory, DoneCallback, SeekChangeListener, SpannableResultCallback, UserIdCallback, z1.n_2, z1.m_2,
    o9.d_2, h4.q0_2, z1.h_2, h4.i1_2, m2.v_2 {

    /** Kind 16; the time argument is not stored. */
    constructor(eventTime: e2.a_2, second: Any?, time: Long) : this(16, eventTime, second)

    /** Builds a library version entry; the extractor's kind selects which value is read from the context. */
    override fun C(container: o9.q_2): Any? {
        // first must be the library name string and second an extractor whose field a chooses
        // which context value is read.
        val libraryName = first as String
        val extractor = second as h4.x0_2
        val context = container.a(Context::class.java) as Context
        val value: String
        // Values 21, 22 and 23 select target SDK, FirebaseCommonRegistrar.a and device type; every
        // other value falls through to the installer name.
        when (extractor.a) {
            21 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                // A null applicationInfo yields an empty string; a targetSdkVersion of 34 yields
                // "34".
                value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            22 -> value = FirebaseCommonRegistrar.a(context)
            23 -> {
                // Checks run in order, so a device reporting both television and watch features
                // gets "tv"; the embedded feature is only queried on API 26 or later, and no match
                // gives an empty string.
                val sdkInt = Build.VERSION.SDK_INT
                value = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }
            else -> {
                // When the package manager reports no installer, the value is an empty string
                // rather than a transformed name.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                value = if (installerPackageName != null) FirebaseCommonRegistrar.b(installerPackageName) else ""
            }
        }
        return fa.a_2(libraryName, value)
    }

    /**
     * Kind 8 closes an edit popup and refreshes its host; every other kind writes a table cell's
     * edited text back and relays the block.
     */
    override fun onDone() {
        when (kind) {
            8 -> {
                val popup = first as EditPopup
                val host = second as EditorHost
                popup.close()
                host.refresh()
            }
            else -> {
                val editorView = first as ArticleEditorView
                val cellEditor = second as TableCellEditor
                // With no cell attached nothing is written back, but the block may still be
                // invalidated below.
                val cell: TL_iv.pageTableCell? = cellEditor.cell
                if (cell != null) {
                    TableCellTexts.setCellText(cell, cellEditor.editText.text)
                }
                val holder = editorView.activeBlock
                // Invalidation needs both an active block and a loaded article; if either is
                // missing the layout is left untouched.
                if (holder != null && editorView.article != null) {
                    ArticleLayout.invalidateBlock(holder.pageBlock)
                }
            }
        }
    }

    override fun onSeekChanged(pos: Int, m: Int, fromUi: Boolean) {
        // The stored string is sent with the seek position, the second value and the fromUi flag
        // forwarded unchanged.
        val conv = this.first as AiComposeController
        conv.sendText(this.second as String, pos, m, fromUi)
    }

    override fun postSpannableResult(result: TextResult?) {
        val text = this.first as SpannableString
        val target = this.second as ResultView
        // Delivery is posted to the UI thread whatever thread calls this, and a null result is
        // passed through to MultiRunnable as is.
        AndroidUtilities.runOnUIThread(MultiRunnable(text, result, target, 23))
    }

    /**
     * Kind 20 rewrites track overrides before handing parameters to the listener, kind 21 forwards
     * a controller to a live session, and every other kind publishes a surface.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            20 -> {
                val wrapper = this.first as h4.k1_2
                var parameters = this.second as w1.p1_2
                val listener = obj as h4.o1_2
                val overrides = parameters.H
                // With no overrides the original parameters reach the listener unchanged and no
                // builder is created.
                if (!overrides.isEmpty()) {
                    val builder = parameters.a().c()
                    val iterator = overrides.e_4().o_3()
                    while (iterator.hasNext()) {
                        val trackOverride = iterator.next() as w1.m1_2
                        val group = trackOverride.a
                        // Each override is looked up by its group's b key; a replacement is used
                        // only when its a matches the override group's a, and it keeps the
                        // original override's b, otherwise the override is copied unchanged.
                        val replacement = wrapper.d.n.get(group.b) as w1.l1_2?
                        if (replacement != null && trackOverride.a.a == replacement.a) {
                            builder.a(w1.m1_2(replacement, trackOverride.b))
                            continue
                        }
                        builder.a(trackOverride)
                    }
                    // The rebuilt parameters replace the stored ones only in this branch, so the
                    // listener sees either the untouched or the fully rebuilt set.
                    parameters = builder.b()
                }
                listener.G(parameters)
            }
            21 -> {
                val wrapper = this.first as h4.k1_2
                val controller = this.second as h4.v_2
                // The reference may yield null, in which case nothing happens; a non-null session
                // is also skipped when its j() returns true.
                val session = wrapper.a.get() as h4.e0_2?
                if (session != null && !session.j()) {
                    session.g(controller, false)
                }
            }
            else -> {
                val wrapper = this.first as h4.k1_2
                val surface = this.second as Surface?
                val listener = obj as h4.o1_2
                // The cast result is discarded, yet the cast still throws if the reference is
                // empty or holds another type, so this branch needs a live session.
                wrapper.a.get() as h4.e0_2
                // For a null surface the listener hears null before the stored holder is cleared;
                // for a real surface the holder is stored first and then announced, so wrapper.i
                // always matches what the listener last received afterward.
                if (surface == null) {
                    listener.U(null)
                    wrapper.i = null
                } else {
                    val surfaceHolder = h4.j1_2(surface)
                    wrapper.i = surfaceHolder
                    listener.U(surfaceHolder)
                }
            }
        }
    }

    /**
     * Returns 1 only when the codec's mime type matches the format and both codec checks pass; a
     * mime mismatch returns 0 without running those checks.
     */
    override fun b(obj: Any?): Int {
        val context = this.first as Context
        val format = this.second as w1.v_2
        val codecInfo = obj as m2.o_2
        val mimeType = codecInfo.b
        // A codec whose mime type is "video/avc" passes against a format whose sampleMimeType is
        // "video/avc"; otherwise the alternative type from m2.w_2.c(format) is tried before giving
        // up.
        if (!mimeType.equals(format.sampleMimeType) && !mimeType.equals(m2.w_2.c(format))) {
            return 0
        }
        return if (codecInfo.c(context, format, false) && codecInfo.d(format)) 1 else 0
    }

    override fun c(listener: Any?, flags: w1.t_2) {
        val collector = this.first as e2.f_2
        // The incoming flags are combined with the collector's e field into one i4.s_2 before
        // reaching the listener together with the player.
        val player = this.second as w1.b1_2
        (listener as e2.b_2).g(player, i4.s_2(flags, collector.e))
    }

    override fun applyMessageMedia(messageMedia: TLRPC.MessageMedia, live: Int, notify: Boolean, scheduleDate: Int, stars: Long) {
        val placeEditor = this.first as PlaceEditor
        val editor = this.second as LocationPicker
        // The picked geo point is stored before any decision, so it is kept even when the name is
        // left alone.
        placeEditor.geoPoint = messageMedia.geo
        val empty = TextUtils.isEmpty(placeEditor.placeName)
        // Prefilling happens only when the editor's name is empty and the picker's selected place
        // has a non-empty name.
        val prefill = empty && !TextUtils.isEmpty(editor.selectedPlace?.name)
        // Without a prefill or an earlier choice only the views and done button update; for
        // example, an empty name with a selected place named "Cafe" takes the other path and fills
        // in "Cafe".
        if (!prefill && !placeEditor.locationChosen) {
            placeEditor.updateViews()
            placeEditor.parent.doneButton.setShown(true)
            placeEditor.updateDoneState(true)
            return
        }
        placeEditor.locationChosen = true
        // If a location was chosen earlier but no place name exists now, the stored name becomes
        // an empty string.
        placeEditor.placeName = editor.selectedPlace?.name ?: ""
        val nameField = placeEditor.placeNameField
        if (nameField != null) {
            // The flag is true only while the text and selection are set, so text-change handling
            // that reads it can tell this programmatic edit apart.
            placeEditor.ignoreTextChange = true
            nameField.setText(placeEditor.placeName)
            // The cursor goes to the end, position 4 for "Cafe".
            nameField.setSelection(nameField.text.length)
            placeEditor.ignoreTextChange = false
        }
        placeEditor.updateViews()
        placeEditor.parent.doneButton.setShown(true)
        placeEditor.updateDoneState(true)
    }

    override fun createOverlay(parentView: ArticleEditText?): ActionPopup {
        val holder = this.first as i4.s_2
        val reportOptions = this.second as ReportOptions
        // holder.c must be the article editor fragment; the new popup is stored on it before
        // return, so fragment and caller share one instance.
        val prop = holder.c as ArticleEditorFragment
        val actionPopup = ActionPopup(prop, reportOptions, parentView, false, false, true)
        prop.actionPopup = actionPopup
        return actionPopup
    }

    override fun f(session: h4.e0_2, controller: h4.v_2, sequence: Int): Any? {
        // Both branches differ only in the command's type and the trailing number given to the
        // result builder, 7 for kind 23 and 8 otherwise.
        return when (kind) {
            23 -> {
                val task = this.first as h4.i1_2
                val command = this.second as h4.x0_2
                // When the session's j() returns true, the fixed result is returned and the task
                // is never run.
                if (session.j()) {
                    t7.i_2.b(h4.u1_2(-100))
                } else {
                    z1.g0_2.g0(
                        task.f(session, controller, sequence) as h9.y_2,
                        androidx.car.app.utils.a_2(session, controller, command, 7),
                    )
                }
            }
            else -> {
                val task = this.first as h4.i1_2
                val command = this.second as h4.h1_2
                if (session.j()) {
                    t7.i_2.b(h4.u1_2(-100))
                } else {
                    z1.g0_2.g0(
                        task.f(session, controller, sequence) as h9.y_2,
                        androidx.car.app.utils.a_2(session, controller, command, 8),
                    )
                }
            }
        }
    }

    fun handleLocationUpdate(location: Location?) {
        val fabric = this.first as NearbyFragment
        val onLocated = this.second as Runnable
        // Both flags are cleared before validation, so a failed fix and a good one both end the
        // locating state.
        fabric.locating = false
        fabric.cancelLocation = null
        // Null, NaN and out-of-range values are rejected; a latitude of 91.0 or a longitude of
        // -180.5 shows the error.
        if (location == null || location.latitude.isNaN() || location.longitude.isNaN() || location.latitude < -90.0 || location.latitude > 90.0 || location.longitude < -180.0 || location.longitude > 180.0) {
            // The error text's language follows the fragment's chinese string flag, and the rows
            // redraw to show it.
            fabric.errorMessage = if (fabric.strings.chinese) "暂时无法获取位置，请点「刷新」重试" else "Couldn't get your location. Tap Refresh to try again."
            fabric.updateRows()
            return
        }
        // Both coordinates are rounded before storage, and onLocated runs only after both are
        // stored, never after a rejected fix.
        val coordinate = ProfileHelper.roundCoordinate(location.latitude)
        val coordinate2 = ProfileHelper.roundCoordinate(location.longitude)
        fabric.latitude = coordinate
        fabric.longitude = coordinate2
        onLocated.run()
    }

    override fun h(controller: h4.v_2) {
        // Kind 18 hands the stub's player to the second value; every other kind removes a queue
        // item by media ID.
        when (kind) {
            18 -> {
                val stub = this.first as h4.r0_2
                (this.second as h4.d_2).f(stub.g.t)
            }
            else -> {
                val stub = this.first as h4.r0_2
                val item = this.second as i4.h_2
                val mediaId = item.a
                // An empty or null media ID is logged and nothing is removed.
                if (TextUtils.isEmpty(mediaId)) {
                    z1.a_2.l("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
                } else {
                    val player = stub.g.t
                    // Without command 17 on the player the timeline is not read and the refusal is
                    // logged below.
                    if (player.q0(17)) {
                        val timeline = player.y0()
                        val timelineWindow = w1.j1_2()
                        var i = 0
                        // Windows are scanned from index 0 and only the first match is removed;
                        // with IDs "a", "b", "b" and target "b", only index 1 goes, and no match
                        // returns silently.
                        while (i < timeline.o()) {
                            if (TextUtils.equals(timeline.m(i, timelineWindow, 0L).c.a, mediaId)) {
                                player.P(i)
                                return
                            }
                            i++
                        }
                        return
                    }
                    z1.a_2.l("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available")
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        // Kind 15 reports a load with its info; every other kind, including 16 from the secondary
        // constructor, reports the first rendered frame and ignores second.
        when (this.kind) {
            15 -> {
                val eventTime = this.first as e2.a_2
                val loadInfo = this.second as p2.b0_2
                (value as e2.b_2).c(eventTime, loadInfo)
            }
            else -> (value as e2.b_2).onRenderedFirstFrame(this.first as e2.a_2)
        }
    }

    override fun onButtonClick(sheet: AlertDialog?, index: Int) {
        when (this.kind) {
            1 -> ChatLinksActivity.onLinkAction(this.first as ChatLinksActivity, this.second as TL_account.TL_businessChatLink)
            5 -> {
                val input_slot = this.first as NearbyFragment
                val et = this.second as EditText
                // The bio is truncated before being saved under "nearby.bio", and the card is
                // uploaded only when reminders report the fragment visible now.
                LuckgramSettings.putString2("nearby.bio", ProfileHelper.truncateBio(et.text.toString()))
                input_slot.updateRows()
                if (NearbyReminders.isVisibleNow()) {
                    input_slot.uploadCard()
                }
            }
            12 -> {
                val dialogs_serverOnly = this.first as BaseFragment
                val imageFile = this.second as File
                // The progress message appears before recognition starts, with localize choosing
                // between the Chinese and English text.
                OcrResultSheet.showMessage(AiErrorMessages.localize("正在用 Luckgram AI 识别…", "Recognizing with Luckgram AI…"), dialogs_serverOnly)
                // The same image file goes to the recognizer and both nested callbacks, so the
                // result handler refers to the file that was read.
                OcrUtils.runRecognition(dialogs_serverOnly.parentActivity, imageFile, null, app.recognition.RecognitionCallback(0, 0, imageFile, app.results.ResultCallback(dialogs_serverOnly, imageFile, false, 15)))
            }
            27 -> LimitDialog.applyItems(this.first as LimitDialog, this.second as ArrayList<*>)
            else -> {
                val fragment = this.first as BaseFragment
                // The proxy link is read from the field at click time, not when this callback was
                // built.
                ProxyManager.addProxyLink((this.second as EditTextBoldCursor).text.toString(), fragment)
            }
        }
    }

    /**
     * Kind 3 handles a one-tap sign-in failure, kind 11 a passkey creation failure, and every
     * other kind a failed cutout segmentation.
     */
    override fun onFailure(exc: Exception) {
        val errorType: String
        when (this.kind) {
            3 -> {
                val myCallback2 = this.first as b1.e_2
                val signal = this.second as CancellationSignal
                // Retryable status codes are reported as an interruption.
                if (exc is ApiException && a1.e_2.b.contains(exc.statusCode)) {
                    errorType = "GET_INTERRUPTED"
                } else {
                    errorType = "GET_NO_CREDENTIALS"
                }
                val message = "During begin sign in, failure response from one tap: " + exc.message
                // Here errorType is only ever GET_INTERRUPTED or GET_NO_CREDENTIALS, mapping to
                // v0.j_2 and v0.k_2 respectively.
                val error: v0.i_2 = when (errorType) {
                    "GET_NO_CREDENTIALS" -> v0.k_2(message)
                    "GET_INTERRUPTED" -> v0.j_2(message)
                    "GET_CANCELED_TAG" -> v0.g(message)
                    else -> v0.h_2(message, 2)
                }
                // The error is posted on the callback's executor only when z0.c_2.a returns false
                // for the cancellation signal.
                if (!z0.c_2.a(signal)) {
                    myCallback2.f().execute(b1.a_2(myCallback2, error, 0))
                }
            }
            11 -> {
                val myCallback = this.first as c1.e_2
                val signal = this.second as CancellationSignal
                if (exc is ApiException && a1.e_2.b.contains(exc.statusCode)) {
                    errorType = "CREATE_INTERRUPTED"
                } else {
                    errorType = "CREATE_UNKNOWN"
                }
                val message = "During create public key credential, fido registration failure: " + exc.message
                // A non-retryable status maps to v0.c_2 with the fixed value 2, while a retryable
                // one maps to v0.e_2.
                val error: v0.d_2 = if (errorType == "CREATE_CANCELED") {
                    v0.b_2(message)
                } else if (errorType == "CREATE_INTERRUPTED") {
                    v0.e_2(message)
                } else {
                    v0.c_2(message, 2)
                }
                if (!z0.c_2.a(signal)) {
                    myCallback.g_2.execute(c1.a_2(myCallback, error, 1))
                }
            }
            else -> {
                val previewView = this.first as CutoutPreviewView
                val bitmap2 = this.second as Bitmap
                // Processing is cleared and the exception logged whatever the outcome.
                previewView.processing = false
                FileLog.e(exc)
                // A retry needs API 24 or later, a pa.a_2 exception whose message names the module
                // download, and an attached view; on API 23 every failure marks segmentation as
                // failed.
                if (Build.VERSION.SDK_INT < 24 || exc !is pa.a_2 || exc.message?.contains("segmentation optional module to be downloaded") != true || !previewView.isAttachedToWindow) {
                    previewView.segmentationFailed = true
                } else {
                    // The retry reposts the same bitmap after 2000 ms through SwitchRunnable kind
                    // 0.
                    AndroidUtilities.runOnUIThread(SwitchRunnable(0, previewView, bitmap2), 2000L)
                }
            }
        }
    }

    override fun run(userId: Long) {
        val sender = this.first as InlineButtonSender
        val text = this.second as String
        // The stored string becomes the button label, and the button opens the profile of the user
        // id given here.
        val inlineKeyboardButton = TL_keyboard.TL_inlineButtonTypeUserProfile()
        inlineKeyboardButton.user_id = userId
        sender.addButton(text, inlineKeyboardButton)
    }

    /**
     * Only doc is used; the user and opt arguments are ignored, and true is always returned.
     */
    override fun run(user: Any?, doc: Any?, opt: Any?): Any? {
        val imageUp = this.first as ImageUpload
        val reply = this.second as View
        val sticker = doc as TLRPC.Document
        imageUp.loading = false
        // Loading is cleared and the timeout cancelled before the sticker is applied, so the
        // timeout cannot fire after a result arrives.
        AndroidUtilities.cancelRunOnUIThread(imageUp.timeoutRunnable)
        val preview: StickerPreviewView = imageUp.stickerView
        // The sticker is stored, shown in the preview and set on the reply cell before the refresh
        // redraws.
        imageUp.selectedSticker = sticker
        preview.setSticker(sticker)
        (reply as StickerValueCell).setValueSticker(sticker)
        imageUp.refresh(true)
        return true
    }
}
