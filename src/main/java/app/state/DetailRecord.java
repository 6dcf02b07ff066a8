/*
 * Final BaseHelper subclass with no added fields or methods.
 */
package app.state;

import app.nodes.BaseHelper;

public final class DetailRecord extends BaseHelper {}
