// Stand-in for the messenger client's PrismaHighlighter (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.utils.code.highlight;

public class PrismaHighlighter {
    public final Object[] args;

    public PrismaHighlighter(Object... args) {
        this.args = args;
    }
}
