/*
 * Holds a title and a list of segments that can be changed. The record constructor converts field
 * b through r0_2.a with a u(7) argument before adding the results. The other constructor adds the
 * elements of the given list as they are.
 */
package app.post;

import java.util.ArrayList;

import q7.u;

import app.core.r0_2;

import app.codec.v_2;
import app.codec.yg_2;

public final class PostDraft {
    public final ArrayList segments;
    public final String title;

    public PostDraft(yg_2 postDraftData) {
        this.segments = new ArrayList<>();
        this.title = postDraftData.a;
        this.segments.addAll(
                r0_2.a(
                        postDraftData.b,
                        new u(7)
                )
        );
    }

    public PostDraft(String title, v_2 list) {
        this.segments = new ArrayList<>();

        // segments is a new ArrayList, so later additions to or removals from list do not change
        // it.
        this.segments.addAll(list);
        this.title = title;
    }
}
