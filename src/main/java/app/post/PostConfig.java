/*
 * Read-only settings contract: five strings, two integer limits, an enabled flag and an Executor.
 */
package app.post;

import java.util.concurrent.Executor;

public interface PostConfig {
    String getKey();
    String getModel();
    String getText();
    String getTitle();
    String getLanguage();

    int getLimit();
    int getMaxLength();

    boolean isEnabled();

    Executor getExecutor();
}
