/*
 * Holds a single shared instance a of a ChatMessage2 type that has no members of its own.
 */
package tc;

import coroutines2.ChatMessage2;

public final class d_2 implements ChatMessage2
{
    public static final d_2 a;
    
    static {
        a = new d_2();
    }
}
