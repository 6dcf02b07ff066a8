// Stand-in for Gson's ReflectionAccessFilter (outside code, short name t7.j0_2).
package t7;

public class j0_2 {
}
