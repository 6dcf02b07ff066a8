/*
 * Abstract extension of f_2 that declares no members of its own.
 */
package app.text;

import app.text.f_2;

public abstract class BaseTemplate extends f_2 {
}
