// Stand-in for the camera's configuration record of the messenger client (outside code, as the
// commit names it).
package config;

public class Config {
    public int width;
    public int height;
}
