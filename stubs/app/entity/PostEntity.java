// Stand-in for ML Kit's Text element base (library, renamed into app.entity): the recognized
// text, its pixel box (a Rect), its corner points (a Point[]) and its recognized language.
package app.entity;

public class PostEntity {
    public final String text;
    public final Object box;
    public final Object corners;
    public final Object language;

    public PostEntity(String text, Object box, Object corners, Object language) {
        this.text = text;
        this.box = box;
        this.corners = corners;
        this.language = language;
    }

    public String getText() {
        return text;
    }
}
