// Stand-in for the messenger client (outside code, renamed in the commit): uploads a notification sound.
package ringtones;

public class RingtoneUploader {
    public String path;
    public int account;
    public boolean cleanedUp;

    public void cleanup() {
        cleanedUp = true;
    }
}
