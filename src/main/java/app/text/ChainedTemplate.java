/*
 * Abstract BaseTemplate subtype that adds no members of its own.
 */
package app.text;

public abstract class ChainedTemplate extends BaseTemplate {
}
