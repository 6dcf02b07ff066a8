// Stand-in for the messenger client's message cell delegate (short name Cells.l1_2): every callback is optional.
package org.telegram.ui.Cells;

public interface l1_2 {
    default void A(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void A0(org.telegram.ui.Cells.u1_2 cell, float x, float y) {
    }

    default android.text.style.CharacterStyle A1(org.telegram.ui.Cells.u1_2 cell) {
        return null;
    }

    default void B(org.telegram.tgnet.TLRPC.TL_document document, String path, Object parent) {
    }

    default void B0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void B1(org.telegram.messenger.MessageObject message, String link, String title, String description, String type, int width, int height) {
    }

    default void C0() {
    }

    default boolean C1(org.telegram.ui.Cells.u1_2 cell, org.telegram.messenger.MessageObject message) {
        return false;
    }

    default void D0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void E(org.telegram.ui.Cells.u1_2 cell, org.telegram.messenger.BotInlineKeyboard.ButtonCustom custom) {
    }

    default void E1() {
    }

    default void F(org.telegram.ui.Cells.u1_2 cell) {
    }

    default z.f_2 G() {
        return null;
    }

    default void G0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void G1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.MessageExtendedMedia media) {
    }

    default void H1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.User user, org.telegram.tgnet.TLRPC.Document document, String emoji) {
    }

    default void I(org.telegram.messenger.MessageObject.TextLayoutBlock block) {
    }

    default boolean J0(long id) {
        return false;
    }

    default boolean J1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.PollAnswer answer) {
        return false;
    }

    default void K0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default boolean L1(long packId) {
        return false;
    }

    default void M(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void M1(org.telegram.ui.Cells.u1_2 cell, int action, float x, float y, boolean longPress) {
    }

    default void N(int action, org.telegram.ui.Cells.u1_2 cell) {
    }

    default void N0(int action, org.telegram.ui.Cells.u1_2 cell) {
    }

    default boolean N1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.TodoItem item) {
        return false;
    }

    default void O(org.telegram.messenger.MessageObject message) {
    }

    default boolean P(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.TodoItem item, boolean checked) {
        return false;
    }

    default void P0(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.tl.TL_keyboard.KeyboardInlineButton button) {
    }

    default boolean Q() {
        return false;
    }

    default void Q0(org.telegram.ui.Cells.u1_2 cell, android.text.style.CharacterStyle style, boolean longPress) {
    }

    default void Q1(org.telegram.ui.Cells.u1_2 cell) {
    }

    default boolean R(org.telegram.ui.Cells.u1_2 cell) {
        return false;
    }

    default boolean R0(org.telegram.ui.Cells.u1_2 cell, boolean enabled) {
        return false;
    }

    default boolean S() {
        return false;
    }

    default void S0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void T(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.Chat chat, int postId, float x, float y, boolean asForward) {
    }

    default void T0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void T1(org.telegram.ui.Cells.u1_2 cell, long id) {
    }

    default void U(org.telegram.ui.Cells.u1_2 cell) {
    }

    default boolean U0(int buttonIndex, org.telegram.ui.Cells.u1_2 cell) {
        return false;
    }

    default void V() {
    }

    default boolean W1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.tl.TL_iv.PageBlock pageBlock) {
        return false;
    }

    default void X(org.telegram.ui.Cells.u1_2 cell, f2.v_2 attachment) {
    }

    default boolean X0(org.telegram.messenger.MessageObject message) {
        return false;
    }

    default void X1(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void Z(java.util.ArrayList<?> messages) {
    }

    default void Z0() {
    }

    default ai.a_2 a0() {
        return null;
    }

    default boolean b0(org.telegram.ui.Cells.u1_2 cell) {
        return false;
    }

    default void b2() {
    }

    default boolean c() {
        return false;
    }

    default boolean c0(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.User user) {
        return false;
    }

    default void c1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.tl.TL_keyboard.KeyboardButtonProto button) {
    }

    default void c2(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.ReactionCount reaction, boolean longPress, float x, float y) {
    }

    default void d(org.telegram.tgnet.TLRPC.BotInlineResult result, boolean notify, int scheduleDate) {
    }

    default boolean d2(int id) {
        return false;
    }

    default void e0(int offset) {
    }

    default boolean f() {
        return false;
    }

    default boolean f0() {
        return false;
    }

    default void f1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.Document document) {
    }

    default void f2() {
    }

    default void g0(org.telegram.ui.Cells.u1_2 cell, float x, float y) {
    }

    default void g2(org.telegram.ui.Cells.u1_2 cell, int x, int y) {
    }

    default String h(org.telegram.ui.Cells.u1_2 cell) {
        return null;
    }

    default int h0(org.telegram.ui.Cells.u1_2 cell) {
        return 0;
    }

    default org.telegram.ui.Cells.l9_2 h2() {
        return null;
    }

    default void i(org.telegram.ui.Cells.u1_2 cell, java.util.ArrayList<?> messages, int position, int x, int y) {
    }

    default void i0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void j() {
    }

    default void j0(String text) {
    }

    default void j1(org.telegram.ui.Cells.u1_2 cell) {
    }

    default boolean k0() {
        return false;
    }

    default void l1(org.telegram.ui.Cells.u1_2 cell, float x, float y) {
    }

    default void m(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.PollAnswer answer, org.telegram.tgnet.TLRPC.MessageMedia media, int position) {
    }

    default void n(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void n0(String text) {
    }

    default void o() {
    }

    default boolean o0(org.telegram.ui.Components.x5_2 target) {
        return false;
    }

    default void o1(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void q(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void q0(org.telegram.ui.Cells.u1_2 cell, float x, float y) {
    }

    default boolean q1() {
        return false;
    }

    default void r1(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void s() {
    }

    default void s1(org.telegram.ui.Cells.u1_2 cell, boolean enabled) {
    }

    default void t(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void t0(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.User user, float x, float y) {
    }

    default void u(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void u0(org.telegram.ui.Cells.u1_2 cell, float x, float y, boolean longPress) {
    }

    default boolean u1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.Chat chat) {
        return false;
    }

    default void v1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.tl.TL_keyboard.KeyboardButtonProto button) {
    }

    default String w(long id) {
        return null;
    }

    default boolean w0(org.telegram.messenger.MessageObject message) {
        return false;
    }

    default boolean w1() {
        return false;
    }

    default void x(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void x0(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void x1(org.telegram.ui.Cells.u1_2 cell) {
    }

    default void y0() {
    }

    default void y1(org.telegram.messenger.MessageObject message) {
    }

    default z.f_2 z() {
        return null;
    }

    default void z0(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLObject tlObject, boolean longPress) {
    }

    default void z1(org.telegram.ui.Cells.u1_2 cell, org.telegram.tgnet.TLRPC.WebPage page, String url, boolean longPress) {
    }
}
