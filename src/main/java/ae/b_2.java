package ae;

import ee.p_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.state.c_2;
import app.state.d_2;
import app.state.e_2;
import app.state.f_2;

/**
 * Holds every line after the first and, in g, turns them into one header group built from d plus
 * one row group per stored line, with c supplying per-column values where it is long enough.
 */
public final class b_2 extends ge.a_2 {
    public final ArrayList<c_2> c;
    public final ArrayList d;
    public final ArrayList<CharSequence> b = new ArrayList<CharSequence>();
    public boolean e = true;
    public final zd.a_2 a = new zd.a_2();

    public b_2(ArrayList<c_2> c, ArrayList d) {
        this.c = c;
        this.d = d;
    }

    // Splits a row on unescaped '|' characters; "\|" yields a literal pipe.
    public static ArrayList i(CharSequence text) {
        // Only one leading pipe is stripped, and cells keep their spaces here; g trims them. For
        // example, "| a | b |" gives [" a ", " b "].
        String string = text.toString().trim();
        if (string.startsWith("|")) {
            string = string.substring(1);
        }
        ArrayList<String> values = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // A backslash not followed by '|' is kept as is, so "a\\|b" is one cell "a|b" while "a\\b"
        // stays "a\\b".
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (c == '\\') {
                int next = i + 1;
                if (next < string.length() && string.charAt(next) == '|') {
                    builder.append('|');
                    i = next;
                } else {
                    builder.append('\\');
                }
            } else if (c == '|') {
                values.add(builder.toString());
                builder.setLength(0);
            } else {
                builder.append(c);
            }
        }
        // A trailing pipe adds no empty last cell, but "a||b" still yields the inner empty cell:
        // ["a", "", "b"].
        if (builder.length() > 0) {
            values.add(builder.toString());
        }
        return values;
    }

    // The first line handed over is skipped; only the lines after it are kept as rows.
    @Override
    public void a(CharSequence text) {
        if (e) {
            e = false;
            return;
        }
        b.add(text);
    }

    @Override
    public ee.a_2 e() {
        return a;
    }

    @Override
    public void g(fe.a_2 listener) {
        int count = d.size();
        p_2 optionGroup = new e_2();
        a.b(optionGroup);
        p_2 before = new f_2();
        optionGroup.b(before);
        for (int i = 0; i < count; i++) {
            // d must hold Strings; any other element fails this cast.
            String label = ((String) d.get(i)).trim();
            d_2 option = new d_2();
            // When c is shorter than d, the remaining columns leave h unset.
            if (i < c.size()) {
                option.h = c.get(i);
            }
            listener.a(label, option);
            option.g = true;
            before.b(option);
        }
        p_2 dataRoot = null;
        Iterator<CharSequence> iterator = b.iterator();
        while (iterator.hasNext()) {
            CharSequence line = iterator.next();
            ArrayList parts = i(line);
            p_2 row = new f_2();
            for (int i = 0; i < count; i++) {
                // Every row gets exactly count cells: short rows are padded with "", and cells
                // beyond count are dropped.
                String part = i < parts.size() ? (String) parts.get(i) : "";
                d_2 child = new d_2();
                if (i < c.size()) {
                    child.h = c.get(i);
                }
                listener.a(part.trim(), child);
                row.b(child);
            }
            // The row container is added to a only once a row exists, so a header-only table adds
            // just the header group.
            if (dataRoot == null) {
                dataRoot = new zd.b_2();
                a.b(dataRoot);
            }
            dataRoot.b(row);
        }
    }

    @Override
    public be.a_2 h(be.f_2 request) {
        // Without a '|' in request.a no result is produced.
        if (!request.a.toString().contains("|")) {
            return null;
        }
        return be.a_2.a(request.b);
    }
}
