// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.TextFormatter): holds the fallback dispatcher used when an executor rejects a block.
package coroutines;

import coroutines2.CoroutineContext;

public final class TextFormatter {
    private TextFormatter() {
    }

    public static final Upload fallback = new Upload() {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            ProfileFragment.INSTANCE.scheduler.execute(block);
        }
    };
}
