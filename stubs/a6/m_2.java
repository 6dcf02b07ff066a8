// Stand-in for the messenger client's m_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package a6;

public class m_2 {
}
