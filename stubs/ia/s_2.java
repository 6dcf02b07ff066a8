// Stand-in for the JSON library's instance allocator (outside code, short name ia.s_2): a.a(type)
// makes an instance of type; the stand-in uses the no-args constructor.
package ia;

public class s_2 {
    public static final s_2 a = new s_2();

    public Object a(Class type) throws Exception {
        java.lang.reflect.Constructor constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
