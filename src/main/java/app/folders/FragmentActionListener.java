/*
 * Routes action-bar item clicks for many screens through one listener class. The constructor
 * stores a target screen and an integer kind. onItemClick switches on kind, casts target to that
 * branch's screen type and reacts to the clicked item id. Id -1 closes the screen, or first asks
 * the screen whether it may close. Id 1 usually runs the screen's save or main action, a few kinds
 * also handle ids 2 to 4, and ids a case does not test are ignored. kind and target are final, so
 * one instance serves one screen for its whole life.
 */
package app.folders;

import strings.LocaleStrings;

public final class FragmentActionListener extends org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick {
    /**
     * Selects the switch branch. It must name the same screen type that target really is, or the
     * cast in that branch throws ClassCastException. Values outside 0 to 28 fall through to the
     * default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast on each click, so a type mismatch shows up only when an item is
     * clicked, not at construction.
     */
    public final Object target;

    public FragmentActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Branches that declare a local fragment cast target before they look at id, so a wrong kind
     * fails there on any click. The short branches cast only when id is -1.
     */
    @Override
    public final void onItemClick(int id) {
        switch (kind) {
            case 0: {
                KeywordFolderFragment fragment = (KeywordFolderFragment) target;
                if (id == -1) {
                    fragment.finishFragment();
                } else if (id == 1) {
                    KeywordFolderFragment.saveFolder(fragment);
                }
                return;
            }
            case 1: {
                app.callbacks.GuardedEditFragment fragment = (app.callbacks.GuardedEditFragment) target;
                if (id == -1) {
                    // onBackPressed(true) works as a gate: the screen closes only when it returns
                    // true, so the screen itself can keep the editor open. Kinds 2 to 6 and 10
                    // follow the same pattern.
                    if (fragment.onBackPressed(true)) {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    fragment.save();
                }
                return;
            }
            case 2: {
                app.callbacks.ConfirmEditFragment fragment = (app.callbacks.ConfirmEditFragment) target;
                if (id == -1) {
                    if (fragment.onBackPressed(true)) {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    fragment.save();
                }
                return;
            }
            case 3: {
                app.callbacks.DraftEditFragment fragment = (app.callbacks.DraftEditFragment) target;
                if (id == -1) {
                    if (fragment.onBackPressed(true)) {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    fragment.save();
                }
                return;
            }
            case 4: {
                app.callbacks.FormEditFragment fragment = (app.callbacks.FormEditFragment) target;
                if (id == -1) {
                    if (fragment.onBackPressed(true)) {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    fragment.save();
                }
                return;
            }
            case 5: {
                app.callbacks.InputEditFragment fragment = (app.callbacks.InputEditFragment) target;
                if (id == -1) {
                    if (fragment.onBackPressed(true)) {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    fragment.save();
                }
                return;
            }
            case 6: {
                app.callbacks.OptionsEditFragment fragment = (app.callbacks.OptionsEditFragment) target;
                if (id == -1) {
                    if (fragment.onBackPressed(true)) {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    fragment.save();
                }
                return;
            }
            // Kinds 7, 8, 11, 12, 14, 16 to 22, 26 and the default react only to id -1, and every
            // other id is ignored. Kind 12 calls dismiss rather than finishFragment.
            case 7:
                if (id == -1) {
                    ((app.callbacks.InfoFragment) target).finishFragment();
                }
                return;
            case 8:
                if (id == -1) {
                    ((app.callbacks.DetailsFragment) target).finishFragment();
                }
                return;
            case 9: {
                app.nearby.NearbyFragment fragment = (app.nearby.NearbyFragment) target;
                if (id == -1) {
                    fragment.finishFragment();
                } else if (id == 1) {
                    // Here id 1 calls refreshLocation instead of saving, and the screen stays
                    // open.
                    fragment.refreshLocation();
                }
                return;
            }
            case 10: {
                notes.PrivateNoteFragment fragment = (notes.PrivateNoteFragment) target;
                if (id == -1) {
                    if (fragment.onBackPressed(true)) {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    // Kind 10 handles the most ids. 1 saves through the static saveNote, 2
                    // presents a new NotesListFragment on top, and 3 asks for confirmation before
                    // deleting.
                    notes.PrivateNoteFragment.saveNote(fragment);
                } else if (id == 2) {
                    fragment.presentFragment(new notes.NotesListFragment());
                } else if (id == 3 && fragment.getParentActivity() != null) {
                    org.telegram.ui.ActionBar.AlertDialog.Builder builder = new org.telegram.ui.ActionBar.AlertDialog.Builder(fragment.getParentActivity(), 0, fragment.getResourceProvider());
                    builder.a.Q = LocaleStrings.pick("Delete note", "\u5220\u9664\u5907\u6ce8");
                    builder.a.S = LocaleStrings.pick("Delete this note?", "\u786e\u5b9a\u5220\u9664\u8fd9\u6761\u5907\u6ce8\u5417\uff1f");
                    // Only the Delete button gets a listener, a NoteActionListener of kind 1 bound
                    // to this screen. The Cancel button passes null, so it runs no note action.
                    builder.l(LocaleStrings.pick("Delete", "\u5220\u9664"), new notes.NoteActionListener(fragment, 1));
                    builder.h(LocaleStrings.pick("Cancel", "\u53d6\u6d88"), null);
                    builder.d(-1);
                    fragment.showDialog(builder.a);
                }
                return;
            }
            case 11:
                if (id == -1) {
                    ((notes.NotesListFragment) target).finishFragment();
                }
                return;
            case 12:
                if (id == -1) {
                    ((app.ui.extras.ReportRequest) target).dismiss();
                }
                return;
            case 13: {
                app.quickreplies.QuickRepliesFragment fragment = (app.quickreplies.QuickRepliesFragment) target;
                if (id == -1) {
                    fragment.finishFragment();
                } else if (id == 1) {
                    // Passes -1 as the second argument to showEditDialog, and the screen stays
                    // open.
                    app.quickreplies.QuickRepliesFragment.showEditDialog(fragment, -1);
                }
                return;
            }
            case 14:
                if (id == -1) {
                    ((agents.AgentDetailFragment) target).finishFragment();
                }
                return;
            case 15: {
                agents.AgentEditFragment fragment = (agents.AgentEditFragment) target;
                if (id == -1) {
                    fragment.finishFragment();
                } else if (id == 1) {
                    agents.AgentEditFragment.save(fragment);
                }
                return;
            }
            case 16:
                if (id == -1) {
                    ((agents.AgentsFragment) target).finishFragment();
                }
                return;
            case 17:
                if (id == -1) {
                    ((org.telegram.ui.i_2) target).finishFragment();
                }
                return;
            case 18:
                if (id == -1) {
                    ((org.telegram.ui.m_2) target).finishFragment();
                }
                return;
            case 19:
                if (id == -1) {
                    ((org.telegram.ui.r_2) target).finishFragment();
                }
                return;
            case 20:
                if (id == -1) {
                    ((org.telegram.ui.s4_2) target).finishFragment();
                }
                return;
            case 21:
                if (id == -1) {
                    ((org.telegram.ui.w4_2) target).finishFragment();
                }
                return;
            case 22:
                if (id == -1) {
                    ((org.telegram.ui.g6_2) target).finishFragment();
                }
                return;
            case 23: {
                org.telegram.ui.c7_2 fragment = (org.telegram.ui.c7_2) target;
                if (id == -1) {
                    // For kind 23, id -1 does not always close the screen. When Z(fragment).s()
                    // returns true, it calls clearSelection on Y and then e(false) and d() on N,
                    // skipping each if it is null, and the screen stays open.
                    if (org.telegram.ui.c7_2.Z(fragment).s()) {
                        app.selection.SelectionController pending = fragment.Y;
                        if (pending != null) pending.clearSelection();
                        org.telegram.ui.z6_2 toggle = fragment.N;
                        if (toggle != null) {
                            toggle.e(false);
                            fragment.N.d();
                        }
                    } else {
                        fragment.finishFragment();
                    }
                } else if (id == 1) {
                    fragment.m0();
                } else if (id == 3) {
                    // Ids 3 and 4 call the same static f0 and differ only in the boolean they
                    // pass: false for 3, true for 4.
                    org.telegram.ui.c7_2.f0(fragment, false);
                } else if (id == 4) {
                    org.telegram.ui.c7_2.f0(fragment, true);
                }
                return;
            }
            case 24: {
                org.telegram.ui.j8_2 fragment = (org.telegram.ui.j8_2) target;
                if (id == -1) {
                    // Id -1 closes the screen only when O and P are both 0 and F is false.
                    // Otherwise one press resets all three and calls t0 then o0. The next press
                    // then reaches finishFragment unless those calls change the fields again.
                    if (fragment.O == 0 && fragment.P == 0 && !fragment.F) {
                        fragment.finishFragment();
                    } else {
                        fragment.F = false;
                        fragment.O = 0;
                        fragment.P = 0;
                        fragment.t0();
                        fragment.o0();
                    }
                }
                return;
            }
            case 25: {
                org.telegram.ui.l9_2 fragment = (org.telegram.ui.l9_2) target;
                if (id == -1) {
                    // Same shape as kind 23. Id -1 calls k0(true) instead of closing when
                    // Z(fragment).s() returns true, and id 2 calls p0(false).
                    if (org.telegram.ui.l9_2.Z(fragment).s()) {
                        fragment.k0(true);
                    } else {
                        fragment.finishFragment();
                    }
                } else if (id == 2) {
                    fragment.p0(false);
                }
                return;
            }
            case 26:
                if (id == -1) {
                    ((org.telegram.ui.x9_2) target).finishFragment();
                }
                return;
            case 27: {
                org.telegram.ui.ca fragment = (org.telegram.ui.ca) target;
                if (id == -1) {
                    fragment.finishFragment();
                } else if (id == 1 && fragment.a.getText().length() != 0) {
                    org.telegram.ui.ca.U(fragment);
                    fragment.finishFragment();
                }
                return;
            }
            case 28: {
                org.telegram.ui.sa_2 fragment = (org.telegram.ui.sa_2) target;
                if (id == -1) {
                    fragment.finishFragment();
                } else if (id == 1) {
                    // Y runs before Z. Unlike most save actions in this switch, this one leaves
                    // the screen open.
                    org.telegram.ui.sa_2.Y(fragment);
                    org.telegram.ui.sa_2.Z(fragment);
                }
                return;
            }
            // Any kind not listed above, including negative values, is treated as yb_2. The cast
            // happens only for id -1, so other ids never check the type.
            default:
                if (id == -1) {
                    ((org.telegram.ui.yb_2) target).finishFragment();
                }
        }
    }
}
