/*
 * Marker interface adding no members of its own to KeywordFolder.
 */
package reflect;

public interface Descriptor extends KeywordFolder {}
