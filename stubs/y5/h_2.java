// Stand-in for the Cast library's SessionManagerListener (renamed library code, outside; short
// name y5.h_2): session start/end/resume/suspend callbacks under short names.
package y5;

public interface h_2 {
    void m(f_2 session);

    void g(f_2 session, int error);

    void j(f_2 session, int error);

    void k(f_2 session, int error);

    void l(f_2 session, String sessionId);

    void b(f_2 session, String sessionId);

    void r(f_2 session, int reason);

    void x(f_2 session);

    void y(f_2 session, boolean wasSuspended);
}
