/*
 * Extends p_2 with an entities list. One constructor takes the four base values from fields a to d
 * of a vg_2 record and builds entities from its field e through r0_2.a with a ua.a_2 argument. The
 * other constructor stores a list that the caller supplies.
 */
package app.post;

import android.graphics.Rect;

import b6.p_2;

import java.util.AbstractList;
import java.util.List;

import app.core.r0_2;

import app.codec.vg_2;

public final class FormattedPost extends p_2 {
    public final AbstractList entities;

    public FormattedPost(vg_2 formattedPostData) {
        super(formattedPostData.a, formattedPostData.b, formattedPostData.c, formattedPostData.d);

        this.entities = r0_2.a(
                formattedPostData.e,
                new ua.a_2(7, false)
        );
    }

    public FormattedPost(String str, Rect rect, List list, String str2, AbstractList abstractList) {
        super(str, rect, list, str2);

        this.entities = abstractList;
    }
}
