// Stand-in for a messenger client class (outside code, the kind of a new profile picture): only what the commit's merged
// result callback uses.
package org.telegram.ui.Components;

public class AvatarType {
    public static final AvatarType PHOTO = new AvatarType();
    public static final AvatarType VIDEO = new AvatarType();
}
