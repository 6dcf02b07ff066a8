// Stand-in for the messenger client's visible reaction (outside code, renamed in the commit).
package reactions;

public class ReactionDescriptor {
    public long documentId;
}
