// Stand-in for androidx activity's ActivityResultCallback (outside code, short name androidx.activity.result.b_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package androidx.activity.result;

public interface b_2 {
    void j(Object result);
}
