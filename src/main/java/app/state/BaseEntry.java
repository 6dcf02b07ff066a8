/*
 * Final subclass of BaseBlock that adds no members of its own.
 */
package app.state;

import app.nodes.BaseBlock;

public final class BaseEntry extends BaseBlock {}
