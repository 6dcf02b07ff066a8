/*
 * Final BaseHelper subclass adding no members; all behavior is inherited.
 */
package app.callbacks3;

import helpers.BaseHelper;

public final class DefaultHelper extends BaseHelper {
}
