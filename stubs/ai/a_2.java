// Stand-in for the messenger client's chat attachment state (short name ai.a_2).
package ai;

public class a_2 {
}
