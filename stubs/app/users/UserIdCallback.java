// Stand-in for the messenger client's user picker callback (told the picked user id).
package app.users;

public interface UserIdCallback {
    void run(long userId);
}
