// Stand-in for the crop area view of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Components.Crop;

public class CropAreaView {
    public Object currentAnimator;
}
